// Stand-in for the Tencent oral evaluation (SOE) SDK's store of the offset between the server clock and this device's, in seconds (-1 until set).
package com.tencent.cloud.soe.task.net.networktime;

public final class QCloudServiceTimeManager {
    private static final QCloudServiceTimeManager INSTANCE = new QCloudServiceTimeManager();

    private volatile long diffTime = -1;

    private QCloudServiceTimeManager() {
    }

    public static QCloudServiceTimeManager getInstance() {
        return INSTANCE;
    }

    public long getDiffTime() {
        return diffTime;
    }

    public void setDiffTime(long diffTime) {
        this.diffTime = diffTime;
    }
}
