// Stand-in for mp3recorder's recorder (com.czt.mp3recorder): records 16-bit mono PCM from the microphone with AudioRecord
// and has DataEncodeThread encode it to an MP3 file at the given path.
package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
    /** The one rate that Android promises every device's microphone supports. */
    private static final int SAMPLE_RATE = 44100;

    private final File file;
    private volatile boolean recording;

    public MP3Recorder(File file) {
        this.file = file;
    }

    /**
     * Starts recording. The listener hears onCompleted once the file is closed after stop(), or onError if reading or
     * encoding fails; a microphone that cannot be opened throws here instead.
     */
    public void start(DataEncodeThread.Listener listener) throws IOException {
        if (recording) {
            return;
        }
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (minBuffer <= 0) {
            throw new IOException("16-bit mono recording at " + SAMPLE_RATE + " Hz is not supported");
        }
        // A frame of 1152 samples at a time keeps the encoder fed in whole MP3 frames.
        int bufferSamples = Math.max(minBuffer / 2, 1152);
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSamples * 2);
        } catch (IllegalArgumentException | SecurityException e) {
            throw new IOException("cannot open the microphone: " + e.getMessage(), e);
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            throw new IOException("cannot open the microphone");
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            audioRecord.release();
            throw new IOException("cannot create " + parent);
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (IOException e) {
            audioRecord.release();
            throw e;
        }
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            audioRecord.release();
            out.close();
            throw new IOException("cannot start recording: " + e.getMessage(), e);
        }
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.release();
            out.close();
            throw new IOException("the microphone is busy");
        }
        final DataEncodeThread encoder = new DataEncodeThread(out, SAMPLE_RATE, listener);
        encoder.start();
        recording = true;
        final short[] buffer = new short[bufferSamples];
        Thread readThread = new Thread(() -> {
            try {
                while (recording) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read < 0) {
                        // A read error ends the take; what was recorded so far is still encoded.
                        break;
                    }
                    if (read > 0) {
                        encoder.addSamples(buffer, read);
                    }
                }
            } finally {
                recording = false;
                try {
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                    // Already stopped.
                }
                audioRecord.release();
                encoder.finish();
            }
        }, "MP3Recorder");
        readThread.start();
    }

    /** Stops recording; the encoder then finishes the file and calls the listener's onCompleted. */
    public void stop() {
        recording = false;
    }
}
