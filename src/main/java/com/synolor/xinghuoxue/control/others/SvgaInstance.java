/*
 * Acts as a process-wide cache for two SVGA animations decoded from the app assets. Each animation
 * has its own trio of weak reference, loading flag and pending listener. A request gets the cached
 * entity at once while it is still strongly held elsewhere; otherwise a decode is started. While a
 * decode runs, further requests replace one another in the pending slot, so only the first caller
 * and the most recent waiter are notified. On error, neither is called, and the next request
 * starts a fresh decode.
 */
package com.synolor.xinghuoxue.control.others;

import android.content.Context;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.synolor.common.util.KLog;

import java.lang.ref.WeakReference;

/**
 * Svga动画缓存
 */
public class SvgaInstance {
    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * loading guarantees a single instance.
     */
    private static class InstanceHolder {
        private static final SvgaInstance instance = new SvgaInstance();
    }
    public static SvgaInstance getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * A raw WeakReference, so reads need a cast; once the entity is collected, the next call
     * decodes it again.
     */
    private WeakReference partFinishRef;
    private boolean partFinishLoading;
    private OnSvgaLoadedListener pendingPartFinishListener;
    /**
     * The first caller's listener is captured by the decode callback, while later callers go to
     * the pending slot.
     */
    public void loadPartFinishSvga(Context context, OnSvgaLoadedListener onSvgaLoadedListener) {
        if (partFinishRef!=null && partFinishRef.get()!=null) {
            if (onSvgaLoadedListener!=null) onSvgaLoadedListener.onLoaded((SVGAVideoEntity) partFinishRef.get());
            return;
        }

        // A waiter that is replaced by a newer one is never called back.
        if (partFinishLoading) {//如果正在加载，需等待
            pendingPartFinishListener = onSvgaLoadedListener;//最后一个onSvgaLoadedListener会被调用到
            return;
        }

        partFinishLoading = true;
        // The parser gets the application context, so it holds no reference to the caller's
        // Activity.
        SVGAParser parser = new SVGAParser(context.getApplicationContext());
        parser.decodeFromAssets("anim/part_finish.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // The flag is cleared and the reference set before listeners run, so a listener
                // that calls load again gets the cached entity.
                partFinishLoading = false;
                partFinishRef = new WeakReference<>(videoItem);
                if (onSvgaLoadedListener!=null) onSvgaLoadedListener.onLoaded(videoItem);

                if (pendingPartFinishListener!=null) {
                    pendingPartFinishListener.onLoaded(videoItem);
                    pendingPartFinishListener = null;
                }
            }

            @Override
            public void onError() {
                // Neither the first caller nor the pending waiter is told about the failure.
                partFinishLoading = false;
                pendingPartFinishListener = null;
                KLog.e("SvgaInstance", "part anim error",false);
            }
        });
    }

    private WeakReference xpointGotRef;
    private boolean xpointGotLoading;
    private OnSvgaLoadedListener pendingXpointGotListener;
    /**
     * Same flow as loadPartFinishSvga, with its own fields and the xpoint asset.
     */
    public void loadXpointGotSvga(Context context, OnSvgaLoadedListener onSvgaLoadedListener) {
        if (xpointGotRef!=null && xpointGotRef.get()!=null) {
            if (onSvgaLoadedListener!=null) onSvgaLoadedListener.onLoaded((SVGAVideoEntity) xpointGotRef.get());
            return;
        }

        if (xpointGotLoading) {//如果正在加载，需等待
            pendingXpointGotListener = onSvgaLoadedListener;//最后一个onSvgaLoadedListener会被调用到
            return;
        }

        xpointGotLoading = true;
        SVGAParser parser = new SVGAParser(context.getApplicationContext());
        parser.decodeFromAssets("anim/xpoint_got.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                xpointGotLoading = false;
                xpointGotRef = new WeakReference<>(videoItem);
                if (onSvgaLoadedListener!=null) onSvgaLoadedListener.onLoaded(videoItem);

                if (pendingXpointGotListener!=null) {
                    pendingXpointGotListener.onLoaded(videoItem);
                    pendingXpointGotListener = null;
                }
            }

            @Override
            public void onError() {
                xpointGotLoading = false;
                pendingXpointGotListener = null;
                KLog.e("SvgaInstance", "xpoint anim error",false);
            }
        });
    }

    /**
     * Receives the decoded entity, which is never null on the paths shown here.
     */
    public interface OnSvgaLoadedListener {
        void onLoaded(SVGAVideoEntity videoItem);
    }
}
