/*
 * A bottom-anchored share sheet that sends a web page link to WeChat (timeline or chat) or to QQ
 * (chat or QZone). onCreate sizes the window, then gets the WeChat API from WXShardProxy, creates
 * the Tencent instance and wires the views, in that order so click handlers find both clients
 * ready. Cancel and dismiss both set cancelled and drop the activity reference, and the share
 * paths read these fields, so each path sends its request before calling dismiss().
 */
package com.synolor.common.wxShare;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ft.sdk.FTAutoTrack;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.synolor.common.R;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.glide.ImageLoadListener;
import com.synolor.common.glide.ImageUrlBuilder;
import com.synolor.common.util.AppInfoUtil;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.common.util.XToast;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.util.ImageUtil;
import com.synolor.framework.util.StoragePathUtil;
import com.synolor.framework.widget.OnSingleClickListener;

public class ShareDialog extends Dialog {

    private View itemsLayout;
    private View wechatTimelineView;
    private View wechatSessionView;
    private View qqSessionView;
    private View qZoneView;
    private View closeView;

    private Activity activity;
    private IWXAPI wxApi;
    private Tencent tencent;

    private String title;
    private String summary;
    private String imageUrl;
    private String targetUrl;

    /**
     * Set true by both the cancel and the dismiss listener; checked before a WeChat request is
     * sent, since the thumbnail arrives asynchronously.
     */
    private boolean cancelled = false;

    /**
     * One listener serves all five views and picks the action by view identity; the WeChat chat
     * and QQ chat views pass true, the timeline and QZone views pass false.
     */
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            FTAutoTrack.trackViewOnClick(getClass(), view);
            if (view == wechatTimelineView) {
                shareToWeChat(false);
            } else if (view == wechatSessionView) {
                shareToWeChat(true);
            } else if (view == qqSessionView) {
                shareToQQ(true);
            } else if (view == qZoneView) {
                shareToQQ(false);
            } else if (view == closeView) {
                dismiss();
            }
        }
    };

    public ShareDialog(Activity activity, String title, String summary, String imageUrl, String targetUrl, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        this.title = title;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.cancelled = false;
    }

    /**
     * closeView stays enabled, so while a WeChat thumbnail loads the user can still close the
     * sheet, which the load callbacks then notice.
     */
    private void disableButtons() {
        wechatTimelineView.setEnabled(false);
        wechatSessionView.setEnabled(false);
        qqSessionView.setEnabled(false);
        qZoneView.setEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM); //设置对话框显示在底部
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        win.setAttributes(wl);
        initWxApi();
        initTencent();
        initViews();
    }

    private void initTencent() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext().getApplicationContext()
                , StoragePathUtil.getShareFileProvider(getContext()));
    }

    private void initViews() {
        itemsLayout = findViewById(R.id.mItemsLL);
        wechatTimelineView = findViewById(R.id.mWeChatTimeLineLL);
        wechatSessionView = findViewById(R.id.mWeChatSessionLL);
        qqSessionView = findViewById(R.id.mQQSessionLL);
        qZoneView = findViewById(R.id.mQZoneLL);
        closeView = findViewById(R.id.mCloseIv);

        // In landscape the item row gets 72dp side margins and the close button is hidden; the
        // cast requires itemsLayout's parent to be a LinearLayout.
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams itemsLayoutParam = (LinearLayout.LayoutParams) itemsLayout.getLayoutParams();
            int margin = DisplayUtil.dp2px(getContext(), 72);
            itemsLayoutParam.setMargins(margin, 0, margin, 0);
            closeView.setVisibility(View.GONE);
        }

        wechatTimelineView.setOnClickListener(clickListener);
        wechatSessionView.setOnClickListener(clickListener);
        qqSessionView.setOnClickListener(clickListener);
        qZoneView.setOnClickListener(clickListener);
        closeView.setOnClickListener(clickListener);

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelled = true;
                ShareDialog.this.activity = null;
            }
        });

        // The dismiss listener runs on every dismissal, including the dismiss() at the end of each
        // share path, which is why cancelled must be read and activity used before that call.
        setOnDismissListener(DetachDialogDismissListener.wrap(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cancelled = true;
                ShareDialog.this.activity = null;
            }
        }));
    }

    private void initWxApi() {
        wxApi = WXShardProxy.INSTANCE.getMIWXAPI();
    }

    private void shareToWeChat(final boolean toSession) {
        // Without WeChat a toast is shown and the sheet stays open with its buttons still enabled.
        if (!wxApi.isWXAppInstalled()) {
            XToast.show(getContext(), "您还未安装微信", null, Toast.LENGTH_SHORT, 1);
            return;
        }
        // The buttons are disabled before the asynchronous thumbnail load, so further taps on them
        // fire no clicks while it runs.
        disableButtons();
        WxShardInfo.setShareInfo(1, null);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = targetUrl;
        final WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = summary;

        // The field itself is replaced by the width-200 URL built from it.
        imageUrl = ImageUrlBuilder.buildUrlWithWidth(imageUrl, 200);

        GlideLoader.get(getContext()).loadImage(imageUrl, DiskCacheStrategy.ALL, new ImageLoadListener() {
            @Override
            public boolean onComplete(Drawable drawable, String url) {
                // If the sheet was closed during the load, nothing is sent and false is returned.
                if (!isShowing()) {
                    return false;
                }

                Bitmap bmp = ImageUtil.drawableToBitmap(drawable);
                // The limit argument 32768L matches the one getWxShareIconBytes uses for the
                // fallback icon.
                byte[] bytes = ImageUtil.compressBitmapToBytes(bmp, 32768L);
                message.thumbData = bytes;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction string.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = message;
                req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                // Sending happens before dismiss(), because the dismiss listener sets cancelled to
                // true.
                if (!cancelled) {
                    wxApi.sendReq(req);
                }
                dismiss();
                return false;
            }

            @Override
            public boolean onException(Exception e, String url) {
                if (!isShowing()) {
                    return false;
                }

                // On load failure the bundled default icon supplies the thumbnail; the rest
                // mirrors onComplete.
                byte[] bytes = ShareUtil.getWxShareIconBytes();
                message.thumbData = bytes;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = message;
                req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                if (!cancelled) {
                    wxApi.sendReq(req);
                }
                dismiss();
                return false;
            }
        });

    }

    private void shareToQQ(boolean toSession) {
        if (!ShareUtil.isQQClientInstalled(getContext())) {
            XToast.show(getContext(), "您还未安装QQ", null, Toast.LENGTH_SHORT, 1);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("targetUrl", targetUrl);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        // When imageUrl is empty, the path of the local default icon file goes under a different
        // key, imageLocalUrl, instead of imageUrl.
        if (TextUtils.isEmpty(imageUrl)) {
            bundle.putString("imageLocalUrl", ShareUtil.getQQShareIconPath());
        } else {
            bundle.putString("imageUrl", imageUrl);
        }
        bundle.putString("appName", AppInfoUtil.getApplicationName(getContext()));
        // 分享给QQ好友时为2，分享到QQ空间时为1
        bundle.putInt("cflag", toSession ? 2 : 1);

        // activity is used here before the dismiss() below, since the dismiss listener nulls it;
        // all four listener callbacks are empty, so the share outcome is not reported.
        tencent.shareToQQ(activity, bundle, new IUiListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete(Object response) {
            }

            @Override
            public void onError(UiError e) {
            }

            @Override
            public void onWarning(int code) {
            }
        });
        dismiss();
    }
}
