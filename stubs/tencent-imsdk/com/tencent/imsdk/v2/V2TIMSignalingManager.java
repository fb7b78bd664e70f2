// Stand-in for the IM SDK's signalling manager: keeps the invitation listeners and hands them the invitations of the in-process IM service.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMSignalingManager {
    private final List<V2TIMSignalingListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMSignalingManager() {
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        listeners.remove(listener);
    }

    void dispatch(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
        for (V2TIMSignalingListener listener : listeners) {
            listener.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data);
        }
    }
}
