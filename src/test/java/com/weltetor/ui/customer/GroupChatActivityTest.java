package com.weltetor.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;

import org.junit.Test;

import java.util.List;

/** J59: a theme's group chat shows what other users sent to that group; what the user sends carries their name. */
public class GroupChatActivityTest extends AppTest {

    @Test
    public void themeGroupShowsAnotherUsersMessage() {
        backend.db().insert("chat", new JSONObject().fluentPut("chatType", "2").fluentPut("from", TALENT)
                .fluentPut("to", "17797936644097").fluentPut("text", "周末去拍日出，有人一起吗？")
                .fluentPut("attrs", new JSONObject().fluentPut("userName", "达人老李")).fluentPut("time", 1L));
        loginAs(USER);

        GroupChatActivity chat = start(GroupChatActivity.class,
                new Intent(context(), GroupChatActivity.class).putExtra("themeId", "3"));
        View chatView = chat.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("摄影旅游交流群", ((TextView) chatView.findViewById(android.R.id.title)).getText().toString());
        ListView list = (ListView) chatView.findViewById(android.R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("达人老李", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("周末去拍日出，有人一起吗？", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());

        ((EditText) chatView.findViewById(android.R.id.input)).setText("算我一个");
        chatView.findViewById(android.R.id.button1).performClick();
        settle();
        assertEquals(2, list.getAdapter().getCount());
        List<JSONObject> rows = backend.db().findAll("chat", "to", "17797936644097");
        assertEquals(USER, rows.get(1).getString("from"));
        assertEquals("旅行者小王", rows.get(1).getJSONObject("attrs").getString("userName"));
        assertTrue(rows.get(1).getJSONObject("attrs").getBooleanValue("em_robot_message"));
    }
}
