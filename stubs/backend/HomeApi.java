/*
 * Backend replacement: the home page lists (banners, talents' picks, the season's hot products, the
 * themes and labels shown a set at a time), the seeded banner's web page, and the custom tour request,
 * which is kept in the table customTravel {id, userId, destination, travelPeopleNum, otherMemo,
 * contactName, contactMobile, contactMail, createDate} and printed on the backend's console.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class HomeApi {

    public static void register(Routes r) {
        r.add("app/bannerCtrl/queryBannerList.do", HomeApi::queryBannerList);
        r.add("app/daRenCtrl/queryDaRenList.do", HomeApi::queryDaRenList);
        r.add("app/productCtrl/queryHotList.do", HomeApi::queryHotList);
        r.add("app/themeCtrl/queryThemeList.do", HomeApi::queryThemeList);
        r.add("app/themeCtrl/queryLabelList.do", HomeApi::queryLabelList);
        r.add("app/orderCtrl/customizeTravel.do", HomeApi::customizeTravel);
    }

    static long num(JSONObject row, String key) {
        try {
            return Long.parseLong(row.getString(key));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** Products on sale (productStatus "2", 上架, as AllGoodsAdapter reads it), by id. */
    static List<JSONObject> onSale(Req req) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : req.db().table("product")) {
            if ("2".equals(p.getString("productStatus"))) out.add(p);
        }
        out.sort(Comparator.comparingLong(p -> num(p, "id")));
        return out;
    }

    static String name(Req req, String table, String id, String key) {
        JSONObject row = req.db().find(table, "id", id);
        return row == null ? "" : row.getString(key);
    }

    /** A product as the lists show it: id, name, image, price, theme and destination. */
    static JSONObject card(Req req, JSONObject p) {
        return new JSONObject()
                .fluentPut("productId", p.getString("id"))
                .fluentPut("productName", p.getString("productName"))
                .fluentPut("productUrl", req.img(p.getString("img")))
                .fluentPut("price", p.getString("price"))
                .fluentPut("themeName", name(req, "theme", p.getString("themeId"), "themeName"))
                .fluentPut("areaName", name(req, "area", p.getString("destinationAreaId"), "areaName"));
    }

    static JSONObject ok() {
        return CustApi.result("1", "请求成功。");
    }

    /** Rows of page pageNo (from 1) of pageSize; past the end → none. */
    static <T> List<T> page(List<T> rows, Req req) {
        int size = intParam(req, "pageSize", 10);
        int no = intParam(req, "pageNo", 1);
        int from = Math.max(0, (no - 1) * size);
        return from >= rows.size() ? new ArrayList<T>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static int intParam(Req req, String name, int dflt) {
        try {
            return Integer.parseInt(req.param(name));
        } catch (NumberFormatException | NullPointerException e) {
            return dflt;
        }
    }

    static Object queryBannerList(Req req) {
        List<JSONObject> rows = new ArrayList<>(req.db().table("banner"));
        rows.sort(Comparator.comparingLong(b -> num(b, "sortNum")));
        JSONArray list = new JSONArray();
        for (JSONObject b : rows) {
            String link = b.getString("generalLinkUrl");
            list.add(new JSONObject()
                    .fluentPut("appBannerId", b.getString("id"))
                    .fluentPut("appBannerInfo", b.getString("appBannerInfo"))
                    .fluentPut("appBannerType", b.getString("appBannerType"))
                    .fluentPut("experienceId", b.getString("experienceId"))
                    .fluentPut("generalLinkUrl", link != null && link.startsWith("/") ? req.base() + link : link)
                    .fluentPut("imgUrl", req.img(b.getString("img")))
                    .fluentPut("productId", b.getString("productId"))
                    .fluentPut("sortNum", b.getString("sortNum")));
        }
        return ok().fluentPut("bannerList", list);
    }

    /** Talents' picks: each experience with two or more products on sale, its first two products. */
    static Object queryDaRenList(Req req) {
        JSONArray list = new JSONArray();
        for (JSONObject e : req.db().table("experience")) {
            JSONArray products = new JSONArray();
            JSONArray ids = e.getJSONArray("productIds");
            for (int i = 0; ids != null && i < ids.size() && products.size() < 2; i++) {
                JSONObject p = req.db().find("product", "id", ids.getString(i));
                if (p != null && "2".equals(p.getString("productStatus"))) products.add(card(req, p));
            }
            if (products.size() < 2) continue;
            list.add(new JSONObject()
                    .fluentPut("experienceId", e.getString("id"))
                    .fluentPut("imgUrl", req.img(e.getString("img")))
                    .fluentPut("daRenProductList", products));
        }
        return ok().fluentPut("daRenList", list);
    }

    static Object queryHotList(Req req) {
        JSONArray list = new JSONArray();
        for (JSONObject p : onSale(req)) {
            if ("Y".equals(p.getString("hot"))) list.add(card(req, p));
        }
        return ok().fluentPut("hotList", list);
    }

    /** A set of pageSize rows; after the last set it starts again from the first. */
    static List<JSONObject> set(List<JSONObject> rows, Req req) {
        int size = Math.max(1, intParam(req, "pageSize", 4));
        int sets = Math.max(1, (rows.size() + size - 1) / size);
        int no = (Math.max(1, intParam(req, "pageNo", 1)) - 1) % sets;
        return rows.subList(Math.min(rows.size(), no * size), Math.min(rows.size(), no * size + size));
    }

    static Object queryThemeList(Req req) {
        List<JSONObject> rows = new ArrayList<>(req.db().table("theme"));
        rows.sort(Comparator.comparingLong(t -> num(t, "id")));
        JSONArray list = new JSONArray();
        for (JSONObject t : set(rows, req)) {
            list.add(new JSONObject().fluentPut("themeId", t.getString("id")).fluentPut("themeName", t.getString("themeName")));
        }
        return ok().fluentPut("themeList", list);
    }

    static Object queryLabelList(Req req) {
        List<JSONObject> rows = new ArrayList<>(req.db().table("label"));
        rows.sort(Comparator.comparingLong(l -> num(l, "id")));
        JSONArray list = new JSONArray();
        for (JSONObject l : set(rows, req)) {
            String mark = l.getString("labelMark");
            list.add(new JSONObject().fluentPut("labelId", l.getString("id")).fluentPut("labelName", l.getString("labelName"))
                    .fluentPut("labelMark", mark == null ? "" : mark));
        }
        return ok().fluentPut("labelList", list);
    }

    /** Stores a custom tour request of the logged-in user. */
    static Object customizeTravel(Req req) {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录");
        String[] keys = {"destination", "travelPeopleNum", "contactName", "contactMobile", "contactMail"};
        for (String k : keys) {
            if (req.param(k) == null || req.param(k).trim().isEmpty()) return CustApi.result("0", "缺少" + k);
        }
        JSONObject row = new JSONObject().fluentPut("userId", user.getString("id"));
        for (String k : keys) row.put(k, req.param(k));
        row.put("otherMemo", req.param("otherMemo") == null ? "" : req.param("otherMemo"));
        row.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        req.db().insert("customTravel", row);
        System.out.println("backend: custom tour request stored: " + row.toJSONString());
        return CustApi.result("1", "定制成功");
    }
}
