/*
 * Robolectric tests of the trip-condition screen, SelectConditionActivity. Each test starts the
 * activity with the inherited start, taps grid items, moves the days slider or presses buttons,
 * then checks the labels, the slider progress and the static AppConstants fields. Those fields
 * carry a confirmed choice from one launch of the screen to the next, so one test can start the
 * screen twice and see its own earlier choice. clearFilter resets the fields after every test.
 */
package com.weltetor.ui.tourism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.constant.AppConstants;
import com.weltetor.domain.DestinationListBean;

import org.junit.After;
import org.junit.Test;

public class SelectConditionActivityTest extends AppTest {

    /**
     * The AppConstants fields are static and outlive the activity; without this reset, a choice
     * confirmed in one test would appear on the next test's screen.
     */
    @After
    public void clearFilter() {
        AppConstants.SELECT_SETOUT = "";
        AppConstants.SELECT_ARRIVE = "";
        AppConstants.SELECT_DAY = "";
        AppConstants.SELECT_SETOUT_POS = 0;
        AppConstants.SELECT_ARRIVE_POS = 0;
    }

    private static String text(SelectConditionActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Moves the days slider as a finger would: to progress, then lets go. */
    private static void slide(SelectConditionActivity a, int progress) {
        SeekBar bar = (SeekBar) a.findViewById(R.id.seekBar);
        bar.setProgress(progress);
        // setProgress alone fires only onProgressChanged, while the screen snaps and relabels on
        // release, so the listener is fetched through the Robolectric shadow and its
        // onStopTrackingTouch is called.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private static void pick(GridView grid, int position) {
        // Fires the grid's item-click listener with the position as both position and id;
        // getChildAt(position) matches the adapter position only while the grid is not scrolled.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** J13: a destination, a start place and a number of days, confirmed, land in AppConstants; reopening shows them. */
    @Test
    public void choiceIsKeptAndShownAgain() {
        SelectConditionActivity a = start(SelectConditionActivity.class);
        GridView arrive = (GridView) a.findViewById(R.id.gv_arrive);
        GridView setout = (GridView) a.findViewById(R.id.gv_setout);
        // 不限 first, then the destinations and start places of the products on sale
        assertEquals(5, arrive.getAdapter().getCount());
        assertEquals("不限", ((DestinationListBean) arrive.getAdapter().getItem(0)).getAreaName());
        assertEquals("三亚", ((DestinationListBean) arrive.getAdapter().getItem(2)).getAreaName());
        assertEquals(3, setout.getAdapter().getCount());

        pick(arrive, 2);
        pick(setout, 1);
        // 30 lies in the range whose stop is 25, so after release the bar reads 25 and the label
        // "2".
        slide(a, 30);
        assertEquals("三亚", text(a, R.id.tv_select_arrive));
        assertEquals("北京", text(a, R.id.tv_select_setout));
        assertEquals("2", text(a, R.id.tv_select_goday));
        assertEquals(25, ((SeekBar) a.findViewById(R.id.seekBar)).getProgress());

        a.findViewById(R.id.btn_sure).performClick();
        assertTrue(a.isFinishing());
        // The stored value is not the grid position: arrive position 2 (三亚) stores "3", while
        // setout position 1 stores "1".
        assertEquals("3", AppConstants.SELECT_ARRIVE);
        assertEquals("1", AppConstants.SELECT_SETOUT);
        assertEquals("2", AppConstants.SELECT_DAY);

        // A fresh launch reads AppConstants back, restoring the labels and marking the stored
        // destination as selected in its adapter.
        SelectConditionActivity again = start(SelectConditionActivity.class);
        assertEquals("三亚", text(again, R.id.tv_select_arrive));
        assertEquals("北京", text(again, R.id.tv_select_setout));
        assertEquals("2", text(again, R.id.tv_select_goday));
        assertTrue(((DestinationListBean) ((GridView) again.findViewById(R.id.gv_arrive)).getAdapter().getItem(2)).isSelected());
    }

    /** Reset clears every choice, on screen and in AppConstants. */
    @Test
    public void resetClearsChoice() {
        // Seeds the statics as if a choice had been confirmed earlier; a stored day value of "8"
        // is shown as "10+".
        AppConstants.SELECT_ARRIVE = "3";
        AppConstants.SELECT_ARRIVE_POS = 2;
        AppConstants.SELECT_DAY = "8";
        SelectConditionActivity a = start(SelectConditionActivity.class);
        assertEquals("三亚", text(a, R.id.tv_select_arrive));
        assertEquals("10+", text(a, R.id.tv_select_goday));

        a.findViewById(R.id.reStart).performClick();
        assertEquals("不限", text(a, R.id.tv_select_arrive));
        assertEquals("不限", text(a, R.id.tv_select_goday));
        assertEquals(0, ((SeekBar) a.findViewById(R.id.seekBar)).getProgress());
        // Reset empties AppConstants at once, and confirming afterwards does not bring the old
        // choice back.
        assertEquals("", AppConstants.SELECT_ARRIVE);
        assertEquals("", AppConstants.SELECT_DAY);
        a.findViewById(R.id.btn_sure).performClick();
        assertEquals("", AppConstants.SELECT_ARRIVE);
    }

    /** A pick left by the back arrow is not shown again; reset works with no lists (their request failed). */
    @Test
    public void unconfirmedPickIsDroppedAndResetNeedsNoLists() {
        SelectConditionActivity a = start(SelectConditionActivity.class);
        pick((GridView) a.findViewById(R.id.gv_arrive), 2);
        // Leaving by the back arrow writes nothing to AppConstants, so the next launch shows "不限".
        a.findViewById(R.id.iv_screen_back_arrow).performClick();
        assertEquals("不限", text(start(SelectConditionActivity.class), R.id.tv_select_arrive));

        // The list requests fail against this address, yet reset must still relabel the screen.
        System.setProperty("weltetor.backend", "http://127.0.0.1:1"); // nothing listens there
        SelectConditionActivity offline = start(SelectConditionActivity.class);
        offline.findViewById(R.id.reStart).performClick();
        assertEquals("不限", text(offline, R.id.tv_select_goday));
    }

    /** The slider snaps to the stop of the range it is let go in. */
    @Test
    public void sliderSnapsToStops() {
        SelectConditionActivity a = start(SelectConditionActivity.class);
        // Each pair is {progress set, progress expected after release}, and labels[i] is the label
        // expected for case i.
        int[][] cases = {{5, 0}, {14, 13}, {60, 62}, {80, 86}, {95, 100}};
        String[] labels = {"不限", "1", "5-6", "9-10", "10+"};
        for (int i = 0; i < cases.length; i++) {
            slide(a, cases[i][0]);
            assertEquals(cases[i][1], ((SeekBar) a.findViewById(R.id.seekBar)).getProgress());
            assertEquals(labels[i], text(a, R.id.tv_select_goday));
        }
    }
}
