/*
 * Tests of logging in with phone and password through the fragment on the first tab of
 * LoginActivity, and of its links to registration and password recovery. A login succeeds only
 * when the saved flags, the user's name and photo, the chat user and the activity's result code
 * all show the logged-in user. The helpers type, lastCode and wrong are static so that
 * PasswordRecoveryTest can reuse them.
 */
package com.weltetor.ui.land;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.EMChatManager;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.constant.AppConstants;
import com.weltetor.utils.SPCacheUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

/** J2: log in with phone and password on the first tab of the login screen. */
public class LoginTest extends AppTest {

    /** Types as a keyboard does, key by key. */
    static void type(EditText e, String text) {
        // Clearing first and then appending each character lets any text watcher on the field see
        // every key, as a keyboard would.
        e.setText("");
        for (int i = 0; i < text.length(); i++) e.getText().append(text.charAt(i));
    }

    /** The last code the SMS gateway stand-in sent to mobile. */
    static String lastCode(Backend backend, String mobile) {
        // The "smsOutbox" rows for mobile come back in the order they were sent, so the last one
        // holds the latest code; with none sent, get fails with an IndexOutOfBoundsException.
        List<JSONObject> sent = backend.db().findAll("smsOutbox", "mobile", mobile);
        return sent.get(sent.size() - 1).getString("code");
    }

    /** Another code than the one given. */
    static String wrong(String code) {
        // Swaps only the first character, '9' becoming '0' and any other becoming '9', so the
        // result always differs: "123456" gives "923456" and "987654" gives "087654". An empty
        // code throws.
        return (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        LoginActivity login = start(LoginActivity.class);
        // The login tab's fragment is exposed as a field of the activity, along with its fields
        // and buttons.
        OrdinaryLoginFragmentM tab = login.ordinaryLoginFragmentM;
        type(tab.etPhoneNumber, USER);
        type(tab.etPassword, PASSWORD);
        tab.btnLogin.performClick();
        settle();

        assertTrue(SPCacheUtils.getBoolean(context(), AppConstants.IS_LOGIN));
        assertEquals(USER, SPCacheUtils.getString(context(), AppConstants.USENUMBER));
        assertEquals("旅行者小王", SPCacheUtils.getString(context(), "userName"));
        assertTrue(SPCacheUtils.getString(context(), "userPhotoUrl").endsWith("/img/user1.png"));
        // The chat client is logged in under the phone number as well.
        assertEquals(USER, EMChatManager.getInstance().getCurrentUser());
        assertTrue(login.isFinishing());
        // The screen ends with result code 5 for the screen that opened it.
        assertEquals(5, shadowOf(login).getResultCode());
        // The password is saved under USER_MIMA as an empty string.
        assertEquals("", SPCacheUtils.getString(context(), AppConstants.USER_MIMA));
    }

    @Test
    public void emptyPhoneAndWrongPasswordShowTheirMessages() {
        LoginActivity login = start(LoginActivity.class);
        OrdinaryLoginFragmentM tab = login.ordinaryLoginFragmentM;
        type(tab.etPassword, PASSWORD);
        tab.btnLogin.performClick();
        settle();
        // With the phone empty, the phone check runs before any password check.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(tab.etPhoneNumber, USER);
        // "abc124" is a wrong password for the registered USER.
        type(tab.etPassword, "abc124");
        tab.btnLogin.performClick();
        settle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // An unregistered number with the same password gets its own message.
        type(tab.etPhoneNumber, "13900000000");
        tab.btnLogin.performClick();
        settle();
        assertEquals("该账号未注册", ShadowToast.getTextOfLatestToast());
        assertFalse(SPCacheUtils.getBoolean(context(), AppConstants.IS_LOGIN));
        // After all three failures the user is still not logged in and the screen stays open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void leadsToRegistrationAndPasswordRecovery() {
        LoginActivity login = start(LoginActivity.class);
        OrdinaryLoginFragmentM tab = login.ordinaryLoginFragmentM;
        type(tab.etPhoneNumber, "13912345678");
        tab.tvRegister.performClick();
        settle();
        Intent register = started(login);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // The number typed on the login form is passed to registration as the "number" extra.
        assertEquals("13912345678", register.getStringExtra("number"));

        login.findViewById(R.id.tv_forget_password).performClick();
        settle();
        // The forgot-password link starts PasswordRetrievalActivity.
        assertEquals(PasswordRetrievalActivity.class.getName(), started(login).getComponent().getClassName());
    }

    /** A number the registration screen found already registered is offered back to the login form. */
    @Test
    public void prefillsTheNumberLeftByRegistration() {
        // A number saved under the "number" preference key appears in the phone field when the
        // login screen starts.
        SPCacheUtils.setString(context(), "number", TALENT);
        LoginActivity login = start(LoginActivity.class);
        assertEquals(TALENT, login.ordinaryLoginFragmentM.etPhoneNumber.getText().toString());
    }
}
