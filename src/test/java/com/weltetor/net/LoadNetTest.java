/*
 * Posts a user-info request to a placeholder host after loginAs(USER) and expects the returned
 * record's mobile number to equal USER.
 */
package com.weltetor.net;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.weltetor.AppTest;
import com.weltetor.domain.PersonalInfoBean;

import org.junit.Test;

import java.util.HashMap;

public class LoadNetTest extends AppTest {

    /** The backend knows the user by the session that login set, whichever placeholder host a call names. */
    @Test
    public void sessionCarriesAcrossHosts() {
        loginAs(USER);
        // A one-element array lets the anonymous callback hand the body out; a failure stores its
        // error text, which then fails the parse or the comparison.
        final String[] body = new String[1];
        LoadNet.getDataPost("https://api.travel-shop.example/app/myCenterCtrl/getUserInfo.do", context(), new HashMap<String, String>(), new LoadNetHttp() {
            @Override
            public void success(String s) {
                body[0] = s;
            }

            @Override
            public void failure(String error) {
                body[0] = error;
            }
        });
        settle();
        assertEquals(USER, JSON.parseObject(body[0], PersonalInfoBean.class).getUserMobile());
    }
}
