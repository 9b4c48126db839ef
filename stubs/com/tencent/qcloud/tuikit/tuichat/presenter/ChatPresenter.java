// Stand-in for Tencent's TUIKit TUIChat module (not served by any registry here): the logic of one chat screen over
// the IM SDK. It keeps the conversation's messages in time order (oldest first), sends, receives the conversation's
// new messages while its listener is on, and marks the conversation read as messages are shown.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ChatPresenter {
    /** How many messages one load fetches. */
    public static final int MSG_PAGE_COUNT = 20;

    /** What shows the messages (the chat view). */
    public interface MessageListView {
        void onMessagesChanged(List<TUIMessageBean> messages);

        void onMessageAdded(TUIMessageBean message, boolean scrollToEnd);
    }

    private final List<TUIMessageBean> messages = new ArrayList<>();
    private MessageListView listView;
    private V2TIMAdvancedMsgListener msgListener;

    /** The conversation, or null before it is set. */
    protected abstract ChatInfo getCurrentChatInfo();

    protected abstract boolean isGroup();

    public void setMessageListView(MessageListView listView) {
        this.listView = listView;
        if (listView != null) listView.onMessagesChanged(getMessages());
    }

    public synchronized List<TUIMessageBean> getMessages() {
        return new ArrayList<>(messages);
    }

    /** Starts receiving the conversation's new messages (again, if it was on). */
    public void initListener() {
        removeListener();
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (msg != null && belongsToChat(msg)) {
                    addMessage(new TUIMessageBean(msg), true);
                    markRead();
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public void removeListener() {
        if (msgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            msgListener = null;
        }
    }

    /** Whether msg was sent in this conversation. */
    protected boolean belongsToChat(V2TIMMessage msg) {
        ChatInfo info = getCurrentChatInfo();
        if (info == null || info.getId() == null) return false;
        if (isGroup()) return info.getId().equals(msg.getGroupID());
        return msg.getGroupID() == null && (info.getId().equals(msg.getUserID()) || info.getId().equals(msg.getSender()));
    }

    /** Loads the newest page of the conversation and shows it in time order. */
    public void loadMessages(final IUIKitCallback<List<TUIMessageBean>> callback) {
        ChatInfo info = getCurrentChatInfo();
        if (info == null || info.getId() == null || info.getId().isEmpty()) {
            if (callback != null) callback.onError(-1, "no chat info", null);
            return;
        }
        V2TIMValueCallback<List<V2TIMMessage>> result = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                List<TUIMessageBean> beans = new ArrayList<>();
                if (list != null) {
                    for (V2TIMMessage m : list) beans.add(new TUIMessageBean(m));
                }
                Collections.reverse(beans);
                synchronized (ChatPresenter.this) {
                    messages.clear();
                    messages.addAll(beans);
                }
                if (listView != null) listView.onMessagesChanged(getMessages());
                markRead();
                if (callback != null) callback.onSuccess(beans);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc, null);
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(info.getId(), MSG_PAGE_COUNT, null, result);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(info.getId(), MSG_PAGE_COUNT, null, result);
        }
    }

    /**
     * Sends message to the conversation. On success it is added to the list when addToList is set (the list then
     * scrolls to it when scrollToEnd is set).
     */
    public void sendMessage(final TUIMessageBean message, final boolean addToList, final boolean scrollToEnd,
                            final IUIKitCallback<TUIMessageBean> callback) {
        ChatInfo info = getCurrentChatInfo();
        if (message == null || info == null || info.getId() == null || info.getId().isEmpty()) {
            if (callback != null) callback.onError(-1, "no chat info or message", message);
            return;
        }
        String receiver = isGroup() ? null : info.getId();
        String groupID = isGroup() ? info.getId() : null;
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), receiver, groupID,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        if (addToList) addMessage(message, scrollToEnd);
                        if (callback != null) callback.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) callback.onError(code, desc, message);
                    }
                });
    }

    private void addMessage(TUIMessageBean message, boolean scrollToEnd) {
        synchronized (this) {
            for (TUIMessageBean m : messages) {
                if (m.getId() != null && m.getId().equals(message.getId())) return;
            }
            messages.add(message);
        }
        if (listView != null) listView.onMessageAdded(message, scrollToEnd);
    }

    private void markRead() {
        ChatInfo info = getCurrentChatInfo();
        if (info == null || info.getId() == null) return;
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(info.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getId(), null);
        }
    }
}
