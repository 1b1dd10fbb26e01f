/*
 * Backend replacement: the account paths (app/custCtrl): SMS-code registration, password and
 * SMS-code login, password recovery through an image captcha and an SMS code.
 * Passwords are kept as the app sends them (already hashed by MD5Util.encrypt).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.security.SecureRandom;
import java.util.Base64;

public class CustApi {
    private static final SecureRandom random = new SecureRandom();
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    public static void register(Routes r) {
        r.add("app/custCtrl/sendMessForReg.do", CustApi::sendMessForReg);
        r.add("app/custCtrl/registerCheckMobileCode.do", CustApi::registerCheckMobileCode);
        r.add("app/custCtrl/registerSub.do", CustApi::registerSub);
        r.add("app/custCtrl/registerSubEasemob.do", CustApi::registerSubEasemob);
        r.add("app/custCtrl/login.do", CustApi::login);
        r.add("app/custCtrl/loginSendMessForMobile.do", CustApi::loginSendMessForMobile);
        r.add("app/custCtrl/loginForMobileLogin.do", CustApi::loginForMobileLogin);
        r.add("app/custCtrl/getCaptchaCode.do", CustApi::getCaptchaCode);
        r.add("app/custCtrl/checkCaptchaCode.do", CustApi::checkCaptchaCode);
        r.add("app/custCtrl/updatePasswordSendMess.do", CustApi::updatePasswordSendMess);
        r.add("app/custCtrl/checkMobileCode.do", CustApi::checkMobileCode);
        r.add("app/custCtrl/checkUpdatePassword.do", CustApi::checkUpdatePassword);
    }

    static JSONObject result(String status, String msg) {
        return new JSONObject().fluentPut("status", status).fluentPut("msg", msg);
    }

    static JSONObject userByMobile(Req req, String mobile) {
        return req.db().find("users", "userMobile", mobile);
    }

    private static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[0-9]{10}");
    }

    static Object sendMessForReg(Req req) {
        String mobile = req.param("userMobile");
        if (!isMobile(mobile)) return result("0", "请输入正确的手机号");
        if (userByMobile(req, mobile) != null) return result("2", "该手机号已注册");
        Sms.send(req, "reg", mobile);
        return result("1", "验证码已发送");
    }

    static Object registerCheckMobileCode(Req req) {
        String mobile = req.param("userMobile");
        if (mobile == null || !mobile.equals(Sms.mobile(req, "reg"))) return result("2", "请先获取验证码");
        if (!Sms.check(req, "reg", mobile, req.param("registerMobileCode"))) return result("0", "验证码错误");
        return result("1", "验证成功");
    }

    static Object registerSub(Req req) {
        String mobile = req.param("userMobile");
        String password = req.param("password");
        if (!Sms.check(req, "reg", mobile, req.param("registerMobileCode"))) return result("0", "验证码错误");
        if (userByMobile(req, mobile) != null) return result("2", "该手机号已注册");
        if (password == null || password.isEmpty()) return result("0", "密码不能为空");
        JSONObject user = req.db().insert("users", new JSONObject()
                .fluentPut("userMobile", mobile)
                .fluentPut("password", password)
                .fluentPut("userName", "用户" + mobile.substring(7))
                .fluentPut("userEmail", "")
                .fluentPut("daRenStatus", "0")
                .fluentPut("easemob", "N"));
        user.put("icon", "user" + user.getString("id"));
        Sms.clear(req, "reg");
        return result("1", "注册成功");
    }

    static Object registerSubEasemob(Req req) {
        JSONObject user = userByMobile(req, req.param("userMobile"));
        if (user == null) return new JSONObject().fluentPut("easemobStatus", "2");
        user.put("easemob", "Y");
        return new JSONObject().fluentPut("easemobStatus", "1");
    }

    static JSONObject loggedIn(Req req, JSONObject user) {
        req.login(user);
        return result("1", "登录成功")
                .fluentPut("userName", user.getString("userName"))
                .fluentPut("iconUrl", req.img(user.getString("icon")));
    }

    static Object login(Req req) {
        JSONObject user = userByMobile(req, req.param("loginName"));
        if (user == null) return result("2", "该账号未注册");
        if (!user.getString("password").equalsIgnoreCase(String.valueOf(req.param("password")))) {
            return result("0", "密码错误");
        }
        return loggedIn(req, user);
    }

    static Object loginSendMessForMobile(Req req) {
        String mobile = req.param("userMobile");
        if (!isMobile(mobile)) return result("0", "请输入正确的手机号");
        if (userByMobile(req, mobile) == null) return result("2", "该手机号未注册");
        Sms.send(req, "login", mobile);
        return result("1", "验证码已发送");
    }

    static Object loginForMobileLogin(Req req) {
        String mobile = req.param("userMobile");
        JSONObject user = userByMobile(req, mobile);
        if (user == null) return result("2", "该手机号未注册");
        if (!Sms.check(req, "login", mobile, req.param("code"))) return result("0", "验证码错误");
        Sms.clear(req, "login");
        return loggedIn(req, user);
    }

    /** A new captcha: its text kept in the session, its picture sent as Base64 PNG in msg. */
    static Object getCaptchaCode(Req req) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) text.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        req.session().put("captcha", text.toString());
        BufferedImage img = new BufferedImage(160, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(235, 240, 250));
        g.fillRect(0, 0, 160, 60);
        g.setStroke(new BasicStroke(2));
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(random.nextInt(160), random.nextInt(160), random.nextInt(160)));
            g.drawLine(random.nextInt(160), random.nextInt(60), random.nextInt(160), random.nextInt(60));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 38));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), 60 + random.nextInt(120)));
            g.drawString(String.valueOf(text.charAt(i)), 12 + i * 36, 44 + random.nextInt(8) - 4);
        }
        g.dispose();
        return result("1", Base64.getEncoder().encodeToString(Backend.png(img)));
    }

    static Object checkCaptchaCode(Req req) {
        String expected = (String) req.session().remove("captcha");
        String code = req.param("captchaCode");
        if (expected == null || code == null || !expected.equalsIgnoreCase(code.trim())) {
            return result("0", "图形验证码错误");
        }
        JSONObject user = userByMobile(req, req.param("userMobile"));
        if (user == null) return result("0", "该手机号未注册");
        req.session().put("reset.mobile", user.getString("userMobile"));
        return result("1", "验证成功").fluentPut("userName", user.getString("userName"));
    }

    static Object updatePasswordSendMess(Req req) {
        String mobile = req.param("userMobile");
        if (mobile == null || !mobile.equals(req.session().getString("reset.mobile"))) {
            return result("0", "请先通过图形验证码验证");
        }
        Sms.send(req, "reset", mobile);
        return result("1", "验证码已发送");
    }

    static Object checkMobileCode(Req req) {
        if (!Sms.check(req, "reset", null, req.param("mobileCode"))) return result("0", "验证码错误");
        req.session().put("reset.verified", Sms.mobile(req, "reset"));
        Sms.clear(req, "reset");
        return result("1", "验证成功");
    }

    static Object checkUpdatePassword(Req req) {
        String mobile = req.param("userMobile");
        String password = req.param("password");
        JSONObject user = userByMobile(req, mobile);
        if (user == null || !mobile.equals(req.session().getString("reset.verified"))) {
            return result("0", "请先验证手机号");
        }
        if (password == null || password.isEmpty()) return result("0", "密码不能为空");
        user.put("password", password);
        req.session().remove("reset.verified");
        req.session().remove("reset.mobile");
        return result("1", "密码修改成功");
    }
}
