/*
 * Supplies 16 kHz mono 16-bit PCM microphone audio to the speech evaluation SDK through its
 * TAIPcmDataSource callbacks. The constructor fixes the format and sizes the buffer. start() opens
 * an AudioRecord and begins capture, read() pulls samples from it, and stop() stops and releases
 * it. The static started flag is shared by every instance, so while any instance is recording, a
 * start() on any instance logs and returns without opening a recorder. Only stop() clears the
 * flag.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.ft.sdk.garble.utils.TrackLog;
import com.tencent.cloud.soe.audio.data.TAIPcmDataSource;
import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.ClientExceptionType;
import com.tencent.cloud.soe.log.AAILogger;

public class DemoAudioRecordDataSource implements TAIPcmDataSource {

    private int audioSource;  // 音频来源
    private int sampleRate;  // 采样率
    private int channelConfig; // 通道数的配置
    private int audioFormat; // 音频格式的配置
    private int bufferSize;  //  AudioRecord需要的最小buffer size
    private AudioRecord audioRecord;
    /**
     * Static, so it tracks capture across all instances rather than per object.
     */
    private static boolean started=false;

    private static final String tag = DemoAudioRecordDataSource.class.getSimpleName();
    private boolean callbackAudio;

    public DemoAudioRecordDataSource(boolean callbackAudio) {
        this.callbackAudio = callbackAudio;
        // Overwritten with MediaRecorder.AudioSource.MIC in start() before any recorder is built.
        audioSource = 1;
        sampleRate = 16000;
        channelConfig = AudioFormat.CHANNEL_IN_MONO;
        audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // getMinBufferSize returns a negative error code when the format is unsupported. Doubling
        // keeps it negative, so the check below still catches it and clamps the size to 0.
        bufferSize = 2 * AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        if (bufferSize < 0) {
            bufferSize = 0;
            AAILogger.error(tag, "AudioRecord.getMinBufferSize error");
        }
    }

    @Override
    public boolean isCallbackAudioData() {
        return callbackAudio;
    }

    @Override
    public int read(short[] audioData, int bufferLength) {
        if (audioRecord == null) {
            // Returns -1 before start(), after stop(), and after a failed init, because all of
            // these leave audioRecord null.
            return -1;
        }
        return audioRecord.read(audioData, 0, bufferLength);
    }

    @Override
    public void start() throws ClientException {
        TrackLog.e("wordfollowRead","DemoAudioRecordDataSource start:");
        if(started){
            TrackLog.e("wordfollowRead","DemoAudioRecordDataSource start: AudioRecord multi start");
            return;
        }
        audioSource = MediaRecorder.AudioSource.MIC;
        // On API level 29 only, the VOICE_COMMUNICATION source is used. Every other level uses the
        // microphone source.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRate, channelConfig, audioFormat, bufferSize);
        }else {
            audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
        }
        // The native recorder is released and the field nulled before throwing, so read() returns
        // -1. Because started is still false, a later start() can try again.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            TrackLog.e("wordfollowRead","DemoAudioRecordDataSource start1:");
            audioRecord.release();
            audioRecord = null;
            throw new ClientException(ClientExceptionType.AUDIO_RECORD_INIT_FAILED);
        }
        if(!started && audioRecord!=null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            started = true;
            try {
                audioRecord.startRecording();
            } catch (IllegalStateException e) {
                TrackLog.e("wordfollowRead","DemoAudioRecordDataSource start3:");
                throw new ClientException(ClientExceptionType.AUDIO_RECORD_START_FAILED);
            }
        }else{
            TrackLog.e("wordfollowRead","DemoAudioRecordDataSource start2:");
            throw new ClientException(ClientExceptionType.AUDIO_RECORD_START_FAILED);
        }
    }

    @Override
    public void stop() {
        TrackLog.e("wordfollowRead","DemoAudioRecordDataSource stop: ");
        if (audioRecord != null) {
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecord.stop();
            }
            audioRecord.release();
        }
        // Nulling makes read() return -1, and clearing the shared flag lets the next start() on
        // any instance open a new recorder.
        audioRecord = null;
        started=false;
    }
}
