/*
 * Wraps one Android MediaPlayer at a time to play audio from a URL, and forwards its lifecycle to
 * a single listener. openAudio discards any earlier player, builds a new one with this object as
 * its prepared, error and completion listener, and prepares it asynchronously. onPrepared then
 * starts playback by itself. Completion and stopPlay both release the player, so after either,
 * startPlay and pausePlay do nothing until openAudio is called again. The player field is the
 * shared state that every method checks for null.
 */
package com.synolor.common.player;

import android.media.MediaPlayer;

import com.ft.sdk.garble.utils.TrackLog;

import java.io.IOException;

public class MediaPlayerProxy2 implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    private static final String TAG = "MediaPlayerProxy2";
    private MediaPlayer player;
    private IMediaPlayerProxyListener2 listener;

    public void setListener(IMediaPlayerProxyListener2 _listener) {
        listener = _listener;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        TrackLog.e(TAG, "onCompletion: 播放完成");
        if (listener != null) {
            listener.onCompleted();
        }
        // Releasing here means a finished track cannot be replayed with startPlay; a new openAudio
        // call is needed.
        release();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        TrackLog.e(TAG, "onError: 播放出错 what=" + what + ",extra=" + extra);
        if (listener != null) {
            listener.onError();
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion; the player is not released here and stays until the next openAudio,
        // stopPlay or release.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        TrackLog.e(TAG, "onPrepared: 播放准备完成");
        if (listener != null) {
            listener.onPrepared();
        }
        // Playback begins as soon as preparation ends, so the listener sees onPrepared and then
        // onStarted.
        startPlay();
    }


    //调用openAudio,进行播放
    public void openAudio(String url) {
        TrackLog.e(TAG, "openAudio url:" + url);
        // 如果已有播放器, 先重置
        try {
            if (player != null) {
                // The old player is reset and released before the new one is created, so its
                // callbacks stop and its native resources are freed.
                release();//重置
            }
            player = new MediaPlayer();
            // 准备完成的时候回调, 播放视频, 播放音频, 需要进行缓冲

            player.setOnPreparedListener(this);
            //发生错误回调
            player.setOnErrorListener(this);
            //播放完成回调
            player.setOnCompletionListener(this);
            // 设置数据源
            player.setDataSource(url);
            // 自动 *回调onPrepared()方法*
            player.prepareAsync();//异步准备数据
        } catch (
                IOException e) {
            // A setDataSource failure is logged and reported to the listener as an error.
            e.printStackTrace();
            if (listener != null) {
                listener.onError();
            }
        }

    }

    /*
    开始播放
     */
    public void startPlay() {
        TrackLog.e(TAG, "startPlay: 开始播放");
        // Guards against calls made before openAudio or after a release.
        if (player == null) {
            return;
        }
        player.start();
        if (listener != null) {
            listener.onStarted();
        }
    }

    /*
    暂停播放
     */
    public void pausePlay() {
        TrackLog.e(TAG, "pausePlay: 暂停播放");
        if (player == null) {
            return;
        }
        player.pause();
        if (listener != null) {
            listener.onPaused();
        }
    }

    /*
    停止播放
     */
    public void stopPlay() {
        if (player != null) {
            TrackLog.e(TAG, "stopPlay: 停止播放");
            player.stop();
            if (listener != null) {
                listener.onStopped();
            }
            release();
        }
    }

    /*
    释放资源
     */
    public void release() {
        if (player != null) {
            TrackLog.e(TAG, "release: 释放资源");
            player.reset();
            // Reset, release and nulling the field together turn any later call into a no-op.
            player.release();
            player = null;
        }

    }

    public interface IMediaPlayerProxyListener2 {
        void onStarted();

        void onPrepared();

        void onStopped();

        void onPaused();

        void onCompleted();

        void onError();
    }
}
