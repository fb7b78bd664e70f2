package com.synolor.common.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.Base64;

import com.synolor.common.R;
import com.synolor.framework.BaseApplication;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * Helpers shared across the app: the app context, avatars, the "encryption" field of server
 * replies, durations and times.
 */
public class CommonUtils {

    /**
     * The built-in avatars, picked by index or by a student id.
     */
    private static final int[] AVATARS = {
            R.drawable.common_avatar_0, R.drawable.common_avatar_1, R.drawable.common_avatar_2,
            R.drawable.common_avatar_3, R.drawable.common_avatar_4, R.drawable.common_avatar_5,
            R.drawable.common_avatar_6, R.drawable.common_avatar_7, R.drawable.common_avatar_8,
            R.drawable.common_avatar_9, R.drawable.common_avatar_10, R.drawable.common_avatar_11,
            R.drawable.common_avatar_12, R.drawable.common_avatar_13, R.drawable.common_avatar_14,
            R.drawable.common_avatar_15, R.drawable.common_avatar_16, R.drawable.common_avatar_17};

    public static Context getContext() {
        return BaseApplication.getContext();
    }

    /**
     * Indexes past the end wrap round, so any int picks an avatar.
     */
    public static int getAvatar(int index) {
        return AVATARS[Math.floorMod(index, AVATARS.length)];
    }

    /**
     * One student id always gives the same avatar; a null id gives the first.
     */
    public static int getAvatar(String studentId) {
        return getAvatar(studentId == null ? 0 : studentId.hashCode());
    }

    /**
     * Opens the "encryption" field of a server reply: Base64 of the UTF-8 JSON text.
     */
    public static String decrypt(String encryption) {
        return new String(Base64.decode(encryption, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * Base64 (no line breaks) of the UTF-8 text.
     */
    public static String encryptBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Milliseconds as rounded whole seconds, e.g. 5200 gives "5".
     */
    public static String formatDuration(long millis) {
        return String.valueOf(Math.round(millis / 1000.0));
    }

    /**
     * Length of the audio at a URL or file path in milliseconds, 0 when it cannot be read.
     */
    public static int getAudioduration(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Length of the audio in whole seconds.
     */
    public static int getAudioDuration(String url) {
        return getAudioduration(url) / 1000;
    }

    /**
     * Seconds since the epoch of a local "yyyy-MM-dd HH:mm[:ss]" time, 0 when it does not parse.
     */
    public static long getSeconds(String dateTime) {
        if (dateTime == null) {
            return 0;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateTime).getTime() / 1000;
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    public static int getVersionCode(Context context) {
        return AppInfoUtil.getVersionCode(context);
    }
}
