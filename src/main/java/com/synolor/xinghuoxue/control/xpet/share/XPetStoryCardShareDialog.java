/*
 * Fetches a story card for a storyId/storyCode pair, fills a ScrollView template with its series
 * name and two images, and renders that template into a JPEG file that is then shown as a preview
 * and shared to WeChat or QQ. onCreate binds views, shows a loading animation and starts the
 * request. The network callback, background image load, title image load and posted capture then
 * run in sequence, and a failure at any step shows a toast and dismisses. Each share button
 * disables all four share buttons, hands imagePath to an SDK and dismisses. Every dismissal runs
 * releaseResources.
 */
package com.synolor.xinghuoxue.control.xpet.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ft.sdk.FTAutoTrack;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.event.RxEvents;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.glide.ImageLoadListener;
import com.synolor.common.network.bean.response.xpet.share.StoryCardDetail;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.common.util.KLog;
import com.synolor.common.util.StatusBarColorUtil;
import com.synolor.common.util.XToast;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.common.wxShare.ShareUtil;
import com.synolor.common.wxShare.WXShardProxy;
import com.synolor.framework.base.view.activity.ActivityManager;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.framework.util.FileUtil;
import com.synolor.framework.util.StoragePathUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.framework.widget.imageview.ScaleHeightImageView;
import com.synolor.xinghuoxue.R;

public class XPetStoryCardShareDialog extends Dialog {

    /**
     * storyId and storyCode go together into the story card request and into the QQ share result
     * event.
     */
    private String storyId;
    private String storyCode;
    /**
     * Path of the rendered share image. It stays null until a capture is saved, and both share
     * SDKs read it as the image to send.
     */
    private String imagePath;
    /**
     * Selects the capture bitmap config: true gives ARGB_8888 at 4 bytes per pixel, false gives
     * ARGB_4444 at 2. Nothing in this class changes it from true.
     */
    private boolean defaultFlag = true;
    private IWXAPI wxApi;
    private Tencent tencent;
    /**
     * Held so releaseResources can cancel the story card request if the dialog closes before it
     * returns.
     */
    private BaseSubscriber subscriber;

    private View successLayout;
    private ScaleHeightImageView previewImageView;
    private View wxTimelineLayout;
    private View wxSessionLayout;
    private View qqZoneLayout;
    private View qqSessionLayout;
    private View closeImageView;

    private GifTipsView tipsView;
    /**
     * The template that gets rendered; the name, type and background views live inside its first
     * child.
     */
    private ScrollView pictureLayout;
    private TextView pictureNameView;
    private ImageView pictureTypeView;
    private ImageView pictureBackgroundView;

    /**
     * Only stores the ids. Views, the SDK handles and the request are all set up in onCreate.
     */
    public XPetStoryCardShareDialog(@NonNull Context context, String storyId, @NonNull String storyCode) {
        super(context, R.style.dialog_xpet_story_share_style);
        this.storyId = storyId;
        this.storyCode = storyCode;
    }

    /**
     * One listener serves all five buttons and picks the action by comparing the clicked view's
     * identity.
     */
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            FTAutoTrack.trackViewOnClick(getClass(), v);
            if(v == wxTimelineLayout) {
                shareWxTimeline();
            } else if(v == wxSessionLayout) {
                shareWxSession();
            } else if(v == qqZoneLayout) {
                shareQqZone();
            } else if(v == qqSessionLayout) {
                shareQqSession();
            } else if(v == closeImageView) {
                closeDialog();
            }
        }
    };

    private void closeDialog() {
        this.dismiss();
    }

    /**
     * Timeline is shareToWx(false) and chat session is shareToWx(true); for QQ, true opens Qzone.
     */
    private void shareWxTimeline() {
        shareToWx(false);
    }

    private void shareWxSession() {
        shareToWx(true);
    }

    private void shareQqZone() {
        shareToQq(true);
    }

    private void shareQqSession() {
        shareToQq(false);
    }

    /**
     * 将ScrollView进行截图处理
     */
    private static Bitmap captureScrollView(ScrollView scrollView, boolean defaultFlag){
        // The height is summed from the children because a ScrollView's own height is only its
        // viewport, so the whole content gets drawn. For example, one child 1800 px tall in a 1080
        // px wide view gives a 1080×1800 bitmap: 7,776,000 bytes at ARGB_8888 or 3,888,000 at
        // ARGB_4444. Any Throwable, including an OutOfMemoryError or a zero width or height
        // rejected by createBitmap, is logged and returns null, which the caller treats as
        // failure.
        int h = 0;
        try {
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h += scrollView.getChildAt(i).getHeight();
            }

            Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, defaultFlag? Bitmap.Config.ARGB_8888 : Bitmap.Config.ARGB_4444);
            final Canvas canvas = new Canvas(bitmap);
            scrollView.draw(canvas);
            return bitmap;
        } catch (Throwable throwable) {
            KLog.throwable(Tag, throwable, true);
            return null;
        }
    }

    /**
     * Must run after setContentView. The picture views are looked up inside the template's first
     * child rather than the whole dialog.
     */
    private void bindViews() {
        successLayout = findViewById(R.id.success_layout);
        previewImageView = findViewById(R.id.preview_imageview);

        wxTimelineLayout = findViewById(R.id.share_wx_timeline_layout);
        wxSessionLayout = findViewById(R.id.share_wx_session_layout);
        qqZoneLayout = findViewById(R.id.share_qq_zone_layout);
        qqSessionLayout = findViewById(R.id.share_qq_session_layout);
        closeImageView = findViewById(R.id.share_close_imageview);

        pictureLayout = findViewById(R.id.picture_layout);
        pictureNameView = pictureLayout.getChildAt(0).findViewById(R.id.mPictureName);
        pictureTypeView = pictureLayout.getChildAt(0).findViewById(R.id.mPictureType);
        pictureBackgroundView = pictureLayout.getChildAt(0).findViewById(R.id.mPictureBackground);
        tipsView = findViewById(R.id.gifTipsView);

        wxTimelineLayout.setOnClickListener(clickListener);
        wxSessionLayout.setOnClickListener(clickListener);
        qqZoneLayout.setOnClickListener(clickListener);
        qqSessionLayout.setOnClickListener(clickListener);
        closeImageView.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xpet_storycard_share);
        // Touching outside does not close the dialog, so it closes only through the close button,
        // a share, a failure or back.
        setCanceledOnTouchOutside(false);

        // Makes the window fill the screen with a transparent ColorDrawable background and no open
        // or close animation.
        Window window = getWindow();
        StatusBarColorUtil.setStatusBarDarkMode(window, true);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable());
        window.setAttributes(layoutParams);
        window.setWindowAnimations(0);

        // Routes every dismissal path through releaseResources, so the request is cancelled and
        // the preview cleared however the dialog closes.
        setOnDismissListener(DetachDialogDismissListener.wrap(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                releaseResources();
            }
        }));

        // wxApi comes from the shared WeChat proxy; the QQ handle is built on the application
        // context with the app's share file provider from StoragePathUtil.
        wxApi = WXShardProxy.INSTANCE.getMIWXAPI();
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext().getApplicationContext(), StoragePathUtil.getShareFileProvider(getContext()));

        // bindViews has to come first because showLoading and the request callbacks all touch the
        // bound views.
        bindViews();
        showLoading();
        loadStoryCard();
    }

    private void loadStoryCard() {
        // The subscriber is stored so it can be cancelled; a successful response is cast to
        // StoryCardDetail and rendered.
        subscriber =  KRetrofit.subscriber(KRetrofit.getInstance().getNewXiaoHttpsService().getXPetApi().getStoryCard(storyId, storyCode), new BaseSubscriber() {
            @Override
            public void onSuccess(Object response) {
                onStoryCardLoaded((StoryCardDetail)response);
            }

            public void onStoryCardLoaded(StoryCardDetail detail) {
                showStoryCard(detail);
            }

            @Override
            public void onFailed(int code, String msg, String data, boolean isCacheData) {
                // A failure arriving after the dialog has closed is ignored. Otherwise the server
                // message is shown and the dialog closes.
                if(!isShowing()) {
                    return;
                }
                XToast.show(getContext(), msg, null, Toast.LENGTH_SHORT, 1);
                dismiss();
            }
        });
    }

    /**
     * The title image load starts only inside the background image's onComplete, so the capture
     * runs only once both images have arrived. Each callback returns false, leaving the loader to
     * place the image as usual.
     */
    private void showStoryCard(StoryCardDetail detail) {
        pictureNameView.setText(detail.getSeriesName());
        GlideLoader.get(getContext()).displayImage(detail.getUrl(), pictureBackgroundView, GlideLoader.DEFAULT_OPTIONS_NORMAL, new ImageLoadListener() {
            @Override
            public boolean onComplete(Drawable resource, String model) {
                GlideLoader.get(getContext()).displayImage(detail.getTitleUrl(), pictureTypeView, GlideLoader.DEFAULT_OPTIONS_NORMAL, new ImageLoadListener() {
                    @Override
                    public boolean onComplete(Drawable resource, String model) {
                        // The dialog may have been dismissed while the images loaded, and then
                        // nothing should be rendered or saved.
                        if(!isShowing()) {
                            return false;
                        }
                        // Posting defers the capture until the views have laid out and drawn with
                        // the new images.
                        pictureLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                if(!isShowing()) {
                                    return;
                                }
                                Bitmap bitmap = captureScrollView(pictureLayout, defaultFlag);
                                if(bitmap == null) {
                                    XToast.show(getContext(), "生成图片失败", null, Toast.LENGTH_SHORT, 1);
                                    dismiss();
                                    return;
                                }
                                // The file always has the same name, story.jpg, in the share image
                                // directory, so each capture replaces the previous one.
                                imagePath = FileUtil.saveImage(bitmap, StoragePathUtil.getXpetShareImageDir(getContext()), "story.jpg");
                                if (TextUtils.isEmpty(imagePath)) {
                                    XToast.show(getContext(), "保存图片失败", null, Toast.LENGTH_SHORT, 1);
                                    dismiss();
                                    return;
                                }

                                // Once saved, the template is hidden and the preview takes its
                                // place, showing the file rather than the live views.
                                pictureLayout.setVisibility(View.INVISIBLE);
                                hideLoading();
                                // Passes the captured width/height ratio to the preview, e.g.
                                // 1080/1800 = 0.6, so the image keeps the template's shape.
                                previewImageView.setWidthDHeight(bitmap.getWidth() * 1.0f / bitmap.getHeight());
                                // The bitmap can be recycled here because the preview is loaded
                                // from imagePath, not from this bitmap.
                                bitmap.recycle();
                                GlideLoader.get(getContext()).displayImage(imagePath, previewImageView, GlideLoader.DEFAULT_OPTIONS_DISK_NONE);
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model) {
                        if(!isShowing()) {
                            return false;
                        }
                        XToast.show(getContext(), R.string.net_tips_no_net, null, Toast.LENGTH_SHORT, 1);
                        dismiss();
                        return false;
                    }
                });
                return false;
            }

            @Override
            public boolean onException(Exception e, String model) {
                if(!isShowing()) {
                    return false;
                }
                XToast.show(getContext(), R.string.net_tips_no_net, null, Toast.LENGTH_SHORT, 1);
                dismiss();
                return false;
            }
        });
    }

    /**
     * Requires the QQ client and a top activity. The activity launches the QQ share and also holds
     * the listener that receives the result.
     */
    private void shareToQq(boolean isQzoneShare) {
        if (!ShareUtil.isQQClientInstalled(getContext())) {
            XToast.show(getContext(), "您还未安装QQ", null, Toast.LENGTH_SHORT, 1);
            return;
        }
        if(ActivityManager.mTopActivity == null) {
            return;
        }
        // All four share buttons are disabled so a second share cannot start before dismiss takes
        // effect.
        wxTimelineLayout.setEnabled(false);
        wxSessionLayout.setEnabled(false);
        qqZoneLayout.setEnabled(false);
        qqSessionLayout.setEnabled(false);

        // Completion, error and cancel each unregister the listener from the top activity.
        // Completion and cancel also post a ShareResultEvent tagged with storyId and storyCode; an
        // error is only logged.
        IUiListener uiListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                KLog.i(Tag, "qq onComplete");
                RxBus.getInstance().post(new RxEvents.ShareResultEvent(true, RxEvents.ShareResultEvent.SHARE_TYPE_QQ, RxEvents.ShareResultEvent.BUSINESS_TYPE_XPET, new Object[]{storyId, storyCode}));
                ((CommonActivity)ActivityManager.mTopActivity).setIUiListener(null);
            }

            @Override
            public void onError(UiError uiError) {
                KLog.i(Tag, "qq onError " + uiError.errorCode);
                ((CommonActivity)ActivityManager.mTopActivity).setIUiListener(null);
            }

            @Override
            public void onCancel() {
                KLog.i(Tag, "qq onCancel");
                RxBus.getInstance().post(new RxEvents.ShareResultEvent(true, RxEvents.ShareResultEvent.SHARE_TYPE_QQ, RxEvents.ShareResultEvent.BUSINESS_TYPE_XPET, new Object[]{storyId, storyCode}));
                ((CommonActivity)ActivityManager.mTopActivity).setIUiListener(null);
            }

            @Override
            public void onWarning(int code) {

            }
        };
        // Sends an image-type share of the local file. cflag either opens Qzone directly or hides
        // the Qzone option, giving a plain chat share.
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", imagePath);
        params.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putInt("cflag", (isQzoneShare ? QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN: QQShare.SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE));
        ((CommonActivity)ActivityManager.mTopActivity).setIUiListener(uiListener);
        // The listener is set on the top activity before the call so the activity can pass the QQ
        // result back to it.
        tencent.shareToQQ(ActivityManager.mTopActivity, params ,uiListener);
        // The dialog closes at once; the listener only uses the id fields and the top activity,
        // not this dialog's views.
        dismiss();
    }

    /**
     * Hides the preview and share area while the card is loading and rendering.
     */
    private void showLoading() {
        successLayout.setVisibility(View.GONE);
        tipsView.showLoading(R.drawable.tips_timu_gif, null);
    }

    /**
     * Called only after the image is saved, so the share buttons appear once imagePath is set.
     */
    private void hideLoading() {
        tipsView.hide();
        successLayout.setVisibility(View.VISIBLE);
    }

    /**
     * isSession true shares to a WeChat chat and false to the timeline; the proxy gets the xpet
     * business type along with the image path.
     */
    private void shareToWx(boolean isSession) {
        if(!wxApi.isWXAppInstalled()) {
            XToast.show(getContext(), "您还未安装微信", null, Toast.LENGTH_SHORT, 1);
            return;
        }
        wxTimelineLayout.setEnabled(false);
        wxSessionLayout.setEnabled(false);
        qqZoneLayout.setEnabled(false);
        qqSessionLayout.setEnabled(false);

        WXShardProxy.INSTANCE.sharedImageByPath(getContext(), imagePath, null, RxEvents.ShareResultEvent.BUSINESS_TYPE_XPET, isSession);
        dismiss();
    }

    /**
     * Cancels any pending request and drops the preview drawable. The saved image file is left in
     * place.
     */
    private void releaseResources() {
        KRetrofit.unsubscriber(subscriber);
        tipsView.hide();
        previewImageView.setImageDrawable(null);
    }

    /**
     * The LAYOUT_STABLE and LAYOUT_FULLSCREEN flags keep the content laid out as if the bars were
     * hidden, so it does not jump when they show or hide.
     */
    private void hideSystemUi(View decorView) {
        // Hide the status bar in immersive sticky mode.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void show() {
        // The window is shown without focus, the immersive flags are set on its decor view, and
        // only then is focus allowed. This way the system bars are already hidden when the dialog
        // starts taking input.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        hideSystemUi(getWindow().getDecorView());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Log tag used by the KLog calls in this class.
     */
    private static final String Tag = "XPetStoryCardShareDialog";
}
