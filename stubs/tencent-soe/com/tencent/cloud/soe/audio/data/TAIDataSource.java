// Stand-in for the Tencent oral evaluation (SOE) SDK's default PCM source: records 16 kHz mono 16-bit PCM from the microphone with AudioRecord.
package com.tencent.cloud.soe.audio.data;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.ClientExceptionType;
import com.tencent.cloud.soe.log.AAILogger;

public class TAIDataSource implements TAIPcmDataSource {
    private static final String TAG = "TAIDataSource";
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    private final boolean callbackAudioData;
    private AudioRecord audioRecord;

    public TAIDataSource(boolean callbackAudioData) {
        this.callbackAudioData = callbackAudioData;
    }

    @Override
    public synchronized void start() throws ClientException {
        if (audioRecord != null) {
            return;
        }
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
        if (bufferSize <= 0) {
            AAILogger.error(TAG, "AudioRecord.getMinBufferSize error: " + bufferSize);
            throw new ClientException(ClientExceptionType.AUDIO_RECORD_INIT_FAILED);
        }
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize * 2);
        } catch (RuntimeException e) {
            AAILogger.error(TAG, "AudioRecord create failed: " + e);
            throw new ClientException(ClientExceptionType.AUDIO_RECORD_INIT_FAILED);
        }
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new ClientException(ClientExceptionType.AUDIO_RECORD_INIT_FAILED);
        }
        try {
            record.startRecording();
        } catch (IllegalStateException e) {
            record.release();
            throw new ClientException(ClientExceptionType.AUDIO_RECORD_START_FAILED);
        }
        audioRecord = record;
    }

    @Override
    public synchronized void stop() {
        if (audioRecord == null) {
            return;
        }
        try {
            audioRecord.stop();
        } catch (IllegalStateException e) {
            AAILogger.error(TAG, "AudioRecord stop failed: " + e);
        }
        audioRecord.release();
        audioRecord = null;
    }

    @Override
    public int read(short[] audioData, int bufferLength) {
        AudioRecord record = audioRecord;
        if (record == null) {
            return -1;
        }
        return record.read(audioData, 0, bufferLength);
    }

    @Override
    public boolean isCallbackAudioData() {
        return callbackAudioData;
    }
}
