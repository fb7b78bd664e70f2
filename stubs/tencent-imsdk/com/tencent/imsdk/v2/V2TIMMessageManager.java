// Stand-in for the IM SDK's message manager: sends through the in-process IM service of V2TIMManager, reads group history and keeps the message listeners.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final V2TIMManager service;
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager(V2TIMManager service) {
        this.service = service;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** An emoji message of the given index; the SDK's extra data is not kept here. */
    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        return V2TIMMessage.face(index);
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return service.send(message, receiver, groupID, callback);
    }

    /** Up to count messages of the group, newest first, older than lastMsg (or from the newest when lastMsg is null). */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (service) {
            V2TIMManager.Group group = service.memberGroup(groupID, callback);
            if (group == null) {
                return;
            }
            int end = group.history.size();
            if (lastMsg != null) {
                for (int i = 0; i < group.history.size(); i++) {
                    if (group.history.get(i).getMsgID().equals(lastMsg.getMsgID())) {
                        end = i;
                        break;
                    }
                }
            }
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                page.add(group.history.get(i).seenBy(service.loginUser()));
            }
        }
        service.succeed(callback, page);
    }

    void dispatch(V2TIMMessage message) {
        service.runOnMain(() -> {
            for (V2TIMAdvancedMsgListener listener : listeners) {
                listener.onRecvNewMessage(message);
            }
        });
    }
}
