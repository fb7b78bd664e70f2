// Stand-in for spine-android's controller of a SpineView.
package com.esotericsoftware.spine.android;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.android.callbacks.SpineControllerCallback;

/**
 * Holds the loaded skeleton data, skeleton and animation state, runs the callback once they are loaded, and advances the
 * animations while playing.
 */
public class SpineController {
    private final SpineControllerCallback onInitialized;
    private SkeletonData skeletonData;
    private Skeleton skeleton = new Skeleton();
    private AnimationState animationState = new AnimationState(null);
    private boolean initialized;
    private boolean playing = true;

    public SpineController(SpineControllerCallback onInitialized) {
        this.onInitialized = onInitialized;
    }

    void initialize(SkeletonData data) {
        skeletonData = data;
        skeleton = new Skeleton();
        animationState = new AnimationState(data);
        initialized = true;
        if (onInitialized != null) {
            onInitialized.execute(this);
        }
    }

    void update(float delta) {
        if (initialized && playing) {
            animationState.update(delta, skeleton);
        }
    }

    /** The loaded skeleton data (named so by the app's callers), or null before loading. */
    public SkeletonData getSkeletonDate() {
        return skeletonData;
    }

    public Skeleton getSkeleton() {
        return skeleton;
    }

    public AnimationState getAnimationState() {
        return animationState;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = true;
    }
}
