/*
 * Records microphone audio as AAC in an MPEG-4 container to a file, using one MediaRecorder owned
 * by a lazily created singleton. startRecord posts the setup to the main looper 500 ms later.
 * stopRecord drops any such pending start and then releases the active recorder. The recorder and
 * recording fields are written by the posted runnable on the main thread and by stopRecord on
 * whatever thread calls it.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.ft.sdk.garble.utils.TrackLog;

import java.io.File;
import java.io.IOException;

public class RecordManager {
    private MediaRecorder recorder;
    private boolean recording = false; // 记录是否正在录音
    /**
     * Created on the first getInstance() call and reused for the life of the process.
     */
    private static RecordManager instance;

    private Handler mainHandler;//主线程

    private RecordManager() {
        // Bound to the main looper, so the delayed start always runs on the main thread, whichever
        // thread calls startRecord.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    public void startRecord(String dirPath, String recordName) {

        // Recording begins 500 ms later on the main thread. A stopRecord() call inside that
        // window cancels the pending start.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TrackLog.e("wordbank","RecordManager startRecord isRecording: "+recording);
                // If startRecord is called again while recording, the old recorder is stopped and
                // released first, so only one recorder holds the microphone.
                if (recording) {
                    // 如果已经录音，则示先停止
                    releaseRecorder();
                }
                recorder = new MediaRecorder();//录音所需的对象
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);//声音来源 麦克
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);//文件格式 MPEG_4
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);//压缩格式
                // The file gets an ".mp3" suffix even though the format set above is MPEG-4 with
                // AAC. For example, dirPath "/c/word_bank_audio" and recordName "w1" give
                // "/c/word_bank_audio/w1.mp3".
                String mFileName = recordName + ".mp3";

                File dir = new File(dirPath);
                // Creates missing parent directories too. If the directory still cannot be
                // created, prepare() fails and the catch below handles it.
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                String recordPath = dirPath + File.separator + mFileName;

                recorder.setOutputFile(recordPath);
                //把输出文件的路径(文件路径)添加数据到MediaRecorder对象中。
                try {
                    recorder.prepare();//准备好录音，上面的准备工作
                    recorder.start(); //开始录音
                    recording = true;
                    TrackLog.e("wordbank","RecordManager startRecord 开始录音: ");
                } catch (IOException | RuntimeException e) {//准备的过程异常
                    e.printStackTrace();
                    recorder.release();
                    recorder = null;
                    TrackLog.e("wordbank","RecordManager startRecord : "+recording);
                }
            }
        }, 500);
    }

    public void stopRecord() {
        // A null token removes every pending runnable on this handler, including a start posted
        // less than 500 ms ago.
        mainHandler.removeCallbacksAndMessages(null);
        releaseRecorder();
    }

    /** Stops and frees a running recording; unlike stopRecord, pending starts are kept. */
    private void releaseRecorder() {
        TrackLog.e("wordbank","RecordManager stopRecord isRecording: "+recording);
        // Only a recorder that reached start() is stopped. A recorder freed in the start catch
        // block is already null here.
        if (recording && recorder != null) {
            try {
                recorder.setOnErrorListener(null);
                recorder.setOnInfoListener(null);
                recorder.setPreviewDisplay(null);
                // MediaRecorder.stop() throws a RuntimeException when no valid audio was captured,
                // such as right after start. The finally block still releases the recorder and
                // resets the state.
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
                TrackLog.e("wordbank","RecordManager stopRecord Exception: "+e);
            } finally {
                recorder.release();
                recorder = null;
                recording = false;
            }
        }
    }

}
