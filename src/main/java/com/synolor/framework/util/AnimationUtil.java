/*
 * Starts view animations loaded from anim resources, and the show and hide helpers also switch the
 * view's visibility in the same call. Show helpers act only when the view is not VISIBLE and end
 * by making it VISIBLE. Hide helpers act only when it is VISIBLE and end with GONE or INVISIBLE.
 * Visibility changes right after the animation starts, not when it ends, so repeating a call with
 * the same view does nothing. The remaining helpers start their animation on every call and have
 * no visibility check.
 */
package com.synolor.framework.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.synolor.framework.R;

/**
 * 动画处理相关类
 * <p>
 */
public class AnimationUtil {

    /**
     * Example: a GONE view gets abc_alpha_in and becomes VISIBLE. Calling again right after does
     * nothing, because the view already reports VISIBLE.
     */
    public static void alphaIn(Context context, final View view) {
        if (view.getVisibility() != View.VISIBLE) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.abc_alpha_in);
            view.startAnimation(animation);

            view.setVisibility(View.VISIBLE);
        }
    }

    public static void alphaOut(Context context, final View view) {
        if (view.getVisibility() == View.VISIBLE) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.abc_alpha_out);
            view.startAnimation(animation);

            // GONE releases the view's layout space, unlike the INVISIBLE that fadeOut uses.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * There is no visibility guard: each call replaces any running animation on the view and
     * starts rotate_play_audio from the beginning.
     */
    public static void audipPlayRotate(Context context, View view) {

        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.rotate_play_audio);
        view.startAnimation(animation);

    }

    /**
     * Follows the same unguarded pattern as audipPlayRotate, using rotate_play_audio_line.
     */
    public static void audipPlayRotateLine(Context context, View view) {

        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.rotate_play_audio_line);
        view.startAnimation(animation);

    }

    public static void audipPlayRotateLine2(Context context, View view) {

        Animation animation = AnimationUtils
                .loadAnimation(context, R.anim.rotate_play_audio_line2);
        view.startAnimation(animation);

    }

    public static void fadeIn(Context context, final View view) {
        if (view.getVisibility() != View.VISIBLE) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.abc_fade_in);
            view.startAnimation(animation);

            view.setVisibility(View.VISIBLE);
        }
    }

    public static void fadeOut(Context context, final View view) {
        if (view.getVisibility() == View.VISIBLE) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.abc_fade_out);
            view.startAnimation(animation);

            // INVISIBLE keeps the view's layout space, so neighbouring views do not shift when it
            // hides.
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The caller passes the animation resource id in p. loadAnimation throws if p does not name an
     * animation resource.
     */
    public static void in(final Context context, final View view, int p) {
        if (view.getVisibility() != View.VISIBLE) {

            Animation animation2 = AnimationUtils.loadAnimation(context, p);
            view.startAnimation(animation2);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Behaves the same as in.
     */
    public static void in2(final Context context, final View view, int p) {
        if (view.getVisibility() != View.VISIBLE) {

            Animation animation2 = AnimationUtils.loadAnimation(context, p);
            view.startAnimation(animation2);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void out(final Context context, final View view, int p) {
        if (view.getVisibility() == View.VISIBLE) {
            Animation animation2 = AnimationUtils.loadAnimation(context, p);
            view.startAnimation(animation2);
            // Hides with INVISIBLE, whereas out2 ends with GONE.
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void out2(final Context context, final View view, int p) {
        if (view.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(context, p);
            view.startAnimation(animation);

            // The Handler binds to the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread. Even with a zero delay, GONE is applied only when
            // the queued message runs. Until then the view still reports VISIBLE, so a second call
            // in that gap starts the animation again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            }, 0);
        }
    }

    public static void scaleIn(Context context, final View view) {
        if (view.getVisibility() != View.VISIBLE) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.abc_scale_in);
            view.startAnimation(animation);

            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Differs from scaleIn only in loading abc_scale_in2.
     */
    public static void scaleIn2(Context context, final View view) {
        if (view.getVisibility() != View.VISIBLE) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.abc_scale_in2);
            view.startAnimation(animation);

            view.setVisibility(View.VISIBLE);
        }
    }

    public static void scaleOut(Context context, final View view) {
        if (view.getVisibility() == View.VISIBLE) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.abc_scale_out);
            view.startAnimation(animation);

            view.setVisibility(View.GONE);
        }
    }

    /**
     * Unguarded: restarts scale_play_my_record on every call and does not touch visibility.
     */
    public static void scalePlayMyRecord(Context context, final View view) {
        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.scale_play_my_record);
        view.startAnimation(animation);
    }

    public static void slideInBottom(Context context, final View view) {
        if (view.getVisibility() != View.VISIBLE) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.abc_slide_in_bottom);
            view.startAnimation(animation);

            view.setVisibility(View.VISIBLE);
        }
    }

    public static void slideInBottom2(Context context, final View view) {
        if (view.getVisibility() != View.VISIBLE) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.abc_slide_in_bottom2);
            view.startAnimation(animation);

            view.setVisibility(View.VISIBLE);
        }
    }

    public static void slideInRight(Context context, final View view) {
        if (view.getVisibility() != View.VISIBLE) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.abc_slide_in_right);
            view.startAnimation(animation);

            view.setVisibility(View.VISIBLE);
        }
    }

    public static void slideInTop(Context context, final View view) {
        if (view.getVisibility() != View.VISIBLE) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.abc_slide_in_top);
            view.startAnimation(animation);

            view.setVisibility(View.VISIBLE);
        }
    }

    public static void slideOutBottom(Context context, final View view) {
        if (view.getVisibility() == View.VISIBLE) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.abc_slide_out_bottom);
            view.startAnimation(animation);

            view.setVisibility(View.GONE);
        }
    }

    /**
     * Plays the same abc_slide_out_bottom animation as slideOutBottom but leaves the view
     * INVISIBLE instead of GONE.
     */
    public static void slideOutBottom2(Context context, final View view) {
        if (view.getVisibility() == View.VISIBLE) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.abc_slide_out_bottom);
            view.startAnimation(animation);

            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void slideOutLeft(Context context, final View view) {
        if (view.getVisibility() == View.VISIBLE) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.abc_slide_out_left);
            view.startAnimation(animation);

            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void slideOutTop(Context context, final View view) {
        if (view.getVisibility() == View.VISIBLE) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.abc_slide_out_top);
            view.startAnimation(animation);

            view.setVisibility(View.GONE);
        }
    }

    /**
     * Unguarded, like the rotate helpers: plays word_bank_guide on each call and leaves visibility
     * as it is.
     */
    public static void upDownMove50(Context context, final View view) {
        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.word_bank_guide);
        view.startAnimation(animation);
    }
}
