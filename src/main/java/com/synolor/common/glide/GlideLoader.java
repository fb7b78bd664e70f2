/*
 * Loads images into ImageView targets, or preloads them into Glide's caches, through one Glide
 * RequestManager that each get overload takes from a context, activity, fragment or view. Every
 * public display method funnels into displayImageInternal. That method turns a DisplayImageOptions
 * into Glide request options and picks a GIF or plain drawable request. It can also chain a second
 * request for a fallback URL, which is tried when the first one fails. The width and long-side
 * variants ask ImageUrlBuilder for a resized URL and keep the unresized URL as that fallback,
 * while the preload methods follow the same pattern through preloadImageInternal without any view;
 * outcomes reach callers through ImageLoadListener callbacks.
 */
package com.synolor.common.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.framework.util.LogUtil;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class GlideLoader {

    /**
     * Upper bound on requested pixel sizes: displayImageWithWidth clamps to MAX_WIDTH, and
     * displayImageWithLongSide clamps to the larger of the two, which is 1920 with these values.
     */
    public static final int MAX_WIDTH = 1920;
    public static final int MAX_HEIGHT = 1920;

    /**
     * Preset options that callers pass into the display methods. Each is one static instance
     * shared by every caller that uses it, and the fields are public and not final, so reassigning
     * one changes what every later caller reading it gets.
     */
    public static DisplayImageOptions DEFAULT_OPTIONS_TEACHER_AVATAR = new DisplayImageOptions(R.drawable.avatar_loading, R.drawable.message_img_avatar, R.drawable.message_img_avatar);
    public static DisplayImageOptions DEFAULT_OPTIONS_AVATAR = new DisplayImageOptions(R.drawable.avatar_loading, R.drawable.avatar_loading, R.drawable.avatar_loading);
    public static DisplayImageOptions DEFAULT_OPTIONS_GIF = new DisplayImageOptions().setIsGif(true).setDiskCacheStrategy(DiskCacheStrategy.RESOURCE);
    public static DisplayImageOptions DEFAULT_OPTIONS_NORMAL = new DisplayImageOptions(R.drawable.image_loading, R.drawable.image_loading, R.drawable.image_loading);
    public static DisplayImageOptions DEFAULT_OPTIONS_RESOURCE = new DisplayImageOptions().setDiskCacheStrategy(DiskCacheStrategy.RESOURCE);
    public static DisplayImageOptions DEFAULT_OPTIONS_TRANSPARENT = new DisplayImageOptions(R.drawable.transparent, R.drawable.transparent, R.drawable.transparent);
    public static DisplayImageOptions DEFAULT_OPTIONS_DISK_NONE = new DisplayImageOptions().setDiskCacheStrategy(DiskCacheStrategy.NONE);
    public static DisplayImageOptions DEFAULT_OPTIONS_DISK_NONE_DISABLE_MEMORY = new DisplayImageOptions().setDiskCacheStrategy(DiskCacheStrategy.NONE).setDisableMemoryCache(true);

    /**
     * The single Glide manager behind this loader; Glide ties its requests to the lifecycle of
     * whatever object the get overload received. Every load, preload and clear returns early when
     * it is null.
     */
    private RequestManager requestManager;

    /**
     * Each get overload builds a new loader around Glide.with for the given owner; a loader holds
     * no state beyond that manager, so creating one per call is cheap.
     */
    public static GlideLoader get(Context context) {
        RequestManager glideRequests = Glide.with(context);
        return new GlideLoader(glideRequests);
    }

    public static GlideLoader get(Activity activity) {
        RequestManager glideRequests = Glide.with(activity);
        return new GlideLoader(glideRequests);
    }

    public static GlideLoader get(FragmentActivity activity) {
        RequestManager glideRequests = Glide.with(activity);
        return new GlideLoader(glideRequests);
    }

    public static GlideLoader get(Fragment fragment) {
        RequestManager glideRequests = Glide.with(fragment);
        return new GlideLoader(glideRequests);
    }

    public static GlideLoader get(androidx.fragment.app.Fragment fragment) {
        RequestManager glideRequests = Glide.with(fragment);
        return new GlideLoader(glideRequests);
    }

    public static GlideLoader get(View view) {
        RequestManager glideRequests = Glide.with(view);
        return new GlideLoader(glideRequests);
    }

    /**
     * A null manager is only logged, not rejected; the methods below check it before every use
     * instead.
     */
    private GlideLoader(RequestManager glideRequests) {
        requestManager = glideRequests;
        if (glideRequests == null) {
            LogUtil.logError("GlideLoader", "glideRequests null");
        }
    }

    /**
     * Glide加载图片方法-内部实现
     */
    private void displayImageInternal(String url, final String fallRackUrl, ImageView imageView, DisplayImageOptions options, final ImageLoadListener imageLoadListener, int borderRadius, boolean drawableARGB8888) {
        // Without a view or manager there is nothing to load into, so the call is dropped silently
        // and no listener callback ever fires.
        if (requestManager == null || imageView == null) {
            return;
        }
        LogUtil.logDebug("GlideLoader", "display url: " + url + "   err:" + fallRackUrl);
        // A null options is replaced by a fresh DisplayImageOptions, whose defaults then decide
        // the placeholder, caching and GIF behavior.
        if (options == null) {
            options = new DisplayImageOptions();
        }
        // Effectively final copy of options, needed because the anonymous listeners below cannot
        // capture the reassigned parameter.
        final DisplayImageOptions displayOptions = options;
        RequestOptions requestOptions = new RequestOptions();
        // For each of the loading, empty-model and failure images, a Drawable set on the options
        // wins over the resource id. Glide shows the fallback image when the model is null and the
        // error image when loading fails.
        if (options.getImageDrawableOnLoading() == null) {
            requestOptions.placeholder(options.getImageResOnLoading());
        }else {
            requestOptions.placeholder(options.getImageDrawableOnLoading());
        }

        if (options.getImageDrawableForEmptyUri() == null) {
            requestOptions.fallback(options.getImageResForEmptyUri());
        }else {
            requestOptions.fallback(options.getImageDrawableForEmptyUri());
        }

        if (options.getImageDrawableOnFail() == null) {
            requestOptions.error(options.getImageResOnFail());
        }else {
            requestOptions.error(options.getImageDrawableOnFail());
        }

        // Radius is in pixels, and zero or negative skips rounding. FitCenter runs first, so a
        // radius of 16 rounds the corners of the already fitted bitmap by 16 px.
        if (borderRadius > 0) {
            requestOptions.transform(new FitCenter(), new RoundedCorners(borderRadius));
        }
        requestOptions.diskCacheStrategy(options.getDiskCacheStrategy());
        // Memory caching stays at Glide's default unless the options ask to skip it.
        if (options.isDisableMemoryCache()) {
            requestOptions.skipMemoryCache(true);
        }
        if (options.isGrayscaleTransformation()) {
            requestOptions.apply(RequestOptions.bitmapTransform(new GrayscaleTransformation()));
        }
        // Stays null unless a branch below assigns it; the block at the end starts only a request
        // held here.
        RequestBuilder requestBuilder = null;
        //动画相关
        RequestListener gifListener = null;
        RequestListener drawableListener = null;
        // The listener type must match the request: asGif() requests deliver a GifDrawable and
        // plain loads deliver a Drawable, so only the listener matching this load is built.
        if (options.isShownAsGif()) {
            gifListener = new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    LogUtil.logDebug("GlideLoader", "display fail  " + model);
                    if (imageLoadListener != null) {
                        imageLoadListener.onException(e, model == null ? null : model.toString());
                    }
                    // Returning false lets Glide still set the error drawable on the view after
                    // the caller has been notified.
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The loop count comes from the options; playback then restarts from frame
                    // zero or resumes from the current frame, as the options choose.
                    resource.setLoopCount(displayOptions.getGifTimes());
                    if(displayOptions.isGifStartFromFirstFrame()) {
                        resource.startFromFirstFrame();
                    }else {
                        resource.start();
                    }
                    if (imageLoadListener != null) {
                        imageLoadListener.onComplete(resource, model == null ? null : model.toString());
                    }
                    // Returning false keeps Glide putting the resource into the ImageView after
                    // onComplete has run.
                    return false;
                }
            };
        }else {
            drawableListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    LogUtil.logDebug("GlideLoader", "display fail  " + model);
                    if (imageLoadListener != null) {
                        imageLoadListener.onException(e, model == null ? null : model.toString());
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Guards the cast: only a GifDrawable has loop and frame controls, so a static
                    // image goes straight to the callback.
                    if(displayOptions.isShownAsGif() && resource instanceof GifDrawable) {
                        GifDrawable gifDrawable = ((GifDrawable) resource);
                        gifDrawable.setLoopCount(displayOptions.getGifTimes());
                        if(displayOptions.isGifStartFromFirstFrame()) {
                            gifDrawable.startFromFirstFrame();
                        }else {
                            gifDrawable.start();
                        }
                    }
                    if (imageLoadListener != null) {
                        imageLoadListener.onComplete(resource, model == null ? null : model.toString());
                    }
                    return false;
                }
            };
        }

        //分有兜底与无兜底
        if (TextUtils.isEmpty(fallRackUrl)) {
            // Without a fallback URL there is a single request. isOriginal adds
            // override(SIZE_ORIGINAL), so Glide decodes at the source size instead of the view's
            // size.
            if (options.isOriginal()) {
                if (options.isShownAsGif()) {
                    //无兜底，使用原图的GIF
                    requestBuilder = requestManager.asGif().load(url).apply(requestOptions).override(Target.SIZE_ORIGINAL).listener(gifListener);
                }else {
                    //无兜底，使用原图
                    requestBuilder = requestManager.load(url).apply(requestOptions).override(Target.SIZE_ORIGINAL).listener(drawableListener);
                }
            }else {
                if (options.isShownAsGif()) {
                    //无兜底，使用GIF
                    requestBuilder = requestManager.asGif().load(url).apply(requestOptions).listener(gifListener);
                }else {
                    //无兜底，普通
                    requestBuilder = requestManager.load(url).apply(requestOptions).listener(drawableListener);
                }
            }
        }else {
            // With a fallback, the primary request gets errListener, which logs a failure but
            // never calls onException. The caller hears of a failure only when the error request
            // built from fallRackUrl, which carries gifListener or drawableListener, fails as
            // well. A success from either request still reaches onComplete.
            RequestListener errListener = null;
            if (options.isShownAsGif()) {
                errListener = new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        LogUtil.logDebug("GlideLoader", "display fail  " + model);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        resource.setLoopCount(displayOptions.getGifTimes());
                        if(displayOptions.isGifStartFromFirstFrame()) {
                            resource.startFromFirstFrame();
                        }else {
                            resource.start();
                        }
                        if (imageLoadListener != null) {
                            imageLoadListener.onComplete(resource, model == null ? null : model.toString());
                        }
                        return false;
                    }
                };
            }else {
                errListener = new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        LogUtil.logDebug("GlideLoader", "display fail  " + model);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if(displayOptions.isShownAsGif() && resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = ((GifDrawable) resource);
                            gifDrawable.setLoopCount(displayOptions.getGifTimes());
                            if(displayOptions.isGifStartFromFirstFrame()) {
                                gifDrawable.startFromFirstFrame();
                            }else {
                                gifDrawable.start();
                            }
                        }
                        if (imageLoadListener != null) {
                            imageLoadListener.onComplete(resource, model == null ? null : model.toString());
                        }
                        return false;
                    }
                };
            }
            // The fallback request reuses requestOptions but gets no size override, so in the
            // original-size branches only the primary URL decodes at source size.
            if (options.isOriginal()) {
                if (options.isShownAsGif()) {
                    //有兜底，使用原图的GIF
                    requestBuilder = requestManager.asGif().load(url).apply(requestOptions).override(Target.SIZE_ORIGINAL).listener(errListener)
                            .error(requestManager.asGif().load(fallRackUrl).apply(requestOptions).listener(gifListener));
                }else {
                    //有兜底，使用原图
                    requestBuilder = requestManager.load(url).apply(requestOptions).override(Target.SIZE_ORIGINAL).listener(errListener)
                            .error(requestManager.load(fallRackUrl).apply(requestOptions).listener(drawableListener));
                }
            }else {
                if (options.isShownAsGif()) {
                    //有兜底，使用GIF
                    requestManager.asGif().load(url).apply(requestOptions).listener(errListener)
                            .error(requestManager.asGif().load(fallRackUrl).apply(requestOptions).listener(gifListener)).into(imageView);
                }else {
                    //有兜底，普通
                    requestBuilder = requestManager.load(url).apply(requestOptions).listener(errListener)
                            .error(requestManager.load(fallRackUrl).apply(requestOptions).listener(drawableListener));
                }
            }
        }
        if (requestBuilder != null) {
            // GIF requests, and callers that ask for it, decode as ARGB_8888; all other loads keep
            // Glide's default decode format.
            if (drawableARGB8888 || options.isShownAsGif()) {
                requestBuilder.format(DecodeFormat.PREFER_ARGB_8888);
            }
            // into() starts the load and replaces any request already bound to this ImageView.
            requestBuilder.into(imageView);
        }
    }

    /**
     * 构造本地资源的 android.resource Uri
     *
     * @param context
     * @param resourceId
     */
    private static String buildResourceUri(Context context, int resourceId) {
        return Uri.parse("android.resource://" + context.getApplicationContext().getPackageName() + "/" + resourceId).toString();
    }

    public void displayImage(Context context, int resourceId, ImageView imageView, DisplayImageOptions options) {
        displayImage(context, resourceId, imageView, options, null);
    }

    public void displayImage(Context context, int resourceId, ImageView imageView, DisplayImageOptions options, final ImageLoadListener imageLoadListener) {
        // Local resources never get a fallback URL or rounding; only the useArgb8888 overload
        // changes the decode format.
        displayImageInternal(buildResourceUri(context, resourceId), null, imageView, options, imageLoadListener, 0,false);
    }

    public void displayImage(Context context, int resourceId, ImageView imageView, DisplayImageOptions options, final ImageLoadListener imageLoadListener, boolean useArgb8888) {
        displayImageInternal(buildResourceUri(context, resourceId), null, imageView, options, imageLoadListener, 0,useArgb8888);
    }

    /**
     * Glide加载图片插件
     *
     * @param url        图片url
     * @param imageView  Imageview
     * @param options    可选
     * @return void
     */
    public void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        displayImage(url, imageView, options, null);
    }

    public void displayImage(String url, ImageView imageView, DisplayImageOptions options, final ImageLoadListener imageLoadListener) {
        // Plain load of url with no fallback, no rounding and no forced ARGB_8888.
        displayImageInternal(url, null, imageView, options, imageLoadListener, 0,false);
    }

    public void displayImageWithWidth(String url, int desireWidth, ImageView imageView, DisplayImageOptions options) {
        displayImageWithWidth(url, desireWidth, imageView, options, null);
    }

    public void displayImageWithWidth(String url, int desireWidth, ImageView imageView, DisplayImageOptions options, final ImageLoadListener imageLoadListener) {
        // Clamps the width: desireWidth 3000 becomes 1920, while 800 stays 800. A value of zero or
        // less passes through unchanged, and ImageUrlBuilder then appends no w_ size.
        int width;
        if(desireWidth > MAX_WIDTH) {
            width = MAX_WIDTH;
        }else {
            width = desireWidth;
        }
        String downloadUrl = ImageUrlBuilder.buildUrlWithWidth(url, width);
        // An empty or unchanged result means the URL cannot be resized, so it loads once with no
        // fallback. Otherwise the resized URL is tried first and the original url serves as the
        // fallback.
        if(TextUtils.isEmpty(downloadUrl) || downloadUrl.equals(url)) {
            displayImageInternal(url, null, imageView, options, imageLoadListener, 0,false);
        }else {
            displayImageInternal(downloadUrl, url, imageView, options, imageLoadListener, 0,false);
        }
    }

    public void displayImageWithLongSide(String url, int desireLongSide, ImageView imageView, DisplayImageOptions options) {
        displayImageWithLongSide(url, desireLongSide, imageView, options, null);
    }

    public void displayImageWithLongSide(String url, int desireLongSide, ImageView imageView, DisplayImageOptions options, final ImageLoadListener imageLoadListener) {
        // Takes the larger of the two maxima, so the long side is capped at 1920 with the current
        // constants.
        int base = MAX_WIDTH > MAX_HEIGHT ? MAX_WIDTH : MAX_HEIGHT;
        int longSide;
        if(desireLongSide > base) {
            longSide = base;
        }else {
            longSide = desireLongSide;
        }
        // A desireLongSide of 2500 arrives here as 1920, and ImageUrlBuilder writes it as l_1920.
        String downloadUrl = ImageUrlBuilder.buildUrlWithLongSide(url, longSide);
        if(TextUtils.isEmpty(downloadUrl) || downloadUrl.equals(url)) {
            displayImageInternal(url, null, imageView, options, imageLoadListener, 0,false);
        }else {
            displayImageInternal(downloadUrl, url, imageView, options, imageLoadListener, 0,false);
        }
    }

    /**
     * The rounded variants pass borderRadius straight through; a radius of zero or less gives a
     * plain image.
     */
    public void displayRoundImage(String url, ImageView imageView, DisplayImageOptions options, int borderRadius) {
        displayImageInternal(url, null, imageView, options, null, borderRadius,false);
    }

    public void displayRoundImage(String url, ImageView imageView, DisplayImageOptions options, int borderRadius, final ImageLoadListener imageLoadListener) {
        displayImageInternal(url, null, imageView, options, imageLoadListener, borderRadius,false);
    }

    //clear
    public static void clearDiskCache(Context context) {
        // Reaches the Glide singleton through the application context. Glide rejects
        // clearDiskCache on the main thread, so callers must invoke this from a background thread.
        Glide.get(context.getApplicationContext()).clearDiskCache();
    }

    public void clearView(View view) {
        FTAutoTrack.trackViewOnClick(getClass(),view);
        if (requestManager == null) {
            return;
        }
        // Cancels any pending load for the view and lets Glide release the resource it holds.
        requestManager.clear(view);
    }

    //---------------预加载相关---------------
    /**
     * Glide预加载图片方法-内部实现
     */
    private void preloadImageInternal(String url, final String fallRackUrl, DiskCacheStrategy diskCacheStrategy, int borderRadius, final ImageLoadListener loadListener) {
        // Same null guard as the display path, but no view is needed because preload() fills the
        // caches without a target.
        if (requestManager == null) {
            return;
        }
        LogUtil.logDebug("GlideLoader", "load url: " + url + "   err:" + fallRackUrl);
        RequestOptions options = new RequestOptions();

        // The caller's strategy is passed straight to Glide, with no default substituted.
        options.diskCacheStrategy(diskCacheStrategy);
        if (borderRadius > 0) {
            options.transform(new FitCenter(), new RoundedCorners(borderRadius));
        }

        // Mirrors the display listeners but has no GIF path, so a preload always decodes as a
        // plain Drawable.
        final RequestListener drawableListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                LogUtil.logDebug("GlideLoader", "load fail " + model);
                if (loadListener != null) {
                    loadListener.onException(e, model == null ? null : model.toString());
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (loadListener != null) {
                    loadListener.onComplete(resource, model == null ? null : model.toString());
                }
                return false;
            }
        };

        //分有兜底与无兜底
        if (TextUtils.isEmpty(fallRackUrl)) {
            requestManager.load(url).apply(options).listener(drawableListener).preload();
        }else {
            // As in the display path, a failure of the primary request is only logged; onException
            // fires only when the fallback request also fails.
            RequestListener errListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    LogUtil.logDebug("GlideLoader", "load fail " + model);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (loadListener != null) {
                        loadListener.onComplete(resource, model == null ? null : model.toString());
                    }
                    return false;
                }
            };

            requestManager.load(url).apply(options).listener(errListener).error(requestManager.load(fallRackUrl).apply(options).listener(drawableListener)).preload();
        }
    }

    /**
     * Glide图片预热
     *
     * @param url                图片url
     * @param diskCacheStrategy  缓存策略
     * @param imageLoadListener  监听
     * @return void
     */
    public void loadImage(String url, DiskCacheStrategy diskCacheStrategy, final ImageLoadListener imageLoadListener) {
        // Warms the caches for url with the caller's disk strategy, and onComplete receives the
        // decoded drawable.
        preloadImageInternal(url, null, diskCacheStrategy, 0, imageLoadListener);
    }

    /**
     * Glide图片预热
     *
     * @param url                图片url
     * @param diskCacheStrategy  缓存策略
     * @param imageLoadListener  可为空
     * @return void
     */
    public void loadRoundImage(String url, DiskCacheStrategy diskCacheStrategy, int borderRadius, final ImageLoadListener imageLoadListener) {
        // Same as loadImage, but applies FitCenter plus RoundedCorners when borderRadius is
        // positive.
        preloadImageInternal(url, null, diskCacheStrategy, borderRadius, imageLoadListener);
    }
}
