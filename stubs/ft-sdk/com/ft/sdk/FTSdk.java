// Stand-in for the FT (Guance) SDK's entry: keeps the RUM user that the app binds.
package com.ft.sdk;

import com.ft.sdk.garble.bean.UserData;

public final class FTSdk {
    private static volatile UserData rumUser;

    private FTSdk() {
    }

    public static void bindRumUserData(UserData userData) {
        rumUser = userData;
    }

    public static UserData getRumUser() {
        return rumUser;
    }
}
