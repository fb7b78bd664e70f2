// Stand-in for the TRTC SDK's entry point (the real one needs its native audio/video engine): one in-process room per app.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Keeps the room entered, the listener and whether the local audio goes to the room. No picture
 * or sound is captured, sent or drawn: the preview and remote-view calls change nothing.
 */
public class TRTCCloud {
    private static TRTCCloud instance;

    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams room;
    private boolean audioStarted;
    private boolean audioMuted;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        room = params;
    }

    public void exitRoom() {
        room = null;
        audioStarted = false;
    }

    public void startLocalAudio(int quality) {
        audioStarted = true;
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void updateRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId, int streamType) {
    }

    // ---- the room's own side ----

    /** The room entered, or null. */
    public TRTCCloudDef.TRTCParams room() {
        return room;
    }

    /** Whether the local audio goes to the room. */
    public boolean sendsAudio() {
        return room != null && audioStarted && !audioMuted;
    }
}
