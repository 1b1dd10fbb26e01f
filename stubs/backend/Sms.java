/*
 * Backend replacement: the SMS gateway stand-in. The code it would text is printed on the server's
 * console, kept in the session under the purpose it was sent for, and logged in the table smsOutbox.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;

public class Sms {
    private static final SecureRandom random = new SecureRandom();

    /** "Sends" a fresh 6-digit code to mobile for purpose (e.g. "reg", "login", "reset"). */
    public static String send(Req req, String purpose, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        req.session().put("sms." + purpose, new JSONObject().fluentPut("mobile", mobile).fluentPut("code", code));
        req.db().insert("smsOutbox", new JSONObject().fluentPut("mobile", mobile).fluentPut("purpose", purpose).fluentPut("code", code));
        System.out.println("[SMS] to " + mobile + " (" + purpose + "): " + code);
        return code;
    }

    /** The mobile that the last code for purpose went to, or null. */
    public static String mobile(Req req, String purpose) {
        JSONObject sent = req.session().getJSONObject("sms." + purpose);
        return sent == null ? null : sent.getString("mobile");
    }

    /** True when code is the last one sent for purpose (to mobile, unless mobile is null). */
    public static boolean check(Req req, String purpose, String mobile, String code) {
        JSONObject sent = req.session().getJSONObject("sms." + purpose);
        return sent != null && code != null && sent.getString("code").equals(code.trim())
                && (mobile == null || sent.getString("mobile").equals(mobile));
    }

    /** Forgets the code for purpose (once it has been used). */
    public static void clear(Req req, String purpose) {
        req.session().remove("sms." + purpose);
    }
}
