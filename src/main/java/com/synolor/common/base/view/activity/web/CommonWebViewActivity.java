/*
 * Hosts a web page in a Tencent X5 WebView for subclasses that supply the URL, and links page
 * JavaScript to native screens, WeChat sharing and file picking. onCreate loads getTargetUrl into
 * the WebView. The web and chrome clients then switch between the loading, error and content views
 * and copy the page title into the title bar. Page scripts call Callback.redirect, which moves to
 * the UI thread and dispatches by action name in callNative; the getShareInfo action stores
 * mShareInfo, which the title bar's share button reads. File chooser requests start a
 * pick-or-capture intent, and onActivityResult answers the page once. App and login cookies are
 * written while the WebView is being configured.
 */
package com.synolor.common.base.view.activity.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.common.arouter.ArouterUtil;
import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.event.RxEvents;
import com.synolor.common.network.bean.response.share.ShareInfo;
import com.synolor.common.network.bean.response.share.ShareParentInfo;
import com.synolor.common.util.AppInfoUtil;
import com.synolor.common.util.KLog;
import com.synolor.common.util.XToast;
import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.common.widget.webView.ProgressWebView;
import com.synolor.common.wxShare.ShareUtil;
import com.synolor.common.wxShare.WXShardProxy;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.framework.util.FileUtil;
import com.synolor.framework.util.KeyBoardUtil;
import com.synolor.framework.util.StoragePathUtil;
import com.synolor.framework.util.ViewUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.framework.widget.imageview.cropper.CropImage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Subclasses must supply getTargetUrl and may override the hooks getJsInterface, needDelayShow,
 * checkShare and onProgress100.
 */
public abstract class CommonWebViewActivity extends CommonActivity {

    /**
     * Request code that onActivityResult uses to recognise the file chooser's result; any other
     * code falls through to the default branch.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 4130;

    /**
     * Set by onReceivedError and cleared only by the retry button. While it is true,
     * onPageFinished leaves the error view in place and progress 100 skips checkShare and
     * onProgress100.
     */
    protected boolean mIsError = false;
    /**
     * Share data sent by the page's getShareInfo action. The title-bar share button and the
     * ShareTrajectory action read it, and hideShare and initializeViews clear it.
     */
    protected ShareInfo mShareInfo;

    protected ProgressWebView mWebView;
    protected LImageRImageTitle mTitleBar;
    protected GifTipsView mGifTipsView;
    protected CommonTipsView mCommonTipsView;

    /**
     * This runs while this class's fields are initialised, so an overriding getJsInterface
     * executes before any subclass field is set and must not depend on one.
     */
    private Object jsInterface = getJsInterface();

    /**
     * Set by the FinishBuyCurriculum action. Once true, the back key closes the activity instead
     * of stepping back through web history.
     */
    private boolean curriculumPurchased = false;

    protected Object getJsInterface() {
        return new JavascriptInterface();
    }

    /**
     * Appended to the WebView user agent in initWebview. For example, version code 57 gives
     * "xiaoAndroidWebview,version=57".
     */
    public static String getUserAgentString(Context context) {
        return "xiaoAndroidWebview,version=" + AppInfoUtil.getVersionCode(context);
    }

    /**
     * After a purchase, back always finishes. Otherwise it steps back in web history when it can,
     * hiding the share button first because its info belongs to the page being left, and finishes
     * when there is no history. It returns true on every path.
     */
    protected boolean pressBack() {
        if (curriculumPurchased) {
            finish();
            return true;
        }

        if (mWebView.canGoBack()) {
            hideShare();
            mWebView.goBack();
            return true;
        }
        finish();
        return true;
    }

    /**
     * WXShardProxy
     */
    protected IWXAPI mIWXAPI;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_webview;
    }

    @Override
    protected boolean isContentFillStatusbar() {
        return true;
    }

    @Override
    protected boolean isCutoutEnable() {
        return true;
    }

    @Override
    protected void onCutOutSafeInsetsGot(int left, int top, int right, int bottom) {
        super.onCutOutSafeInsetsGot(left, top, right, bottom);

        View rootView = findViewById(R.id.root_layout);
        // Top padding uses the cutout's top inset when it is positive, and the status bar height
        // otherwise. The layout draws under the status bar (isContentFillStatusbar), so without
        // this padding the title bar would sit beneath the status bar.
        rootView.setPadding(rootView.getPaddingLeft(), top > 0 ? top : ViewUtil.getStatusBarHeight(this), rootView.getPaddingRight(), rootView.getPaddingBottom());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This shared WeChat API instance is what shouldOverrideUrlLoading, callNative and
        // shareImageToWeChat use to check the install and send requests.
        mIWXAPI = WXShardProxy.INSTANCE.getMIWXAPI();
    }

    @Override
    public void initializeViews() {
        mTitleBar = findViewById(R.id.title_view);
        // Cleared so a fresh view setup has no leftover share target.
        mShareInfo = null;
        mGifTipsView = findViewById(R.id.loading_view);
        mWebView = findViewById(R.id.base_webview);
        mCommonTipsView = findViewById(R.id.common_tips_view);
        mCommonTipsView.setData(R.drawable.tips_not_net, getString(R.string.tips_no_network), getString(R.string.tips_onClick_refresh));

        mCommonTipsView.getButtonTextView().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                // The error flag is cleared before the reload so the next onPageFinished can
                // reveal the content.
                mIsError = false;
                mWebView.reLoad();
            }
        });

        mTitleBar.getRightImageView().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                // Shares only after the page has sent a ShareInfo with a title. An empty share URL
                // falls back to the WebView's current URL.
                if (mShareInfo != null && mShareInfo.getTitle() != null) {
                    ShareUtil.share(CommonWebViewActivity.this, mShareInfo.getTitle(), mShareInfo.getDesc(), mShareInfo.getImgUrl(), TextUtils.isEmpty(mShareInfo.getShareUrl()) ? mWebView.getWebView().getUrl() : mShareInfo.getShareUrl());
                }
            }
        });

        // initWebview uses mWebView and mTitleBar, so it must run after the findViewById calls
        // above.
        initWebview();
    }

    @Override
    public void setViewListeners() {
        // The left icon finishes directly and skips pressBack's step back through history.
        mTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                finish();
            }
        });
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getStatisticTag() {
        return "CommonWebViewActivity";
    }

    protected abstract String getTargetUrl();

    protected void initWebview() {
        mWebView.setWebChromeClient(new XWebChromeClient());
        mWebView.setWebViewClient(new CommonWebViewClient());
        // Page scripts reach the bridge as Callback.redirect(action, params).
        mWebView.addJavascriptInterface(jsInterface, "Callback");

        WebSettings webSettings = mWebView.getWebView().getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 开启DOM storage API功能
        webSettings.setDomStorageEnabled(true);
        //使用缩放
        webSettings.setSupportZoom(false);
        //使用缩放手势
        webSettings.setBuiltInZoomControls(false);
        //优先加载可视页面
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.getWebView().setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.getWebView().setHorizontalScrollbarOverlay(true);
        mWebView.getWebView().setHorizontalScrollBarEnabled(true);
        String BAIDU_USER_AGENT_FORMATTER = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Safari/537.36 %s %s";
        // The two %s slots receive the package name and the version name. For package a.b and
        // version 1.2 the string ends "... Safari/537.36 a.b 1.2", and the next line appends a
        // space and the marker from getUserAgentString.
        String userAgent = String.format(BAIDU_USER_AGENT_FORMATTER, AppInfoUtil.getPackageName(this), AppInfoUtil.getVersionName(this));
        webSettings.setUserAgent(userAgent);
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + getUserAgentString(this));
        webSettings.setGeolocationEnabled(false);
        // Cookies are written as the last step of WebView setup.
        syncLoginCookies();
    }

    private class CommonWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(com.tencent.smtt.sdk.WebView webView, String s) {
            super.onLoadResource(webView, s);
        }

        @Override
        public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书校验失败时不继续加载
            try {
                // Logs the failing URL, or an empty string when there is no error object, and then
                // cancels so the page does not load over the failed certificate. Any exception
                // thrown here is swallowed.
                KLog.e(getStatisticTag(), "onReceivedSslError " + (sslError == null ? "" : sslError.getUrl()), false);
                sslErrorHandler.cancel();
            } catch (Throwable throwable){
                //ignore
            }

        }

        @Override
        public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Page callbacks can still arrive after onDestroy has set mWebView to null, so both
            // conditions are checked.
            if (isAlive() && mWebView != null) {
                if (!mIsError) {
                    if (needDelayShow()) {
                        // When a subclass asks for a delayed reveal, the content appears 800 ms
                        // later. Liveness is checked again because the activity can be destroyed
                        // during the wait.
                        mWebView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isAlive() && mWebView != null) {
                                    showDataView();
                                }
                            }
                        }, 800);
                    } else {
                        showDataView();
                    }
                }
            }
        }

        @Override
        public void onReceivedError(com.tencent.smtt.sdk.WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            // The flag is set before the error view is shown so a later onPageFinished for the
            // same load does not replace it.
            mIsError = true;
            showErrorView();
        }

        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
            TrackLog.e("WebView", "shouldOverrideUrlLoading: " + url);
            // Any weixin: URL is kept out of the WebView. It goes to an ACTION_VIEW intent when
            // WeChat is installed, and otherwise a toast appears. Returning true in both cases
            // stops the WebView from navigating.
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("weixin://")) {
                //weixin:// 链接交给微信处理
                if (mIWXAPI.isWXAppInstalled()) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    XToast.show(CommonWebViewActivity.this, "未安装微信", null, Toast.LENGTH_SHORT, 1);
                }

                return true;
            } else {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is detached from its parent, stripped of children and history, and
            // destroyed before the field is set to null. Callbacks that arrive later then see null
            // and return early.
            ViewGroup vp = (ViewGroup) mWebView.getParent();
            vp.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();

    }

    public void finish() {
        super.finish();
        // The soft keyboard is hidden after finishing, for every caller of finish.
        KeyBoardUtil.hideKeyboard(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press is handled by pressBack; other keys do nothing here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                pressBack();
                break;
        }
        return false;
    }

    protected void hideShare() {
        // The button is hidden, and its share info dropped, only when the button is currently
        // visible.
        if (mWebView != null && mWebView.getWebView() != null && mTitleBar.getRightImageView().getVisibility() == View.VISIBLE) {
            mTitleBar.getRightImageView().setVisibility(View.GONE);
            mShareInfo = null;
        }
    }

    /**
     * Called at progress 100 when no error occurred; it does nothing by default.
     */
    protected void checkShare() {}

    /**
     * web title
     *
     * @param title
     */
    protected void setTitleBarTitle(String title) {
        // A title that starts with "http" is usually the URL shown before the page sets a real
        // title, so it is replaced by null.
        if (title != null && title.startsWith("http")) {
            title = null;
        }

        // A 20-character title becomes its first 16 characters plus an ellipsis, 17 characters in
        // all.
        if (title != null && title.length() > 16) {
            title = title.substring(0, 16) + "…";
        }
        mTitleBar.setTitle(title);
    }

    protected void showLoadingView() {
        if (mWebView == null) {
            return;
        }

        mGifTipsView.showLoading(R.drawable.tips_timu_gif, null);
        mCommonTipsView.setVisibility(View.GONE);
        // While loading, the WebView is INVISIBLE and keeps its layout space; the error view uses
        // GONE instead.
        mWebView.setVisibility(View.INVISIBLE);
    }

    protected void showErrorView() {
        if (mWebView == null) {
            return;
        }

        mTitleBar.getRightImageView().setVisibility(View.GONE);
        mGifTipsView.hide();
        mCommonTipsView.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
    }

    protected void showDataView() {
        if (mWebView == null) {
            return;
        }

        mGifTipsView.hide();
        mCommonTipsView.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * The default is false, so content appears as soon as the page finishes.
     */
    protected boolean needDelayShow() {
        return false;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is shown before loading starts, so this base class never displays the
        // loading indicator here.
        showDataView();
        mWebView.loadUrl(getTargetUrl());
        TrackLog.e("WebView", "onCreate: " + getTargetUrl());

        // Focus is requested so that page input fields can receive the keyboard.
        mWebView.getWebView().requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mWebView!= null){
            // Lifecycle calls are forwarded to the WebView only while it still exists.
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mWebView!= null){
            mWebView.onPause();
        }
    }

    public class JavascriptInterface {

        @android.webkit.JavascriptInterface
        public void redirect(final String action, final String[] params) {
            // Called from the JavaScript bridge thread. Empty actions are dropped here, and the
            // activity state is checked again on the UI thread because it can change before the
            // Runnable runs.
            if (TextUtils.isEmpty(action) || isDestroyed() || isFinishing()) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    callNative(action, params);
                }
            });
        }
    }

    /**
     * Called at progress 100 when no error occurred; it does nothing by default.
     */
    protected void onProgress100() {

    }

    protected void callNative(String action, String[] params) {
        Bundle bundle;

        // Each action expects its own params layout; unknown actions are ignored.
        switch (action) {
            case "sharePicture":
                // WeChat must be installed before anything is parsed. params[0] is ShareParentInfo
                // JSON whose url is the image to send.
                if (!mIWXAPI.isWXAppInstalled()) {
                    XToast.show(this, "您还未安装微信", null, Toast.LENGTH_SHORT, 1);
                    return;
                }
                if (params == null || params.length < 1) {
                    return;
                }
                // 分享图片给好友
                ShareParentInfo shareParentInfo = new Gson().fromJson(params[0], ShareParentInfo.class);
                shareImageToWeChat(shareParentInfo.getUrl());
                break;
            case "getShareInfo":
                // 当前页面分享消息,传入分享时需要的信息
                String shareInfoStr = params[0];
                // The page sends the literal string "null" when it has no share data; in that case
                // the previous share info is kept.
                if (TextUtils.isEmpty(shareInfoStr) || shareInfoStr.equals("null")) {
                    return;
                }
                mShareInfo = null;
                mShareInfo = new Gson().fromJson(shareInfoStr, ShareInfo.class);
                // The share button appears only while the WebView exists and the parsed info has a
                // title.
                if (mWebView == null || mWebView.getWebView() == null || mShareInfo == null || mShareInfo.getTitle() == null) {
                    mTitleBar.getRightImageView().setVisibility(View.GONE);
                } else {
                    mTitleBar.getRightImageView().setImageResource(R.drawable.signup_icon_share_topuse);
                    mTitleBar.getRightImageView().setVisibility(View.VISIBLE);
                }

                break;
            case "CurriculumDetailNative": {
                // 原生课程详情页
                if (params.length < 2) {
                    return;
                }
                String courseId = params[0];
                String cType = params[1];
                if (TextUtils.isEmpty(cType) || "null".equalsIgnoreCase(cType)) {
                    return;
                }
                if ("shiRenKeTang".equals(cType)) {
                    bundle = new Bundle();
                    bundle.putString("classId", courseId);
                    ArouterUtil.route("/app", "/tenCurriculumDetail", bundle);
                } else if ("shuangshi".equals(cType)) {
                    if (params.length < 4) {
                        return;
                    }
                    String mSTRecordId = params[2];
                    String mSSRecordId = params[3];
                    // Index 7 is an optional subject name, and index 8 equal to "true" marks a
                    // recorded course. With nine params and params[8] "true", class_Id becomes the
                    // course id instead of params[3].
                    String mSubjectName = params.length > 7 ? params[7] : null;
                    boolean mSSRecorded = params.length > 8 && "true".equals(params[8]);
                    if (mSSRecorded) {
                        mSSRecordId = courseId;
                    }
                    bundle = new Bundle();
                    bundle.putString("curriculumId", courseId);
                    bundle.putString("class_Id", mSSRecordId);
                    bundle.putString("subject_name", mSubjectName);
                    bundle.putBoolean("mSSRecorded", mSSRecorded);
                    ArouterUtil.route("/app", "/ttCurriculumDetail", bundle);
                } else if ("xhOneOnOne".equals(cType)) {
                    if (params.length < 6) {
                        return;
                    }
                    // The course id holds a grade and a subject joined by an underscore; for
                    // example "3_12" gives grade 3 and subject 12. At least six params are
                    // required, although only indices 0, 4 and 7 are read.
                    String[] ids = courseId.split("_");
                    if (ids.length < 2) {
                        return;
                    }
                    String gradeId = ids[0];
                    String subjectId = ids[1];
                    String curriculumName = params[4];
                    String subjectName = params.length > 7 ? params[7] : null;
                    bundle = new Bundle();
                    bundle.putString("curriculumId", courseId);
                    bundle.putString("curriculum_name", curriculumName);
                    bundle.putString("subject_id", subjectId);
                    bundle.putString("subject_name", subjectName);
                    bundle.putString("grade_id", gradeId);
                    ArouterUtil.route("/app", "/ooCurriculumDetail", bundle);
                } else if ("xhLive".equals(cType)) {
                    if (params.length < 3) {
                        return;
                    }
                    // The live type needs three params and reads only index 2.
                    String contractProductId = params[2];
                    bundle = new Bundle();
                    bundle.putString("contractProductId", contractProductId);
                    ArouterUtil.route("/app", "/liveCurriculumDetail", bundle);
                }
                break;
            }
            case "CurriculumDetail": {
                // Opens the URL in params[0] in a new WebActivity.
                WebActivity.start(this, params[0]);
                break;
            }
            case "ShareCollage": {
                if (params == null || params.length < 1 || TextUtils.isEmpty(params[0])) {
                    return;
                }
                ShareInfo shareInfo = new Gson().fromJson(params[0], ShareInfo.class);
                ShareUtil.share(this, shareInfo.getTitle(), shareInfo.getDesc(), shareInfo.getImgUrl(), shareInfo.getShareUrl());
                break;
            }
            case "MyCurriculumList": {
                // 我的课程列表原生界面
                ArouterUtil.route("/app", "/myCurriculum");
                break;
            }
            case "FinishBuyCurriculum":
                // The flag changes how back behaves here, and the event notifies other screens
                // through RxBus.
                curriculumPurchased = true;
                RxBus.getInstance().post(new RxEvents.CurriculumPurchasedEvent());
                break;
            case "Toast":
                XToast.show(this, params[0], null, Toast.LENGTH_SHORT, 1);
                break;
            case "UserCenter":
                bundle = new Bundle();
                bundle.putString("default_position", "HOME_TAB");
                ArouterUtil.route("/app", "/main", bundle);
                break;
            case "NewWeb": {
                WebActivity.start(this, params[0]);
                break;
            }
            case "ShareTrajectory":
                if (mShareInfo == null) {
                    return;
                }
                ShareUtil.share(this, mShareInfo.getTitle(), mShareInfo.getDesc(), mShareInfo.getImgUrl(), mShareInfo.getShareUrl());
                break;
            // 直播入口
            case "ToXHLiveRoom":
            case "ToXHReplay":
                if (null != params && params.length >= 5) {
                    String classId = params[0];
                    // Layout: 0 classId, 1 mainClassId, 2 course number, 3 contractProductId, 4
                    // courseId. Non-numeric text at index 1 or 2 throws NumberFormatException,
                    // which is not caught here. Fewer than five params does nothing.
                    int mainClassId = Integer.valueOf(params[1]);
                    int mCourseNum = Integer.valueOf(params[2]);
                    String contractProductId = params[3];
                    String mClassId = params[4];

                    bundle = new Bundle();
                    bundle.putString("classId", classId);
                    bundle.putInt("mainClassId", mainClassId);
                    bundle.putString("courseId", mClassId); // courseId
                    bundle.putString("contractProductId", contractProductId);
                    bundle.putInt("courseNum", mCourseNum);
                    ArouterUtil.route("/app", "/liveRoom", bundle);
                }
                break;
            default:
                break;
        }
    }

    private void shareImageToWeChat(String url) {
        // Glide loads the bitmap asynchronously. When it is ready, the image is saved under one
        // fixed file name in the share directory, overwriting any earlier image, and its path is
        // sent to a WeChat chat. The transaction is stamped with the current time in milliseconds.
        // A failed load sends nothing.
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                String path = FileUtil.saveImage(resource, StoragePathUtil.getXpetShareImageDir(CommonWebViewActivity.this), "parents.jpg");
                WXImageObject imageObject = new WXImageObject();
                imageObject.setImagePath(path);

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                mIWXAPI.sendReq(req);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }
        });

    }

    /**
     * Pending chooser state: fileCallback is used by the array-based onShowFileChooser and
     * legacyFileCallback by the single-URI openFileChooser. captureImageUri holds the camera
     * output location for captures that return no data.
     */
    private ValueCallback fileCallback;
    private ValueCallback legacyFileCallback;
    private Uri captureImageUri;

    protected class XWebChromeClient implements ProgressWebView.KWebChromeClient {
        @Override
        public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
            // At full progress the title is refreshed, and the hooks run only if no load error
            // occurred.
            if (newProgress == 100) {
                setTitleBarTitle(view.getTitle());

                if (!mIsError) {
                    checkShare();
                    onProgress100();
                }
            }

            // Early progress of 10 or less hides the share button so the previous page's share
            // info is not offered for the new page.
            if (newProgress <= 10) {
                hideShare();
            }
        }

        @Override
        public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
            setTitleBarTitle(title);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            legacyFileCallback = uploadFile;
            launchFileChooser();
        }

        @Override
        public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            fileCallback = filePathCallback;
            // The return value tells the WebView whether the chooser started; it is false when the
            // intent could not be launched.
            return launchFileChooser();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INPUT_FILE_REQUEST_CODE:
                handleFileChooserResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    private void handleFileChooserResult(int resultCode, Intent data) {
        // With no pending request there is nothing to answer.
        if (legacyFileCallback == null && fileCallback == null) {
            return;
        }

        if (resultCode != RESULT_OK) {
            // A cancelled or failed pick still answers with null, which releases the page's
            // request so it can open the chooser again.
            deliverFileChooserResult(null);
            return;
        }

        Uri[] result = null;
        if (data != null) {
            if (fileCallback != null) {
                // The array-based callback uses the WebView's own result parser; the legacy path
                // takes the intent's single data URI.
                result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            } else {
                Uri uri = data.getData();
                if (uri != null) {
                    result = new Uri[]{uri};
                }
            }
        }
        // 无返回数据时使用拍照输出的地址
        if (result == null && captureImageUri != null) {
            result = new Uri[]{captureImageUri};
        }
        deliverFileChooserResult(result);
    }

    /** Answers the page's pending chooser once; the callbacks are then cleared. */
    private void deliverFileChooserResult(Uri[] result) {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(result);
        } else {
            // This is reached only after handleFileChooserResult confirmed a pending callback. The
            // legacy callback receives the first URI, or null.
            legacyFileCallback.onReceiveValue(result == null ? null : result[0]);
        }
        legacyFileCallback = null;
        fileCallback = null;
    }

    private boolean launchFileChooser() {
        // The chooser offers both gallery and camera. The capture URI is stored so that a camera
        // result with no data can still be resolved.
        Intent intent = CropImage.getPickImageChooserIntent(getApplicationContext());
        captureImageUri = CropImage.getCaptureImageOutputUri(getApplicationContext());
        try {
            startActivityForResult(intent, INPUT_FILE_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the stored callback stays pending, and the caller reports false.
            return false;
        }
        return true;
    }

    private void syncLoginCookies() {
        // AppName is URL-encoded as UTF-8 so spaces and non-ASCII characters fit in a cookie; if
        // encoding fails, AppName is left out. The token value is prefixed with "xfw:".
        final ArrayList<String> cookieValues = new ArrayList<String>();
        cookieValues.add("site=android");
        cookieValues.add("AppVersionCode=" + AppInfoUtil.getVersionCode(this));
        cookieValues.add("AppVersionName=" + AppInfoUtil.getVersionName(this));
        try {
            cookieValues.add("AppName=" + URLEncoder.encode(AppInfoUtil.getApplicationName(this), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            //ignore
        }
        cookieValues.add("teaching-sso-token=xfw:" + AccountManager.getInstance().getLoginToken());
        setCookies(".school.example", cookieValues);
    }

    private void setCookies(String domain, ArrayList<String> cookieValues) {
        // The sync manager is created before the cookie manager is used. Each value becomes
        // "name=value; Domain=<domain>; path=/", and flush persists the cookies.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (cookieValues.size() > 0) {
            for (String value : cookieValues) {
                cookieManager.setCookie(domain, value + "; Domain=" + domain + "; path=/");
            }
        }
        KLog.d("CommonWebViewActivity", "cookies set for " + domain);
        cookieManager.flush();
    }
}
