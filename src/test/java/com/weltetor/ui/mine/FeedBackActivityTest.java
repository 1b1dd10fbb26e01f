/*
 * Runs FeedBackActivity's three outcomes in order on one screen. An empty text is refused first,
 * then a text with a malformed mail, both by toast with nothing stored. A valid one is then stored
 * once. stored is fetched once before the taps and read after each, so the assertions rely on it
 * reflecting later inserts.
 */
package com.weltetor.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.MineScreens;
import com.weltetor.R;

import org.junit.Test;

import java.util.List;

public class FeedBackActivityTest extends MineScreens {

    /** J32: an empty feedback or a bad mail is refused; a feedback is stored with the user's phone. */
    @Test
    public void storesFeedbackAndRefusesAnEmptyOne() {
        loginAs(USER);
        // The phone passed as the phoneNumber extra is the value that ends up in contactPhone.
        FeedBackActivity a = open(FeedBackActivity.class, new Intent(context(), FeedBackActivity.class).putExtra("phoneNumber", USER));
        List<JSONObject> stored = backend.db().table("feedback");

        tap(a.findViewById(R.id.btn_commit));
        assertEquals(a.getString(R.string.please_write_yijian), toast());
        assertTrue(stored.isEmpty());

        type((EditText) a.findViewById(R.id.et_commit_content), "希望多一些亲子线路");
        // wang@ has no domain, so the mail check refuses it even when content is present.
        type((EditText) a.findViewById(R.id.et_mail), "wang@");
        tap(a.findViewById(R.id.btn_commit));
        assertEquals(a.getString(R.string.please_write_true_mail), toast());
        assertTrue(stored.isEmpty());

        type((EditText) a.findViewById(R.id.et_mail), "wang@example.com");
        tap(a.findViewById(R.id.btn_commit));
        assertEquals(a.getString(R.string.commit_succeed), toast());
        // After a successful commit the button is disabled, so a second tap cannot store a second
        // row.
        assertFalse(a.findViewById(R.id.btn_commit).isEnabled());
        assertEquals(1, stored.size());
        assertEquals("希望多一些亲子线路", stored.get(0).getString("content"));
        assertEquals(USER, stored.get(0).getString("contactPhone"));
        assertEquals("wang@example.com", stored.get(0).getString("contactEmail"));
    }
}
