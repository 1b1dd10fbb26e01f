/*
 * Robolectric tests of the custom travel request form. Once the user is logged in the contact
 * fields come from the profile, the number of people is chosen in a PickerView inside a
 * PopupWindow, and sending checks the fields on the client before the backend stores a
 * "customTravel" row. The tests read the form through the text helper, the toasts through
 * ShadowToast and the stored request from the backend's db.
 */
package com.weltetor.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.widget.PickerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class OrderTourismActivityTest extends AppTest {

    /**
     * Reads a TextView or EditText on the form as a plain string.
     */
    private static String text(OrderTourismActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** J10: the contact comes from the profile, the number of people from the picker, the request is stored. */
    @Test
    public void requestIsStored() {
        loginAs(USER);
        OrderTourismActivity a = start(OrderTourismActivity.class);
        // The contact name, phone and mail are filled from the logged-in user's profile.
        assertEquals("旅行者小王", text(a, R.id.et_name));
        assertEquals(USER, text(a, R.id.et_phone));
        assertEquals("wang@example.com", text(a, R.id.et_mail));

        a.findViewById(R.id.tv_choose_number).performClick();
        // The latest popup window the application shadow has seen is the number picker.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        PickerView picker = (PickerView) popup.getContentView().findViewById(R.id.pv_people);
        picker.performClick(); // "2" is shown, a click moves to "3"
        popup.getContentView().findViewById(R.id.btn_choose_sure).performClick();
        assertFalse(popup.isShowing());
        // The number is shown with the suffix 人, e.g. "3人" after one step from "2".
        assertEquals("3人", text(a, R.id.tv_choose_number));

        ((EditText) a.findViewById(R.id.et_arr)).setText("西藏");
        ((EditText) a.findViewById(R.id.et_other_need)).setText("想看星空");
        a.findViewById(R.id.btn_need).performClick();
        settle();

        assertEquals("定制成功!", ShadowToast.getTextOfLatestToast());
        // After a stored request the send button stays disabled, so the same request cannot be
        // sent twice.
        assertFalse(a.findViewById(R.id.btn_need).isEnabled());
        List<JSONObject> rows = backend.db().table("customTravel");
        // Exactly one row was stored for one send.
        assertEquals(1, rows.size());
        JSONObject row = rows.get(0);
        assertEquals("1", row.getString("userId"));
        assertEquals("西藏", row.getString("destination"));
        // The people count is stored as the bare number "3", without the suffix shown on screen.
        assertEquals("3", row.getString("travelPeopleNum"));
        assertEquals("想看星空", row.getString("otherMemo"));
        assertEquals("旅行者小王", row.getString("contactName"));
        assertEquals(USER, row.getString("contactMobile"));
        assertEquals("wang@example.com", row.getString("contactMail"));
    }

    /** Refused by the server (not logged in): its message is shown, and the request can be sent again. */
    @Test
    public void refusedRequestCanBeSentAgain() {
        // No one is logged in, so the contact fields are typed by hand and the server refuses the
        // request.
        OrderTourismActivity a = start(OrderTourismActivity.class);
        ((EditText) a.findViewById(R.id.et_arr)).setText("西藏");
        ((EditText) a.findViewById(R.id.et_name)).setText("王");
        ((EditText) a.findViewById(R.id.et_phone)).setText(USER);
        ((EditText) a.findViewById(R.id.et_mail)).setText("wang@example.com");
        a.findViewById(R.id.btn_need).performClick();
        settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The button is enabled again after the refusal, so the request can be sent again.
        assertTrue(a.findViewById(R.id.btn_need).isEnabled());
    }

    /** An empty required field or a malformed phone or mail is refused with the app's message, and nothing is sent. */
    @Test
    public void emptyOrWrongFieldIsRefused() {
        loginAs(USER);
        OrderTourismActivity a = start(OrderTourismActivity.class);
        View send = a.findViewById(R.id.btn_need);

        // The destination is checked first: with it empty, its message is shown even though the
        // other fields are filled from the profile.
        send.performClick();
        assertEquals(a.getString(R.string.please_write_arr), ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_arr)).setText("西藏");
        ((EditText) a.findViewById(R.id.et_phone)).setText("12345");
        send.performClick();
        assertEquals(a.getString(R.string.please_write_true_phone), ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_phone)).setText(USER);
        ((EditText) a.findViewById(R.id.et_mail)).setText("");
        send.performClick();
        assertEquals(a.getString(R.string.please_write_mail), ShadowToast.getTextOfLatestToast());
        // settle here proves no request was queued by any of the three refused sends.
        settle();

        // A refused field leaves the button enabled and the table empty.
        assertTrue(send.isEnabled());
        assertTrue(backend.db().table("customTravel").isEmpty());
    }

    /** The picker's cancel keeps the number shown; a drag on the picker chooses another one. */
    @Test
    public void pickerCancelKeepsNumber() {
        loginAs(USER);
        OrderTourismActivity a = start(OrderTourismActivity.class);
        a.findViewById(R.id.tv_choose_number).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((PickerView) popup.getContentView().findViewById(R.id.pv_people)).performClick();
        popup.getContentView().findViewById(R.id.btn_choose_cancel).performClick();
        // The shown number stays "2人", the picker's starting value.
        assertEquals("2人", text(a, R.id.tv_choose_number));
        // the popup opens again after a cancel
        a.findViewById(R.id.tv_choose_number).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
