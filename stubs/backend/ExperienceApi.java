/*
 * Backend replacement: an experience article (app/experienceCtrl/getExperienceInfo.do): its
 * talent, linked products on sale, comment count and latest comment; and the article's own page,
 * served as HTML at /page/experience?experienceId=ID (the featureUrl the app loads in a WebView).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class ExperienceApi {

    public static void register(Routes r) {
        r.add("app/experienceCtrl/getExperienceInfo.do", ExperienceApi::getExperienceInfo);
        r.add("page/experience", ExperienceApi::page);
    }

    static Object getExperienceInfo(Req req) {
        JSONObject e = req.db().find("experience", "id", req.param("experienceId"));
        if (e == null) {
            return CustApi.result("0", "攻略不存在").fluentPut("commentCount", "0").fluentPut("productVoList", new JSONArray());
        }
        JSONObject d = req.db().find("daren", "id", e.getString("daRenId"));
        JSONArray products = new JSONArray();
        for (JSONObject p : TalentApi.products(req, e)) products.add(TalentApi.productVo(req, p));
        List<JSONObject> comments = CommentApi.commentsOf(req, "experienceId", e.getString("id"));
        JSONObject out = new JSONObject(true)
                .fluentPut("status", "1")
                .fluentPut("experienceTitle", e.getString("experienceTitle"))
                .fluentPut("featureUrl", req.base() + "/page/experience?experienceId=" + e.getString("id"))
                .fluentPut("upDate", e.getString("upDate"))
                .fluentPut("commentCount", String.valueOf(comments.size()))
                .fluentPut("photoUrl", d == null ? "" : req.img(d.getString("photo")))
                .fluentPut("daRenNickName", d == null ? "" : d.getString("daRenNickName"))
                .fluentPut("productVoList", products);
        if (!comments.isEmpty()) out.put("lastComment", CommentApi.commentVo(req, comments.get(0)));
        return out;
    }

    static Object page(Req req) {
        JSONObject e = req.db().find("experience", "id", req.param("experienceId"));
        if (e == null) return Routes.html("<html><body><p>攻略不存在</p></body></html>");
        return Routes.html("<html><head><meta charset=\"utf-8\"><title>" + esc(e.getString("experienceTitle")) + "</title></head><body>"
                + "<h2>" + esc(e.getString("experienceTitle")) + "</h2>"
                + "<img src=\"" + req.img(e.getString("img")) + "\" style=\"width:100%\">"
                + "<p>" + esc(e.getString("content")) + "</p></body></html>");
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
