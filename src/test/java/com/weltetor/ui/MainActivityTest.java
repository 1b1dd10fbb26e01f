/*
 * Builds the launcher activity and checks its bottom tab group: shown, with five children, and the
 * home button checked.
 */
package com.weltetor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.weltetor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTabBar() {
        // setup runs create, start and resume, so the layout and its default checked button exist
        // before the asserts.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.rg_main);
        assertTrue(tabs.isShown());
        assertEquals(5, tabs.getChildCount());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_home)).isChecked());
    }
}
