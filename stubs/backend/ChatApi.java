/*
 * Backend replacement: the chat server behind the Easemob stand-in (stubs/com/easemob), which can't be had.
 * It keeps every conversation's messages in the table "chat" {id, chatType ("1" single, "2" group), from, to,
 * text, attrs (the message's attributes), time}. The paths are the stand-in's own, not the app's.
 * - chat/send     from, to, chatType, text, attrs (JSON object) → the stored message
 * - chat/messages user, to, chatType → the conversation's messages, oldest first: a group's are all messages
 *                 to it; a single chat's are those between user and to, either way.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class ChatApi {

    public static void register(Routes r) {
        r.add("chat/send", ChatApi::send);
        r.add("chat/messages", ChatApi::messages);
    }

    static Object send(Req req) {
        String from = req.param("from"), to = req.param("to"), text = req.param("text");
        if (empty(from) || empty(to) || text == null || text.trim().isEmpty()) {
            return new JSONObject().fluentPut("ok", false).fluentPut("error", "from, to and text are required");
        }
        String attrs = req.param("attrs");
        JSONObject row = new JSONObject()
                .fluentPut("chatType", "2".equals(req.param("chatType")) ? "2" : "1")
                .fluentPut("from", from)
                .fluentPut("to", to)
                .fluentPut("text", text)
                .fluentPut("attrs", empty(attrs) ? new JSONObject() : JSON.parseObject(attrs))
                .fluentPut("time", System.currentTimeMillis());
        req.db().insert("chat", row);
        return new JSONObject().fluentPut("ok", true).fluentPut("msg", out(req, row));
    }

    static Object messages(Req req) {
        String user = req.param("user"), to = req.param("to");
        boolean group = "2".equals(req.param("chatType"));
        JSONArray list = new JSONArray();
        List<JSONObject> rows = req.db().table("chat");
        synchronized (req.db()) {
            for (JSONObject row : rows) {
                if (!row.getString("chatType").equals(group ? "2" : "1")) continue;
                boolean in = group ? row.getString("to").equals(to)
                        : (row.getString("from").equals(user) && row.getString("to").equals(to))
                        || (row.getString("from").equals(to) && row.getString("to").equals(user));
                if (in) list.add(out(req, row));
            }
        }
        return new JSONObject().fluentPut("ok", true).fluentPut("list", list);
    }

    /** The row as the stand-in reads it; a seeded photo holds an image name, turned into its URL. */
    private static JSONObject out(Req req, JSONObject row) {
        JSONObject m = (JSONObject) row.clone();
        JSONObject attrs = (JSONObject) row.getJSONObject("attrs").clone();
        String photo = attrs.getString("userPhotoUrl");
        if (!empty(photo) && !photo.contains("/")) attrs.put("userPhotoUrl", req.img(photo));
        m.put("attrs", attrs);
        return m;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
