// Stand-in for the SVGA player's decoded movie: keeps the movie's size, frame rate and frame count.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final float videoWidth;
    private final float videoHeight;
    private final int fps;
    private final int frames;

    SVGAVideoEntity(float videoWidth, float videoHeight, int fps, int frames) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.fps = fps;
        this.frames = frames;
    }

    float getVideoWidth() {
        return videoWidth;
    }

    float getVideoHeight() {
        return videoHeight;
    }

    int getFPS() {
        return fps;
    }

    int getFrames() {
        return frames;
    }
}
