/*
 * Drives registration through Robolectric. numberEntered prepares RegisterActivity with a number
 * and a fully slid seek bar, and the tests click through the number, code and password screens,
 * handing each screen the Intent the previous one started. Results are read from three places: the
 * latest toast, the backend's users table and the values SPCacheUtils holds. Other tests call the
 * static checks isMobileNO and isValidPassword directly, point the backend system property at an
 * unused port so a request fails, and advance the main looper to run the resend countdown.
 */
package com.weltetor.ui.land;

import static com.weltetor.ui.land.LoginTest.lastCode;
import static com.weltetor.ui.land.LoginTest.type;
import static com.weltetor.ui.land.LoginTest.wrong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.constant.AppConstants;
import com.weltetor.service.RegisterCodeTimerService;
import com.weltetor.ui.MainActivity;
import com.weltetor.utils.MD5Util;
import com.weltetor.utils.SPCacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J4: register a new phone number with an SMS code and a password, which logs the user in. */
public class RegisterTest extends AppTest {

    /**
     * The number used as the unregistered one: the backend has no users row for it after the
     * refused password, and gets one only once a valid password is sent.
     */
    private static final String NEW = "13912345678";

    /** Enters the number and slides the bar to the end, which enables "next". */
    private RegisterActivity numberEntered(String mobile) {
        RegisterActivity register = start(RegisterActivity.class);
        type(register.etPhoneNumber, mobile);
        SeekBar bar = register.seekBar;
        // Progress at getMax is what the activity treats as a finished slide; phoneCheck shows
        // that the same step with a bad number is rejected and the bar is reset to 0.
        bar.setProgress(bar.getMax());
        // Each caller clicks next straight away, so this guards that precondition here rather than
        // in every test.
        assertTrue(register.next.isEnabled());
        return register;
    }

    @Test
    public void registersANewNumber() {
        RegisterActivity register = numberEntered(NEW);
        register.next.performClick();
        settle();
        // started returns the Intent the activity launched; its number extra carries the raw
        // digits, which the code screen then masks.
        Intent toCode = started(register);
        assertEquals(PhoneNumberRegister.class.getName(), toCode.getComponent().getClassName());
        assertEquals(NEW, toCode.getStringExtra("number"));
        // The same click also starts RegisterCodeTimerService, which countdownHoldsTheResendButton
        // drives by hand.
        assertEquals(RegisterCodeTimerService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        PhoneNumberRegister codeScreen = start(PhoneNumberRegister.class, toCode);
        // The shown number keeps the first three and last four digits, so 13912345678 becomes
        // 139****5678.
        assertEquals("139****5678", codeScreen.tvNumber.getText().toString());
        // The value built by wrong from the last code the backend holds for NEW must be refused
        // with a toast, and no next screen is started.
        type(codeScreen.etYanzhengma, wrong(lastCode(backend, NEW)));
        codeScreen.next.performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // Retyping the field on the same screen instance is enough to continue, so a refused code
        // does not end the flow.
        type(codeScreen.etYanzhengma, lastCode(backend, NEW));
        codeScreen.next.performClick();
        settle();
        Intent toPassword = started(codeScreen);
        assertEquals(RegistrationCompletedActivity.class.getName(), toPassword.getComponent().getClassName());

        RegistrationCompletedActivity passwordScreen = start(RegistrationCompletedActivity.class, toPassword);
        // abcdef is letters only, so it fails the rule that passwordRule checks; the toast is
        // shown and no users row is created.
        type(passwordScreen.etPosword, "abcdef");
        passwordScreen.btCompleteRegister.performClick();
        settle();
        assertEquals("请将密码设置为6—20位，并且由数字，字母和符号两种以上组合", ShadowToast.getTextOfLatestToast());
        assertNull(backend.db().find("users", "userMobile", NEW));

        type(passwordScreen.etPosword, "abc123");
        passwordScreen.btCompleteRegister.performClick();
        settle();
        JSONObject user = backend.db().find("users", "userMobile", NEW);
        // The backend stores MD5Util.encrypt of the plain password, the same hash that the login
        // helper in FixPsdActivityTest sends.
        assertEquals(MD5Util.encrypt("abc123"), user.getString("password"));
        assertEquals("Y", user.getString("easemob"));
        assertTrue(SPCacheUtils.getBoolean(context(), AppConstants.IS_LOGIN));
        // The default user name ends in the last four digits of the number: 13912345678 gives a
        // name ending in 5678.
        assertEquals("用户5678", SPCacheUtils.getString(context(), "userName"));
        // The typed password is not saved under USER_MIMA after registration; that key reads as an
        // empty string.
        assertEquals("", SPCacheUtils.getString(context(), AppConstants.USER_MIMA));
        assertEquals(MainActivity.class.getName(), started(passwordScreen).getComponent().getClassName());
    }

    @Test
    public void registeredNumberIsOfferedLogin() {
        RegisterActivity register = numberEntered(USER);
        register.next.performClick();
        settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        // While the popup waits for a choice, the register screen starts no activity.
        assertNull(started(register));

        // Choosing login in the popup stores the number under number in SPCacheUtils and finishes
        // the register screen.
        popup.getContentView().findViewById(R.id.btn_login).performClick();
        assertEquals(USER, SPCacheUtils.getString(context(), "number"));
        assertTrue(register.isFinishing());
    }

    /** The number must be a mainland mobile number before the slider lets the user on. */
    @Test
    public void phoneCheck() {
        // Case by case, the prefixes 138, 147, 166, 170 and 199 pass, while 146, a 10-digit number
        // and the empty string fail; PasswordRetrievalActivity accepts the same 199 number.
        assertTrue(RegisterActivity.isMobileNO("13800000001"));
        assertTrue(RegisterActivity.isMobileNO("14712345678"));
        assertFalse(RegisterActivity.isMobileNO("14612345678"));
        assertTrue(RegisterActivity.isMobileNO("16612345678"));
        assertTrue(RegisterActivity.isMobileNO("17012345678"));
        assertTrue(RegisterActivity.isMobileNO("19912345678"));
        assertTrue(PasswordRetrievalActivity.isMobileNO("19912345678"));
        assertFalse(RegisterActivity.isMobileNO("1380000000"));
        assertFalse(RegisterActivity.isMobileNO(""));

        RegisterActivity register = start(RegisterActivity.class);
        type(register.etPhoneNumber, "1380000000");
        // With an invalid number, sliding to the end shows the toast, snaps the bar back to 0 and
        // keeps next disabled.
        register.seekBar.setProgress(register.seekBar.getMax());
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, register.seekBar.getProgress());
        assertFalse(register.next.isEnabled());
    }

    /** 6 to 20 characters, not only digits, only letters or only symbols. */
    @Test
    public void passwordRule() {
        // A valid password mixes at least two kinds of character: abc123 and abc#@_ each mix two,
        // each single-kind six-character string fails, and ab12 mixes two but is only four long.
        assertTrue(RegistrationCompletedActivity.isValidPassword("abc123"));
        assertTrue(RegistrationCompletedActivity.isValidPassword("abc#@_"));
        assertFalse(RegistrationCompletedActivity.isValidPassword("abcdef"));
        assertFalse(RegistrationCompletedActivity.isValidPassword("123456"));
        assertFalse(RegistrationCompletedActivity.isValidPassword("#@_#@_"));
        assertFalse(RegistrationCompletedActivity.isValidPassword("ab12"));
    }

    /** A request that fails lets the user tap 完成注册 again. */
    @Test
    public void failedRegistrationCanBeRetried() {
        // Starts the password screen directly, with the number under cellphonenumber, skipping the
        // code step.
        Intent intent = new Intent(context(), RegistrationCompletedActivity.class).putExtra("cellphonenumber", NEW);
        RegistrationCompletedActivity passwordScreen = start(RegistrationCompletedActivity.class, intent);
        type(passwordScreen.etPosword, "abc123");
        // The system property sets the backend address, and a port with no listener makes the
        // request fail.
        System.setProperty("weltetor.backend", "http://127.0.0.1:1"); // nothing listens there
        passwordScreen.btCompleteRegister.performClick();
        settle();
        // The property is JVM-wide, so it is restored right after settle and later requests reach
        // the test backend again.
        System.setProperty("weltetor.backend", backend.url());
        // The button is enabled again after the failure, so a second tap can send the request
        // again.
        assertTrue(passwordScreen.btCompleteRegister.isEnabled());
    }

    /** The code screen counts down the resend button while the countdown service runs. */
    @Test
    public void countdownHoldsTheResendButton() {
        // Creating the code screen with these extras starts the countdown service, which is picked
        // up below.
        Intent intent = new Intent(context(), PhoneNumberRegister.class).putExtra("number", NEW).putExtra("isFirst", "First");
        PhoneNumberRegister codeScreen = start(PhoneNumberRegister.class, intent);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric does not run a started service by itself, so the service is built from the
        // recorded Intent and its start command is run by hand.
        Robolectric.buildService(RegisterCodeTimerService.class, service).create().startCommand(0, 1);
        // After one second the button is disabled and counts 59 seconds left, which implies a
        // 60-second countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Button resend = codeScreen.btnCountdown;
        assertFalse(resend.isEnabled());
        assertEquals("59s之后重新获取", resend.getText().toString());

        // Sixty more seconds run past the end of the countdown, which re-enables the button and
        // restores its plain resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(resend.isEnabled());
        assertEquals("重新获取", resend.getText().toString());
    }
}
