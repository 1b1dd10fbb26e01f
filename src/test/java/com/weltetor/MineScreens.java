package com.weltetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the mine/order/collection screen tests: screens closed after each test, timers, popups, typing. */
public abstract class MineScreens extends AppTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts the screen and keeps it to be closed after the test (so its event subscribers go). */
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        settle();
        return c.get();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(context(), cls));
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
    }

    /** Lets the main thread's clock run on (the screens' delayed loads), then waits for the calls. */
    protected void elapse(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    protected void tap(View v) {
        v.performClick();
        settle();
    }

    /** Types into a field key by key, as a keyboard does. */
    protected void type(EditText e, String text) {
        e.setText("");
        e.setSelection(0);
        for (int i = 0; i < text.length(); i++) e.getText().insert(e.getSelectionStart(), text.substring(i, i + 1));
    }

    protected PopupWindow popup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A photo file as the phone's gallery holds it. */
    protected File photo(String name, int w, int h, int color) throws IOException {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(context().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
