/*
 * Tests the customer-service chat reached from MainActivity's rb_customer tab. loginWithChat signs
 * in to the app account and then to the chat server through EMChatManager. send() types into the
 * chat input and clicks its send button. Assertions read both the on-screen ListView and the
 * "chat" rows the backend stores for "ENNCustomerService". A sent message must show with the
 * user's name and be stored with that name and a photo URL in its attrs. A blank message is
 * neither shown nor stored, and a logged-out user reaches LoginActivity while the chat screen adds
 * no fragment.
 */
package com.weltetor.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.ui.MainActivity;
import com.weltetor.ui.land.LoginActivity;
import com.weltetor.utils.MD5Util;

import org.junit.Test;

import java.util.List;

/** J58: chat with customer service, from the 客服 tab; logged out, the tab opens the login and the screen shows no chat. */
public class CustomerChatActivityTest extends AppTest {

    /** The login screen's sign-in, then its sign-in to the chat server. */
    private void loginWithChat(String mobile) {
        loginAs(mobile);
        // The chat server gets the same mobile as its user name, with the password passed through
        // MD5Util.encrypt before it is sent.
        EMChatManager.getInstance().login(mobile, MD5Util.encrypt("CHAT_PASSWORD_PLACEHOLDER"), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
                // A chat login error becomes an AssertionError carrying the server's message,
                // instead of being silently dropped.
                throw new AssertionError(message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void send(CustomerChatActivity chat, String text) {
        ((EditText) chat.findViewById(android.R.id.input)).setText(text);
        chat.findViewById(android.R.id.button1).performClick();
        settle();
    }

    @Test
    public void serviceChatFromTabShowsSentMessageWithUserName() {
        loginWithChat(USER);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_customer).performClick();
        settle();
        main.findViewById(R.id.rl_customer_service).performClick();
        // The tab's service row starts CustomerChatActivity directly when a user is logged in;
        // that intent is reused to start the screen.
        Intent intent = started(main);
        assertEquals(CustomerChatActivity.class.getName(), intent.getComponent().getClassName());

        CustomerChatActivity chat = start(CustomerChatActivity.class, intent);
        send(chat, "请问七月的亲子团还有位置吗？");

        ListView list = (ListView) chat.findViewById(android.R.id.list);
        // Only the one message just sent is listed, so no earlier history appears in this
        // conversation.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("旅行者小王", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("请问七月的亲子团还有位置吗？", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        // Messages go to the fixed "ENNCustomerService" recipient, so the query matches only rows
        // sent to customer service.
        List<JSONObject> rows = backend.db().findAll("chat", "to", "ENNCustomerService");
        assertEquals(1, rows.size());
        assertEquals(USER, rows.get(0).getString("from"));
        assertEquals("旅行者小王", rows.get(0).getJSONObject("attrs").getString("userName"));
        // Only the path's end is checked, because the prefix comes from the backend's base URL.
        assertTrue(rows.get(0).getJSONObject("attrs").getString("userPhotoUrl").endsWith("/img/user1.png"));
    }

    @Test
    public void emptyMessageIsNotSent() {
        loginWithChat(USER);
        CustomerChatActivity chat = start(CustomerChatActivity.class);
        // Three spaces count as empty, so the text must be trimmed before the emptiness check.
        send(chat, "   ");

        assertEquals(0, ((ListView) chat.findViewById(android.R.id.list)).getAdapter().getCount());
        assertTrue(backend.db().findAll("chat", "to", "ENNCustomerService").isEmpty());
    }

    @Test
    public void loggedOutTabOpensLoginAndChatShowsNone() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_customer).performClick();
        settle();
        main.findViewById(R.id.rl_customer_service).performClick();
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());

        CustomerChatActivity chat = start(CustomerChatActivity.class);

        // Logged out, both the chat container and the fragment manager stay empty, so no chat
        // fragment is ever attached.
        assertEquals(0, ((FrameLayout) chat.findViewById(R.id.frament_chat_kefu)).getChildCount());
        assertTrue(chat.getSupportFragmentManager().getFragments().isEmpty());
    }
}
