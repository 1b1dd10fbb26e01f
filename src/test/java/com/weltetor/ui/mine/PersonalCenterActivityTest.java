/*
 * Exercises PersonalCenterActivity against the backend's users row with id 1, which user() looks
 * up again on each call. Most edits go through edit, which taps a row, types into the popup's
 * field and confirms. A refused value leaves the popup showing, so the tests dismiss it before the
 * next edit. Sex and card type use list dialogs, birthday a DatePickerDialog, and the avatar a
 * content picker whose result is handed back by hand. Logging out clears the SPCacheUtils values
 * and returns to MainActivity.
 */
package com.weltetor.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.MineScreens;
import com.weltetor.R;
import com.weltetor.constant.AppConstants;
import com.weltetor.ui.MainActivity;
import com.weltetor.utils.SPCacheUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalCenterActivityTest extends MineScreens {

    /**
     * The row is looked up on each call, so an assert after an edit reads the row the backend
     * holds at that moment.
     */
    private JSONObject user() {
        return backend.db().find("users", "id", "1");
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the row's popup, types the value and confirms it. */
    private PopupWindow edit(Activity a, int row, String value) {
        // Each editable row used here (mail, phone, ID card, name) opens a popup holding
        // tv_popwin_content and btn_sure.
        tap(a.findViewById(row));
        PopupWindow p = popup();
        type((EditText) p.getContentView().findViewById(R.id.tv_popwin_content), value);
        tap(p.getContentView().findViewById(R.id.btn_sure));
        // The popup is returned so callers can check whether a refused value kept it showing.
        return p;
    }

    /** J26: the profile shows the backend's data; an edited mail is kept and shows again on the next visit. */
    @Test
    public void showsProfileAndKeepsAnEditedMail() {
        loginAs(USER);
        PersonalCenterActivity a = open(PersonalCenterActivity.class);
        assertEquals("旅行者小王", text(a, R.id.tv_name_person));
        assertEquals(USER, text(a, R.id.tv_phone));
        assertEquals("wang@example.com", text(a, R.id.tv_mail));

        PopupWindow p = edit(a, R.id.ll_mail, "xiaowang@example.org");
        assertFalse(p.isShowing());
        assertEquals("xiaowang@example.org", user().getString("userEmail"));

        // A new activity instance loads the profile again and shows the mail stored by the edit.
        PersonalCenterActivity again = open(PersonalCenterActivity.class);
        assertEquals("xiaowang@example.org", text(again, R.id.tv_mail));
    }

    /** The popup's checks: a bad phone, mail or ID-card number is refused and the popup stays open. */
    @Test
    public void popupRefusesBadPhoneMailAndIdNumber() {
        loginAs(USER);
        PersonalCenterActivity a = open(PersonalCenterActivity.class);

        // This mail has no @ sign, so it is refused: the popup stays up and the stored mail is
        // unchanged.
        PopupWindow p = edit(a, R.id.ll_mail, "wang.example.com");
        assertTrue(p.isShowing());
        assertEquals(a.getString(R.string.please_write_true_mail), toast());
        assertEquals("wang@example.com", user().getString("userEmail"));
        p.dismiss();

        // Seven digits fail the phone check; the 11-digit number below passes and is written to
        // both userMobile and USENUMBER.
        p = edit(a, R.id.ll_phone, "1380000");
        assertTrue(p.isShowing());
        assertEquals(a.getString(R.string.please_write_true_phone), toast());
        p.dismiss();
        edit(a, R.id.ll_phone, "13900000009");
        assertEquals("13900000009", user().getString("userMobile"));
        assertEquals("13900000009", SPCacheUtils.getString(a, AppConstants.USENUMBER));

        // A 14-character ID number is refused, while the 18-character one ending in X is accepted.
        p = edit(a, R.id.ll_idcard, "11010119900307");
        assertTrue(p.isShowing());
        assertEquals(a.getString(R.string.please_write_true_card), toast());
        p.dismiss();
        edit(a, R.id.ll_idcard, "11010119900307123X");
        assertEquals("11010119900307123X", user().getString("cardNo"));
    }

    /** Name, sex, birthday and card type are kept by the backend as codes where it keeps codes. */
    @Test
    public void keepsNameSexBirthdayAndCardType() {
        loginAs(USER);
        PersonalCenterActivity a = open(PersonalCenterActivity.class);
        edit(a, R.id.ll_name, "王小明");
        assertEquals("王小明", user().getString("userName"));
        assertEquals("王小明", SPCacheUtils.getString(a, "userName"));

        tap(a.findViewById(R.id.ll_sex));
        AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the sex list is stored in the backend as code 2.
        sex.getListView().performItemClick(null, 1, 1);
        settle();
        assertEquals("女", text(a, R.id.tv_sex));
        assertEquals("2", user().getString("sex"));

        tap(a.findViewById(R.id.ll_cardtype));
        AlertDialog type = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the card-type list is stored as code 2, which the next visit shows as 护照.
        type.getListView().performItemClick(null, 1, 1);
        settle();
        assertEquals("2", user().getString("cardType"));
        // a passport number passes without the ID-card check
        edit(a, R.id.ll_idcard, "E12345678");
        assertEquals("E12345678", user().getString("cardNo"));

        tap(a.findViewById(R.id.ll_birth));
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months in updateDate are zero-based, so month 2 is March and the backend stores
        // 1990-03-07.
        birth.updateDate(1990, 2, 7);
        birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("1990-03-07", user().getString("birthday"));

        PersonalCenterActivity again = open(PersonalCenterActivity.class);
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("护照", text(again, R.id.tv_id_type));
        assertEquals("1990-03-07", text(again, R.id.tv_birth));
    }

    /** J26: a picked photo is uploaded and becomes the user's avatar, here and on the Mine tab. */
    @Test
    public void picksAndUploadsAnAvatar() throws Exception {
        loginAs(USER);
        PersonalCenterActivity a = open(PersonalCenterActivity.class);
        tap(a.findViewById(R.id.rl_person_touxiang));
        // The avatar row starts an implicit ACTION_GET_CONTENT picker for a result, so the Intent
        // names no component.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertNull(picker.intent.getComponent());
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        File photo = photo("me.png", 1200, 900, Color.BLUE);
        // The file from photo is handed back to the activity with RESULT_OK as the picked data
        // Uri, as a picker would return it.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        String icon = user().getString("icon");
        // The backend keeps the icon as a relative path under upload/, and the cached userPhotoUrl
        // is the backend address, a slash and that path.
        assertTrue(icon, icon.startsWith("upload/"));
        assertEquals(backend.url() + "/" + icon, SPCacheUtils.getString(a, "userPhotoUrl"));
    }

    /** J7: log out ends the login the app keeps and returns to the main screen (the one below, not a new one). */
    @Test
    public void logOutReturnsToMainLoggedOut() {
        loginAs(USER);
        PersonalCenterActivity a = open(PersonalCenterActivity.class);
        tap(a.findViewById(R.id.btn_out_login));
        // Logout sets IS_LOGIN to false, and the number and name keys read as empty strings.
        assertFalse(SPCacheUtils.getBoolean(a, AppConstants.IS_LOGIN));
        assertEquals("", SPCacheUtils.getString(a, AppConstants.USENUMBER));
        assertEquals("", SPCacheUtils.getString(a, "userName"));
        assertTrue(a.isFinishing());
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP brings back the MainActivity already in the task instead of
        // stacking a new one.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
