// Stand-in for the IM SDK's entry point, and with it a small in-process IM service.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * It keeps the logged-in account, user profiles and groups (members, attributes,
 * message history) and delivers every message sent into a group to the message listeners of the account when it is a
 * member. Callbacks and listeners run on the main thread, as the app's screens expect.
 */
public class V2TIMManager {
    /** Error codes of this stand-in. */
    static final int ERR_NOT_INITIALIZED = 1;
    static final int ERR_NOT_LOGGED_IN = 2;
    static final int ERR_INVALID_PARAMETERS = 3;
    static final int ERR_NOT_GROUP_MEMBER = 4;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    private final V2TIMSignalingManager signalingManager = new V2TIMSignalingManager();
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private boolean initialized;
    private int sdkAppID;
    private V2TIMSDKConfig config;
    private String loginUser;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return INSTANCE.signalingManager;
    }

    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (sdkAppID <= 0) {
            return false;
        }
        this.sdkAppID = sdkAppID;
        this.config = config;
        initialized = true;
        return true;
    }

    /** Logs the account out and stops the SDK; groups and their history stay, as they would on a server. */
    public synchronized void unInitSDK() {
        loginUser = null;
        initialized = false;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /** Signs userID in. There is no account server here, so any non-empty userSig is taken. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (this) {
            if (!initialized) {
                fail(callback, ERR_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                fail(callback, ERR_INVALID_PARAMETERS, "userID and userSig are required");
                return;
            }
            loginUser = userID;
            profile(userID);
        }
        succeed(callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        synchronized (this) {
            if (!checkLogin(callback)) {
                return;
            }
            if (TextUtils.isEmpty(groupID)) {
                fail(callback, ERR_INVALID_PARAMETERS, "groupID is required");
                return;
            }
            Group group = groups.get(groupID);
            if (group == null) {
                group = new Group();
                groups.put(groupID, group);
            }
            group.members.add(loginUser);
        }
        succeed(callback);
    }

    /** Stores the nickname and avatar that info sets and tells the SDK listeners. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        V2TIMUserFullInfo updated;
        synchronized (this) {
            if (!checkLogin(callback)) {
                return;
            }
            if (info == null) {
                fail(callback, ERR_INVALID_PARAMETERS, "info is required");
                return;
            }
            V2TIMUserFullInfo self = profile(loginUser);
            if (info.getNickName() != null) {
                self.setNickname(info.getNickName());
            }
            if (info.getFaceUrl() != null) {
                self.setFaceUrl(info.getFaceUrl());
            }
            updated = self.copy();
        }
        succeed(callback);
        runOnMain(() -> {
            for (V2TIMSDKListener listener : sdkListeners) {
                listener.onSelfInfoUpdated(updated);
            }
        });
    }

    /** Profiles of the users asked for; a user never seen here is known by the id alone. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (this) {
            if (!checkLogin(callback)) {
                return;
            }
            if (userIDList != null) {
                for (String userID : userIDList) {
                    V2TIMUserFullInfo known = profiles.get(userID);
                    if (known != null) {
                        result.add(known.copy());
                    } else {
                        V2TIMUserFullInfo unknown = new V2TIMUserFullInfo();
                        unknown.setUserID(userID);
                        result.add(unknown);
                    }
                }
            }
        }
        succeed(callback, result);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(V2TIMMessage.text(text), null, groupID, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(V2TIMMessage.custom(customData), null, groupID, callback);
    }

    /**
     * Sends message from the logged-in account into groupID (or, with no group, to receiver). A group message is kept in the
     * group's history and reaches the message listeners when this account is a member; a one-to-one message reaches them
     * when it is addressed to this account. Returns the message id, or null when it was refused.
     */
    String send(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage seen;
        boolean deliver;
        synchronized (this) {
            if (!checkLogin(callback)) {
                return null;
            }
            if (message == null || (TextUtils.isEmpty(groupID) && TextUtils.isEmpty(receiver))) {
                fail(callback, ERR_INVALID_PARAMETERS, "a message and a group or receiver are required");
                return null;
            }
            V2TIMUserFullInfo sender = profile(loginUser);
            if (!TextUtils.isEmpty(groupID)) {
                Group group = groups.get(groupID);
                if (group == null || !group.members.contains(loginUser)) {
                    fail(callback, ERR_NOT_GROUP_MEMBER, "not a member of group " + groupID);
                    return null;
                }
                message.stamp(UUID.randomUUID().toString(), sender, groupID, null);
                group.history.add(message);
                deliver = true;
            } else {
                message.stamp(UUID.randomUUID().toString(), sender, null, receiver);
                deliver = receiver.equals(loginUser);
            }
            seen = message.seenBy(loginUser);
        }
        succeed(callback, seen);
        if (deliver) {
            messageManager.dispatch(seen);
        }
        return seen.getMsgID();
    }

    // ---- the service's own side: what the group's other members (a teacher's console, a test) send ----

    /** Sends a custom message into groupID as fromUser (who joins it); it reaches the signed-in account's listeners when that account is a member. */
    public String sendGroupCustomMessageFrom(String fromUser, byte[] customData, String groupID) {
        V2TIMMessage message = V2TIMMessage.custom(customData);
        V2TIMMessage seen;
        synchronized (this) {
            Group group = groupJoinedBy(fromUser, groupID);
            message.stamp(UUID.randomUUID().toString(), profile(fromUser), groupID, null);
            group.history.add(message);
            if (!initialized || loginUser == null || !group.members.contains(loginUser)) {
                return message.getMsgID();
            }
            seen = message.seenBy(loginUser);
        }
        messageManager.dispatch(seen);
        return seen.getMsgID();
    }

    /** A signalling invitation from inviter to the members of groupID; the signed-in account's signalling listeners hear it when that account is a member. */
    public String inviteInGroupFrom(String inviter, String groupID, String data) {
        String inviteID = UUID.randomUUID().toString();
        List<String> invitees;
        synchronized (this) {
            Group group = groupJoinedBy(inviter, groupID);
            invitees = new ArrayList<>(group.members);
            invitees.remove(inviter);
            if (!initialized || loginUser == null || !invitees.contains(loginUser)) {
                return inviteID;
            }
        }
        runOnMain(() -> signalingManager.dispatch(inviteID, inviter, groupID, invitees, data));
        return inviteID;
    }

    private Group groupJoinedBy(String userID, String groupID) {
        Group group = groups.get(groupID);
        if (group == null) {
            group = new Group();
            groups.put(groupID, group);
        }
        group.members.add(userID);
        return group;
    }

    /** Checks the account is signed in; reports to callback and returns false when it isn't. Call with the lock held. */
    boolean checkLogin(Object callback) {
        if (!initialized) {
            fail(callback, ERR_NOT_INITIALIZED, "sdk not initialized");
            return false;
        }
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return false;
        }
        return true;
    }

    /** The group, when the logged-in account is one of its members; otherwise reports to callback and returns null. Call with the lock held. */
    Group memberGroup(String groupID, Object callback) {
        if (!checkLogin(callback)) {
            return null;
        }
        Group group = groupID == null ? null : groups.get(groupID);
        if (group == null || !group.members.contains(loginUser)) {
            fail(callback, ERR_NOT_GROUP_MEMBER, "not a member of group " + groupID);
            return null;
        }
        return group;
    }

    String loginUser() {
        return loginUser;
    }

    private V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.setUserID(userID);
            profiles.put(userID, info);
        }
        return info;
    }

    void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    void succeed(V2TIMCallback callback) {
        if (callback != null) {
            runOnMain(callback::onSuccess);
        }
    }

    <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            runOnMain(() -> callback.onSuccess(value));
        }
    }

    void fail(Object callback, int code, String desc) {
        if (callback instanceof V2TIMCallback) {
            runOnMain(() -> ((V2TIMCallback) callback).onError(code, desc));
        } else if (callback instanceof V2TIMValueCallback) {
            runOnMain(() -> ((V2TIMValueCallback<?>) callback).onError(code, desc));
        }
    }

    static final class Group {
        final Set<String> members = new LinkedHashSet<>();
        final Map<String, String> attributes = new HashMap<>();
        final List<V2TIMMessage> history = new ArrayList<>();
    }
}
