/*
 * Backend replacement: reviews of products and comments on experiences, newest first, in pages
 * (app/productCtrl/queryProductComments.do, app/experienceCtrl/queryExperienceComments.do), and a
 * logged-in user's comment on an experience (app/experienceCtrl/commentExperience.do, its photos
 * uploaded first through app/comCtrl/uploadFileApp.do).
 * Table comment {id, productId | experienceId, userId, custNc, custImg, comment, commentDate,
 * imgs: [image name | "upload/..." path]}.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CommentApi {

    public static void register(Routes r) {
        r.add("app/productCtrl/queryProductComments.do", req -> page(req, "productId", "productComments"));
        r.add("app/experienceCtrl/queryExperienceComments.do", req -> page(req, "experienceId", "experienceComments"));
        r.add("app/experienceCtrl/commentExperience.do", CommentApi::commentExperience);
    }

    /** URL of a stored image: an uploaded file's path or a placeholder's name. */
    static String imgUrl(Req req, String name) {
        return name == null || name.isEmpty() ? "" : req.img(name);
    }

    /** The comments on one product or experience, newest first. */
    static List<JSONObject> commentsOf(Req req, String key, String id) {
        List<JSONObject> list = new ArrayList<>(req.db().findAll("comment", key, id));
        list.sort(Comparator.comparing((JSONObject c) -> c.getString("commentDate")).reversed()
                .thenComparing(Comparator.comparing((JSONObject c) -> Long.parseLong(c.getString("id"))).reversed()));
        return list;
    }

    /** A comment as the app's comment beans read it. */
    static JSONObject commentVo(Req req, JSONObject c) {
        JSONArray imgBeans = new JSONArray();
        JSONArray imgs = c.getJSONArray("imgs");
        if (imgs != null) for (Object img : imgs) imgBeans.add(new JSONObject().fluentPut("imgUrl", imgUrl(req, (String) img)));
        return new JSONObject(true)
                .fluentPut("custNc", c.getString("custNc"))
                .fluentPut("custImgUrl", imgUrl(req, c.getString("custImg")))
                .fluentPut("commentDate", c.getString("commentDate"))
                .fluentPut("comment", c.getString("comment"))
                .fluentPut("imgBeans", imgBeans);
    }

    static Object page(Req req, String key, String listName) {
        List<JSONObject> rows = TalentApi.page(req, commentsOf(req, key, req.param(key)));
        JSONArray list = new JSONArray();
        for (JSONObject c : rows) list.add(commentVo(req, c));
        return new JSONObject(true).fluentPut("status", "1").fluentPut(listName, list);
    }

    static Object commentExperience(Req req) {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录");
        String experienceId = req.param("experienceId");
        String comment = req.param("comment");
        if (req.db().find("experience", "id", experienceId) == null) return CustApi.result("0", "攻略不存在");
        if (comment == null || comment.isEmpty()) return CustApi.result("0", "请输入评论");
        JSONArray imgs = new JSONArray();
        for (String url : req.params("imgUrls")) if (!url.isEmpty()) imgs.add(url);
        req.db().insert("comment", new JSONObject(true)
                .fluentPut("experienceId", experienceId)
                .fluentPut("userId", user.getString("id"))
                .fluentPut("custNc", user.getString("userName"))
                .fluentPut("custImg", user.getString("icon"))
                .fluentPut("comment", comment)
                .fluentPut("commentDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .fluentPut("imgs", imgs));
        return CustApi.result("1", "评论成功");
    }
}
