// Stand-in for the Aliyun SLS producer's send-result callback (com.aliyun.sls.android.producer).
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
