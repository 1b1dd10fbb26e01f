/*
 * Backend replacement (stand-in for the app's server): the logged-in user's collected products
 * (app/myCenterCtrl/queryProductCollectList.do), newest first, in pages. Rows of table "collect"
 * (owner ProductApi: {id, userId, productId}); a product off the shelf (productStatus
 * "3") is invalid (loseStatus "0"), any other "1". loseStatus "2" asks for all, "0" for the invalid.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CollectApi {

    public static void register(Routes r) {
        r.add("app/myCenterCtrl/queryProductCollectList.do", CollectApi::queryProductCollectList);
    }

    static String name(Req req, String table, String id, String field) {
        JSONObject row = req.db().find(table, "id", id);
        return row == null ? "" : MineApi.text(row, field);
    }

    static Object queryProductCollectList(Req req) {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录").fluentPut("queryProductCollectList", new JSONArray());
        List<JSONObject> collects = new ArrayList<>(req.db().findAll("collect", "userId", user.getString("id")));
        collects.sort((a, b) -> Long.compare(Long.parseLong(b.getString("id")), Long.parseLong(a.getString("id"))));
        boolean invalidOnly = "0".equals(req.param("loseStatus"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : collects) {
            JSONObject p = req.db().find("product", "id", c.getString("productId"));
            if (p == null) continue;
            String lose = "3".equals(p.getString("productStatus")) ? "0" : "1";
            if (invalidOnly && !"0".equals(lose)) continue;
            rows.add(new JSONObject(true)
                    .fluentPut("productId", p.getString("id"))
                    .fluentPut("productName", p.getString("productName"))
                    .fluentPut("productUrl", req.img(p.getString("img")))
                    .fluentPut("price", p.getString("price"))
                    .fluentPut("themeName", name(req, "theme", p.getString("themeId"), "themeName"))
                    .fluentPut("areaName", name(req, "area", p.getString("destinationAreaId"), "areaName"))
                    .fluentPut("loseStatus", lose));
        }
        return CustApi.result("1", "").fluentPut("queryProductCollectList", new JSONArray(new ArrayList<Object>(HomeApi.page(rows, req))));
    }
}
