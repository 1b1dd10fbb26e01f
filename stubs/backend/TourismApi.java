/*
 * Backend replacement: the tourism tab's product list (app/productCtrl/queryProductList.do), sorted
 * and filtered, and the filter choices (getScreeningCondition.do).
 * sortType: 0 全部 = by id; 1 专题 = by theme, then id; 2 推荐 = hot ones first, then newest (id
 * descending). Filters ("" = any): startAreaId, destinationAreaId, dayType (1..4 = that many days,
 * 5 = 5-6, 6 = 7-8, 7 = 9-10, 8 = more than 10).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public class TourismApi {

    private static final int[][] DAYS = {{1, 1}, {2, 2}, {3, 3}, {4, 4}, {5, 6}, {7, 8}, {9, 10}, {11, Integer.MAX_VALUE}};

    public static void register(Routes r) {
        r.add("app/productCtrl/queryProductList.do", TourismApi::queryProductList);
        r.add("app/productCtrl/getScreeningCondition.do", TourismApi::getScreeningCondition);
    }

    static boolean any(String v) {
        return v == null || v.isEmpty() || v.equals("-1");
    }

    static Object queryProductList(Req req) {
        String start = req.param("startAreaId");
        String dest = req.param("destinationAreaId");
        String day = req.param("dayType");
        int[] days = null;
        if (!any(day)) {
            int d = HomeApi.intParam(req, "dayType", 0);
            if (d < 1 || d > DAYS.length) return CustApi.result("0", "dayType 不对");
            days = DAYS[d - 1];
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : HomeApi.onSale(req)) {
            if (!any(start) && !start.equals(p.getString("startAreaId"))) continue;
            if (!any(dest) && !dest.equals(p.getString("destinationAreaId"))) continue;
            long n = HomeApi.num(p, "travelDayNum");
            if (days != null && (n < days[0] || n > days[1])) continue;
            rows.add(p);
        }
        String sort = req.param("sortType");
        if ("1".equals(sort)) {
            rows.sort(Comparator.comparingLong((JSONObject p) -> HomeApi.num(p, "themeId")).thenComparingLong(p -> HomeApi.num(p, "id")));
        } else if ("2".equals(sort)) {
            rows.sort(Comparator.comparing((JSONObject p) -> !"Y".equals(p.getString("hot"))).thenComparingLong(p -> -HomeApi.num(p, "id")));
        }
        JSONArray list = new JSONArray();
        for (JSONObject p : HomeApi.page(rows, req)) list.add(HomeApi.card(req, p));
        return HomeApi.ok().fluentPut("productList", list);
    }

    /** The start places and destinations of the products on sale, by area id. */
    static Object getScreeningCondition(Req req) {
        TreeSet<Long> starts = new TreeSet<>();
        TreeSet<Long> dests = new TreeSet<>();
        for (JSONObject p : HomeApi.onSale(req)) {
            starts.add(HomeApi.num(p, "startAreaId"));
            dests.add(HomeApi.num(p, "destinationAreaId"));
        }
        return HomeApi.ok().fluentPut("startPlaceAreaList", areas(req, starts)).fluentPut("destinationList", areas(req, dests));
    }

    static JSONArray areas(Req req, TreeSet<Long> ids) {
        JSONArray list = new JSONArray();
        for (Long id : ids) {
            JSONObject a = req.db().find("area", "id", id);
            if (a != null) list.add(new JSONObject().fluentPut("areaId", a.getString("id")).fluentPut("areaName", a.getString("areaName")));
        }
        return list;
    }
}
