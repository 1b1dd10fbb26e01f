/*
 * Tests of password recovery across three screens: the phone number with an image captcha, then an
 * SMS code, then the new password. Each step's started intent is used to start the next screen, so
 * the extras passed between screens are exercised. captcha() reads the expected text from the
 * backend's session store and lastCode gives the code sent to the phone, so each test can enter
 * both a wrong and a right value. A final login with the new password ends the flow, and a second
 * test shows that the backend refuses a new password without the checks.
 */
package com.weltetor.ui.land;

import static com.weltetor.ui.land.LoginTest.lastCode;
import static com.weltetor.ui.land.LoginTest.type;
import static com.weltetor.ui.land.LoginTest.wrong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;
import com.weltetor.constant.AppConstants;
import com.weltetor.utils.MD5Util;
import com.weltetor.utils.SPCacheUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J5: recover a password through the image captcha and an SMS code, then log in with the new one. */
public class PasswordRecoveryTest extends AppTest {

    /** The captcha text the backend keeps in this client's session. */
    private String captcha() {
        // Returns the captcha from the first session that holds one; with several such sessions,
        // whichever the map's values yield first.
        for (JSONObject session : backend.sessions().values()) {
            if (session.containsKey("captcha")) return session.getString("captcha");
        }
        throw new AssertionError("no captcha");
    }

    @Test
    public void recoversThePassword() {
        PasswordRetrievalActivity retrieval = start(PasswordRetrievalActivity.class);
        // The captcha image is shown as a 160-pixel-wide bitmap.
        BitmapDrawable image = (BitmapDrawable) retrieval.iviviviiv.getDrawable();
        assertEquals(160, image.getBitmap().getWidth());
        // Next stays disabled until a whole phone number is entered.
        assertFalse(retrieval.btnNext.isEnabled());
        type(retrieval.etPhoneNumber, TALENT);
        assertTrue(retrieval.btnNext.isEnabled());
        // Deleting the eleventh character disables Next again; setting the whole number enables
        // it.
        retrieval.etPhoneNumber.getText().delete(10, 11);
        assertFalse(retrieval.btnNext.isEnabled());
        retrieval.etPhoneNumber.setText(TALENT);
        assertTrue(retrieval.btnNext.isEnabled());

        String first = captcha();
        // Whichever of "AAAA" and "BBBB" differs from the captcha is typed, so the guess is always
        // wrong.
        type(retrieval.yanzhengma, first.equals("AAAA") ? "BBBB" : "AAAA");
        retrieval.btnNext.performClick();
        settle();
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        // A captcha is still kept in the session after the failed try, and the right answer is
        // read again from it.
        assertNotNull(captcha());

        // The answer is typed in lower case and still accepted, so case does not matter.
        type(retrieval.yanzhengma, captcha().toLowerCase());
        retrieval.btnNext.performClick();
        settle();
        Intent toCode = started(retrieval);
        assertEquals(PasswordVerificationCodeActivity.class.getName(), toCode.getComponent().getClassName());
        assertEquals(TALENT, toCode.getStringExtra("StringNumber"));
        // The next screen gets the number as "StringNumber" and the account's name as
        // "StringName".
        assertEquals("达人老李", toCode.getStringExtra("StringName"));

        PasswordVerificationCodeActivity codeScreen = start(PasswordVerificationCodeActivity.class, toCode);
        // The number is masked, showing its first three and last four digits.
        assertEquals("138****0002", codeScreen.phoneNumber.getText().toString());
        // The countdown button is disabled because a code has just been sent.
        assertFalse(codeScreen.btnCountdown.isEnabled());
        // A code made wrong by the first digit only is refused.
        type(codeScreen.etYanzhengma, wrong(lastCode(backend, TALENT)));
        codeScreen.btnNext.performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(codeScreen.etYanzhengma, lastCode(backend, TALENT));
        codeScreen.btnNext.performClick();
        settle();
        Intent toPassword = started(codeScreen);
        assertEquals(PsdModifyCompletedActivity.class.getName(), toPassword.getComponent().getClassName());

        PsdModifyCompletedActivity passwordScreen = start(PsdModifyCompletedActivity.class, toPassword);
        type(passwordScreen.etNewPsd, "xyz789");
        passwordScreen.btnComplete.performClick();
        settle();
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The backend stores the new password as MD5Util.encrypt of its text, "xyz789".
        assertEquals(MD5Util.encrypt("xyz789"), backend.db().find("users", "userMobile", TALENT).getString("password"));
        assertTrue(retrieval.isFinishing());
        // A finished change closes the two earlier screens and starts the login screen.
        assertTrue(codeScreen.isFinishing());
        Intent toLogin = started(passwordScreen);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = start(LoginActivity.class, toLogin);
        type(login.ordinaryLoginFragmentM.etPhoneNumber, TALENT);
        type(login.ordinaryLoginFragmentM.etPassword, "xyz789");
        login.ordinaryLoginFragmentM.btnLogin.performClick();
        settle();
        // Logging in with the new password succeeds.
        assertTrue(SPCacheUtils.getBoolean(context(), AppConstants.IS_LOGIN));
    }

    /** Without passing the captcha and the SMS code, the backend sets no new password. */
    @Test
    public void passwordIsNotSetWithoutTheChecks() {
        // This opens the last screen directly with just the "usernumber" extra, skipping the
        // captcha and the code.
        Intent intent = new Intent(context(), PsdModifyCompletedActivity.class).putExtra("usernumber", TALENT);
        PsdModifyCompletedActivity passwordScreen = start(PsdModifyCompletedActivity.class, intent);
        type(passwordScreen.etNewPsd, "xyz789");
        passwordScreen.btnComplete.performClick();
        settle();
        assertEquals("请先验证手机号", ShadowToast.getTextOfLatestToast());
        // The backend refuses, and the stored password is not the new one.
        assertNotEquals(MD5Util.encrypt("xyz789"), backend.db().find("users", "userMobile", TALENT).getString("password"));
    }
}
