// Stand-in for the Tencent oral evaluation (SOE) SDK's PCM source contract (16 kHz mono 16-bit samples).
package com.tencent.cloud.soe.audio.data;

import com.tencent.cloud.soe.entity.ClientException;

public interface TAIPcmDataSource {
    void start() throws ClientException;

    void stop();

    /** Fills audioData with up to bufferLength samples; returns the count read, or a negative value on failure. */
    int read(short[] audioData, int bufferLength);

    /** Whether the samples read are also handed to OralEvaluationStateListener.onAudioData. */
    boolean isCallbackAudioData();
}
