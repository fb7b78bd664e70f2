/*
 * Shows an H5 page for course selection inside a fragment, with a native title bar, loading and
 * failure tip views, an optional phone-number watermark and a share panel. On creation it shows
 * the loading tip and then runs a chain: fetchTokenThenLoad may fetch an H5 token,
 * fetchCityThenLoad may fetch city data, and loadH5WithCity may add a cityId to the url before the
 * base class loads it. The base class drives the other overrides from the page's bridge calls to
 * set the title, left and right buttons and share panel, and it reports load success or failure.
 * Both results of each network step continue the chain, and a retry from the failure tip runs the
 * whole chain again.
 */
package com.synolor.xinghuoxue.control.chooseCourse.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ft.sdk.FTAutoTrack;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseCity;
import com.synolor.common.network.bean.response.chooseCourse.H5Token;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.util.KLog;
import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.common.widget.titlebar.LImageRTextTitle;
import com.synolor.common.wxShare.ShareViewLayout;
import com.synolor.framework.util.Base64Util;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.widget.OnSingleClickListener;
import com.synolor.webview.CallBackFunction;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.chooseCourse.base.ChooseChooseHandleHelper;
import com.synolor.xinghuoxue.control.chooseCourse.base.ChooseCourseBaseWebFragment;
import com.synolor.xinghuoxue.control.chooseCourse.base.ChooseCourseConfigHelper;
import com.synolor.xinghuoxue.control.chooseCourse.base.appcalljs.ChooseCourseAppData;
import com.synolor.xinghuoxue.control.chooseCourse.base.jscallapp.ChooseCourseJsData;

import java.util.ArrayList;

/**
 * Holds the arguments read in initData and the views looked up in initializeViews; each field is
 * filled in those calls before the loading and bridge code uses it.
 */
public class ChooseCourseCommonWebFragment extends ChooseCourseBaseWebFragment {

    private View rootView;
    private LImageRTextTitle titleBar;
    private WebView webView;
    private CommonTipsView tipsView;
    private GifTipsView gifTipsView;
    private ShareViewLayout shareViewLayout;

    /**
     * Last left-button config sent by the page; it is null until the page sends one, and the back
     * click checks for that before it is used.
     */
    private ChooseCourseJsData leftBarData;

    /**
     * When true, the cityId from the shared config helper is added to the url if that helper
     * already has city data at load time.
     */
    private boolean needCity = false;
    /**
     * Url as it was before any cityId was added; it is captured on the first city load so later
     * loads do not add a second cityId.
     */
    private String mUrlWithoutCity;
    private boolean showWaterView = false;
    private String phone;

    /**
     * True adds top padding equal to the status bar height and shows the title bar; false removes
     * the padding and hides the bar, so the page fills the area the bar used.
     */
    private void applyTitleBarVisibility(boolean boolValue) {
        int statusBarHeight = DisplayUtil.getStatusBarHeight(getContext());

        if (boolValue) {
            rootView.setPadding(0, statusBarHeight, 0, 0);
            titleBar.setVisibility(View.VISIBLE);
        } else {
            rootView.setPadding(0, 0, 0, 0);
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * @param needCity   请求时是否需要携带cityId参数
     */
    public static ChooseCourseCommonWebFragment newInstance(String url, int h5Level, String loadMethod, String postHeader, String postBody, boolean needCity) {
        // Puts the url, level, load method, POST header and body, and the city flag into the
        // arguments; initData reads them back under the same keys.
        ChooseCourseCommonWebFragment fragment = new ChooseCourseCommonWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("h5Url", url);
        bundle.putInt("h5Level", h5Level);
        bundle.putString("loadMethod", loadMethod);
        bundle.putString("postHeader", postHeader);
        bundle.putString("postBody", postBody);
        bundle.putBoolean("needCity", needCity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newInstance, plus the phone and watermark flag; the plain newInstance leaves these
     * unset, so initData gets null and false for them.
     */
    public static ChooseCourseCommonWebFragment newInstance2(String url, int h5Level, String loadMethod, String postHeader, String postBody, boolean needCity, String phone, boolean isShowWaterView) {
        ChooseCourseCommonWebFragment fragment = new ChooseCourseCommonWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("h5Url", url);
        bundle.putInt("h5Level", h5Level);
        bundle.putString("loadMethod", loadMethod);
        bundle.putString("postHeader", postHeader);
        bundle.putString("postBody", postBody);
        bundle.putBoolean("needCity", needCity);
        bundle.putString("phone", phone);
        bundle.putBoolean("isShowWaterView", isShowWaterView);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getRootViewResId() {
        return R.layout.choose_course_fragment_common_web;
    }

    @Override
    public String getStatisticTag() {
        return "ChooseCourseCommonWebFragment";
    }

    @Override
    protected WebView getWebView() {
        return webView;
    }

    /**
     * Copies the arguments into the base-class load fields and local flags; with no arguments
     * every field keeps its default, and mUrl keeps whatever the base class holds.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUrl = bundle.getString("h5Url");
            mH5Level = bundle.getInt("h5Level");
            mLoadMethod = bundle.getString("loadMethod");
            mPostHeader = bundle.getString("postHeader");
            mPostBody = bundle.getString("postBody");
            needCity = bundle.getBoolean("needCity");
            phone = bundle.getString("phone");
            showWaterView = bundle.getBoolean("isShowWaterView");
        }
    }

    /**
     * getView must be non-null here, so this runs after the layout is inflated; the title bar
     * choice below depends on mUrl, which initData sets first.
     */
    @Override
    public void initializeViews() {
        View view = getView();
        rootView = view.findViewById(R.id.mFragmentRootLL);
        titleBar = view.findViewById(R.id.lImageRTextTitle);
        webView = view.findViewById(R.id.webView);
        tipsView = view.findViewById(R.id.commonTipsView);
        gifTipsView = view.findViewById(R.id.gifTipsView);
        shareViewLayout = view.findViewById(R.id.shareLayout);


        //开启页面状态mUrl中携带参数，showTitle等于0或false时，不显示标题
        if (!TextUtils.isEmpty(mUrl)) {
            // Only the exact values "0" and "false" of showTitle hide the bar; an empty url, a
            // missing parameter or any other value such as "no" keeps it visible.
            Uri url = Uri.parse(mUrl);
            String showTitle = url.getQueryParameter("showTitle");

            if ((!TextUtils.isEmpty(showTitle) && showTitle.equals("0"))
                    || (!TextUtils.isEmpty(showTitle) && showTitle.equals("false"))) {
                applyTitleBarVisibility(false);
            } else {
                applyTitleBarVisibility(true);
            }
        } else {
            applyTitleBarVisibility(true);
        }

        // All eighteen watermark labels are looked up even when the watermark is hidden, because
        // they are only used inside the branch below.
        LinearLayout ll_water_view = view.findViewById(R.id.ll_water_view);

        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        TextView tv3 = view.findViewById(R.id.tv3);
        TextView tv4 = view.findViewById(R.id.tv4);
        TextView tv5 = view.findViewById(R.id.tv5);
        TextView tv6 = view.findViewById(R.id.tv6);
        TextView tv7 = view.findViewById(R.id.tv7);
        TextView tv8 = view.findViewById(R.id.tv8);
        TextView tv9 = view.findViewById(R.id.tv9);
        TextView tv10 = view.findViewById(R.id.tv10);
        TextView tv11 = view.findViewById(R.id.tv11);
        TextView tv12 = view.findViewById(R.id.tv12);
        TextView tv13 = view.findViewById(R.id.tv13);
        TextView tv14 = view.findViewById(R.id.tv14);
        TextView tv15 = view.findViewById(R.id.tv15);
        TextView tv16 = view.findViewById(R.id.tv16);
        TextView tv17 = view.findViewById(R.id.tv17);
        TextView tv18 = view.findViewById(R.id.tv18);

        if (showWaterView) {
            ll_water_view.setVisibility(View.VISIBLE);

            // A number with fewer than 11 characters leaves the labels as the layout set them.
            // Otherwise it keeps the first 3 and last 4 characters and masks the digits at
            // positions 3 to 6, so "12345678901" becomes "123****8901".
            if (phone != null && phone.length() >= 11) {
                String startStr = phone.substring(0, 3);
                String endStr = phone.substring(phone.length() - 4);
                String remLenght = phone.substring(3, 7);
                String secredLenght = remLenght.replaceAll("\\d", "*");
                String finalPhone = startStr + secredLenght + endStr;

                tv1.setText(finalPhone);
                tv2.setText(finalPhone);
                tv3.setText(finalPhone);
                tv4.setText(finalPhone);
                tv5.setText(finalPhone);
                tv6.setText(finalPhone);
                tv7.setText(finalPhone);
                tv8.setText(finalPhone);
                tv9.setText(finalPhone);
                tv10.setText(finalPhone);
                tv11.setText(finalPhone);
                tv12.setText(finalPhone);
                tv13.setText(finalPhone);
                tv14.setText(finalPhone);
                tv15.setText(finalPhone);
                tv16.setText(finalPhone);
                tv17.setText(finalPhone);
                tv18.setText(finalPhone);
            }

        } else {
            ll_water_view.setVisibility(View.GONE);
        }


    }

    /**
     * Calls the page handler named in the left-button config and only logs when the page answers;
     * the page decides what back means here.
     */
    public void leftBackClick() {
        bridge.callHandler(leftBarData.getFunctionName(), null, new CallBackFunction() {
            @Override
            public void onCallBack(String data, int code, String message) {
                KLog.d(getStatisticTag(), leftBarData.getFunctionName());
            }
        });
    }

    /**
     * The loading tip is shown before the chain starts, so the web view stays invisible until
     * showSuccess or a failure view replaces it. A logged-out user gets needFetch false, so
     * neither the token nor the city data is fetched.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWebView();

        showLoading();

        fetchTokenThenLoad(AccountManager.getInstance().hasUserLogined());
    }

    /**
     * Clearing the reference lets the back click see there is no web view and close the activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView = null;
    }

    /**
     * 追加 city 参数到 url 上。
     *
     * @param url  网页地址
     * @param city 城市信息
     */
    private String appendCityId(String url, ChooseCourseCity city) {
        // Nothing is added for an empty url, a null city or a cityId of 0. With cityId 5, "page"
        // becomes "page?cityId=5" and "page?a=1" becomes "page?a=1&cityId=5".
        if (!TextUtils.isEmpty(url) && city != null && city.getCityId() != 0) {
            if (url.indexOf("?") < 0) {
                url += "?cityId=" + city.getCityId();
            } else {
                url += "&cityId=" + city.getCityId();
            }
        }
        return url;
    }

    /**
     * 加载H5。
     * <p>
     * 如果页面需要城市信息而现在已经获取到了，则追加 cityId 到 url 上。
     */
    private void loadH5WithCity() {
        // When the city data is not yet in the helper, the url is loaded unchanged, even if
        // needCity is true.
        if (needCity) {
            if (ChooseCourseConfigHelper.getInstance().hasCityInfoGot()) {
                // The result is written back to mUrl; later loads start again from the url as it
                // was before the city id was added.
                if (mUrlWithoutCity == null) {
                    mUrlWithoutCity = mUrl;
                }
                mUrl = appendCityId(mUrlWithoutCity,
                        ChooseCourseConfigHelper.getInstance().getChooseCityConfig());
            }
        }
        loadH5();
    }

    /**
     * 获取城市信息并加载H5。
     * <p>
     * 如果页面需要城市信息、needFetch 为 true 且还没有城市信息，则先从网络获取城市信息再加载H5，否则立即加载H5。
     */
    private void fetchCityThenLoad(boolean needFetch) {
        // Success and failure both go on to load, so a failed city request still shows the page,
        // just without a cityId. The isAlive checks stop a late response from touching a fragment
        // that is gone.
        if (needCity && needFetch && !ChooseCourseConfigHelper.getInstance().hasCityInfoGot()) {
            ChooseCourseConfigHelper.getInstance().getCityConfigFromHttps(new BaseNewSubscriber<ChooseCourseCity>() {
                @Override
                public void onNewSuccess(ChooseCourseCity data) {
                    if (!isAlive()) {
                        return;
                    }

                    loadH5WithCity();
                }

                @Override
                public void onNewFailed(int code, String errorMsg, ChooseCourseCity data, boolean isNetError) {
                    if (!isAlive()) {
                        return;
                    }

                    loadH5WithCity();
                }
            });
        } else {
            loadH5WithCity();
        }
    }

    /**
     * 获取H5 Token。
     * <p>
     * 如果 needFetch 为 true 且还没有H5 Token，则先从网络获取，无论成败之后都继续获取城市信息。
     */
    private void fetchTokenThenLoad(boolean needFetch) {
        // needFetch is passed on to the city step, so a logged-out user skips both network calls
        // and loads at once.
        if (needFetch && !ChooseCourseConfigHelper.getInstance().hasH5Token()) {
            ChooseCourseConfigHelper.getInstance().getH5TokenFromHttps(new BaseNewSubscriber<H5Token>() {
                @Override
                public void onNewSuccess(H5Token data) {
                    if (!isAlive()) {
                        return;
                    }

                    fetchCityThenLoad(needFetch);
                }

                @Override
                public void onNewFailed(int code, String errorMsg, H5Token data, boolean isNetError) {
                    if (!isAlive()) {
                        return;
                    }

                    fetchCityThenLoad(needFetch);
                }
            });
        } else {
            fetchCityThenLoad(needFetch);
        }
    }

    /**
     * No bridge handlers beyond the base class's are registered here.
     */
    @Override
    protected void registerChildBridgeHandler() {

    }

    @Override
    protected void setShareView(final ChooseCourseJsData data, final CallBackFunction callback) {
        super.setShareView(data, callback);
        // These channel codes are passed as they stand to the share layout, which decides which
        // buttons they show.
        ArrayList<Integer> channels = new ArrayList<>();
            channels.add(1);
            channels.add(2);
            channels.add(3);
            channels.add(4);
            channels.add(6);

        // The panel stays visible until a channel or cancel is chosen in the listener below, which
        // hides it.
        shareViewLayout.setVisibility(View.VISIBLE);
        shareViewLayout.setShareViewData(getActivity(), channels,
                data.getShareType(),
                data.getShareContent().getTitle(),
                data.getShareContent().getContent(),
                data.getShareContent().getIcon(),
                data.getShareContent().getUrl(),
                data.getShareContent().getBase64Image(), null);
        // The result goes back to the page through the callback as JSON holding the chosen
        // channel. Code 200 means shared or cancelled, and 400 means the needed app is not
        // installed, as reported by the bool flag.
        shareViewLayout.setChannelClickListenser(new ShareViewLayout.ShareChannelClickListener() {
            @Override
            public void channelChoose(int type, boolean bool) {
                ChooseCourseAppData appData = new ChooseCourseAppData();
                appData.setChannel(type);
                if (type != ShareViewLayout.SHARE_CHANNEL_NULL) {
                    // The picture comes from the page's base64 content, and the helper saving it
                    // to the album is given the callback, so no result is sent from this branch.
                    if (type == ShareViewLayout.SHARE_CHANNEL_SAVE_PICTURE) {
                        Bitmap bitmap = Base64Util.stringToBitmap(data.getShareContent().getBase64Image());

                        //保存图片到相册
                        ChooseChooseHandleHelper.getIns().downloadImageBitmapToPhotosAlbum(getContext(),
                                bitmap, callback, ChooseCourseCommonWebFragment.this);
                    } else if (type == ShareViewLayout.SHARE_CHANNEL_WECHAT_FRIENDS || type == ShareViewLayout.SHARE_CHANNEL_WECHAT_CIRCLE) {
                        // For the two social channels, bool tells whether the app is installed.
                        if (bool) {
                            if (callback != null) {
                                callback.onCallBack(new Gson().toJson(appData), 200, "成功");
                            }
                        } else {
                            if (callback != null) {
                                callback.onCallBack(new Gson().toJson(appData), 400, "您还未安装微信");
                            }
                        }
                    } else if (type == ShareViewLayout.SHARE_CHANNEL_QQ || type == ShareViewLayout.SHARE_CHANNEL_QQZONE) {
                        if (bool) {
                            if (callback != null) {
                                callback.onCallBack(new Gson().toJson(appData), 200, "成功");
                            }
                        } else {
                            if (callback != null) {
                                callback.onCallBack(new Gson().toJson(appData), 400, "您还未安装QQ");
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onCallBack(new Gson().toJson(appData), 200, "成功");
                        }
                    }
                } else {
                    // SHARE_CHANNEL_NULL is the cancel case, which still returns 200, with its own
                    // message.
                    if (callback != null) {
                        callback.onCallBack(new Gson().toJson(appData), 200, "取消");
                    }
                }
                // Runs for every choice, including cancel and save, so the panel closes after any
                // result.
                shareViewLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The page's hidden flag drives the same padding and visibility switch used for the url's
     * showTitle parameter, so the page can override the url's choice.
     */
    @Override
    protected void setTitleBar(ChooseCourseJsData data) {
        super.setTitleBar(data);
        applyTitleBarVisibility(!data.isHidden());
    }

    @Override
    protected void setTitleBarLeft(String left, CallBackFunction function) {
        super.setTitleBarLeft(left, function);
        // A null or empty string gives a null config, which keeps the back arrow visible.
        // INVISIBLE, not GONE, keeps the arrow's space so the title does not shift.
        leftBarData = new Gson().fromJson(left, ChooseCourseJsData.class);
        titleBar.getLeftImageView().setVisibility(leftBarData == null || !leftBarData.isHidden() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Last right-button config from the page; the right-text click does nothing while it is null.
     */
    private ChooseCourseJsData rightBarData;

    @Override
    protected void setTitleBarRight(String right, CallBackFunction function) {
        super.setTitleBarRight(right, function);
        rightBarData = new Gson().fromJson(right, ChooseCourseJsData.class);
        // A null config leaves the right text as it was before.
        if (rightBarData == null) {
            return;
        }

        // Hiding clears the text, while showing sets the page's title in a fixed 14sp dark color
        // each time.
        if (rightBarData.isHidden()) {
            titleBar.setRightText(null);
        } else {
            titleBar.setRightText(rightBarData.getTitle());
            titleBar.getRightTextView().setTextColor(Color.parseColor("#232533"));
            titleBar.getRightTextView().setTextSize(14f);
        }
    }

    @Override
    protected void setTitleBarTitle(String title) {
        super.setTitleBarTitle(title);
        titleBar.setTitle(title);
    }

    /**
     * The back click tries four cases in order. With no web view it closes the activity. If the
     * page controls the button and the bridge exists, the page handler is called. Otherwise it
     * goes back in web history if possible, or closes the activity.
     */
    @Override
    public void setViewListeners() {
        titleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }

                if (getWebView() == null) {
                    activity.finish();
                } else if (leftBarData != null && leftBarData.isControlled() && bridge != null) {
                    leftBackClick();
                } else if (getWebView().canGoBack()) {
                    getWebView().goBack();
                } else {
                    activity.finish();
                }
            }
        });

        titleBar.getRightTextView().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The right handler's name is read from the current rightBarData at click time, so
                // the latest config from the page is used.
                FTAutoTrack.trackViewOnClick(getClass(), v);
                if (rightBarData == null) {
                    return;
                }

                bridge.callHandler(rightBarData.getFunctionName(), null, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data, int code, String message) {
                        KLog.d(getStatisticTag(), rightBarData.getFunctionName());
                    }
                });
            }
        });
    }

    /**
     * A failed H5 load uses the same no-network view as other failures.
     */
    @Override
    protected void showH5Failed() {
        showNormalFailed();
    }

    /**
     * INVISIBLE keeps the web view laid out while the page loads behind the GIF tip.
     */
    @Override
    protected void showLoading() {
        webView.setVisibility(View.INVISIBLE);
        tipsView.setVisibility(View.GONE);
        gifTipsView.showLoading(R.drawable.tips_timu_gif, "");
    }

    /**
     * The web view is set to GONE and only the no-network tip with its refresh button is shown.
     */
    @Override
    protected void showNormalFailed() {
        webView.setVisibility(View.GONE);
        tipsView.setVisibility(View.VISIBLE);
        gifTipsView.hide();

        tipsView.setData(R.drawable.tips_not_net, getString(R.string.tips_no_network), getString(R.string.tips_onClick_refresh));
        // Refresh repeats the start-up chain and checks the login state again, so a user who has
        // logged in since then gets the token and city fetches.
        tipsView.getButtonTextView().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                showLoading();
                fetchTokenThenLoad(AccountManager.getInstance().hasUserLogined());
            }
        });
    }

    /**
     * Reverses showLoading and showNormalFailed, showing only the web view.
     */
    @Override
    protected void showSuccess() {
        webView.setVisibility(View.VISIBLE);
        tipsView.setVisibility(View.GONE);
        gifTipsView.hide();
    }
}
