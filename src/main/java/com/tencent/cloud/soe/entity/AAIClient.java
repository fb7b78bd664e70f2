/*
 * Wraps AAIImpl, passing each evaluation call straight to it, and on construction starts a single
 * time query against a remote service. The query records the offset between server time and local
 * time in seconds in the shared QCloudServiceTimeManager singleton. Every AAIClient shares that
 * singleton, so the offset is requested only while the manager still holds -1.
 */
package com.tencent.cloud.soe.entity;

import com.ft.sdk.garble.utils.TrackLog;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;
import com.tencent.cloud.soe.task.net.networktime.QCloudServiceTimeClient;
import com.tencent.cloud.soe.task.net.networktime.QCloudServiceTimeListener;
import com.tencent.cloud.soe.task.net.networktime.QCloudServiceTimeManager;

public class AAIClient {
    private static final String TAG = AAIClient.class.getSimpleName();

    private final AAIImpl aaiImpl;

    public AAIClient(TAIConfig taiConfig) {
        aaiImpl = new AAIImpl(taiConfig);
        initServiceTime();
    }

    /**
     * The manager holds -1 until some client starts the lookup, so any later client returns at
     * once and no second request is sent.
     */
    private void initServiceTime() {

        if (QCloudServiceTimeManager.getInstance().getDiffTime() != -1) {
            return;
        }

        // Writes 0 before the request goes out, so a client created while the answer is still
        // pending also sees a value other than -1 and skips the lookup.
        QCloudServiceTimeManager.getInstance().setDiffTime(0);
        QCloudServiceTimeClient client = new QCloudServiceTimeClient();
        client.setServiceTimeListener(new QCloudServiceTimeListener() {
            @Override
            public void onServiceTime(long serverTime) {
                long diffTime = 0;
                // A server time of 0 is treated as no answer, and the offset stays 0. For example,
                // a server time of 1000 with a local clock of 990 seconds stores 10.
                if (serverTime != 0) {
                    diffTime = serverTime - System.currentTimeMillis() / 1000;
                    TrackLog.d(TAG, "onServiceTime: diffTime=" + diffTime);
                }
                QCloudServiceTimeManager.getInstance().setDiffTime(diffTime);
            }
        });
        client.requestServiceTime();
    }

    public boolean cancelOralEvaluation() {
        return aaiImpl.cancelOralEvaluation();
    }

    public void release() {
        aaiImpl.release();
    }

    public void startOralEvaluation(OralEvaluationRequest oralEvaluationRequest, TAIListener taiListener, OralEvaluationStateListener oralEvaluationStateListener, TAIConfig taiConfig) {
        aaiImpl.startOralEvaluation(oralEvaluationRequest, taiListener, oralEvaluationStateListener, taiConfig);
    }

    public boolean stopOralEvaluation() {
        return aaiImpl.stopOralEvaluation();
    }
}
