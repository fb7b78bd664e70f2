/*
 * Hosts a web page in an activity and links it to native screens. initializeViews finds the title
 * bar, tip views and web view and calls initWebview, which installs the chrome and page clients,
 * exposes the bridge object to JavaScript as Callback, tunes the settings and writes session
 * cookies; onCreate then loads getTargetUrl. Page scripts call redirect, which moves to the UI
 * thread and hands an action name to callNative, and that opens routes, shares content or shows
 * toasts. Load progress and errors switch between the loading, error and content views, and the
 * share button follows mShareInfo. File uploads leave through launchFileChooser and return through
 * onActivityResult with request code 4130.
 */
package com.synolor.common.base.view.activity.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.example.common.arouter.ArouterUtil;
import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;
import com.google.gson.Gson;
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
import com.synolor.common.util.AppInfoUtil;
import com.synolor.common.util.KLog;
import com.synolor.common.util.XToast;
import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.common.widget.webView.ProgressWebView;
import com.synolor.common.wxShare.ShareUtil;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.framework.util.KeyBoardUtil;
import com.synolor.framework.util.ViewUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.framework.widget.imageview.cropper.CropImage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Subclasses supply getTargetUrl and can override getJsInterface, callNative, checkShare,
 * onProgress100 and needDelayShow to change how the page behaves.
 */
public abstract class CommonWebViewActivity2 extends CommonActivity {

    /**
     * Set by the getShareInfo action and cleared by hideShare; the title-bar share button only
     * shares when this is non-null and has a title.
     */
    protected ShareInfo  mShareInfo;                    //分享信息数据
    protected GifTipsView mGifTipsView;                 //加载
    protected CommonTipsView mCommonTipsView;           //无网络提示
    protected LImageRImageTitle mTitleBar;              //标题
    protected ProgressWebView mWebView;
    /**
     * Set by onReceivedError and reset only by the refresh button; while it is true, progress 100
     * skips the hooks and onPageFinished leaves the error view in place.
     */
    protected boolean mIsError = false;                 //是否错误
    /**
     * Assigned while the instance's fields are being set up, before onCreate, so an override of
     * getJsInterface runs before the subclass's own fields are assigned.
     */
    private Object jsInterfaceObject = getJsInterface(); //回调接口
    /**
     * Pending page callback from openFileChooser, which takes a single Uri.
     */
    private ValueCallback singleUploadCallback;         //回调函数
    /**
     * Pending page callback from onShowFileChooser, which takes a Uri array; when both are set,
     * this one is answered.
     */
    private ValueCallback arrayUploadCallback;
    /**
     * Location a camera capture is written to; sent as the result when the chooser returns no data
     * Uri.
     */
    private Uri captureOutputUri;                       //拍照输出地址
    /**
     * Once true, back closes the screen instead of going back in web history.
     */
    private boolean curriculumPurchased = false;        //课程是否购买

    /**
     * Suffix added to the engine's user agent so pages can detect the app and its build, e.g.
     * version code 57 gives xiaoAndroidWebview,version=57.
     */
    public static String getUserAgentString(Context context) {
        int versionCode = AppInfoUtil.getVersionCode(context);
        return "xiaoAndroidWebview" + "" + ",version=" + versionCode;
    }

    /**
     * A cancelled or failed result answers null. A result with no data Uri means the camera was
     * used, so the capture Uri is sent. Otherwise the array callback parses the intent, which can
     * hold several picks, and the single callback gets the data Uri.
     */
    private void handleFileChooserResult(int resultCode, Intent intent) {
        // Nothing is pending, so this returns and sendFileChooserResult never touches a null
        // callback.
        if (singleUploadCallback == null && arrayUploadCallback == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            sendFileChooserResult(null);
            return;
        }
        if (intent == null || intent.getData() == null) {
            sendFileChooserResult(captureOutputUri == null ? null : new Uri[]{captureOutputUri});
        } else {
            Uri[] results = null;
            if (arrayUploadCallback != null) {
                results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            } else {
                results = new Uri[]{intent.getData()};
            }
            sendFileChooserResult(results);
        }
    }

    /** Answers the page's pending chooser once; the callbacks are then cleared. */
    private void sendFileChooserResult(Uri[] results) {
        if (arrayUploadCallback != null) {
            arrayUploadCallback.onReceiveValue(results);
        } else {
            // The single callback gets only the first Uri, or null on cancel.
            singleUploadCallback.onReceiveValue(results == null ? null : results[0]);
        }
        // Cleared so handleFileChooserResult ignores later results until a new chooser is opened.
        singleUploadCallback = null;
        arrayUploadCallback = null;
    }

    /**
     * Session 同步
     */
    private void syncWebCookies() {
        // Each entry is one name=value pair that becomes its own cookie; the login token is
        // included so pages share the native session.
        ArrayList<String> kvs = new ArrayList<String>();
        kvs.add("site=android");
        kvs.add("AppVersionCode=" + AppInfoUtil.getVersionCode(this));
        kvs.add("AppVersionName=" + AppInfoUtil.getVersionName(this));
        try {
            // The app name is URL-encoded because a cookie value cannot hold spaces or non-ASCII
            // text; if encoding fails, this cookie is skipped.
            kvs.add("AppName=" + URLEncoder.encode(AppInfoUtil.getApplicationName(this), "utf-8"));
        } catch (UnsupportedEncodingException e) {

        }

        // String concatenation turns a null token into the text xfw:null.
        kvs.add("teaching-sso-token=xfw:" + AccountManager.getInstance().getLoginToken());

        setCookiesForDomain(".webapp.example", kvs);
    }

    /**
     * 设置 Cookie
     */
    private void setCookiesForDomain(String url, ArrayList<String> kvs) {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);

        if (kvs.size() > 0) {
            for (String cookie : kvs) {
                // Each pair gets the domain and a root path added, e.g. site=android becomes
                // site=android; Domain=<url>; path=/, so every path on the domain receives it.
                cookieManager.setCookie(url, cookie + "; Domain=" + url + "; path=/");
            }
        }

        // 不记录 Cookie 内容，其中包含登录 token
        KLog.d("CommonWebViewActivity", "cookies synced for " + url);
        // Writes the cookies to storage so later requests from the web view carry them.
        cookieManager.flush();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_webview;
    }

    /**
     * 注入JS回调
     */
    protected Object getJsInterface() {
        return new JavascriptInterface();
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden after finishing so one opened by a page input does not stay up.
        KeyBoardUtil.hideKeyboard(this);
    }

    /**
     * Loaded once in onCreate.
     */
    protected abstract String getTargetUrl();

    /**
     * When true, onPageFinished waits 800 ms before showing the content.
     */
    protected boolean needDelayShow() {
        return false;
    }

    @Override
    protected String getStatisticTag() {
        return "CommonWebViewActivity";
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
        View rootLayout = findViewById(R.id.root_layout);
        // Content is drawn under the status bar, so the top padding uses the cutout inset, or the
        // status bar height when the inset is zero or negative.
        rootLayout.setPadding(rootLayout.getPaddingLeft(), top <= 0 ? ViewUtil.getStatusBarHeight(this) : top,
                rootLayout.getPaddingRight(), rootLayout.getPaddingBottom());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4130 is the request code that launchFileChooser uses; other results are left to the
        // superclass.
        if (requestCode == 4130) {
            handleFileChooserResult(resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showDataView();
        mWebView.loadUrl(getTargetUrl());
        TrackLog.e("WebView","onCreate: "+getTargetUrl());
        // Focus lets page inputs receive the keyboard.
        mWebView.getWebView().requestFocus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initializeViews() {
        mTitleBar = findViewById(R.id.title_view);
        // Starts empty, so the share button does nothing until the page sends getShareInfo.
        mShareInfo = null;
        mGifTipsView = (GifTipsView) findViewById(R.id.loading_view);
        mWebView = (ProgressWebView) findViewById(R.id.base_webview);
        mCommonTipsView = findViewById(R.id.common_tips_view);

        mCommonTipsView.setData(R.drawable.tips_not_net,
                getString(R.string.tips_no_network), getString(R.string.tips_onClick_refresh));
        mCommonTipsView.getButtonTextView().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(this.getClass(), v);
                // The error flag is cleared before the reload so onPageFinished can show the
                // content again if this attempt succeeds.
                mIsError = false;
                mWebView.reLoad();
            }
        });

        mTitleBar.getRightImageView().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(this.getClass(), v);
                if (mShareInfo != null && mShareInfo.getTitle() != null) {
                    // Falls back to the current page URL when the share info has no share URL.
                    ShareUtil.share(CommonWebViewActivity2.this, mShareInfo.getTitle(), mShareInfo.getDesc(), mShareInfo.getImgUrl(),
                            TextUtils.isEmpty(mShareInfo.getShareUrl()) ? mWebView.getWebView().getUrl() : mShareInfo.getShareUrl());
                }
            }
        });

        initWebview();
    }

    protected void initWebview() {
        mWebView.setWebChromeClient(new XWebChromeClient());
        mWebView.setWebViewClient(new PageWebViewClient());
        // Page scripts reach native code as Callback.redirect(action, params).
        mWebView.addJavascriptInterface(jsInterfaceObject, "Callback");

        WebSettings settings = mWebView.getWebView().getSettings();
        settings.setJavaScriptEnabled(true); // 支持js
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false); // 不支持缩放
        settings.setBuiltInZoomControls(false); // 不显示webview缩放按钮
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        settings.setUseWideViewPort(true);
        settings.setBlockNetworkImage(false);
        // Compatibility mode lets an HTTPS page load some HTTP content such as images.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.getWebView().setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.getWebView().setHorizontalScrollbarOverlay(true);
        mWebView.getWebView().setHorizontalScrollBarEnabled(true);

        // Adds the app marker to the engine's default user agent instead of replacing it.
        settings.setUserAgentString(settings.getUserAgentString() + " " + getUserAgentString(this));
        settings.setGeolocationEnabled(false);

        // Cookies are written here, when the web view is set up.
        syncWebCookies();
    }

    @Override
    public void setViewListeners() {
        mTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FTAutoTrack.trackViewOnClick(v);
                finish();
            }
        });
    }

    /**
     * 重写参考该方法
     */
    public void loadUrl(String url) {
        // Goes straight to the web view; cookies are not written again.
        mWebView.loadUrl(url);
    }

    /**
     * Builds a gallery-or-camera chooser and stores the capture Uri before launching; false tells
     * onShowFileChooser that the chooser did not open.
     */
    private boolean launchFileChooser() {
        Intent chooserIntent = CropImage.getPickImageChooserIntent(getApplicationContext());
        captureOutputUri = CropImage.getCaptureImageOutputUri(getApplicationContext());

        try {
            startActivityForResult(chooserIntent, 4130);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 接收来自web的回调
     */
    public class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void redirect(final String action, final String[] params) {
            // Empty actions are dropped. The lifecycle is checked again inside run because the
            // activity may finish between posting and running.
            if (!TextUtils.isEmpty(action) && !isDestroyed() && !isFinishing()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed() && !isFinishing()) {
                            callNative(action, params);
                        }
                    }
                });
            }
        }
    }

    /**
     * json 解析回调
     */
    protected void callNative(final String action, final String[] params) {
        Bundle bundle;
        switch (action) {
            case "MyCurriculumList"://"我的课程"页面
                ArouterUtil.route("/app", "/myCurriculum");
                break;
            case "Toast":
                XToast.show(this, params[0], null, Toast.LENGTH_SHORT, 1);
                break;
            case "UserCenter"://用户个人中心
                bundle = new Bundle();
                bundle.putString("default_position", "HOME_TAB");
                ArouterUtil.route("/app", "/main", bundle);
                break;
            case "NewWeb":
                WebActivity.start(this, params[0]);
                break;
            case "CurriculumDetail":
                WebActivity.start(this, params[0]);
                break;
            case "CurriculumDetailNative":
                // Needs at least an id and a type. The type chooses the detail route; a missing,
                // empty or literal "null" type does nothing, and so does a type that matches no
                // branch.
                if (params.length >= 2) {
                    String curriculumId = params[0];
                    String curriculumType = params[1];
                    if(!TextUtils.isEmpty(curriculumType) && !"null".equalsIgnoreCase(curriculumType)) {
                        if ("shiRenKeTang".equals(curriculumType)) {
                            bundle = new Bundle();
                            bundle.putString("classId",curriculumId);
                            ArouterUtil.route("/app", "/tenCurriculumDetail", bundle);
                        } else if ("shuangshi".equals(curriculumType)) {
                            if(params.length >= 4) {
                                String grade_id = params[2];
                                String classId = params[3];
                                // The subject at index 7 and the recorded flag at index 8 are
                                // optional. A recorded class uses the curriculum id as its class
                                // id, e.g. [c1, shuangshi, g, k9, -, -, -, Math, true] puts c1 in
                                // class_Id.
                                String subjectName = params.length > 7 ? params[7] : null;
                                boolean ssRecord = params.length > 8 && "true".equals(params[8]);

                                classId = ssRecord ? curriculumId : classId;
                                bundle = new Bundle();
                                bundle.putString("curriculumId", curriculumId);
                                bundle.putString("class_Id", classId);
                                bundle.putString("subject_name", subjectName);
                                bundle.putBoolean("mSSRecorded", ssRecord);
                                ArouterUtil.route("/app", "/ttCurriculumDetail", bundle);
                            }
                        } else if ("xhOneOnOne".equals(curriculumType)) {
                            if(params.length >= 6) {
                                // The id holds the grade and the subject joined by an underscore,
                                // e.g. 3_12 gives grade 3 and subject 12; an id without an
                                // underscore opens nothing. The name comes from index 4.
                                String[] curriculumIds = curriculumId.split("_");
                                if (curriculumIds.length >= 2) {
                                    String grade_id = curriculumIds[0];
                                    String subject_id = curriculumIds[1];

                                    String curriculum_name = params[4];
                                    String subject_name = params.length > 7 ? params[7] : null;
                                    bundle = new Bundle();
                                    bundle.putString("curriculumId", curriculumId);
                                    bundle.putString("curriculum_name", curriculum_name);
                                    bundle.putString("subject_id", subject_id);
                                    bundle.putString("subject_name", subject_name);
                                    bundle.putString("grade_id", grade_id);
                                    ArouterUtil.route("/app", "/ooCurriculumDetail", bundle);
                                }
                            }
                        } else if ("xhLive".equals(curriculumType)) {
                            if(params.length >= 3) {
                                // The live detail route only needs the contract product id at
                                // index 2.
                                String contractProductId = params[2];
                                bundle = new Bundle();
                                bundle.putString("contractProductId", contractProductId);
                                ArouterUtil.route("/app", "/liveCurriculumDetail", bundle);
                            }
                        }
                    }
                }
                break;
            case "ShareTrajectory":
                if (mShareInfo != null) {
                    ShareUtil.share(CommonWebViewActivity2.this, mShareInfo.getTitle(), mShareInfo.getDesc()
                            , mShareInfo.getImgUrl(), mShareInfo.getShareUrl());
                }
                break;
            case "getShareInfo":
                // params[0] is ShareInfo JSON; an empty or literal "null" string leaves the
                // current share info and the button unchanged.
                String shareInfo = params[0];
                if (!TextUtils.isEmpty(shareInfo) && !shareInfo.equals("null")) {
                    mShareInfo = null;
                    mShareInfo = new Gson().fromJson(shareInfo, ShareInfo.class);
                    // The button is shown only when the parsed info has a title, which matches the
                    // check in the click handler.
                    if (mWebView != null && mWebView.getWebView() != null && mShareInfo != null && mShareInfo.getTitle() != null) {
                        mTitleBar.getRightImageView().setImageResource(R.drawable.signup_icon_share_topuse);
                        mTitleBar.getRightImageView().setVisibility(View.VISIBLE);
                    } else {
                        mTitleBar.getRightImageView().setVisibility(View.GONE);
                    }
                }

                break;
            case "FinishBuyCurriculum":
                // The flag makes back close the screen, and the event is posted on RxBus for any
                // listeners.
                curriculumPurchased = true;
                RxBus.getInstance().post(new RxEvents.CurriculumPurchasedEvent());
                break;
            case "ShareCollage":
                // Shares straight from the JSON in params[0] without changing mShareInfo or the
                // button.
                if (params != null && params.length >= 1 && !TextUtils.isEmpty(params[0])) {
                    ShareInfo shareInfo1 = new Gson().fromJson(params[0], ShareInfo.class);
                    ShareUtil.share(CommonWebViewActivity2.this, shareInfo1.getTitle(), shareInfo1.getDesc(),
                            shareInfo1.getImgUrl(), shareInfo1.getShareUrl());
                }

                break;
            case "ToXHLiveRoom":
            case "ToXHReplay":
                // Both actions open the same live room route. params are ordered classId,
                // mainClassId, courseNum, contractProductId, courseId; the two numbers go through
                // Integer.valueOf, which throws NumberFormatException on text that is not a
                // number.
                if (params != null) {
                    if (params.length >= 5) {
                        String classId = params[0];
                        int mainClassId = Integer.valueOf(params[1]);
                        int courseNum = Integer.valueOf(params[2]);
                        String contractProductId = params[3];
                        String courseId = params[4];
                        bundle = new Bundle();
                        bundle.putString("classId", classId);
                        bundle.putInt("mainClassId", mainClassId);
                        bundle.putString("courseId", courseId);
                        bundle.putString("contractProductId", contractProductId);
                        bundle.putInt("courseNum", courseNum);
                        ArouterUtil.route("/app", "/liveRoom", bundle);
                    }
                }
                break;
        }
    }

    /**
     * Chrome client for the ProgressWebView, installed by initWebview.
     */
    protected class XWebChromeClient implements ProgressWebView.KWebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 percent the title is refreshed, and the subclass hooks run unless the load
            // failed.
            if (newProgress == 100) {
                setTitleBarTitle(view.getTitle());

                if (!mIsError) {
                    checkShare();
                    onProgress100();
                }
            }

            // A new load starting at or below 10 percent hides the share button left by the
            // previous page.
            if (newProgress <= 10) {
                hideShare();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            setTitleBarTitle(title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true tells the web view that this callback will be answered later, through
            // onActivityResult.
            arrayUploadCallback = filePathCallback;
            return launchFileChooser();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            singleUploadCallback = uploadMsg;
            launchFileChooser();
        }
    }

    /**
     * Hook called after checkShare each time a load reaches 100 percent without an error.
     */
    protected void onProgress100() {

    }

    /**
     * Hook for subclasses to set up sharing, called at progress 100 before onProgress100.
     */
    protected void checkShare() {
    }

    /**
     * Every path returns true. After a purchase the screen closes; otherwise web history is
     * popped, and the screen finishes only when there is no history left.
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
        } else {
            finish();
            return true;
        }
    }

    /**
     * Titles that look like URLs are dropped and long ones are cut to 16 characters plus an
     * ellipsis, e.g. a 20-character title shows its first 16 followed by ….
     */
    protected void setTitleBarTitle(String title) {
        if (title != null && title.startsWith("http")) {
            title = null;
        }

        if (title != null && title.length() > 16) {
            title = title.substring(0, 16) + "…";
        }

        mTitleBar.setTitle(title);
    }

    protected void hideShare() {
        if (mWebView != null && mWebView.getWebView() != null) {
            // Share info is cleared only when the button was visible.
            if (mTitleBar.getRightImageView().getVisibility() == View.VISIBLE) {
                mTitleBar.getRightImageView().setVisibility(View.GONE);
                mShareInfo = null;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is detached from its parent before it is destroyed, and the field is set to
        // null so the null checks in later callbacks return early.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);

            mWebView.removeAllViews();
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handled by pressBack, which covers both history and finishing.
            pressBack();
            return false;

        } else {
            return false;
        }
    }

    /**
     * Content, loading and error are exclusive states. Each of the three methods returns early
     * once onDestroy has set the web view to null.
     */
    protected void showDataView() {
        if (mWebView == null) {
            return;
        }

        mGifTipsView.hide();
        mCommonTipsView.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
    }

    protected void showLoadingView() {
        if (mWebView == null) {
            return;
        }

        mGifTipsView.showLoading(R.drawable.tips_timu_gif, null);
        mCommonTipsView.setVisibility(View.GONE);
        mWebView.setVisibility(View.INVISIBLE);
    }

    protected void showErrorView() {
        if (mWebView == null) {
            return;
        }

        // The error state also hides the share button.
        mTitleBar.getRightImageView().setVisibility(View.GONE);
        mGifTipsView.hide();
        mCommonTipsView.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
    }

    /**
     * Page client that logs navigations, switches to the error view on load errors and shows the
     * content when a load succeeds.
     */
    private class PageWebViewClient extends WebViewClient {

        /**
         * 控制页面内部跳转 返回true表示由程序内部处理url
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            TrackLog.e("WebView","shouldOverrideUrlLoading: "+url);
            // The default result lets the web view load the URL itself; no native routing happens
            // here.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Stays set until the refresh button clears it, so onPageFinished does not cover the
            // error view.
            mIsError = true;
            showErrorView();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (isAlive() && mWebView != null && !mIsError) {
                if (!needDelayShow()) {
                    showDataView();

                } else {
                    // The delayed reveal checks again that the activity is alive and the web view
                    // exists, because either may be gone within the 800 ms.
                    mWebView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAlive() && mWebView != null) {
                                showDataView();
                            }
                        }
                    }, 800);
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
            try {
                // Only the URL is logged. Anything thrown while logging or cancelling is swallowed
                // so this callback cannot crash.
                KLog.e(getStatisticTag(), "onReceivedSslError " + (e == null ? "" : e.getUrl()), false);
                // 证书无效时不继续加载
                handler.cancel();
            } catch (Throwable throwable) {

            }
        }
    }
}
