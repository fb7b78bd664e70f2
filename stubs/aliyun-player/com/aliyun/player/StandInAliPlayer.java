// Stand-in for the Aliyun player engine (com.aliyun.player): decodes no media. It keeps its source and settings and walks
// the player's states (0 idle, 1 initialized, 2 prepared, 3 started, 4 paused, 5 stopped, 7 error), calling the
// registered listeners at once on the caller's thread. Duration is 0 since nothing is loaded; the played duration is
// the time spent started.
package com.aliyun.player;

import android.content.Context;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

class StandInAliPlayer implements AliPlayer {
    static final int STATE_IDLE = 0;
    static final int STATE_INITIALIZED = 1;
    static final int STATE_PREPARED = 2;
    static final int STATE_STARTED = 3;
    static final int STATE_PAUSED = 4;
    static final int STATE_STOPPED = 5;
    static final int STATE_ERROR = 7;
    static final int ERROR_NO_SOURCE = -1;

    private final Context context;
    private Object source;
    private Surface surface;
    private String traceId;
    private int state = STATE_IDLE;
    private long position;
    private long startTime;
    private float speed = 1f;
    private boolean loop;
    private RotateMode rotateMode = RotateMode.ROTATE_0;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private long playedMillis;
    private long startedAt;

    private OnErrorListener errorListener;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnInfoListener infoListener;
    private OnLoadingStatusListener loadingStatusListener;
    private OnStateChangedListener stateChangedListener;

    StandInAliPlayer(Context context) {
        this.context = context;
    }

    @Override
    public void setDataSource(UrlSource source) {
        setSource(source);
    }

    @Override
    public void setDataSource(VidAuth source) {
        setSource(source);
    }

    private void setSource(Object newSource) {
        source = newSource;
        position = 0;
        changeState(STATE_INITIALIZED);
    }

    @Override
    public void prepare() {
        if (source == null) {
            changeState(STATE_ERROR);
            if (errorListener != null) {
                errorListener.onError(new ErrorInfo(ERROR_NO_SOURCE, "no data source set"));
            }
            return;
        }
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingBegin();
        }
        position = startTime;
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingEnd();
        }
        changeState(STATE_PREPARED);
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
    }

    @Override
    public void start() {
        if (state == STATE_INITIALIZED || state == STATE_STOPPED) {
            prepare();
        }
        if (state == STATE_PREPARED || state == STATE_PAUSED) {
            startedAt = SystemClock.elapsedRealtime();
            changeState(STATE_STARTED);
        }
    }

    @Override
    public void pause() {
        if (state == STATE_STARTED) {
            stopClock();
            changeState(STATE_PAUSED);
        }
    }

    @Override
    public void stop() {
        if (state >= STATE_PREPARED && state <= STATE_PAUSED) {
            stopClock();
            changeState(STATE_STOPPED);
        }
    }

    @Override
    public void reset() {
        stopClock();
        position = 0;
        playedMillis = 0;
        changeState(source == null ? STATE_IDLE : STATE_INITIALIZED);
    }

    @Override
    public void release() {
        stopClock();
        source = null;
        surface = null;
        state = STATE_IDLE;
        errorListener = null;
        preparedListener = null;
        completionListener = null;
        infoListener = null;
        loadingStatusListener = null;
        stateChangedListener = null;
    }

    @Override
    public void seekTo(long newPosition) {
        if (state < STATE_PREPARED || state > STATE_STOPPED) {
            return;
        }
        position = Math.max(0, newPosition);
        if (infoListener != null) {
            infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position, null));
        }
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Does nothing in this stub, whereas the Aliyun player redraws its output for the resized
     * surface.
     */
    @Override
    public void surfaceChanged() {
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getPlayedDuration() {
        return state == STATE_STARTED ? playedMillis + SystemClock.elapsedRealtime() - startedAt : playedMillis;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public boolean isLoop() {
        return loop;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * The seek mode is ignored in this stub, whereas the Aliyun player uses it to choose an
     * accurate or a keyframe start; the clamped time only moves the position at the next prepare.
     */
    @Override
    public void setStartTime(long time, SeekMode seekMode) {
        startTime = Math.max(0, time);
    }

    @Override
    public RotateMode getRotateMode() {
        return rotateMode;
    }

    @Override
    public void setRotateMode(RotateMode rotateMode) {
        this.rotateMode = rotateMode;
    }

    @Override
    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    @Override
    public String getTraceId() {
        return traceId;
    }

    @Override
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        // Stored but never called in this stub, which has no media to finish; the Aliyun player
        // calls it when playback reaches the end.
        completionListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        loadingStatusListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    private void stopClock() {
        if (state == STATE_STARTED) {
            playedMillis += SystemClock.elapsedRealtime() - startedAt;
        }
    }

    private void changeState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(newState);
        }
    }
}
