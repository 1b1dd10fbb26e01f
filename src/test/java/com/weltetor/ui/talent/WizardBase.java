package com.weltetor.ui.talent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;
import com.weltetor.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Helpers of the product wizard's tests: the seeded talent's draft product, popups, the date dialog, a picked photo. */
public abstract class WizardBase extends AppTest {

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /** As AppTest's, keeping the screen so that it is closed after the test (its fragments leave the event bus). */
    @Override
    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = controllers.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** A draft product of the seeded talent (daren "1") with the step-one fields, as step one leaves it. */
    protected JSONObject draft(int days) {
        JSONObject p = new JSONObject()
                .fluentPut("productName", "测试线路").fluentPut("productTypeCode", "1").fluentPut("themeId", "1")
                .fluentPut("startAreaId", "1").fluentPut("destinationAreaId", "3")
                .fluentPut("takeEffectDate", day(1)).fluentPut("lostEffectDate", day(60))
                .fluentPut("travelDayNum", String.valueOf(days)).fluentPut("advanceReserveDayNum", "1")
                .fluentPut("daRenId", "1").fluentPut("productStatus", "1").fluentPut("price", "")
                .fluentPut("imgs", new JSONArray()).fluentPut("travels", new JSONArray()).fluentPut("prices", new JSONArray());
        return backend.db().insert("product", p);
    }

    protected JSONObject product(String id) {
        return backend.db().find("product", "id", id);
    }

    /** yyyy-MM-dd of today plus n days. */
    protected static String day(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, n);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    protected Intent intent(Class<?> cls, String... extras) {
        Intent intent = new Intent(context(), cls);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    /** The fragment of this class that the activity shows. */
    protected <F extends android.support.v4.app.Fragment> F fragment(android.support.v4.app.FragmentActivity activity, Class<F> cls) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no fragment " + cls.getSimpleName());
    }

    /** The top window's root: an open popup's, else the activity's. */
    @SuppressWarnings("unchecked")
    protected View top(Activity activity) throws Exception {
        Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
        Object global = wmg.getMethod("getInstance").invoke(null);
        Field f = wmg.getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> views = (List<View>) f.get(global);
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i);
            if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) return v;
        }
        return activity.getWindow().getDecorView();
    }

    /** Taps row n of the list with this id in the open popup. */
    protected void popupItem(Activity activity, int listId, int n) throws Exception {
        AdapterView<?> list = (AdapterView<?>) top(activity).findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        list.performItemClick(list.getAdapter().getView(n, null, (ViewGroup) list), n, n);
        settle();
    }

    /** Taps a view and lets the app run what the tap started (ButterKnife takes one tap a frame). */
    protected void tap(View v) {
        v.performClick();
        settle();
    }

    /** Taps the view with this id in the open popup. */
    protected void popupTap(Activity activity, int id) throws Exception {
        top(activity).findViewById(id).performClick();
        settle();
    }

    /** Answers the open date dialog with the given yyyy-MM-dd. */
    protected void pickDate(String date) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.picker_date)).setText(date);
        dialog.findViewById(R.id.picker_ok).performClick();
        settle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the image picker that the activity opened with a new small PNG. */
    protected void pickPhoto(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }
}
