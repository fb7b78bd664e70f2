package com.xiao.tracking;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Value sets of the tracking fields, as the SDK writes them.
 */
public final class Constants {

    private Constants() {
    }

    /**
     * Environment code sent with each event: 0 unless the app sets one; -1 on a TrackParam means
     * the Config's.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Environment {
    }

    /**
     * "tracking" for the events the app tracks, "noTracking" for those the SDK tracks itself (page
     * views and durations, app duration).
     */
    @StringDef({"tracking", "noTracking"})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TrackingType {
    }

    @StringDef({"phone", "pad"})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClicentType {
    }

    @IntDef({1})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProjectType {
    }

    /**
     * Gender code of the user; 0 means not given.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Gender {
    }
}
