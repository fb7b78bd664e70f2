// Stand-in for the Tencent oral evaluation (SOE) SDK's result listener.
package com.tencent.cloud.soe.listener;

import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.ServerException;

/**
 * Callbacks for evaluation messages, the finish, errors, VAD and volume.
 */
public interface TAIListener {
    void onMessage(String msg);

    void onFinish(String msg);

    void onError(OralEvaluationRequest request, ClientException clientException, ServerException serverException, String response);

    void onVad();

    void onVolumeDb(float volumeDb);
}
