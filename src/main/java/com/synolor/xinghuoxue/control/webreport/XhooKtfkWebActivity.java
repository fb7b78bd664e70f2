/*
 * Shows a one-to-one class feedback web page in the shared web-view screen. start packs the URL,
 * report id, share text and read flag into the intent and logs a report event of type
 * xhOneOnOneKTFK. onCreate restores the extras before the base setup and installs a
 * progress-driven chrome client. It then sets the title, optionally marks the feedback read on the
 * server, and sends a Report_view tracking event. Unlike the report screens, sharing is offered
 * for any non-empty page URL while a user is logged in, not only for student report pages.
 */
package com.synolor.xinghuoxue.control.webreport;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.synolor.common.base.view.activity.web.CommonWebViewActivity;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.event.RxEvents;
import com.synolor.common.network.bean.response.share.ShareInfo;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.statistics.GrowingIOSource;
import com.synolor.common.statistics.ServiceStatisticsApi;
import com.synolor.common.statistics.XiaoTrackingSdk;
import com.synolor.common.widget.webView.ProgressWebView;
import com.synolor.framework.rxbus.RxBus;
import com.synolor.xinghuoxue.R;

import java.util.HashMap;
import java.util.Map;

public class XhooKtfkWebActivity extends CommonWebViewActivity {

    /**
     * Filled from the intent and supplied to the base class by getTargetUrl.
     */
    private String targetUrl = "";

    private String reportId = "";

    private String shareContent = "";

    /***
     * 用以打开课堂反馈(更新阅读状态)
     */
    private boolean needSetHasRead = false;


    /**
     * Both values are snapshotted when the activity object is built and reused by trackReportView
     * and the statistics map.
     */
    private String sourcePage = GrowingIOSource.INSTANCE.getSOURCE();
    private String subject = GrowingIOSource.INSTANCE.getSUBJECT();

    /**
     * The target URL comes before reportId here, the reverse of the other report screens' start
     * methods, so callers must pass arguments in this order. The extra keys must match
     * loadIntentExtras, and the report event is sent at launch time.
     */
    public static void start(Context context, String target, String reportId, String shareContent, boolean needSetHasRead) {
        Intent intent = new Intent(context, XhooKtfkWebActivity.class);
        intent.putExtra("url", target);
        intent.putExtra("reportId", reportId);
        intent.putExtra("shareContent", shareContent);
        intent.putExtra("need_set_has_read", needSetHasRead);
        context.startActivity(intent);

        Map<String, String> map = new HashMap<>();
        map.put("report_id", reportId);
        map.put("report_type", "xhOneOnOneKTFK");
        ServiceStatisticsApi.getInstance().onEvent("report", map);
    }

    @Override
    protected void checkShare() {
        if (this.mWebView != null && mWebView.getWebView() != null) {
            // Share info is created at most once; after that, later loads leave it as is.
            if (this.mShareInfo == null) {
                String targetUrl = mWebView.getWebView().getUrl();
                // There is no path check here, so any loaded URL qualifies when a user is logged
                // in.
                if (!TextUtils.isEmpty(targetUrl) && AccountManager.getInstance().hasUserLogined()) {
                    mShareInfo = new ShareInfo();
                    // An empty student name gives 课堂反馈; otherwise the title is the name followed
                    // by 的课堂反馈.
                    mShareInfo.setTitle(TextUtils.isEmpty(AccountManager.getInstance().getLoginStudent().getName()) ? "课堂反馈" : AccountManager.getInstance().getLoginStudent().getName() + "的课堂反馈");
                    mShareInfo.setDesc(shareContent);
                    mShareInfo.setShareUrl(targetUrl);

                    // The share icon is shown only together with newly built share info.
                    mTitleBar.getRightImageView().setVisibility(View.VISIBLE);
                    mTitleBar.getRightImageView().setImageResource(R.drawable.signup_icon_share_topuse);
                }
            }
        }
    }

    @Override
    protected String getStatisticTag() {
        return XhooKtfkWebActivity.class.getSimpleName();
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getTargetUrl() {
        return targetUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are loaded before super.onCreate so the target URL is available if the base
        // setup reads it.
        loadIntentExtras();
        super.onCreate(savedInstanceState);
        // mWebView is accessed only after super.onCreate; the chrome client field is already
        // initialized at construction.
        mWebView.setWebChromeClient(webChromeClient);
        setTitleBarTitle("课堂反馈");
        markReportRead();
        // Runs after markReportRead and sends a view event once per creation of this screen,
        // whatever the read flag.
        trackReportView();
    }


    @Override
    protected void onDestroy() {
        reportStatistics();
        super.onDestroy();
    }

    private void loadIntentExtras() {
        Intent intent = this.getIntent();
        if (intent != null) {
            // getStringExtra returns null for absent keys, replacing the "" defaults;
            // needSetHasRead defaults to false.
            targetUrl = intent.getStringExtra("url");
            reportId = intent.getStringExtra("reportId");
            shareContent = intent.getStringExtra("shareContent");
            needSetHasRead = intent.getBooleanExtra("need_set_has_read", false);
        }
    }


    private void reportStatistics() {
        Map<String, String> map = new HashMap<>();
        setReportStatisticsMap(map);
    }

    private void setReportStatisticsMap(final Map<String, String> map) {
        map.put("MessageName", "课堂反馈");
        map.put("MessageCategory", "报告类型");
        map.put("Message_view_SourcePage", sourcePage);
        // The duration from getDurationTime is stored as a decimal string.
        map.put("Message_view_Duration", Integer.toString(getDurationTime()));

        map.put("CourseBussiness", "蓝鲸1对1");
        map.put("CourseSubject", subject);
    }

    private void markReportRead() {
        if (needSetHasRead) {
            // Marks this feedback read under the xhOneOnOne channel with type NoticeKTFK. On
            // success, it posts a ReportReadEvent for that channel so listeners can update.
            addRetrofitSubscriber(KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService().getReportApi().setMsgReaded("xhOneOnOne", "NoticeKTFK", reportId, null),
                    new BaseNewSubscriber<Boolean>() {
                        @Override
                        public void onNewSuccess(Boolean response) {
                            RxBus.getInstance().post(new RxEvents.ReportReadEvent("xhOneOnOne"));
                        }

                        @Override
                        public void onNewFailed(int code, String desc, Boolean response, boolean isStateSuccess) {
                        }

                    }
            ));
        }
    }

    private ProgressWebView.KWebChromeClient webChromeClient = new ProgressWebView.KWebChromeClient() {

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning false leaves file chooser requests unhandled, so the page gets no picker.
            return false;
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // Reaching 100 with no error enables sharing, while 0–10 is treated as a restart and
            // hides it; 11–99 are ignored.
            if (progress == 100) {
                if (!mIsError) {
                    //一开始判断能否分享
                    checkShare();

                    onProgress100();
                }
            } else if (progress <= 10) {
                ///每次重新开始的时候，都需要隐藏掉
                hideShare();
            }
        }

        // The override has no super call, so page titles do not replace 课堂反馈.
        @Override
        public void onReceivedTitle(WebView webView, String title) {
        }

    };

    /**
     * 统计课堂反馈打开
     */
    private void trackReportView() {
        // The props are filled with the feedback name, source page, business and subject captured
        // at construction, then sent under the Report_view event.
        Map<String, String> props = new HashMap<>();

        props.put("ReportName", "课堂反馈");
        props.put("Report_view_SourcePage", sourcePage);

        props.put("CourseBussiness", "蓝鲸1对1");
        props.put("CourseSubject", subject);

        XiaoTrackingSdk.INSTANCE.track("Report_view", props);
    }
}
