/*
 * Bottom-anchored dialog with two WeChat buttons that share a link card with title, summary and a
 * thumbnail loaded from imageUrl. onCreate sets the layout and window, then fetches the shared
 * WeChat API and wires the views, which the click handlers depend on. A share tap disables both
 * buttons and shows a loading view while the image loads. If the dialog is still open, it sends
 * through WXShardProxy and then dismisses itself.
 */
package com.synolor.common.wxShare;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ft.sdk.FTAutoTrack;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.synolor.common.R;
import com.synolor.common.event.RxEvents;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.glide.ImageLoadListener;
import com.synolor.common.glide.ImageUrlBuilder;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.common.util.XToast;
import com.synolor.framework.util.ImageUtil;

import java.util.HashMap;

public class TenKQYXShareDialog extends Dialog implements View.OnClickListener {

    private IWXAPI wxApi;
    private String linkUrl;
    private String imageUrl;
    private String title;
    private String summary;
    private int shareType;

    private View loadingView;
    private View weChatFriendView;
    private View weChatView;
    /**
     * Set to true by the cancel and dismiss listeners. The image callbacks read it to skip sending
     * after the dialog has closed.
     */
    private boolean dismissed;

    /**
     * Only stores the share data; views and the WeChat API are set up later in onCreate.
     */
    public TenKQYXShareDialog(Activity activity, String linkUrl, String title, String imageUrl, String summary, int shareType, int themeResId) {
        super(activity, themeResId);
        this.linkUrl = linkUrl;
        this.title = title;
        this.imageUrl = imageUrl;
        this.summary = summary;
        this.shareType = shareType;

        dismissed = false;
    }

    private void initWxApi() {
        wxApi = WXShardProxy.INSTANCE.getMIWXAPI();
    }

    private void initViews() {
        loadingView = findViewById(R.id.loading_view);
        weChatFriendView = findViewById(R.id.we_chat_friend);
        weChatView = findViewById(R.id.we_chat);

        weChatFriendView.setOnClickListener(this);
        weChatView.setOnClickListener(this);

        findViewById(R.id.close_layout).setOnClickListener(this);

        // Both cancel and dismiss mark the dialog closed, so a load that finishes afterwards sends
        // nothing.
        setOnCancelListener(dialog -> {
            dismissed = true;
        });
        setOnDismissListener(DetachDialogDismissListener.wrap(dialog -> {
            dismissed = true;
        }));
    }

    private void buildTrackMap() {
        HashMap<String, Object> diffMap = new HashMap<>();
        diffMap.put("StudytaskName", "课前预习");//任务名称
        diffMap.put("CourseBussiness", "晓双师");//课程类型
        diffMap.put("CourseSubject", "英语");//任务所属课程学科

    }

    /**
     * The we_chat view passes true and we_chat_friend passes false to shareToWeChat; close_layout
     * only dismisses.
     */
    @Override
    public void onClick(View v) {
        FTAutoTrack.trackViewOnClick(v);
        int i = v.getId();
        if (i == R.id.we_chat) {
            shareToWeChat(true);
        } else if (i == R.id.we_chat_friend) {
            shareToWeChat(false);
        } else if (i == R.id.close_layout) {
            dismiss();
        }
    }

    /**
     * Without WeChat installed, it shows a toast and leaves the dialog open and clickable.
     * Otherwise both buttons become unclickable so a second tap cannot start another load. They
     * are not re-enabled because both load callbacks end by dismissing.
     */
    private void shareToWeChat(boolean isWechatFriend) {
        if (!wxApi.isWXAppInstalled()) {
            XToast.show(getContext(), "未安装微信，请安装后重试", null,
                    0, Toast.LENGTH_LONG);
            return;
        }
        weChatView.setClickable(false);
        weChatFriendView.setClickable(false);
        loadingView.setVisibility(View.VISIBLE);

        WxShardInfo.setShareInfo(1, null);
        imageUrl = ImageUrlBuilder.buildUrlWithWidth(imageUrl, 200);

        GlideLoader.get(getContext()).loadImage(imageUrl, DiskCacheStrategy.ALL, new ImageLoadListener() {
            @Override
            public boolean onException(Exception e, String url) {
                // If the dialog closed during the load, it neither sends nor dismisses again.
                if (!isShowing()) {
                    return false;
                }
                if (!dismissed) {
                    // On load failure the link is still shared, with a null bitmap in place of the
                    // thumbnail.
                    WXShardProxy.INSTANCE.shareUrl(getContext(), RxEvents.ShareResultEvent.BUSINESS_TYPE_NORMAL, title, summary, linkUrl, null, null, isWechatFriend);
                }
                loadingView.setVisibility(View.GONE);
                dismiss();
                return false;
            }

            @Override
            public boolean onComplete(Drawable resource, String url) {
                if (!isShowing()) {
                    return false;
                }
                Bitmap bitmap = ImageUtil.drawableToBitmap(resource);
                if (!dismissed) {
                    WXShardProxy.INSTANCE.shareUrl(getContext(), RxEvents.ShareResultEvent.BUSINESS_TYPE_NORMAL, title, summary, linkUrl, bitmap, null, isWechatFriend);
                }
                loadingView.setVisibility(View.GONE);

                if (shareType == ShareUtil.KQYX_TYPE_TT) {
                    buildTrackMap();
                }
                dismiss();
                return false;
            }
        });

    }

    /**
     * Makes the window full width and content height at the bottom, and lets outside taps cancel
     * it, which sets dismissed. initViews must follow setContentView so that findViewById finds
     * the layout's views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_ten_kqyx);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams vlp = window.getAttributes();
            vlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            vlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(vlp);
        }
        initWxApi();
        initViews();
    }
}
