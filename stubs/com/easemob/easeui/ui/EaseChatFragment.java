/*
 * Stand-in for Easemob's UI kit EaseUI (not served; chat is a service that can't be had here):
 * a plain chat screen. Arguments: "chatType" (1 single, 2 group), "userId" (the other user or the group id),
 * "chatTitle", and this app's "extra_user_nickname" / "extra_user_photo_url", the signed-in user's name and
 * photo, which go on each sent message as the attributes "userName" / "userPhotoUrl".
 * It shows the title, the conversation's messages (sender name and photo from the message attributes,
 * else the sender's id), an input (android.R.id.input) and a send button (android.R.id.button1); an empty
 * message is not sent. A subclass that implements EaseChatFragmentListener is its own listener.
 */
package com.easemob.easeui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.EaseTitleBar;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class EaseChatFragment extends Fragment {

    public interface EaseChatFragmentListener {
        /** 发送前设置消息的扩展属性 */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;

    protected int chatType;
    protected String toChatUsername;
    protected EMConversation conversation;

    private EditText input;
    private final MessageAdapter adapter = new MessageAdapter();
    private ListView listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        chatType = args.getInt("chatType", CHATTYPE_SINGLE);
        toChatUsername = args.getString("userId");
        conversation = EMChatManager.getInstance().getConversation(toChatUsername, chatType == CHATTYPE_GROUP
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);

        EaseTitleBar titleBar = new EaseTitleBar(getContext());
        String title = args.getString("chatTitle");
        titleBar.setTitle(TextUtils.isEmpty(title) ? toChatUsername : title);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        listView = new ListView(getContext());
        listView.setId(android.R.id.list);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#F2F2F2"));
        bar.setPadding(dp(8), dp(8), dp(8), dp(8));
        input = new EditText(getContext());
        input.setId(android.R.id.input);
        input.setHint("输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage(input.getText().toString());
            }
        });
        bar.addView(send, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Messages are fetched from the chat server on each resume and after one's own send
        // succeeds. The SDK's fragment listens for incoming messages, but here another user's new
        // message shows only after the next resume.
        conversation.loadMessages(new EMCallBack() {
            @Override
            public void onSuccess() {
                refresh();
            }

            @Override
            public void onError(int code, String message) {
                toast("消息载入失败：" + message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** 发送文本消息；空消息不发 */
    protected void sendTextMessage(String content) {
        if (content.trim().isEmpty()) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // The SDK's fragment does not read these two arguments. They are copied onto the message
        // before the listener below runs, so a listener that sets the same keys overrides them.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        if (!TextUtils.isEmpty(args.getString("extra_user_nickname"))) {
            message.setAttribute("userName", args.getString("extra_user_nickname"));
        }
        if (!TextUtils.isEmpty(args.getString("extra_user_photo_url"))) {
            message.setAttribute("userPhotoUrl", args.getString("extra_user_photo_url"));
        }
        // The SDK's fragment takes its listener through setChatFragmentListener. Here only the
        // fragment itself is asked, and only if it implements the interface. Of its methods, only
        // onSetMessageAttributes is ever called, so avatar, bubble and menu callbacks never fire.
        if (this instanceof EaseChatFragmentListener) {
            ((EaseChatFragmentListener) this).onSetMessageAttributes(message);
        }
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                if (input != null) input.setText("");
                refresh();
            }

            @Override
            public void onError(int code, String message) {
                toast("发送失败：" + message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        if (listView != null && adapter.getCount() > 0) listView.setSelection(adapter.getCount() - 1);
    }

    private void toast(String text) {
        if (getContext() != null) Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** 一行一条消息：头像、发送人、内容 */
    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversation == null ? 0 : conversation.getAllMessages().size();
        }

        @Override
        public EMMessage getItem(int position) {
            return conversation.getAllMessages().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Every row gets the same left-aligned layout of avatar, name and text. The SDK draws
         * different bubbles for sent and received messages. A recycled row is reused by finding
         * its three views by id.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(dp(10), dp(8), dp(10), dp(8));
                ImageView avatar = new ImageView(parent.getContext());
                avatar.setId(android.R.id.icon);
                avatar.setBackgroundColor(Color.parseColor("#BABABA"));
                avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(40), dp(40));
                lp.rightMargin = dp(10);
                row.addView(avatar, lp);
                LinearLayout texts = new LinearLayout(parent.getContext());
                texts.setOrientation(LinearLayout.VERTICAL);
                TextView name = new TextView(parent.getContext());
                name.setId(android.R.id.text1);
                name.setTextColor(Color.parseColor("#999999"));
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                texts.addView(name);
                TextView content = new TextView(parent.getContext());
                content.setId(android.R.id.text2);
                content.setTextColor(Color.parseColor("#333333"));
                content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                content.setGravity(Gravity.START);
                texts.addView(content);
                row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            EMMessage message = getItem(position);
            String name = message.getStringAttribute("userName", "");
            ((TextView) row.findViewById(android.R.id.text1)).setText(TextUtils.isEmpty(name) ? message.getFrom() : name);
            ((TextView) row.findViewById(android.R.id.text2)).setText(message.getText());
            ImageView avatar = (ImageView) row.findViewById(android.R.id.icon);
            String photo = message.getStringAttribute("userPhotoUrl", "");
            avatar.setContentDescription(photo);
            if (TextUtils.isEmpty(photo)) {
                Glide.with(EaseChatFragment.this).clear(avatar);
            } else {
                Glide.with(EaseChatFragment.this).load(photo).into(avatar);
            }
            return row;
        }
    }
}
