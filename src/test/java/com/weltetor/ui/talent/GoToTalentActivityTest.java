/*
 * Checks the talent center screen for three kinds of account: an approved talent, a plain user,
 * and users whose application is under review or refused. open() logs in with a mobile number and
 * builds the screen. tap() clicks a view, settles, and returns the next started Intent, or null
 * when the click started no activity. For an approved talent the entries navigate directly. For
 * other accounts they show a dialog, and its buttons decide whether the application page opens.
 */
package com.weltetor.ui.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weltetor.AppTest;
import com.weltetor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * J44 the talent center: the latest notice and the entries, gated by the talent status.
 */
public class GoToTalentActivityTest extends AppTest {

    private GoToTalentActivity open(String mobile) throws Exception {
        loginAs(mobile);
        GoToTalentActivity activity = Robolectric.buildActivity(GoToTalentActivity.class).setup().get();
        settle();
        return activity;
    }

    private Intent tap(GoToTalentActivity activity, int id) throws Exception {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each tap sees
        // only what its own click started.
        activity.findViewById(id).performClick();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void talentSeesLatestNoticeAndEntries() throws Exception {
        GoToTalentActivity activity = open(TALENT);

        assertEquals("欢迎加入达人社区", ((TextView) activity.findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("2026-12-12 09:11", ((TextView) activity.findViewById(R.id.tv_createDate)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_register).getVisibility());
        // For the approved talent each entry opens its activity directly, and the apply entry
        // stays hidden.
        assertEquals(ManagedMyGoodsActivity.class.getName(), tap(activity, R.id.tv_managed_goods).getComponent().getClassName());
        assertEquals(ManagedOrderActivity.class.getName(), tap(activity, R.id.order_management).getComponent().getClassName());
        assertEquals(MoreNewsActivity.class.getName(), tap(activity, R.id.tv_more_news).getComponent().getClassName());
        Intent detail = tap(activity, R.id.tv_content);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // This screen passes fromWhere=true to the detail page, while MoreNewsActivityTest shows
        // the notice list passing false.
        assertTrue(detail.getBooleanExtra("fromWhere", false));
    }

    @Test
    public void noticeThatDidNotLoadOpensNothing() throws Exception {
        loginAs(TALENT);
        // The backend is stopped after login but before the screen is built, so no notice is
        // loaded and tapping the content has nothing to open.
        backend.stop();
        GoToTalentActivity activity = Robolectric.buildActivity(GoToTalentActivity.class).setup().get();
        settle();
        assertNull(tap(activity, R.id.tv_content));
    }

    @Test
    public void userWhoIsNoTalentIsOfferedToApply() throws Exception {
        GoToTalentActivity activity = open(USER);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_register).getVisibility());
        // 商品管理：不是达人时弹出申请提示，取消只关掉提示
        assertNull(tap(activity, R.id.tv_managed_goods));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dialog2_cancel).performClick();
        // Cancel closes the dialog and starts nothing.
        assertTrue(!dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // 订单管理同样弹出提示，"去申请"打开申请页
        tap(activity, R.id.order_management);
        // The ok button of the same two-button dialog opens the application page.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog2_ok).performClick();
        assertEquals(TalentRegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // 申请入口直接打开申请页
        assertEquals(TalentRegisterActivity.class.getName(), tap(activity, R.id.tv_register).getComponent().getClassName());
    }

    @Test
    public void applicationUnderReviewOrRefusedShowsItsDialog() throws Exception {
        GoToTalentActivity reviewing = open("13800000201");
        assertNull(tap(reviewing, R.id.tv_register));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The under-review case uses the one-button dialog, whose ok only closes it.
        assertNotNull(dialog.findViewById(R.id.btn_dialog1_ok));
        dialog.findViewById(R.id.btn_dialog1_ok).performClick();
        assertTrue(!dialog.isShowing());
        assertNull(shadowOf(reviewing).getNextStartedActivity());

        GoToTalentActivity refused = open("13800000200");
        // The refused case shows a third dialog layout, and its ok leads to a new application.
        assertNull(tap(refused, R.id.tv_managed_goods));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog3_ok).performClick();
        assertEquals(TalentRegisterActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
    }
}
