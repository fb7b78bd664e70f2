// Stand-in for the IM SDK's online status of a user.
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
    private final String userID;
    private final String customStatus;

    V2TIMUserStatus(String userID, String customStatus) {
        this.userID = userID;
        this.customStatus = customStatus;
    }

    public String getUserID() {
        return userID;
    }

    public String getCustomStatus() {
        return customStatus;
    }
}
