// Stand-in for the Tencent oral evaluation (SOE) SDK's server clock listener; 0 means no answer.
package com.tencent.cloud.soe.task.net.networktime;

public interface QCloudServiceTimeListener {
    /** Server time in seconds since the epoch, or 0 when it could not be had. */
    void onServiceTime(long serverTime);
}
