// Stand-in for the IM SDK's internal base manager that the whiteboard's IM bridge probes; with no old TIMManager class present the bridge takes the V2 API.
package com.tencent.imsdk.manager;

public class BaseManager {
    private static final BaseManager INSTANCE = new BaseManager();

    /** Read by the bridge's probe only; it carries no setting here. */
    public static int a;

    public static BaseManager getInstance() {
        return INSTANCE;
    }
}
