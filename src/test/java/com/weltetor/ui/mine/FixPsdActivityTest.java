/*
 * Changes the logged-in user's password through FixPsdActivity and FixNewPsdActivity, then checks
 * the change against the backend. The flow runs an old-password check, then a new-password check,
 * and ends on PersonalCenterActivity. The login helper posts the login request straight through
 * LoadNet with an MD5Util.encrypt hash. It returns the LoginBean status, or the failure text.
 */
package com.weltetor.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.weltetor.MineScreens;
import com.weltetor.R;
import com.weltetor.domain.LoginBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.utils.MD5Util;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class FixPsdActivityTest extends MineScreens {

    private String login(String password) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", USER);
        map.put("password", MD5Util.encrypt(password));
        // A one-element array lets the anonymous callback write a result that the method returns;
        // it stays null if neither callback runs.
        final String[] status = new String[1];
        LoadNet.getDataPost("https://api.sample-app.example/app/custCtrl/login.do", context(), map, new LoadNetHttp() {
            @Override
            public void success(String s) {
                status[0] = JSON.parseObject(s, LoginBean.class).getStatus();
            }

            @Override
            public void failure(String error) {
                status[0] = error;
            }
        });
        // status is read only after settle, so a callback delivered on the looper has filled it by
        // then.
        settle();
        return status[0];
    }

    /**
     * J6: the old password (hashed by MD5Util.jia, alike with MD5Util.encrypt of login) is checked, the new one
     * must differ; after the change only the new password logs in.
     */
    @Test
    public void changesPasswordSoThatOnlyTheNewOneLogsIn() {
        // The screen's check and the login request hash the password with different methods, so
        // this guards that both give the same result.
        assertEquals(MD5Util.encrypt(PASSWORD), MD5Util.jia(PASSWORD));
        loginAs(USER);
        FixPsdActivity fix = open(FixPsdActivity.class);
        type((EditText) fix.findViewById(R.id.et_old_psd), "wrong123");
        tap(fix.findViewById(R.id.btn_sure));
        assertEquals("原密码错误", toast());

        type((EditText) fix.findViewById(R.id.et_old_psd), PASSWORD);
        tap(fix.findViewById(R.id.btn_sure));
        Intent next = shadowOf(fix).getNextStartedActivity();
        assertEquals(FixNewPsdActivity.class.getName(), next.getComponent().getClassName());

        FixNewPsdActivity fixNew = open(FixNewPsdActivity.class, next);
        // Reusing PASSWORD as the new password must be refused with a toast, and the activity
        // stays open.
        type((EditText) fixNew.findViewById(R.id.et_new_psd), PASSWORD);
        tap(fixNew.findViewById(R.id.btn_sure));
        assertEquals("不能和原密码相同", toast());

        type((EditText) fixNew.findViewById(R.id.et_new_psd), "trip2027!");
        tap(fixNew.findViewById(R.id.btn_sure));
        assertEquals(fixNew.getString(R.string.fix_succeed), toast());
        assertEquals(PersonalCenterActivity.class.getName(), shadowOf(fixNew).getNextStartedActivity().getComponent().getClassName());

        // login returns the backend's status string: after the change the new password gets 1 and
        // the old one gets 0.
        assertEquals("1", login("trip2027!"));
        assertEquals("0", login(PASSWORD));
    }
}
