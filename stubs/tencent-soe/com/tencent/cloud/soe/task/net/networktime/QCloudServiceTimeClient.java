// Stand-in for the Tencent oral evaluation (SOE) SDK's server clock request: the speech service's clock can't be reached here, so the listener hears "no answer" (0).
package com.tencent.cloud.soe.task.net.networktime;

import com.tencent.cloud.soe.log.AAILogger;

public class QCloudServiceTimeClient {
    private QCloudServiceTimeListener serviceTimeListener;

    public void setServiceTimeListener(QCloudServiceTimeListener serviceTimeListener) {
        this.serviceTimeListener = serviceTimeListener;
    }

    public void requestServiceTime() {
        QCloudServiceTimeListener listener = serviceTimeListener;
        if (listener == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            AAILogger.error("QCloudServiceTimeClient", "speech service clock not reachable");
            listener.onServiceTime(0);
        }, "QCloudServiceTime");
        thread.start();
    }
}
