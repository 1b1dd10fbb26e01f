/*
 * Covers the application form for becoming a talent. fill() logs in as the plain user, types the
 * given address plus fixed values for the other fields, submits and settles, so each test varies
 * only the address. The tests check the stored application and the dialog that follows, refusal of
 * a blank field, and the server refusing a second application while the first is under review.
 */
package com.weltetor.ui.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;
import com.weltetor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * J46 applying to become a talent.
 */
public class TalentRegisterActivityTest extends AppTest {

    private TalentRegisterActivity fill(String address) throws Exception {
        loginAs(USER);
        // The fields are filled only after setup, once the form has been built.
        TalentRegisterActivity activity = Robolectric.buildActivity(TalentRegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_address)).setText(address);
        ((EditText) activity.findViewById(R.id.et_understandingthecountry)).setText("新西兰");
        ((EditText) activity.findViewById(R.id.et_zhiye)).setText("导游");
        ((EditText) activity.findViewById(R.id.et_like)).setText("徒步");
        ((EditText) activity.findViewById(R.id.et_weixinhao)).setText("wang_wx");
        activity.findViewById(R.id.btn_tijiao_shenqing).performClick();
        settle();
        return activity;
    }

    @Test
    public void applicationIsStoredAndThenUnderReview() throws Exception {
        TalentRegisterActivity activity = fill("北京");

        // The header masks the user's mobile the same way the order detail does.
        assertEquals("达人注册申请账号  138****0001", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
        List<JSONObject> applies = backend.db().findAll("darenApply", "userId", "1");
        assertEquals(1, applies.size());
        assertEquals("北京", applies.get(0).getString("localAddr"));
        assertEquals("wang_wx", applies.get(0).getString("wechatCode"));
        // The new application is stored with applyStatus 2, which the center then treats as under
        // review.
        assertEquals("2", applies.get(0).getString("applyStatus"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dialog_show_ok).performClick();
        // Confirming the dialog closes the form.
        assertTrue(activity.isFinishing());

        // 达人中心随后显示"审核中"
        GoToTalentActivity center = Robolectric.buildActivity(GoToTalentActivity.class).setup().get();
        // The same user is still logged in. The register entry should now show the one-button
        // review dialog also checked in GoToTalentActivityTest.
        settle();
        center.findViewById(R.id.tv_register).performClick();
        settle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog1_ok) != null);
    }

    @Test
    public void applicationWithAFieldLeftEmptyIsRefused() throws Exception {
        // An address of two spaces counts as empty, so whitespace-only input is refused, not just
        // an empty string.
        TalentRegisterActivity activity = fill("  ");

        assertEquals("请提供完整信息", ShadowToast.getTextOfLatestToast());
        // Nothing is stored, and the form stays open.
        assertTrue(backend.db().findAll("darenApply", "userId", "1").isEmpty());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void secondApplicationWhileUnderReviewIsRefusedByTheServer() throws Exception {
        fill("北京");
        // The second fill logs in again and submits while the first application is still pending.
        TalentRegisterActivity again = fill("上海");

        assertEquals("您的申请正在审核中", ShadowToast.getTextOfLatestToast());
        // There is still only one stored application.
        assertEquals(1, backend.db().findAll("darenApply", "userId", "1").size());
        assertTrue(!again.isFinishing());
    }
}
