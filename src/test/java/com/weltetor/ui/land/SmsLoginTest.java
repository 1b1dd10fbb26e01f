/*
 * Tests SMS-code login from the second tab of LoginActivity, reached as fragment index 1 of its
 * support fragment manager. The tab's getmima button asks the backend for a code and starts
 * PhonePasswordLoginActivity with the number. That screen checks the typed code, and a correct
 * code writes the login into SPCacheUtils and finishes both screens. An unregistered number is
 * refused with a toast, and no code is queued in the backend's smsOutbox table.
 */
package com.weltetor.ui.land;

import static com.weltetor.ui.land.LoginTest.lastCode;
import static com.weltetor.ui.land.LoginTest.type;
import static com.weltetor.ui.land.LoginTest.wrong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.constant.AppConstants;
import com.weltetor.utils.SPCacheUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J3: log in with an SMS code from the second tab of the login screen. */
public class SmsLoginTest extends AppTest {

    @Test
    public void logsInWithAnSmsCode() {
        LoginActivity login = start(LoginActivity.class);
        // The cast depends on the fragment order, so index 1 must stay the SMS tab.
        PhonePasswordLoginFragmentM tab = (PhonePasswordLoginFragmentM) login.getSupportFragmentManager().getFragments().get(1);
        type(tab.etPhoneNumber, USER);
        tab.getmima.performClick();
        settle();
        Intent intent = started(login);
        assertEquals(PhonePasswordLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(USER, intent.getStringExtra("phonenumber"));
        // Both extras are checked because the code screen is started from exactly this Intent
        // below.
        assertEquals("isone", intent.getStringExtra("isone"));

        PhonePasswordLoginActivity codeScreen = start(PhonePasswordLoginActivity.class, intent);
        EditText code = (EditText) codeScreen.findViewById(R.id.et_yanzhengma_login);
        type(code, wrong(lastCode(backend, USER)));
        codeScreen.findViewById(R.id.login_button).performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code leaves IS_LOGIN false, so the retry below starts from a logged-out state.
        assertFalse(SPCacheUtils.getBoolean(context(), AppConstants.IS_LOGIN));

        type(code, lastCode(backend, USER));
        codeScreen.findViewById(R.id.login_button).performClick();
        settle();
        assertTrue(SPCacheUtils.getBoolean(context(), AppConstants.IS_LOGIN));
        assertEquals(USER, SPCacheUtils.getString(context(), AppConstants.USENUMBER));
        assertEquals("旅行者小王", SPCacheUtils.getString(context(), "userName"));
        // A correct code finishes the code screen and also the login screen beneath it.
        assertTrue(codeScreen.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void unregisteredNumberGetsNoCode() {
        LoginActivity login = start(LoginActivity.class);
        PhonePasswordLoginFragmentM tab = (PhonePasswordLoginFragmentM) login.getSupportFragmentManager().getFragments().get(1);
        type(tab.etPhoneNumber, "13900000000");
        tab.getmima.performClick();
        settle();
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(login));
        // An empty smsOutbox for the number shows that no code was sent, not merely that no screen
        // opened.
        assertTrue(backend.db().findAll("smsOutbox", "mobile", "13900000000").isEmpty());
    }
}
