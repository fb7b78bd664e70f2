// Stand-in for the LiteAV player engine under the SuperPlayer module: decodes no media (no picture, no sound).
package com.tencent.liteav.demo.superplayer.xh;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;

/**
 * A TXVodPlayer that reads the video's length from its MP4 movie header (moov/mvhd) and steps the
 * player's events over it on the main thread, as the SDK reports them: prepared, begin, progress
 * each second while playing, end at the length; a file that can't be read ends in
 * PLAY_ERR_FILE_NOT_FOUND. Pause, resume and seek move the position; the rate is not applied.
 */
class StandInVodPlayer extends TXVodPlayer {
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable progress = this::progress;
    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    private float startSeconds;
    /** Counts the starts, so that a length read for an earlier start is dropped. */
    private int playId;
    private long durationMs = -1;
    private long positionMs;
    /** Uptime at which playing went on from positionMs; -1 while not playing. */
    private long playingSince = -1;

    StandInVodPlayer(Context context) {
        super(context);
    }

    @Override
    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setStartTime(float seconds) {
        startSeconds = seconds;
    }

    @Override
    public int startPlay(String url) {
        stopPlay(true);
        int id = playId;
        new Thread(() -> {
            long length = lengthMs(url);
            mainHandler.post(() -> prepared(id, length));
        }, "StandInVodPlayer").start();
        return 0;
    }

    private void prepared(int id, long length) {
        if (id != playId) {
            return;
        }
        if (length < 0) {
            event(TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND);
            return;
        }
        durationMs = length;
        positionMs = Math.min(length, (long) (startSeconds * 1000));
        event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
        if (autoPlay) {
            resume();
        }
    }

    @Override
    public int stopPlay(boolean clearLastFrame) {
        playId++;
        mainHandler.removeCallbacks(progress);
        playingSince = -1;
        durationMs = -1;
        positionMs = 0;
        return 0;
    }

    @Override
    public void resume() {
        if (durationMs < 0 || playingSince >= 0 || positionMs >= durationMs) {
            return;
        }
        playingSince = SystemClock.uptimeMillis();
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        mainHandler.postDelayed(progress, PROGRESS_INTERVAL_MS);
    }

    @Override
    public void pause() {
        if (playingSince >= 0) {
            positionMs = position();
            playingSince = -1;
            mainHandler.removeCallbacks(progress);
        }
    }

    @Override
    public void seek(float seconds) {
        if (durationMs >= 0) {
            positionMs = Math.max(0, Math.min(durationMs, (long) (seconds * 1000)));
            playingSince = playingSince < 0 ? -1 : SystemClock.uptimeMillis();
        }
    }

    @Override
    public void seek(int seconds) {
        seek((float) seconds);
    }

    @Override
    public float getCurrentPlaybackTime() {
        return position() / 1000f;
    }

    @Override
    public float getDuration() {
        return Math.max(0, durationMs) / 1000f;
    }

    private long position() {
        return playingSince < 0 ? positionMs : Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - playingSince);
    }

    private void progress() {
        boolean end = position() >= durationMs;
        event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS);
        if (end) {
            pause();
            event(TXLiveConstants.PLAY_EVT_PLAY_END);
        } else if (playingSince >= 0) {
            mainHandler.postDelayed(progress, PROGRESS_INTERVAL_MS);
        }
    }

    private void event(int code) {
        Bundle param = new Bundle();
        param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) position());
        param.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, (int) Math.max(0, durationMs));
        if (listener != null) {
            listener.onPlayEvent(this, code, param);
        }
    }

    /** The length that the file's movie header gives, in ms, or -1 when the file can't be read or has none. */
    private static long lengthMs(String url) {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new URL(url).openStream()))) {
            while (true) {
                long size = in.readInt() & 0xffffffffL;
                int type = in.readInt();
                long body = size == 1 ? in.readLong() - 16 : size - 8;
                if (type == 0x6d6f6f76) { // moov: its boxes follow
                    continue;
                }
                if (type == 0x6d766864) { // mvhd
                    boolean wide = in.readInt() >>> 24 == 1;
                    in.skipBytes(wide ? 16 : 8);
                    long timescale = in.readInt() & 0xffffffffL;
                    long duration = wide ? in.readLong() : in.readInt() & 0xffffffffL;
                    return timescale == 0 ? -1 : duration * 1000 / timescale;
                }
                in.skipNBytes(body);
            }
        } catch (IOException e) {
            return -1;
        }
    }
}
