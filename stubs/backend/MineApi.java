/*
 * Backend replacement (stand-in for the app's server): the "mine" paths of the logged-in user
 * (app/myCenterCtrl): profile updates, the password change (old password checked first, then the new
 * one), feedback; and the about-us page, served at the path the app loads and under /page/about.
 * Users' profile fields beside CustApi's: sex ("1" 男 / "2" 女), birthday (yyyy-MM-dd), cardType
 * ("1" 身份证, "2" 护照, "3" 港澳通行证, "4" 台胞证), cardNo, icon (an image name or an "upload/..." path).
 * Table feedback {id, userId, contactEmail, contactPhone, content, createDate}.
 * Passwords arrive hashed by the app (MD5Util.jia, the same hash as MD5Util.encrypt at login).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MineApi {

    /** The path AboutUsActivity loads (after the host). */
    static final String ABOUT_PATH = "static-server/static/upload/xyzm/aboutas/aboutAs.html";

    public static void register(Routes r) {
        r.add("app/myCenterCtrl/updateUserInfo.do", MineApi::updateUserInfo);
        r.add("app/myCenterCtrl/checkOldPassword.do", MineApi::checkOldPassword);
        r.add("app/myCenterCtrl/updateNewPassword.do", MineApi::updateNewPassword);
        r.add("app/myCenterCtrl/saveSuggestionFeedback.do", MineApi::saveSuggestionFeedback);
        r.add(ABOUT_PATH, req -> Routes.html(page(req, "about")));
    }

    /** A field of a row as text, "" when absent. */
    static String text(JSONObject row, String key) {
        String v = row.getString(key);
        return v == null ? "" : v;
    }

    /** A page of the "page" table ({id, title, body}, or {id, html} as ProductApi puts it) as HTML. */
    static String page(Req req, String id) {
        JSONObject p = req.db().find("page", "id", id);
        if (p == null) return "<html><body>页面不存在</body></html>";
        if (p.containsKey("html")) return p.getString("html");
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(p.getString("title")) + "</title></head><body><h1>"
                + esc(p.getString("title")) + "</h1><p>" + esc(p.getString("body")) + "</p></body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static boolean isDate(String s) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            return s.matches("\\d{4}-\\d{2}-\\d{2}") && !f.parse(s).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Changes the given fields of the user's profile (each parameter present is one field); a field
     * that doesn't pass its check changes nothing.
     */
    static Object updateUserInfo(Req req) {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录");
        JSONObject changes = new JSONObject();
        String v;
        if ((v = req.param("userName")) != null) {
            if (v.trim().isEmpty()) return CustApi.result("0", "姓名不能为空");
            changes.put("userName", v.trim());
        }
        if ((v = req.param("sex")) != null) {
            if (!v.matches("[12]?")) return CustApi.result("0", "性别有误");
            changes.put("sex", v);
        }
        if ((v = req.param("birthday")) != null) {
            if (!v.isEmpty() && !isDate(v)) return CustApi.result("0", "出生日期有误");
            changes.put("birthday", v);
        }
        if ((v = req.param("userMobile")) != null) {
            if (!v.matches("1\\d{10}")) return CustApi.result("0", "请填写正确的手机号");
            JSONObject other = CustApi.userByMobile(req, v);
            if (other != null && other != user) return CustApi.result("0", "该手机号已被使用");
            changes.put("userMobile", v);
        }
        if ((v = req.param("userEmail")) != null) {
            if (!v.isEmpty() && !v.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) return CustApi.result("0", "请填写正确的邮箱");
            changes.put("userEmail", v);
        }
        String type = req.param("cardType") != null ? req.param("cardType") : text(user, "cardType");
        if ((v = req.param("cardType")) != null) {
            if (!v.matches("[1-4]?")) return CustApi.result("0", "证件类型有误");
            changes.put("cardType", v);
        }
        if ((v = req.param("cardNo")) != null) {
            if ("1".equals(type) && !v.isEmpty() && !v.matches("\\d{15}|\\d{17}[\\dXx]")) {
                return CustApi.result("0", "请填写正确的证件号码");
            }
            changes.put("cardNo", v);
        }
        if ((v = req.param("iconUrl")) != null) {
            if (!v.startsWith("upload/")) return CustApi.result("0", "请先上传头像");
            changes.put("icon", v);
        }
        if (changes.isEmpty()) return CustApi.result("0", "没有要保存的内容");
        synchronized (req.db()) {
            user.putAll(changes);
        }
        return CustApi.result("1", "保存成功");
    }

    /** Checks the old password; the next new password of this session is then taken. */
    static Object checkOldPassword(Req req) {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录");
        String old = req.param("passwordOld");
        if (old == null || !old.equals(user.getString("password"))) return CustApi.result("0", "原密码错误");
        req.session().put("oldPasswordChecked", user.getString("id"));
        return CustApi.result("1", "");
    }

    static Object updateNewPassword(Req req) {
        JSONObject user = req.user();
        if (user == null) return CustApi.result("0", "请先登录");
        if (!user.getString("id").equals(req.session().getString("oldPasswordChecked"))) {
            return CustApi.result("0", "请先验证原密码");
        }
        String password = req.param("passwordNew");
        if (password == null || password.isEmpty()) return CustApi.result("0", "新密码不能为空");
        if (password.equals(user.getString("password"))) return CustApi.result("0", "不能和原密码相同");
        synchronized (req.db()) {
            user.put("password", password);
        }
        req.session().remove("oldPasswordChecked");
        return CustApi.result("1", "修改成功");
    }

    static Object saveSuggestionFeedback(Req req) {
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) return CustApi.result("0", "请填写您的意见");
        JSONObject user = req.user();
        req.db().insert("feedback", new JSONObject(true)
                .fluentPut("userId", user == null ? "" : user.getString("id"))
                .fluentPut("contactEmail", req.param("contactEmail") == null ? "" : req.param("contactEmail"))
                .fluentPut("contactPhone", req.param("contactPhone") == null ? "" : req.param("contactPhone"))
                .fluentPut("content", content)
                .fluentPut("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        return CustApi.result("1", "提交成功");
    }
}
