/*
 * Provides the entry point for oral evaluation: the constructor keeps the configuration and builds
 * an AAIClient from it, and each remaining method passes its call on to that client. Each start
 * call builds a new request from the configuration's current data source and API parameters, so
 * changes to the configuration after construction reach the next start.
 */
package com.tencent.cloud.soe;

import com.tencent.cloud.soe.entity.AAIClient;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.TAIConfig;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;

public class TAIOralController {
    private AAIClient client;

    private TAIConfig taiConfig;

    public TAIOralController(TAIConfig taiConfig) {
        this.taiConfig = taiConfig;
        client = new AAIClient(this.taiConfig);
    }

    public boolean cancelOralEvaluation() {
        return client.cancelOralEvaluation();
    }

    public String getVersion() {
        return "v2.0.2_a37ab9a";
    }

    public void release() {
        client.release();
    }

    /**
     * Passes a null state listener, so only the TAIListener gets callbacks.
     */
    public void startOralEvaluation(TAIListener taiListener) {
        startOralEvaluation(taiListener, null);
    }

    public void startOralEvaluation(TAIListener taiListener, OralEvaluationStateListener oralEvaluationStateListener) {
        // The request copies the API parameters when built, so later edits to the configuration's
        // map do not reach a run that has already started.
        OralEvaluationRequest oralEvaluationRequest
                = new OralEvaluationRequest.Builder()
                .pcmAudioDataSource(taiConfig.getDataSource())
                .setApiParams(taiConfig.getApiParams())
                .build();

        client.startOralEvaluation(oralEvaluationRequest, taiListener, oralEvaluationStateListener, taiConfig);
    }

    public void stopOralEvaluation() {
        client.stopOralEvaluation();
    }
}
