/*
 * Walks the mine tab through the logged-out, logged-in and logged-out-again states, opening its
 * screens with MineScreens.open so they are destroyed after the test. Each row is checked by
 * tapping it and reading the class of the activity it starts, with the package prefix cut off.
 * Login is done with loginAs followed by a LoginSuccessdEvent posted on the default EventBus,
 * while logout is tapped on a separately opened PersonalCenterActivity, and the test then reads
 * the same name view in MainActivity.
 */
package com.weltetor.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.weltetor.MineScreens;
import com.weltetor.R;
import com.weltetor.ui.MainActivity;
import com.weltetor.ui.mine.PersonalCenterActivity;
import com.weltetor.utils.LoginSuccessdEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class MineFragmentTest extends MineScreens {

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call sees only
     * the start caused by its own tap; a row that starts nothing leaves i null and the call
     * throws.
     */
    private String next(Activity a, int rowId) {
        tap(a.findViewById(rowId));
        Intent i = shadowOf(a).getNextStartedActivity();
        return i.getComponent().getClassName().replace("com.weltetor.", "");
    }

    /** J25: logged out the tab offers login (and its rows need it); after a login it shows the user and leads on. */
    @Test
    public void offersLoginThenShowsUserAndLeadsToItsScreens() {
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.rb_mine));
        TextView name = (TextView) main.findViewById(R.id.tv_name);
        assertEquals("登录/注册", name.getText().toString());
        // While logged out, every row except about-us leads to the login screen.
        assertEquals("ui.land.LoginActivity", next(main, R.id.rl_check_info));
        assertEquals("ui.land.LoginActivity", next(main, R.id.rl_my_order));
        assertEquals("ui.land.LoginActivity", next(main, R.id.rl_my_collect));
        assertEquals("ui.land.LoginActivity", next(main, R.id.rl_feedback));
        assertEquals("ui.land.LoginActivity", next(main, R.id.rl_talent_manage));
        assertEquals("ui.mine.AboutUsActivity", next(main, R.id.rl_aboutus));

        loginAs(USER);
        // The login event is posted by hand, and the name is read straight after it without any
        // settle.
        EventBus.getDefault().post(new LoginSuccessdEvent("登录成功"));
        assertEquals("旅行者小王", name.getText().toString());
        assertEquals("ui.mine.PersonalCenterActivity", next(main, R.id.rl_check_info));
        assertEquals("ui.mine.MyOrderActivity", next(main, R.id.rl_my_order));
        assertEquals("ui.detailsinfo.MyCollectionActivity", next(main, R.id.rl_my_collect));
        assertEquals("ui.talent.GoToTalentActivity", next(main, R.id.rl_talent_manage));
        tap(main.findViewById(R.id.rl_feedback));
        // Feedback is checked in full because it must also carry the logged-in phone number as the
        // extra phoneNumber.
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals("com.weltetor.ui.mine.FeedBackActivity", feedback.getComponent().getClassName());
        assertEquals(USER, feedback.getStringExtra("phoneNumber"));

        // J7: after log out the tab offers login again
        PersonalCenterActivity profile = open(PersonalCenterActivity.class);
        // The logout happens on another screen, yet the name view in the still-open main screen
        // must change back.
        tap(profile.findViewById(R.id.btn_out_login));
        assertEquals("登录/注册", name.getText().toString());
        assertEquals("ui.land.LoginActivity", next(main, R.id.rl_my_order));
    }
}
