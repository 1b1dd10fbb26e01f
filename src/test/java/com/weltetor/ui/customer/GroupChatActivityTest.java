/*
 * Tests the theme group chat reached from QinSonActivityM. tapGroupChatOnSecondTheme builds the
 * intent that page is opened with: two ThemeListBean entries, position 1 and an empty label list.
 * It then clicks the page's fenxiang button. With a user logged in, that starts GroupChatActivity
 * at once; logged out, it starts LoginActivity for a result and opens the group only after an OK
 * result. The logged-in test seeds a message from TALENT into the outdoor group, checks that it is
 * listed after the screen leaves and comes back, then sends a reply and reads the stored row.
 */
package com.weltetor.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.domain.LabelListBean;
import com.weltetor.domain.ThemeListBean;
import com.weltetor.ui.detailsinfo.QinSonActivityM;
import com.weltetor.ui.land.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** J59: from a theme's page, its group chat shows what other users sent to that group; login comes first. */
public class GroupChatActivityTest extends AppTest {

    private static final String OUTDOOR_GROUP = "17797747900417"; // theme 2

    /** A theme's page as the home page opens it, on the second theme's tab; then its 分享 (group chat) button. */
    private QinSonActivityM tapGroupChatOnSecondTheme() {
        ArrayList<ThemeListBean> themes = new ArrayList<>();
        // Each pair is a theme id and name; position 1 selects the second, whose id is "2".
        for (String[] t : new String[][]{{"1", "亲子游"}, {"2", "户外探险"}}) {
            ThemeListBean theme = new ThemeListBean();
            theme.setThemeId(t[0]);
            theme.setThemeName(t[1]);
            themes.add(theme);
        }
        Intent intent = new Intent(context(), QinSonActivityM.class).putExtra("position", 1)
                .putExtra("themeList", themes).putExtra("labelList", new ArrayList<LabelListBean>());
        QinSonActivityM page = start(QinSonActivityM.class, intent);
        page.findViewById(R.id.fenxiang).performClick();
        return page;
    }

    @Test
    public void themeGroupShowsAnotherUsersMessage() {
        // The seeded row has the fields a sent group message is stored with: chatType, from, to,
        // text, attrs.userName and time.
        backend.db().insert("chat", new JSONObject().fluentPut("chatType", "2").fluentPut("from", TALENT)
                .fluentPut("to", OUTDOOR_GROUP).fluentPut("text", "周末去爬山，有人一起吗？")
                .fluentPut("attrs", new JSONObject().fluentPut("userName", "达人老李")).fluentPut("time", 1L));
        loginAs(USER);
        Intent intent = started(tapGroupChatOnSecondTheme());
        assertEquals(GroupChatActivity.class.getName(), intent.getComponent().getClassName());

        // setup() runs create, start and resume before the pause, stop and restart cycle below.
        ActivityController<GroupChatActivity> screen = Robolectric.buildActivity(GroupChatActivity.class, intent).setup();
        screen.pause().stop().restart().start().resume(); // back from another screen
        settle();
        GroupChatActivity chat = screen.get();
        // Exactly one child after the round trip means coming back did not add a second chat view.
        assertEquals(1, ((ViewGroup) chat.findViewById(R.id.container)).getChildCount());
        // The group chat view is the first fragment's view, found by framework ids for title, list
        // and input.
        View chatView = chat.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("户外旅游交流群", ((TextView) chatView.findViewById(android.R.id.title)).getText().toString());
        ListView list = (ListView) chatView.findViewById(android.R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("达人老李", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("周末去爬山，有人一起吗？", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());

        ((EditText) chatView.findViewById(android.R.id.input)).setText("算我一个");
        chatView.findViewById(android.R.id.button1).performClick();
        settle();
        // 2 is the seeded message plus the reply just sent.
        assertEquals(2, list.getAdapter().getCount());
        List<JSONObject> rows = backend.db().findAll("chat", "to", OUTDOOR_GROUP);
        // Row 0 is the seeded message, so the reply is read at index 1; its attrs carry the user's
        // name and the em_robot_message flag set to true.
        assertEquals(USER, rows.get(1).getString("from"));
        assertEquals("旅行者小王", rows.get(1).getJSONObject("attrs").getString("userName"));
        assertTrue(rows.get(1).getJSONObject("attrs").getBooleanValue("em_robot_message"));
    }

    @Test
    public void loggedOutLogsInFirstThenOpensTheGroup() {
        QinSonActivityM page = tapGroupChatOnSecondTheme();
        // Logged out, the page starts the login screen for a result rather than with a plain
        // start.
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        // The user is logged in before the OK result is delivered, so the page finds a logged-in
        // user when it handles the result; no result data is needed.
        loginAs(USER);
        shadowOf(page).receiveResult(login.intent, Activity.RESULT_OK, null);
        Intent intent = started(page);
        assertEquals(GroupChatActivity.class.getName(), intent.getComponent().getClassName());
        // "2" is the id of the theme at position 1, passed on as themeId.
        assertEquals("2", intent.getStringExtra("themeId"));
    }
}
