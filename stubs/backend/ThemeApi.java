/*
 * Backend replacement: the products of a theme or of a label (app/themeCtrl), a page at a time.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ThemeApi {

    public static void register(Routes r) {
        r.add("app/themeCtrl/queryThemeProductList.do", req -> products(req, "themeId", "queryThemeProductList"));
        r.add("app/themeCtrl/queryThemeLabelProductList.do", req -> products(req, "labelId", "queryThemeLabelProductList"));
    }

    /** Products on sale whose key equals the parameter of that name, page pageNo of pageSize. */
    static Object products(Req req, String key, String listName) {
        String id = req.param(key);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : HomeApi.onSale(req)) {
            if (id != null && id.equals(p.getString(key))) rows.add(p);
        }
        JSONArray list = new JSONArray();
        for (JSONObject p : HomeApi.page(rows, req)) list.add(HomeApi.card(req, p));
        return HomeApi.ok().fluentPut(listName, list);
    }
}
