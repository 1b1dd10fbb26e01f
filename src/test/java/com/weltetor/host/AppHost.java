/*
 * Drives the app interactively under Robolectric: it launches the main activity, then, for each
 * command line read from standard input, acts on a view, lets main-thread and background work
 * settle, and prints the shown view tree of the top window. Robolectric only records activity
 * starts, finishes and services, so the host keeps its own back stack of activity controllers and
 * moves each through pause, stop, destroy or start, resume itself. Recorded start requests wait in
 * a list until a finish or a pick answers them, newest first. Views are found by id name among the
 * shown views of the topmost window, which is read by reflection from the window manager.
 */
package com.weltetor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * The host of the app here: runs it under Robolectric from the manifest's launcher, prints the top window's visible
 * views after each command read from standard input (see README), as a phone would show them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /**
     * Activity controllers in launch order; the last entry is the one shown and resumed, and top()
     * reads it, so top() throws on an empty list.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Text of the latest toast as of the previous print, so a toast is printed once rather than
     * again on every later screen while it stays the latest.
     */
    private String lastToast;

    /**
     * Runs the single test through JUnit so the host can be started as a program; the exit status
     * is 0 only when that run passed.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    /**
     * Reads commands until end of input or "quit"; blank lines and lines starting with # are
     * skipped without settling or printing. An exception from a command is printed with "! " and
     * the loop goes on, but one thrown by settle or print ends the run.
     */
    @Test
    public void run() throws Exception {
        // Starts as a launcher does, with an ACTION_MAIN intent naming the main activity, and
        // prints the first screen before any command is read.
        launch(new Intent(Intent.ACTION_MAIN).setClassName("com.weltetor", "com.weltetor.ui.MainActivity"));
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.equals("quit")) break;
            System.out.println("> " + line);
            try {
                // The split keeps at most three words: verb, target and the rest whole, so "type
                // name Some text" passes "Some text" with its space intact.
                command(line.split("\\s+", 3));
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            // Settling after every command, even a failed one, lets a click that started an
            // activity or a network call show its outcome in the print that follows.
            settle();
            print();
        }
    }

    /**
     * w[0] is the verb, w[1] usually an id name resolved by find, and w[2] an optional rest; a
     * verb that needs w[1] but lacks it throws an index exception, which run prints. For tap the
     * rest is an index: "tap btn 1" clicks the second shown view with id btn.
     */
    private void command(String[] w) throws Exception {
        switch (w[0]) {
            case "tap": find(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0).performClick(); break;
            case "type": type(find(w[1], 0), w.length > 2 ? w[2] : ""); break;
            case "item": item(find(w[1], 0), Integer.parseInt(w[2])); break;
            case "back": back(); break;
            case "start": start(w); break;
            case "shot": shot(w[1]); break;
            case "pick": pick(w); break;
            case "pull": pull(find(w[1], 0), w.length > 2 ? w[2] : "down"); break;
            default: System.out.println("! unknown command " + w[0]);
        }
    }

    /** Pulls a refresh layout as a finger does: down refreshes it, up (at its end) loads more. */
    private void pull(View v, String way) {
        // The cast throws when the id names any other kind of view; run prints that error.
        cn.bingoogolapple.refreshlayout.BGARefreshLayout layout = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) v;
        // Any way other than "up", including the default "down", starts a refresh.
        if (way.equals("up")) layout.beginLoadingMore();
        else layout.beginRefreshing();
    }

    /** Types into a text field key by key, as a keyboard does (text watchers see each key); sets a slider's value. */
    private void type(View v, String text) {
        // Chooses by the view's kind: slider progress, date picker date, edit text keystrokes, or
        // plain text for any other TextView; a view that is none of these fails the final cast.
        if (v instanceof SeekBar) {
            // as a finger does: touch the slider, move it, let go
            SeekBar bar = (SeekBar) v;
            // The listener is taken from the shadow so the start and stop tracking callbacks can
            // wrap setProgress; code that acts only when the finger lifts then runs as it would on
            // a device.
            SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
            if (l != null) l.onStartTrackingTouch(bar);
            bar.setProgress(Integer.parseInt(text));
            if (l != null) l.onStopTrackingTouch(bar);
        } else if (v instanceof android.widget.DatePicker) {
            // Expects year-month-day separated by hyphens; the month is lowered by one because
            // DatePicker months start at 0, so a month written as 3 is passed as 2.
            String[] ymd = text.split("-");
            ((android.widget.DatePicker) v).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        } else if (v instanceof EditText) {
            EditText e = (EditText) v;
            // Clearing first makes the typed text replace, not extend, what the field held.
            e.setText("");
            // Appending one character per step makes text watchers fire once per character, as key
            // presses do, instead of once for the whole string.
            for (int i = 0; i < text.length(); i++) e.getText().insert(e.getText().length(), text.substring(i, i + 1));
        } else {
            ((TextView) v).setText(text);
        }
    }

    /**
     * Resolves the intent's component class by name; a clear-top intent that matches an activity
     * in the stack is handled by clearTop instead. Otherwise the current top is paused and stopped
     * but kept, so finishing or back can bring it back later.
     */
    private void launch(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (clearTop(cls, intent)) return;
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            // setup runs create, start, post-create, resume and the first layout, so the new
            // screen is ready to print.
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            System.out.println("! no activity " + intent.getComponent().getClassName());
        }
    }

    /** FLAG_ACTIVITY_CLEAR_TOP to an activity in the stack: the ones above it close, it gets the intent. */
    private boolean clearTop(Class<? extends Activity> cls, Intent intent) {
        // Returns false, so launch pushes a new instance, when the flag is absent or no activity
        // of exactly that class is in the stack; the search runs from the top down, so the nearest
        // match wins.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) return false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().getClass() != cls) continue;
            // Pops every activity above the match. Only the first one popped was resumed and needs
            // pause and stop; the others were already stopped when something was launched over
            // them. With stack [A, B, C] and a clear-top intent to A, C is paused, stopped and
            // destroyed, then B is destroyed.
            for (boolean isTop = true; stack.size() > i + 1; isTop = false) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                if (isTop) done.pause().stop();
                done.destroy();
            }
            // If settle recorded this very intent as a request, it is dropped, since no new
            // activity was pushed whose finish would answer it.
            if (!requests.isEmpty() && requests.get(requests.size() - 1).intent == intent) requests.remove(requests.size() - 1);
            // The match receives the intent through onNewIntent and returns to the front; it was
            // stopped, so start precedes resume.
            stack.get(i).newIntent(intent).start().resume();
            return true;
        }
        return false;
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs posted main-thread work, starts activities the app asked for and drops finished ones. */
    private void settle() throws Exception {
        // the app's timers (e.g. the SMS countdown) run on the real time that has passed
        long now = System.currentTimeMillis();
        // Advances the main looper's clock by the wall time since the previous settle, so delayed
        // messages come due as they would while the user read the screen; the first call only
        // records the time.
        if (lastClock > 0 && now > lastClock) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - lastClock));
        lastClock = now;
        // Up to 3000 ms of looper time may be skipped ahead in one settle to reach delayed tasks;
        // each jump spends part of it.
        long waitBudget = 3000;
        // Counts passes in a row that found nothing to do; ten of them end the settle.
        int quiet = 0;
        // At most 500 passes with a 20 ms sleep each, about ten seconds of wall time, bound a
        // settle that never goes quiet.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            // Each pass takes at most one recorded start from the top activity and pushes a real
            // controller for it; the request is kept so a later finish or pick can answer it.
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                requests.add(next);
                launch(next.intent);
                changed = true;
            } else if (next != null) {
                requests.add(next);
            }
            // The bottom activity stays on the stack even when it is finishing; only activities
            // above it are popped, one per pass.
            if (top().isFinishing() && stack.size() > 1) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                ShadowActivity finished = shadowOf(done.get());
                // Result code and data are read from the finished activity's shadow before it is
                // destroyed.
                Intent data = finished.getResultIntent();
                int code = finished.getResultCode();
                done.pause().stop().destroy();
                // Finishes take requests newest first; a requestCode below 0, as plain
                // startActivity passes, delivers no result.
                ShadowActivity.IntentForResult req = requests.isEmpty() ? null : requests.remove(requests.size() - 1);
                if (req != null && req.requestCode >= 0) shadowOf(top()).receiveResult(req.intent, code, data);
                // The activity beneath was paused and stopped when the finished one was launched
                // over it, so it is started and resumed again.
                stack.get(stack.size() - 1).start().resume();
                changed = true;
            }
            // A service started or stopped during this pass also counts as a change, so the pass
            // is not counted as quiet.
            changed |= services();
            // When this pass changed nothing and no HTTP call or AsyncTask is running, the looper
            // is drained once more and checked again, since finished background work may just have
            // posted its callback.
            if (!changed && idle()) {
                shadowOf(Looper.getMainLooper()).idle();
                if (idle()) {
                    // work the app delays a moment (a list that loads after a second) runs as the user waits
                    long due = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
                    long wait = due - android.os.SystemClock.uptimeMillis();
                    // With nothing scheduled, or the next task further off than the remaining
                    // budget, the pass counts as quiet; otherwise the clock jumps straight to it.
                    // With 3000 ms left and a task due in 1000 ms, the looper advances 1000 ms and
                    // 2000 remain; a later task due in 2500 ms would then count as quiet.
                    if (due == 0 || wait > waitBudget) {
                        // a moment more, for the app's own threads (the payment's) to post their answers
                        if (++quiet >= 10) return;
                    } else {
                        // Math.max makes an overdue task, with a negative wait, cost nothing from
                        // the budget.
                        waitBudget -= Math.max(0, wait);
                        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.max(0, wait)));
                    }
                }
            } else {
                // Any change or pending work resets the count, so the ten quiet passes must come
                // in a row.
                quiet = 0;
            }
            // A real sleep gives the app's own threads time to run between passes.
            Thread.sleep(20);
        }
    }

    /** No HTTP call in flight and no background task (AsyncTask) still running: their answers are posted. */
    private static boolean idle() {
        // The active count covers tasks being run on the pool, not those still waiting in its
        // queue.
        return Net.idle() && ((java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0;
    }

    /**
     * Starts recorded by settle, oldest first; a finish takes the last, and pick takes the newest
     * one without a component.
     */
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
    /**
     * Running services keyed by class name, so a second start of the same class reuses its
     * instance and only calls onStartCommand again.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** Runs the services the app started and stops those it stopped (Robolectric only records them). */
    private boolean services() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        boolean changed = false;
        // Stops are taken before starts in each call; a stop for a service this map never built is
        // ignored. Returns true when any stop or start was consumed.
        for (Intent i; (i = app.getNextStoppedService()) != null; changed = true) {
            ServiceController<? extends Service> c = services.remove(i.getComponent().getClassName());
            if (c != null) c.destroy();
        }
        for (Intent i; (i = app.getNextStartedService()) != null; changed = true) {
            String name = i.getComponent().getClassName();
            ServiceController<? extends Service> c = services.get(name);
            if (c == null) {
                // create runs onCreate once per instance, on the first start of that class.
                c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create();
                services.put(name, c);
            }
            // Every start passes flags 0 and start id 1; the id does not grow across starts.
            c.withIntent(i).startCommand(0, 1);
        }
        return changed;
    }
    /**
     * Wall-clock time of the previous settle; zero before the first, which settle takes to mean no
     * time to catch up.
     */
    private long lastClock;

    private void start(String[] w) {
        // Names starting with "." and plain names are put under the app's package, and a dotted
        // name is taken as full unless it starts with "ui.": ".ui.Foo" and "ui.Foo" both end up
        // under the app package, "Foo" becomes the package plus ".Foo", and "a.b.C" stays as
        // given.
        Intent intent = new Intent().setClassName("com.weltetor", w[1].startsWith(".") ? "com.weltetor" + w[1]
                : w[1].contains(".") && !w[1].startsWith("ui.") ? w[1] : "com.weltetor." + w[1]);
        if (w.length > 2) {
            // The rest of the line is whitespace-separated key=value pairs, each put as a string
            // extra; a pair without '=' or starting with it is skipped, and the value keeps any
            // later '=', so "a=b=c" sets a to "b=c".
            for (String kv : w[2].split("\\s+")) {
                int eq = kv.indexOf('=');
                if (eq > 0) intent.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
            }
        }
        launch(intent);
    }

    /**
     * Handles back in the order a device does: a showing dialog is dismissed first, then a popup
     * or other window above the activity gets the key, and only then the activity's onBackPressed.
     */
    private void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }
        View window = topWindow();
        if (window != top().getWindow().getDecorView()) {
            // A down and an up event are sent, the pair a real key press produces.
            window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            return;
        }
        top().onBackPressed();
    }

    /** Answers the open picker (an intent without a component, as the gallery would) with the given files. */
    private void pick(String[] w) {
        ShadowActivity.IntentForResult req = null;
        // Searches from the newest request for one without a component and removes it, so each
        // pick answers one open chooser.
        for (int i = requests.size() - 1; i >= 0 && req == null; i--) {
            if (requests.get(i).intent.getComponent() == null) req = requests.remove(i);
        }
        if (req == null) {
            System.out.println("! no picker is open");
            return;
        }
        // The second and third words are joined again to get every path: "pick a.jpg b.jpg c.jpg"
        // yields three files, the first becoming the intent's data and all three becoming clip
        // items.
        String[] files = w.length > 2 ? (w[1] + " " + w[2]).split("\\s+") : new String[]{w[1]};
        Intent data = new Intent();
        // Paths are made absolute against the host's working directory before becoming file URIs.
        data.setData(Uri.fromFile(new File(files[0]).getAbsoluteFile()));
        ClipData clip = ClipData.newRawUri("images", data.getData());
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(new File(files[i]).getAbsoluteFile())));
        data.setClipData(clip);
        shadowOf(top()).receiveResult(req.intent, Activity.RESULT_OK, data);
    }

    /**
     * Calls computeScroll on every ViewPager in the tree, at any depth, so a pager whose page
     * change was animated takes up its scroll position after item advanced the looper clock.
     */
    private static void scrollPagers(View v) {
        if (v instanceof ViewPager) v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollPagers(((ViewGroup) v).getChildAt(i));
        }
    }

    /**
     * Selects entry n in whichever list-like view the id names: a tab, a pager page, an adapter
     * row or a recycler row; any other view throws, and run prints the error.
     */
    private void item(View list, int n) {
        if (list instanceof android.support.design.widget.TabLayout) {
            ((android.support.design.widget.TabLayout) list).getTabAt(n).select(); // taps tab n
            // its pager scrolls to the page as the frames go by
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
            scrollPagers(topWindow());
        } else if (list instanceof ViewPager) {
            ((ViewPager) list).setCurrentItem(n, false); // a swipe to page n
        } else if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            // setSelection brings row n into the adapter view's window, so after the looper runs
            // layout it has a child view.
            if (list instanceof AbsListView) ((AbsListView) list).setSelection(n);
            shadowOf(Looper.getMainLooper()).idle();
            // Children are indexed from the first visible position: with rows from 5 on shown,
            // position 7 is child 2; a row that still has no child is clicked with a null view.
            View child = av.getChildAt(n - av.getFirstVisiblePosition());
            av.performItemClick(child, n, av.getAdapter().getItemId(n));
        } else if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            // scrollToPosition only records the target; the measure and layout at the view's
            // current size create the holder for n before it is looked up.
            rv.scrollToPosition(n);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, rv.getWidth(), rv.getHeight());
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
            if (holder == null) throw new IllegalStateException("row " + n + " is not shown");
            holder.itemView.performClick();
        } else {
            throw new IllegalArgumentException("not a list");
        }
    }

    /**
     * Looks the name up as an app id, then as a framework id, and collects matches depth-first,
     * parents before children, from the top window; n counts from 0 among the shown matches only.
     */
    private View find(String idName, int n) {
        int id = top().getResources().getIdentifier(idName, "id", "com.weltetor");
        if (id == 0) id = top().getResources().getIdentifier(idName, "id", "android");
        List<View> found = new ArrayList<>();
        collect(topWindow(), id, found);
        if (found.size() <= n) throw new IllegalArgumentException("no shown view " + idName + " [" + n + "]");
        return found.get(n);
    }

    private void collect(View v, int id, List<View> out) {
        // A view that is not shown ends the walk for its whole subtree, so nothing under a GONE
        // parent or on an off-screen pager page is found.
        if (!shown(v)) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, out);
        }
    }

    /** The top window: a popup or dialog over the activity, else the activity's. */
    @SuppressWarnings("unchecked")
    private View topWindow() {
        // Reads the window manager's private list of root views by reflection; roots are added in
        // order, so the list is walked from the end for the newest one that is attached and
        // visible. Any reflection failure falls back to the activity's decor view.
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object global = wmg.getMethod("getInstance").invoke(null);
            Field f = wmg.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = (List<View>) f.get(global);
            for (int i = views.size() - 1; i >= 0; i--) {
                View v = views.get(i);
                if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE && v.getWindowVisibility() == View.VISIBLE) {
                    return v;
                }
            }
        } catch (Exception ignored) {
        }
        return top().getWindow().getDecorView();
    }

    private void print() {
        View root = topWindow();
        // The header names the top activity's class and marks when the printed tree belongs to
        // another window over it.
        System.out.println("== " + top().getClass().getSimpleName() + (root == top().getWindow().getDecorView() ? "" : " (popup/dialog)"));
        dump(root, 0);
        String toast = ShadowToast.getTextOfLatestToast();
        // A toast is printed only when its text differs from the one last seen, so the same text
        // shown twice in a row appears once.
        if (toast != null && !toast.equals(lastToast)) System.out.println("toast: " + toast);
        lastToast = toast;
        System.out.println("==");
        System.out.flush();
    }

    /** Visible and on screen (not e.g. on another page of a pager). */
    private static boolean shown(View v) {
        // A width of 0 counts as shown, covering views not laid out yet; otherwise the view needs
        // a visible rectangle on screen or an enclosing scroll view that has one. Only the view's
        // own visibility is read; hidden ancestors are handled by the walks stopping at them.
        return v.getVisibility() == View.VISIBLE && (v.getWidth() == 0 || v.getGlobalVisibleRect(new Rect()) || scrollsTo(v));
    }

    /** Within a shown scroll view (the user scrolls to it). */
    private static boolean scrollsTo(View v) {
        // Only the nearest enclosing ScrollView or NestedScrollView decides; the walk ends when
        // the parent is no longer a View, such as the window's root.
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof android.widget.ScrollView || p instanceof android.support.v4.widget.NestedScrollView) {
                return ((View) p).getGlobalVisibleRect(new Rect());
            }
        }
        return false;
    }

    /**
     * Prints one line per shown view that has something to report or a click listener, indented
     * two spaces per depth; views with nothing to report are left out, but their children are
     * still visited at their own depth.
     */
    private void dump(View v, int depth) {
        if (!shown(v)) return;
        StringBuilder sb = new StringBuilder();
        // getId() > 0 skips views without an id; the name lookup can still fail, for instance for
        // ids made at run time, and then the name is left out.
        if (v.getId() > 0) {
            try {
                sb.append(v.getResources().getResourceEntryName(v.getId())).append(' ');
            } catch (Exception ignored) {
            }
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Newlines become spaces so each view stays on one line; a hint is shown only for an
            // EditText with no text.
            if (t.getText().length() > 0) sb.append('"').append(t.getText().toString().replace('\n', ' ')).append("\" ");
            else if (t instanceof EditText && t.getHint() != null) sb.append("hint:\"").append(t.getHint()).append("\" ");
        }
        if (v instanceof CompoundButton && ((CompoundButton) v).isChecked()) sb.append("[checked] ");
        if (!v.isEnabled()) sb.append("[disabled] ");
        if (v.isSelected()) sb.append("[selected] ");
        if (v instanceof AdapterView || v instanceof RecyclerView) sb.append("[list] ");
        // A web view adds the text of the page it last loaded, fetched again by the host.
        if (v instanceof android.webkit.WebView) sb.append(webPage(shadowOf((android.webkit.WebView) v).getLastLoadedUrl()));
        if (sb.length() > 0 || v.hasOnClickListeners()) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append("  ");
            line.append(v.getClass().getSimpleName()).append(' ').append(sb);
            if (v.hasOnClickListeners()) line.append("(tap)");
            System.out.println(line.toString().trim().isEmpty() ? "" : line);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    /** The page a web view loaded, as its text (fetched from the backend, as LoadNet reaches it). */
    private static String webPage(String url) {
        // Non-http URLs and a web view that loaded nothing give no text.
        if (url == null || !url.startsWith("http")) return "";
        String backend = System.getProperty("weltetor.backend");
        String fetch = url;
        // When the backend property is set, the URL keeps its path and query but takes the
        // backend's scheme and host, with trailing slashes of the backend removed; a URL with no
        // path after its host goes to the backend root.
        if (backend != null && !backend.isEmpty()) {
            int path = url.indexOf('/', url.indexOf("://") + 3);
            fetch = backend.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
        }
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(fetch).openConnection();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            // Responses of 400 and above are read from the error stream, so error pages show too;
            // a null stream gives empty text.
            try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                byte[] buf = new byte[8192];
                for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            // The head block goes first so its title and scripts are not shown, then every tag
            // becomes a space and whitespace runs collapse to one.
            String text = new String(out.toByteArray(), "UTF-8").replaceAll("(?s)<head>.*?</head>", " ")
                    .replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
            return "page:" + c.getResponseCode() + " \"" + text + "\" ";
        } catch (Exception e) {
            // A failed fetch prints the exception in place of the page instead of ending the dump.
            return "page:" + e + " ";
        }
    }

    private void shot(String file) throws Exception {
        View root = topWindow();
        // The bitmap matches the top window's size but is at least 1×1, since a zero-size bitmap
        // cannot be created; the native graphics mode on the class makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + new File(file).getAbsolutePath());
    }
}
