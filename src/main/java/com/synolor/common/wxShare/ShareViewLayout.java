/*
 * Builds a row of share buttons from a list of channel codes and turns taps on them into QQ or
 * WeChat share requests or listener callbacks. The constructor creates the QQ client, fetches the
 * shared WeChat API and inflates the base layout, but no button exists until setShareViewData
 * stores the content and calls setupShareWays. onClick records the tapped code in channel and
 * dispatches to shareToQq or shareToWeChat. Those methods read the stored title, summary, links
 * and image data. Each path reports back through ShareChannelClickListener.channelChoose with the
 * channel and whether the host should hide its dialog.
 */
package com.synolor.common.wxShare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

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
import com.synolor.common.event.RxEvents;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.glide.ImageLoadListener;
import com.synolor.common.glide.ImageUrlBuilder;
import com.synolor.common.util.AppInfoUtil;
import com.synolor.common.util.XToast;
import com.synolor.framework.BaseApplication;
import com.synolor.framework.util.Base64Util;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.util.FileUtil;
import com.synolor.framework.util.ImageUtil;
import com.synolor.framework.util.StoragePathUtil;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class ShareViewLayout extends LinearLayout implements View.OnClickListener{


    /**
     * Limits int values to the seven button codes; SHARE_CHANNEL_NULL is not among them. CLASS
     * retention keeps it in class files for lint checks but not at runtime.
     */
    @IntDef({SHARE_CHANNEL_WECHAT_FRIENDS, SHARE_CHANNEL_WECHAT_CIRCLE, SHARE_CHANNEL_QQ, SHARE_CHANNEL_QQZONE, //
             SHARE_CHANNEL_SAVE_PICTURE, SHARE_CHANNEL_MAKE_PICTURE, SHARE_CHANNEL_COPY_LINK})
    @Retention(RetentionPolicy.CLASS)
    public @interface ShareWay {
    }
    /** 分享类型：链接 */
    public static final int SHARE_TYPE_LINK = 1;
    /** 分享类型：图片*/
    public static final int SHARE_TYPE_IMAGE = 2;
    /** 分享类型：微信小程序*/
    public static final int SHARE_TYPE_MINIPROGRAM = 3;
    /**  分享 途径 */
    public static final int SHARE_CHANNEL_NULL = -1; // 取消
    /**
     * The positive codes are the values expected in shareWays. setupShareWays maps each code to a
     * view id, icon and label, and onClick maps the id back to the code.
     */
    public static final int SHARE_CHANNEL_WECHAT_FRIENDS = 1; // 微信好友
    public static final int SHARE_CHANNEL_WECHAT_CIRCLE = 2; // 朋友圈
    public static final int SHARE_CHANNEL_QQ = 3; // QQ好友
    public static final int SHARE_CHANNEL_QQZONE = 4; // QQ空间
    public static final int SHARE_CHANNEL_MAKE_PICTURE = 5; // 生成图片
    public static final int SHARE_CHANNEL_SAVE_PICTURE = 6; // 保存图片
    public static final int SHARE_CHANNEL_COPY_LINK = 7; // 复制链接
    private LinearLayout shareWayLayout;
    private TextView cancelShareTv;
    /**
     * May stay null; every callback below is guarded by a null check.
     */
    public ShareChannelClickListener mChannelClickListener;
    /**
     * Last tapped channel, set by onClick before dispatching and passed back to the listener by
     * the share methods.
     */
    private int channel = SHARE_CHANNEL_NULL;
    /** 分享类型 */
    private int shareType;
    /** 分享 标题*/
    private String title;
    /** 分享 图片地址*/
    private String imageUrl;
    /** 分享 摘要*/
    private String summary;

    /**
     * Base64-encoded bitmap used by image shares: QQ gets it as a file written to disk, WeChat
     * gets the decoded bitmap.
     */
    private String imageBase64;
    /** 分享链接*/
    private String targetUrl;
    private Tencent tencent;
    private Activity activity;
    private IWXAPI wxApi;
    /**
     * Raw list whose entries are cast to int in setupShareWays, so each element must be an
     * Integer.
     */
    private ArrayList shareWays;
    /**
     * Checked only in the WeChat thumbnail callbacks, so nothing is sent if the dialog closed
     * during the load.
     */
    private Dialog dialog;

    /**
     * The QQ client and the WeChat API are set up before inflation, so both exist by the time
     * setShareViewData adds any clickable button.
     */
    public ShareViewLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTencent();
        initWxApi();
        View.inflate(getContext(), R.layout.common_dialog_share,this);
    }

    /**
     * Rebuilds the button row from shareWays. removeAllViews clears buttons from an earlier
     * setShareViewData call so they are not duplicated. A null list leaves only the cancel text.
     */
    private void setupShareWays() {
        cancelShareTv = findViewById(R.id.mCancelShare);
        cancelShareTv.setText("取消");
        cancelShareTv.setOnClickListener(this);
        shareWayLayout =  this.findViewById(R.id.mShareWayFl);
        shareWayLayout.removeAllViews();
        if (shareWays!=null) {
            int width = 0;
            // Each button is 67dp wide, and this per-side gap shrinks as the count grows. With 3
            // buttons the gap is 14dp, so neighbours sit 28dp apart and the first button's start
            // margin is 3 + 14 = 17dp. Counts other than 2 to 5 get a gap of 0.
            switch (shareWays.size()) {
                case 2:
                    width = DisplayUtil.dp2px(getContext(), 26.5f);
                    break;
                case 5:
                    width = DisplayUtil.dp2px(getContext(), 1.5f);
                    break;
                case 4:
                    width = DisplayUtil.dp2px(getContext(), 10f);
                    break;
                case 3:
                    width = DisplayUtil.dp2px(getContext(), 14f);
                    break;
            }



            for (int i = 0; i < shareWays.size(); i++) {
                int type = (int) shareWays.get(i);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Inflated with no parent. addView then gives it the LinearLayout's default
                // params, which are MarginLayoutParams, so the cast at the margin step holds.
                View shareView = inflater.inflate(R.layout.common_item_share,null);
                // The id set here is what onClick matches. A code with no case leaves the item's
                // id unset, so taps on it do nothing.
                switch (type){
                    case SHARE_CHANNEL_COPY_LINK:
                        shareView.setId(R.id.mCopyLink);
                        shareView.findViewById(R.id.mShardIcon).setBackgroundResource(R.drawable.share_copy);
                        ((TextView) shareView.findViewById(R.id.mShardTitleTv)).setText("复制链接");
                        break;
                    case SHARE_CHANNEL_WECHAT_CIRCLE:
                        shareView.setId(R.id.mWeChatCircle);
                        shareView.findViewById(R.id.mShardIcon).setBackgroundResource(R.drawable.share_wechat_circle);
                        ((TextView) shareView.findViewById(R.id.mShardTitleTv)).setText("朋友圈");
                        break;
                    case SHARE_CHANNEL_WECHAT_FRIENDS:
                        shareView.setId(R.id.mWeiChatFriend);
                        shareView.findViewById(R.id.mShardIcon).setBackgroundResource(R.drawable.share_wechat);
                        ((TextView) shareView.findViewById(R.id.mShardTitleTv)).setText("微信");
                        break;
                    case SHARE_CHANNEL_MAKE_PICTURE:
                        shareView.setId(R.id.mMakePicture);
                        shareView.findViewById(R.id.mShardIcon).setBackgroundResource(R.drawable.share_picture);
                        ((TextView) shareView.findViewById(R.id.mShardTitleTv)).setText("生成图片");
                        break;
                    case SHARE_CHANNEL_SAVE_PICTURE:
                        shareView.setId(R.id.mSavePicture);
                        shareView.findViewById(R.id.mShardIcon).setBackgroundResource(R.drawable.save_picture);
                        ((TextView) shareView.findViewById(R.id.mShardTitleTv)).setText("保存图片");
                        cancelShareTv.setText("取消");
                        break;
                    case SHARE_CHANNEL_QQ:
                        shareView.setId(R.id.mQq);
                        shareView.findViewById(R.id.mShardIcon).setBackgroundResource(R.drawable.share_qq);
                        ((TextView) shareView.findViewById(R.id.mShardTitleTv)).setText("QQ");
                        break;
                    case SHARE_CHANNEL_QQZONE:
                        shareView.setId(R.id.mQqZone);
                        shareView.findViewById(R.id.mShardIcon).setBackgroundResource(R.drawable.share_qzone);
                        ((TextView) shareView.findViewById(R.id.mShardTitleTv)).setText("QQ空间");
                        break;
                }
                shareWayLayout.addView(shareView);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) shareView.getLayoutParams();
                layoutParams.width = DisplayUtil.dp2px(getContext(), 67f);
                // Only the outer edges get an extra 3dp. For example, with 4 buttons the first
                // start margin is 13dp and each inner side is 10dp.
                layoutParams.setMarginStart(i == 0 ? DisplayUtil.dp2px(getContext(), 3f) + width : width);
                layoutParams.setMarginEnd(i == shareWays.size() - 1 ?  DisplayUtil.dp2px(getContext(), 3f) + width : width);
                shareView.setLayoutParams(layoutParams);
                // Every item, like the cancel text, routes taps to this view's onClick.
                shareView.setOnClickListener(this);
            }
        }
    }

    /**
     * QQ share result listener. All four callbacks are empty, so success, error, cancel and
     * warning results are discarded.
     */
    private class QqShareListener implements IUiListener {

        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {


        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {

        }
    }


    /**
     * Fills a QQ request Bundle from the stored fields according to shareType. A link share sends
     * url, title, summary and an image, while an image share saves imageBase64 locally and sends
     * its location. Any other shareType returns without calling the listener. cflag is 2 for the
     * QQ friend button and 1 for the QQ zone button.
     */
    private void shareToQq(boolean isQQFriend) {
        if (!ShareUtil.isQQClientInstalled(getContext())) {
            XToast.show(getContext(), "您还未安装QQ", null, 1, Toast.LENGTH_LONG);
            if (mChannelClickListener != null) {
                mChannelClickListener.channelChoose(channel, false);
            }
        }
        Bundle bundle = new Bundle();

        switch (shareType) {
            case SHARE_TYPE_LINK:
                bundle.putInt("req_type", 1);
                bundle.putString("targetUrl", targetUrl);
                bundle.putString("title", title);
                bundle.putString("summary", summary);
                // An empty imageUrl falls back to a local icon path supplied by ShareUtil.
                // Otherwise the remote URL is passed as is.
                if (TextUtils.isEmpty(imageUrl)) {
                    bundle.putString("imageLocalUrl", ShareUtil.getQQShareIconPath());
                } else {
                    bundle.putString("imageUrl", imageUrl);
                }
                break;
            case SHARE_TYPE_IMAGE:
                bundle.putInt("req_type", 5);
                bundle.putString("imageLocalUrl", getQQLocalPath());
                break;
            default:
                return;
        }

        bundle.putString("appName", AppInfoUtil.getApplicationName(getContext()));
        bundle.putInt("cflag", isQQFriend ? 2 : 1);

        // The listener is told to hide the dialog right after dispatch. It does not wait for QQ's
        // result, which QqShareListener ignores anyway.
        tencent.shareToQQ(activity, bundle, new QqShareListener());
        if (mChannelClickListener != null) {
            mChannelClickListener.channelChoose(channel, true);
        }
    }

    /**
     * Uses the application context and the app's FileProvider authority from StoragePathUtil.
     */
    private void initTencent() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getContext()
                .getApplicationContext(), StoragePathUtil.getShareFileProvider(getContext()));
    }

    /**
     * Comes from the WXShardProxy singleton, so this view and TenKQYXShareDialog share one WeChat
     * API instance.
     */
    private void initWxApi() {
        wxApi = WXShardProxy.INSTANCE.getMIWXAPI();
    }

    /**
     * Decodes imageBase64 and saves it as qqhaoxue.png under the QQ share directory. On Android 10
     * (Q) and above the result goes through getQQFileUri and becomes a content URI string; below
     * that the plain path is returned.
     */
    private String getQQLocalPath() {
        String qqSharePngPath = StoragePathUtil.getqqShareDirPath(BaseApplication.getApplication());
        FileUtil.saveImage(Base64Util.stringToBitmap(imageBase64), qqSharePngPath, "qqhaoxue.png");

        int androidQVersionCode = Build.VERSION_CODES.Q;
        return Build.VERSION.SDK_INT >= androidQVersionCode ? getQQFileUri(getContext(), new File(qqSharePngPath)) : qqSharePngPath;
    }

    /**
     * Link shares build a webpage message, then load a 200-width version of imageUrl through Glide
     * and send the request from the load callback. Image shares hand the decoded bitmap to
     * WXShardProxy. Both record business type 1 in WxShardInfo first.
     */
    private void shareToWeChat(boolean isWechatFriend) {
        if (!wxApi.isWXAppInstalled()) {
            XToast.show(getContext(), "您还未安装微信", null, 1, Toast.LENGTH_LONG);
            if (mChannelClickListener != null) {
                mChannelClickListener.channelChoose(channel, false);
                return;
            }
        } else {
            // 记录分享的业务类型
            WxShardInfo.setShareInfo(1, null);
            switch (shareType) {
                case SHARE_TYPE_LINK:
                    WXWebpageObject wxWebpageObject = new WXWebpageObject();
                    wxWebpageObject.webpageUrl = targetUrl;

                    WXMediaMessage message = new WXMediaMessage(wxWebpageObject);
                    message.title = title;
                    message.description = summary;

                    // Overwrites the stored imageUrl, so a later tap on this view passes the
                    // already-built URL through buildUrlWithWidth again.
                    imageUrl = ImageUrlBuilder.buildUrlWithWidth(imageUrl, 200);

                    GlideLoader.get(getContext()).loadImage(imageUrl, DiskCacheStrategy.ALL, new ImageLoadListener() {
                        @Override
                        public boolean onComplete(Drawable resource, String url) {
                            // The load is asynchronous. If the dialog has been closed meanwhile,
                            // neither the listener nor WeChat is called. A null dialog never
                            // blocks the send.
                            if (dialog != null && !dialog.isShowing()) {
                                // 若已经关闭了分享弹窗，则直接返回
                                return false;
                            }
                            if (mChannelClickListener != null) {
                                mChannelClickListener.channelChoose(channel, true);
                            }
                            Bitmap bitmap = ImageUtil.drawableToBitmap(resource);
                            message.thumbData = ImageUtil.compressBitmapToBytes(bitmap, 32768L);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The current time in milliseconds serves as the request's transaction
                            // tag.
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = message;
                            // The friend button maps to a chat session, the circle button to the
                            // timeline.
                            req.scene = isWechatFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                            wxApi.sendReq(req);

                            return false;
                        }

                        @Override
                        public boolean onException(Exception e, String url) {
                            if (dialog != null && !dialog.isShowing()) {
                                // 若已经关闭了分享弹窗，则直接返回
                                return false;
                            }

                            if (mChannelClickListener != null) {
                                mChannelClickListener.channelChoose(channel, true);
                            }

                            // On load failure the request still goes out with ShareUtil's default
                            // icon bytes as the thumbnail, and the listener is told to hide the
                            // dialog just as on success.
                            message.thumbData = ShareUtil.getWxShareIconBytes();
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = message;
                            req.scene = isWechatFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                            wxApi.sendReq(req);
                            return false;
                        }
                    });

                    break;
                // The listener is notified with hideDialog true before WXShardProxy performs the
                // send.
                case SHARE_TYPE_IMAGE:
                    if (mChannelClickListener != null) {
                        mChannelClickListener.channelChoose(channel, true);
                    }
                    WXShardProxy.INSTANCE.sharedImage(getContext(), Base64Util.stringToBitmap(imageBase64), null, RxEvents.ShareResultEvent.BUSINESS_TYPE_NORMAL, isWechatFriend);
                default:
                    break;
            }
        }
    }

    /**
     * Returns an empty string for a null or missing file. Otherwise it builds a content URI under
     * the authority package name + ".appFileProvider". FileProvider.getUriForFile throws if no
     * provider with that authority is declared. It then grants QQ's package read access to the
     * URI.
     */
    public String getQQFileUri(Context context, File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        String authority = context.getPackageName() + ".appFileProvider";
        Uri contentUri = FileProvider.getUriForFile(context, authority, file);
        // 授权QQ读取该文件
        String packgeName = ShareUtil.getQQClientPackageName(getContext());
        context.grantUriPermission(packgeName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return contentUri.toString();
    }





    /**
     * The picture and cancel buttons do no sharing themselves; they only call the listener with
     * hideDialog false and leave the action to the host.
     */
    @Override
    public void onClick(View v) {
        FTAutoTrack.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.mQqZone) {
            channel = SHARE_CHANNEL_QQZONE;
            shareToQq(false);
        } else if (id == R.id.mQq) {
            channel = SHARE_CHANNEL_QQ;
            shareToQq(true);
        } else if (id == R.id.mWeiChatFriend) {
            channel = SHARE_CHANNEL_WECHAT_FRIENDS;
            shareToWeChat(true);
        } else if (id == R.id.mWeChatCircle) {
            channel = SHARE_CHANNEL_WECHAT_CIRCLE;
            shareToWeChat(false);
        } else if (id == R.id.mMakePicture) {
            channel = SHARE_CHANNEL_MAKE_PICTURE;
            if (mChannelClickListener != null) {
                mChannelClickListener.channelChoose(SHARE_CHANNEL_MAKE_PICTURE, false);
            }
        } else if (id == R.id.mSavePicture) {
            channel = SHARE_CHANNEL_SAVE_PICTURE;
            if (mChannelClickListener != null) {
                mChannelClickListener.channelChoose(SHARE_CHANNEL_SAVE_PICTURE, false);
            }
        } else if (id == R.id.mCancelShare) {
            channel = SHARE_CHANNEL_NULL;
            if (mChannelClickListener != null) {
                mChannelClickListener.channelChoose(SHARE_CHANNEL_NULL, false);
            }
        }
    }

    /**
     * The listener may be set at any time before a tap; a null one silences all callbacks.
     */
    public void setChannelClickListenser (ShareChannelClickListener listenser) {
        this.mChannelClickListener = listenser;
    }

    /**
     * hideDialog is true after a QQ or WeChat share is dispatched. It is false for a missing app,
     * the picture and save buttons, and cancel.
     */
    public interface ShareChannelClickListener {
        /**
         *
         * @param channel 分享途径
         */
        void channelChoose(int channel, boolean hideDialog);
    }

    /**
     * Must be called after construction for any button to appear. All fields are assigned before
     * setupShareWays runs. activity is the one QQ uses for its share screen.
     */
    public void setShareViewData(Activity activity, ArrayList<Integer> shareWays, int shareType, String title, String summary, String imageUrl, String targetUrl, String imageBase64, Dialog dialog) {
        this.activity = activity;
        this.shareWays = shareWays;
        this.shareType = shareType;
        this.title = title;
        this.dialog = dialog;
        this.targetUrl = targetUrl;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.imageBase64 = imageBase64;
        setupShareWays();
    }
}
