// Stand-in for the Spine runtime's animation state.
package com.esotericsoftware.spine;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one animation per track, advances their time, and tells the listeners when an entry starts, completes a pass,
 * and ends (replaced or cleared).
 */
public class AnimationState {
    private static final String TAG = "AnimationState";

    private final SkeletonData data;
    private final List<TrackEntry> tracks = new ArrayList<>();
    private final List<AnimationStateListener> listeners = new ArrayList<>();

    public AnimationState(SkeletonData data) {
        this.data = data;
    }

    /** Plays the named animation on trackIndex, ending what played there; null (and nothing changes) when the skeleton has no such animation. */
    public TrackEntry setAnimation(int trackIndex, String animationName, boolean loop) {
        Animation animation = data == null ? null : data.findAnimation(animationName);
        if (animation == null) {
            Log.w(TAG, "Animation not found: " + animationName);
            return null;
        }
        while (tracks.size() <= trackIndex) {
            tracks.add(null);
        }
        TrackEntry previous = tracks.get(trackIndex);
        TrackEntry entry = new TrackEntry(trackIndex, animation, loop);
        tracks.set(trackIndex, entry);
        if (previous != null) {
            end(previous);
        }
        start(entry);
        return entry;
    }

    public void clearTracks() {
        for (int i = 0; i < tracks.size(); i++) {
            TrackEntry entry = tracks.get(i);
            if (entry != null) {
                tracks.set(i, null);
                end(entry);
            }
        }
    }

    public void addListener(AnimationStateListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void clearListeners() {
        listeners.clear();
    }

    /** Advances every track by delta seconds, reports completed passes, and poses skeleton with what plays. */
    public void update(float delta, Skeleton skeleton) {
        for (int i = 0; i < tracks.size(); i++) {
            TrackEntry entry = tracks.get(i);
            if (entry == null) {
                continue;
            }
            float duration = entry.animation.getDuration();
            float before = entry.trackTime;
            entry.trackTime += delta;
            boolean completed;
            if (entry.loop && duration > 0) {
                completed = (int) (entry.trackTime / duration) > (int) (before / duration);
            } else {
                completed = !entry.completed && entry.trackTime >= duration;
            }
            if (completed) {
                entry.completed = true;
                complete(entry);
            }
            if (i < tracks.size() && tracks.get(i) == entry && skeleton != null) {
                float time = entry.loop && duration > 0 ? entry.trackTime % duration : Math.min(entry.trackTime, duration);
                skeleton.pose(entry.animation, time);
            }
        }
    }

    private void start(TrackEntry entry) {
        if (entry.listener != null) {
            entry.listener.start(entry);
        }
        for (AnimationStateListener listener : new ArrayList<>(listeners)) {
            listener.start(entry);
        }
    }

    private void end(TrackEntry entry) {
        if (entry.listener != null) {
            entry.listener.end(entry);
        }
        for (AnimationStateListener listener : new ArrayList<>(listeners)) {
            listener.end(entry);
        }
    }

    private void complete(TrackEntry entry) {
        if (entry.listener != null) {
            entry.listener.complete(entry);
        }
        for (AnimationStateListener listener : new ArrayList<>(listeners)) {
            listener.complete(entry);
        }
    }

    /** One animation playing on a track. */
    public static class TrackEntry {
        final int trackIndex;
        final Animation animation;
        final boolean loop;
        float trackTime;
        boolean completed;
        private float mixDuration;
        private AnimationStateListener listener;

        TrackEntry(int trackIndex, Animation animation, boolean loop) {
            this.trackIndex = trackIndex;
            this.animation = animation;
            this.loop = loop;
        }

        public float getMixDuration() {
            return mixDuration;
        }

        public void setMixDuration(float mixDuration) {
            this.mixDuration = mixDuration;
        }

        public AnimationStateListener getListener() {
            return listener;
        }

        /** A listener of this entry alone, told before the state's listeners. */
        public void setListener(AnimationStateListener listener) {
            this.listener = listener;
        }
    }

    public interface AnimationStateListener {
        void start(TrackEntry entry);

        void end(TrackEntry entry);

        void complete(TrackEntry entry);
    }

    public abstract static class AnimationStateAdapter implements AnimationStateListener {
        @Override
        public void start(TrackEntry entry) {
        }

        @Override
        public void end(TrackEntry entry) {
        }

        @Override
        public void complete(TrackEntry entry) {
        }
    }
}
