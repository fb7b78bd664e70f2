// Stand-in for the SuperPlayer UI module's player view.
package com.tencent.liteav.demo.superplayer.xh;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.liteav.demo.superplayer.ui.view.DynamicWatermarkView;
import com.tencent.liteav.demo.superplayer.ui.view.TXCloudVideoViewXh;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays its list of SuperPlayerModel items with a StandInVodPlayer (it steps the events over the video's length), passes
 * the player's events to the ISuperPlayerListener, shows the watermark and a control bar, and reports play, pause, end,
 * seek, errors, mode changes and control clicks to the OnSuperPlayerViewCallback.
 */
public class XhSuperPlayerView extends FrameLayout {
    private static final String TAG = "XhSuperPlayerView";
    /** onError code of an item that has no url: there is nothing to play. */
    public static final int ERROR_NO_URL = 20001;
    /** onError code when the LiteAV player can't be created here. */
    public static final int ERROR_PLAYER_UNAVAILABLE = -1;

    private final FrameLayout videoContainer;
    private final DynamicWatermarkView watermarkView;
    private final PlayerControllerXh windowPlayerXh;
    private final PlayerControllerXh fullScreenPlayerXh;
    private final List<SuperPlayerModel> playList = new ArrayList<>();
    private TXCloudVideoViewXh videoView;
    private TXVodPlayer vodPlayer;
    private ISuperPlayerListener superPlayerListener;
    private OnSuperPlayerViewCallback playerViewCallback;
    private SuperPlayerModel currentSuperPlayerModel;
    private SuperPlayerDef.PlayerMode playerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private int playIndex;
    /** Whether the list is a run of episodes (the next one plays when one ends) rather than alternatives of one video. */
    private boolean playNextOnEnd;
    private boolean started;
    private boolean playing;
    private boolean ended;
    private boolean pausedByLifecycle;

    public XhSuperPlayerView(Context context) {
        this(context, null);
    }

    public XhSuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoContainer = new FrameLayout(context);
        addView(videoContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        watermarkView = new DynamicWatermarkView(context);
        addView(watermarkView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        windowPlayerXh = new PlayerControllerXh(context, this, false);
        addView(windowPlayerXh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        fullScreenPlayerXh = new PlayerControllerXh(context, this, true);
        fullScreenPlayerXh.setVisibility(GONE);
        addView(fullScreenPlayerXh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setSuperPlayerListener(ISuperPlayerListener superPlayerListener) {
        this.superPlayerListener = superPlayerListener;
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback playerViewCallback) {
        this.playerViewCallback = playerViewCallback;
    }

    public void playWithModelNeedLicence(SuperPlayerModel model) {
        List<SuperPlayerModel> list = new ArrayList<>();
        list.add(model);
        playWithModelListNeedLicence(list, false, 0);
    }

    public void playWithModelListNeedLicence(List<SuperPlayerModel> models, boolean playNextOnEnd, int index) {
        playList.clear();
        if (models != null) {
            playList.addAll(models);
        }
        this.playNextOnEnd = playNextOnEnd;
        if (playList.isEmpty()) {
            stopCurrent();
            currentSuperPlayerModel = null;
            return;
        }
        play(Math.max(0, Math.min(index, playList.size() - 1)), 0);
    }

    public void playNextVideo() {
        if (playIndex + 1 < playList.size()) {
            play(playIndex + 1, 0);
        }
    }

    public SuperPlayerModel getCurrentSuperPlayerModel() {
        return currentSuperPlayerModel;
    }

    public PlayerControllerXh getWindowPlayerXh() {
        return windowPlayerXh;
    }

    public PlayerControllerXh getFullScreenPlayerXh() {
        return fullScreenPlayerXh;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return playerMode;
    }

    public void hideXuanji() {
        windowPlayerXh.hideList();
        fullScreenPlayerXh.hideList();
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        if (mode == null || mode == playerMode) {
            return;
        }
        SuperPlayerDef.PlayerMode previous = playerMode;
        playerMode = mode;
        boolean fullScreen = mode == SuperPlayerDef.PlayerMode.FULLSCREEN;
        windowPlayerXh.setVisibility(fullScreen ? GONE : VISIBLE);
        fullScreenPlayerXh.setVisibility(fullScreen ? VISIBLE : GONE);
        if (playerViewCallback == null) {
            return;
        }
        if (fullScreen) {
            playerViewCallback.onStartFullScreenPlay();
        } else if (previous == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            playerViewCallback.onStopFullScreenPlay();
        }
        if (mode == SuperPlayerDef.PlayerMode.FLOAT) {
            playerViewCallback.onStartFloatWindowPlay();
        }
    }

    public void rotateScreenOrientation(SuperPlayerDef.Orientation orientation) {
        Activity activity = activity(getContext());
        if (activity != null) {
            activity.setRequestedOrientation(orientation == SuperPlayerDef.Orientation.LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void onPause() {
        if (playing && vodPlayer != null) {
            vodPlayer.pause();
            pausedByLifecycle = true;
            playingChanged(false);
        }
    }

    public void onResume() {
        if (pausedByLifecycle && vodPlayer != null) {
            pausedByLifecycle = false;
            vodPlayer.resume();
            playingChanged(true);
        }
    }

    /** Stops playback and forgets the list. */
    public void resetPlayer() {
        stopCurrent();
        playList.clear();
        currentSuperPlayerModel = null;
        watermarkView.release();
    }

    /** Resets, then lets go of the LiteAV player and its video view. */
    public void release() {
        resetPlayer();
        if (vodPlayer != null) {
            vodPlayer.setVodListener(null);
            vodPlayer = null;
        }
        if (videoView != null) {
            videoView.onDestroy();
            videoContainer.removeAllViews();
            videoView = null;
        }
    }

    void togglePlay() {
        if (currentSuperPlayerModel == null) {
            return;
        }
        if (vodPlayer == null || !started || ended) {
            play(playIndex, 0);
        } else if (playing) {
            vodPlayer.pause();
            playingChanged(false);
        } else {
            vodPlayer.resume();
            playingChanged(true);
        }
    }

    void seekFromUser(float seconds) {
        if (vodPlayer == null || !started) {
            return;
        }
        vodPlayer.seek(seconds);
        if (playerViewCallback != null) {
            playerViewCallback.onSeekTo((long) seconds);
        }
    }

    /** Plays the next alternative of the list from the position reached. */
    void switchTeacher() {
        if (playList.size() > 1) {
            float position = vodPlayer != null && started ? vodPlayer.getCurrentPlaybackTime() : 0;
            play((playIndex + 1) % playList.size(), position);
        }
    }

    void onBackClicked() {
        if (playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        } else if (playerViewCallback != null) {
            playerViewCallback.onClickSmallReturnBtn();
        }
    }

    void onListClicked() {
        if (playerViewCallback != null) {
            playerViewCallback.onClickList();
        }
    }

    void onFullScreenClicked() {
        switchPlayMode(playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN
                ? SuperPlayerDef.PlayerMode.WINDOW : SuperPlayerDef.PlayerMode.FULLSCREEN);
    }

    private void play(int index, float startSeconds) {
        stopCurrent();
        playIndex = index;
        SuperPlayerModel model = playList.get(index);
        currentSuperPlayerModel = model;
        if (model.dynamicWaterConfig != null) {
            watermarkView.setData(model.dynamicWaterConfig);
            watermarkView.show();
        } else {
            watermarkView.release();
        }
        if (TextUtils.isEmpty(model.url)) {
            error(ERROR_NO_URL);
            return;
        }
        TXVodPlayer player = player();
        if (player == null) {
            error(ERROR_PLAYER_UNAVAILABLE);
            return;
        }
        player.setAutoPlay(model.playAction == 0);
        player.setStartTime(startSeconds);
        int result = player.startPlay(model.url);
        if (result != 0) {
            error(result);
            return;
        }
        started = true;
    }

    private TXVodPlayer player() {
        if (vodPlayer != null) {
            return vodPlayer;
        }
        try {
            TXCloudVideoViewXh view = new TXCloudVideoViewXh(getContext());
            // Creates a StandInVodPlayer, so the surface added below shows no picture and gives no
            // sound, though the callbacks and both control bars still follow its stepped events;
            // the SuperPlayer module's player decodes and renders the video through the LiteAV SDK
            // instead.
            TXVodPlayer player = new StandInVodPlayer(getContext());
            player.setPlayerView(view);
            player.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
                    onVodEvent(txVodPlayer, event, param);
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle status) {
                    if (txVodPlayer == vodPlayer && superPlayerListener != null) {
                        superPlayerListener.onVodNetStatus(txVodPlayer, status);
                    }
                }
            });
            videoContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            videoView = view;
            vodPlayer = player;
        } catch (LinkageError | RuntimeException e) {
            Log.e(TAG, "LiteAV player unavailable", e);
        }
        return vodPlayer;
    }

    private void onVodEvent(TXVodPlayer player, int event, Bundle param) {
        if (player != vodPlayer) {
            return;
        }
        if (superPlayerListener != null) {
            superPlayerListener.onVodPlayEvent(player, event, param);
        }
        switch (event) {
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                ended = false;
                playingChanged(true);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                if (param != null) {
                    int progressMs = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                    int durationMs = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                    windowPlayerXh.setProgress(progressMs, durationMs);
                    fullScreenPlayerXh.setProgress(progressMs, durationMs);
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                ended = true;
                playing = false;
                showPlaying(false);
                if (playerViewCallback != null) {
                    playerViewCallback.onPlayEnd();
                }
                if (playNextOnEnd) {
                    playNextVideo();
                }
                break;
            default:
                if (event < 0) {
                    error(event);
                }
                break;
        }
    }

    private void stopCurrent() {
        if (vodPlayer != null && started) {
            vodPlayer.stopPlay(true);
        }
        started = false;
        playing = false;
        ended = false;
        pausedByLifecycle = false;
        showPlaying(false);
        windowPlayerXh.setProgress(0, 0);
        fullScreenPlayerXh.setProgress(0, 0);
    }

    private void error(int code) {
        playing = false;
        showPlaying(false);
        if (playerViewCallback != null) {
            playerViewCallback.onError(code);
        }
    }

    private void playingChanged(boolean nowPlaying) {
        if (playing == nowPlaying) {
            return;
        }
        playing = nowPlaying;
        showPlaying(nowPlaying);
        if (playerViewCallback != null) {
            if (nowPlaying) {
                playerViewCallback.onPlaying();
            } else {
                playerViewCallback.onPlayPause();
            }
        }
    }

    private void showPlaying(boolean nowPlaying) {
        windowPlayerXh.setPlaying(nowPlaying);
        fullScreenPlayerXh.setPlaying(nowPlaying);
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onClickList();

        void onShowCacheListClick();

        void onPlaying();

        void onPlayEnd();

        void onPlayPause();

        void onSeekTo(long position);

        void onError(int code);

        void onFinishPage();
    }
}
