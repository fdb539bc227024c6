/*
 * STAND-IN for the Qiyu customer-service SDK (com.qiyukf.*), which is not served by any registry.
 * A plain replacement that lets the app run: only the members the app calls. There is no remote
 * service: the service fragment shows the consultation and keeps what the user sends as the last
 * message; no agent answers, so the unread count stays 0.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps all state in static fields. setUserInfo stores the info and reports success at once, and
 * logout clears the user and the last message. The service fragment's send button records the last
 * message that queryLastMessage returns. Unread listeners are stored but never called.
 */
public final class Unicorn {
    private static boolean initialized;
    private static YSFUserInfo userInfo;
    private static IMMessage lastMessage;
    private static final List<UnreadCountChangeListener> unreadListeners = new ArrayList<>();

    private Unicorn() {
    }

    /**
     * The options and the image loader are ignored, and init succeeds whenever context and appKey
     * are non-null.
     */
    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        initialized = context != null && appKey != null;
        return initialized;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static boolean setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        userInfo = info;
        if (callback != null) {
            callback.onSuccess(null);
        }
        return true;
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    public static void logout() {
        userInfo = null;
        lastMessage = null;
    }

    public static IMMessage queryLastMessage() {
        return lastMessage;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            unreadListeners.add(listener);
        } else {
            unreadListeners.remove(listener);
        }
    }

    public static Fragment newServiceFragment(String title, ConsultSource source, ViewGroup rightMenu) {
        if (!initialized) {
            return null;
        }
        ServiceFragment fragment = new ServiceFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("source", source == null ? null : source.title);
        fragment.setArguments(args);
        return fragment;
    }

    /** The chat screen: a greeting, what was sent, an input and a send button. */
    public static class ServiceFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = inflater.getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            final TextView log = new TextView(context);
            log.setText(requireArguments().getString("title") + "：您好，请问有什么可以帮您？");
            final EditText input = new EditText(context);
            input.setHint("请输入消息");
            Button send = new Button(context);
            send.setText("发送");
            send.setOnClickListener(v -> {
                final String text = input.getText().toString().trim();
                if (text.isEmpty()) return;
                final long time = System.currentTimeMillis();
                lastMessage = new TextMessage(time, text);
                log.append("\n我：" + text);
                input.setText("");
            });
            root.addView(log);
            root.addView(input);
            root.addView(send);
            return root;
        }
    }

    static final class TextMessage implements IMMessage {
        private final long time;
        private final String content;

        TextMessage(long time, String content) {
            this.time = time;
            this.content = content;
        }

        @Override public long getTime() { return time; }

        @Override public String getContent() { return content; }
    }
}
