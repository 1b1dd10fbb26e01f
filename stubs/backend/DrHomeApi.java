/*
 * Backend replacement (stand-in for the app's server): the talent center's paths (dr/homeCtrl):
 * whether the logged-in user is a talent, the talent notices, and the application to become one.
 *
 * Table "darenApply" (owner: this class): one row per application
 *   {id, userId, realName, localAddr, masterCounty, occupation, travelPreferences, wechatCode,
 *    applyStatus "2" under review / "3" refused, applyDate "yyyy-MM-dd HH:mm:ss", auditMemo}.
 *   An accepted application is a "daren" row whose userId is the user's id.
 * Table "drMessage" (owner: this class): notices to talents {id, userId ("" = every talent),
 *   title, content, createDate "yyyy-MM-dd HH:mm"}.
 * Talent status as checkIfDaren.do answers it (and as users.daRenStatus keeps it):
 *   "1" talent, "2" application under review, "3" application refused, "0" none yet.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class DrHomeApi {

    public static void register(Routes r) {
        r.add("dr/homeCtrl/checkIfDaren.do", DrHomeApi::checkIfDaren);
        r.add("dr/homeCtrl/getDrMessageOne.do", DrHomeApi::getDrMessageOne);
        r.add("dr/homeCtrl/getDaRenMessageList.do", DrHomeApi::getDaRenMessageList);
        r.add("dr/homeCtrl/getDrMessage.do", DrHomeApi::getDrMessage);
        r.add("dr/homeCtrl/registerDaRen.do", DrHomeApi::registerDaRen);
    }

    /** The daren row of the logged-in user, or null when nobody is logged in or the user is no talent. */
    static JSONObject daren(Req req) {
        JSONObject user = req.user();
        return user == null ? null : req.db().find("daren", "userId", user.getString("id"));
    }

    /** "1", "2", "3" or "0" as above. */
    static String status(Db db, String userId) {
        if (db.find("daren", "userId", userId) != null) return "1";
        JSONObject last = null;
        for (JSONObject a : db.findAll("darenApply", "userId", userId)) {
            if (last == null || a.getString("applyDate").compareTo(last.getString("applyDate")) >= 0) last = a;
        }
        return last == null ? "0" : last.getString("applyStatus");
    }

    private static Object checkIfDaren(Req req) {
        JSONObject user = req.user();
        if (user == null) return new JSONObject().fluentPut("status", "-1").fluentPut("msg", "请先登录");
        return new JSONObject().fluentPut("status", status(req.db(), user.getString("id")));
    }

    /** The notices a user sees, newest first. */
    private static List<JSONObject> notices(Req req) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject user = req.user();
        if (user == null) return out;
        for (JSONObject m : req.db().table("drMessage")) {
            String to = m.getString("userId");
            if (to == null || to.isEmpty() || to.equals(user.getString("id"))) out.add(m);
        }
        Collections.sort(out, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getString("createDate").compareTo(a.getString("createDate"));
            }
        });
        return out;
    }

    private static JSONObject notice(JSONObject m) {
        return new JSONObject().fluentPut("status", "0").fluentPut("msg", "")
                .fluentPut("id", m.getString("id")).fluentPut("title", m.getString("title"))
                .fluentPut("content", m.getString("content")).fluentPut("createDate", m.getString("createDate"));
    }

    private static Object getDrMessageOne(Req req) {
        if (req.user() == null) return new JSONObject().fluentPut("status", "1").fluentPut("msg", "请先登录");
        List<JSONObject> all = notices(req);
        if (all.isEmpty()) return new JSONObject().fluentPut("status", "1").fluentPut("msg", "暂无消息");
        return notice(all.get(0));
    }

    private static Object getDaRenMessageList(Req req) {
        List<JSONObject> all = notices(req);
        int size = HomeApi.intParam(req, "pageSize", 10);
        int no = HomeApi.intParam(req, "pageNo", 1);
        JSONArray list = new JSONArray();
        for (int i = (no - 1) * size; i >= 0 && i < all.size() && i < no * size; i++) {
            JSONObject m = notice(all.get(i));
            m.remove("status");
            m.remove("msg");
            list.add(m);
        }
        return new JSONObject().fluentPut("status", "1").fluentPut("messageList", list);
    }

    private static Object getDrMessage(Req req) {
        JSONObject m = req.db().find("drMessage", "id", req.param("id"));
        if (m == null || !notices(req).contains(m)) {
            return new JSONObject().fluentPut("status", "1").fluentPut("msg", "消息不存在");
        }
        return notice(m);
    }

    private static final String[] FIELDS = {"realName", "localAddr", "masterCounty", "occupation", "travelPreferences", "wechatCode"};

    private static Object registerDaRen(Req req) {
        JSONObject user = req.user();
        if (user == null) return new JSONObject().fluentPut("status", "0").fluentPut("msg", "请先登录");
        String now = status(req.db(), user.getString("id"));
        if ("1".equals(now)) return new JSONObject().fluentPut("status", "0").fluentPut("msg", "您已经是达人了");
        if ("2".equals(now)) return new JSONObject().fluentPut("status", "0").fluentPut("msg", "您的申请正在审核中");
        JSONObject apply = new JSONObject().fluentPut("userId", user.getString("id"));
        for (String f : FIELDS) {
            String v = req.param(f);
            if (v == null || v.trim().isEmpty()) return new JSONObject().fluentPut("status", "0").fluentPut("msg", "请提供完整信息");
            apply.put(f, v.trim());
        }
        apply.put("applyStatus", "2");
        apply.put("applyDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        apply.put("auditMemo", "");
        req.db().insert("darenApply", apply);
        user.put("daRenStatus", "2");
        return new JSONObject().fluentPut("status", "1").fluentPut("msg", "申请已提交，请等待审核");
    }
}
