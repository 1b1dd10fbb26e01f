/*
 * Backend replacement (stand-in for the app's server): a product's detail (app/productCtrl) with its
 * feature, itinerary and share pages (served under /page/product/...), and the logged-in user's
 * collection of products (app/myCenterCtrl/custCollectProduct, cancelCollectProduct).
 *
 * Table "collect" (owner: this class; CollectApi reads it): {id, userId, productId}, one row per
 * product a user collected.
 * A product is unreachable (resultVo.status "3") when its id is unknown or it is off the shelf
 * (productStatus "3", 下架).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class ProductApi {

    public static void register(Routes r) {
        r.add("app/productCtrl/getProductDetailsInfo.do", ProductApi::getProductDetailsInfo);
        r.add("app/productCtrl/getProductCollectStatusInfo.do", ProductApi::getProductCollectStatusInfo);
        r.add("app/myCenterCtrl/custCollectProduct.do", ProductApi::custCollectProduct);
        r.add("app/myCenterCtrl/cancelCollectProduct.do", ProductApi::cancelCollectProduct);
    }

    /** The product row if it can be seen and booked, else null. */
    static JSONObject product(Req req, String id) {
        JSONObject p = req.db().find("product", "id", id);
        return p == null || "3".equals(p.getString("productStatus")) ? null : p;
    }

    static String b64(String text) {
        return text == null ? null : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static boolean collected(Req req, JSONObject user, String productId) {
        if (user == null) return false;
        for (JSONObject c : req.db().findAll("collect", "userId", user.getString("id"))) {
            if (c.getString("productId").equals(productId)) return true;
        }
        return false;
    }

    static Object getProductDetailsInfo(Req req) {
        JSONObject p = product(req, req.param("productId"));
        JSONObject out = new JSONObject();
        if (p == null) {
            return out.fluentPut("resultVo", CustApi.result("3", "产品不存在或已下架"));
        }
        String id = p.getString("id");
        out.put("resultVo", CustApi.result("1", ""));
        out.put("productName", p.getString("productName"));
        out.put("productNumber", p.getString("productNumber"));
        out.put("productUrl", req.img(p.getString("img")));
        out.put("productCollectStatus", collected(req, req.user(), id) ? "Y" : "N");
        out.put("price", p.getString("price"));
        JSONObject theme = req.db().find("theme", "id", p.getString("themeId"));
        out.put("themeName", theme == null ? "" : theme.getString("themeName"));
        JSONObject area = req.db().find("area", "id", p.getString("destinationAreaId"));
        out.put("areaName", area == null ? "" : area.getString("areaName"));
        List<JSONObject> days = OrderApi.bookableDays(p);
        out.put("zaoDate", days.isEmpty() ? "" : days.get(0).getString("day"));
        out.put("wanDate", days.isEmpty() ? "" : days.get(days.size() - 1).getString("day"));
        out.put("advanceReserveDayNum", p.getString("advanceReserveDayNum"));
        out.put("productService", b64(p.getString("productService")));
        out.put("productReserveNotice", b64(p.getString("productReserveNotice")));
        out.put("productCostInclude", b64(p.getString("productCostInclude")));
        out.put("productCostIncludeNo", b64(p.getString("productCostIncludeNo")));

        // 网页：线路特点、每天的行程、分享页
        String base = "product/" + id;
        putPage(req, base, "<h2>" + esc(p.getString("productName")) + "</h2><img src=\"" + req.img(p.getString("img"))
                + "\"/><p>" + esc(p.getString("productFeatureInfo")) + "</p><p>¥" + esc(p.getString("price")) + "起</p>");
        putPage(req, base + "/feature", "<p>" + esc(p.getString("productFeatureInfo")) + "</p>");
        out.put("productFeatureUrl", req.base() + "/page/" + base + "/feature");
        out.put("h5ShareUrl", req.base() + "/page/" + base);
        JSONArray travels = new JSONArray();
        JSONArray rows = p.getJSONArray("travels");
        for (int i = 0; rows != null && i < rows.size(); i++) {
            JSONObject t = rows.getJSONObject(i);
            String page = base + "/travel/" + t.getString("travelNumber");
            putPage(req, page, "<p>" + esc(t.getString("travelInfo")) + "</p>");
            travels.add(new JSONObject().fluentPut("travelNumber", t.getString("travelNumber"))
                    .fluentPut("travelTitle", t.getString("travelTitle"))
                    .fluentPut("travelFeatureUrl", req.base() + "/page/" + page));
        }
        out.put("productTravelList", travels);
        JSONArray imgs = new JSONArray();
        JSONArray names = p.getJSONArray("imgs");
        for (int i = 0; names != null && i < names.size(); i++) {
            imgs.add(new JSONObject().fluentPut("productUrl", req.img(names.getString(i))));
        }
        out.put("productImgList", imgs);

        JSONObject daren = req.db().find("daren", "id", p.getString("daRenId"));
        out.put("daRenId", daren == null ? "" : daren.getString("id"));
        if (daren != null) {
            out.put("daRenNickName", daren.getString("daRenNickName"));
            out.put("daRenLabel", b64(daren.getString("daRenLabel")));
            out.put("photoUrl", req.img(daren.getString("photo")));
        }

        List<JSONObject> comments = req.db().findAll("comment", "productId", id);
        out.put("commentCount", String.valueOf(comments.size()));
        JSONObject last = null;
        for (JSONObject c : comments) {
            if (last == null || String.valueOf(c.getString("commentDate")).compareTo(String.valueOf(last.getString("commentDate"))) >= 0) {
                last = c;
            }
        }
        if (last != null) {
            JSONArray imgBeans = new JSONArray();
            JSONArray cimgs = last.getJSONArray("imgs");
            for (int i = 0; cimgs != null && i < cimgs.size(); i++) {
                imgBeans.add(new JSONObject().fluentPut("imgUrl", req.img(cimgs.getString(i))));
            }
            out.put("lastComment", new JSONObject().fluentPut("custNc", last.getString("custNc"))
                    .fluentPut("custImgUrl", CommentApi.imgUrl(req, last.getString("custImg")))
                    .fluentPut("commentDate", last.getString("commentDate"))
                    .fluentPut("comment", last.getString("comment"))
                    .fluentPut("imgBeans", imgBeans));
        }
        return out;
    }

    /** Puts (or replaces) the HTML page served at /page/name. */
    private static void putPage(Req req, String name, String body) {
        String html = "<html><head><meta charset=\"utf-8\"/></head><body>" + body + "</body></html>";
        synchronized (req.db()) {
            JSONObject row = req.db().find("page", "id", name);
            if (row == null) {
                req.db().table("page").add(new JSONObject().fluentPut("id", name).fluentPut("html", html));
            } else {
                row.put("html", html);
            }
        }
    }

    static Object getProductCollectStatusInfo(Req req) {
        return new JSONObject().fluentPut("productCollectStatus",
                collected(req, req.user(), req.param("productId")) ? "Y" : "N");
    }

    static Object custCollectProduct(Req req) {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录");
        JSONObject p = product(req, req.param("productId"));
        if (p == null) return CustApi.result("0", "产品不存在或已下架");
        synchronized (req.db()) {
            if (!collected(req, user, p.getString("id"))) {
                req.db().insert("collect", new JSONObject().fluentPut("userId", user.getString("id"))
                        .fluentPut("productId", p.getString("id")));
            }
        }
        return CustApi.result("1", "收藏成功");
    }

    /** productIds: one id, or several joined by "," (a trailing "," allowed). */
    static Object cancelCollectProduct(Req req) {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录");
        List<String> ids = new ArrayList<>();
        for (String id : String.valueOf(req.param("productIds")).split(",")) {
            if (!id.trim().isEmpty() && !"null".equals(id.trim())) ids.add(id.trim());
        }
        if (ids.isEmpty()) return CustApi.result("0", "请选择要取消收藏的产品");
        synchronized (req.db()) {
            for (JSONObject c : req.db().findAll("collect", "userId", user.getString("id"))) {
                if (ids.contains(c.getString("productId"))) req.db().delete("collect", c);
            }
        }
        return CustApi.result("1", "取消收藏成功");
    }
}
