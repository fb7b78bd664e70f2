/*
 * Shows the calendar timetable page in the inherited web view and, once the user grants calendar
 * read and write permission, has WriteCalendarHelper write calendar data. onCreate shows the
 * loading view, swaps in its own chrome client, sets the title and then asks for both permissions.
 * The chrome client shows or hides the share entry as the page loads, and the permission listener
 * records the first grant in CalendarPreference.
 */
package com.synolor.xinghuoxue.control.curriculum.mine;

import android.Manifest;
import android.os.Bundle;

import com.ft.sdk.garble.utils.TrackLog;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.base.view.activity.web.CommonWebViewActivity;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.constant.WebUrls;
import com.synolor.common.sharedPreferences.calendar.CalendarPreference;
import com.synolor.common.widget.webView.ProgressWebView;
import com.synolor.framework.base.view.activity.BaseActivity;
import com.synolor.xinghuoxue.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：日历课表
 */
public class CalendarActivity extends CommonWebViewActivity {
    private ProgressWebView.KWebChromeClient chromeClient = new ProgressWebView.KWebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only a finished load with mIsError unset checks sharing and calls onProgress100, so
            // a failed page never shows the share entry from here.
            if (newProgress == 100) {
                if (!CalendarActivity.this.mIsError) {
                    CalendarActivity.this.checkShare();
                    CalendarActivity.this.onProgress100();
                }
            } else if (newProgress <= 10) {
                // Progress of 10 or less, such as 5 at the start of a load or reload, hides
                // sharing until the new page finishes.
                CalendarActivity.this.hideShare();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning false reports the chooser as unhandled, so the page gets no file picker.
            return false;
        }

        @Override
        public void openFileChooser(ValueCallback uriValueCallback, String s, String s1) {
        }

        // Page titles are ignored here; the title bar text comes from the calendar_title string
        // set in onCreate.
        @Override
        public void onReceivedTitle(WebView webView, String s) {
        }
    };

    @Override
    protected String getTargetUrl() {
        // The login token is read on each call and appended as the token query parameter, for
        // example base + h5/calendar?token=abc.
        return WebUrls.getXiao100WebUrl() + "h5/calendar?token=" + AccountManager.getInstance().getLoginToken();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackLog.e("tablearn","CalendarActivity onCreate: ");
        showLoadingView();
        // Runs after super.onCreate so mWebView already exists, and replaces any chrome client set
        // on it earlier.
        mWebView.setWebChromeClient(chromeClient);
        setTitleBarTitle(getResources().getString(R.string.calendar_title));
        requestCalendarPermission();
    }

    @Override
    protected boolean needDelayShow() {
        return true;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getStatisticTag() {
        return "CalendarActivity";
    }

    /**
     * 申请读写日历权限，获得权限后加载日历
     */
    private void requestCalendarPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_CALENDAR);
        permissions.add(Manifest.permission.READ_CALENDAR);
        // Both permissions go in one request under the calendar request code; only onSuccess loads
        // calendar data.
        getPermissions(permissions, RequestCode.PERMISSION_CODE_CALENDAR, new BaseActivity.PermissionResultListener() {
            @Override
            public void onSuccess(List granted) {
                //此处写入日历数据
                loadCalendarData();
                HashMap<String, String> hashMap = new HashMap<>();
                //是否第一次被允许
                if (!CalendarPreference.INSTANCE.getCalendar(CalendarActivity.this)) {
                    hashMap.put("AuthorizedResult", "允许");
                }
                CalendarPreference.INSTANCE.setCalendar(CalendarActivity.this);
            }

            @Override
            public void onFailed(List denied, List noLongerDeny) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("AuthorizedResult", "拒绝");
            }
        });
    }

    private void loadCalendarData() {
        WriteCalendarHelper.INSTANCE.loadCalendar(this);
    }
}
