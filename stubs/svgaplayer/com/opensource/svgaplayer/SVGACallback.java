// Stand-in for the SVGA player's playback callback (com.opensource.svgaplayer).
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
