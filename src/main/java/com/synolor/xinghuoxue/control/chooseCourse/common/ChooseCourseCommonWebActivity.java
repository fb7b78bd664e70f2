package com.synolor.xinghuoxue.control.chooseCourse.common;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ft.sdk.garble.utils.TrackLog;
import com.google.gson.Gson;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.framework.util.KeyBoardUtil;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.chooseCourse.base.ChooseChooseHandleHelper;
import com.synolor.xinghuoxue.control.chooseCourse.base.appcalljs.ChooseCourseAppData;
import com.synolor.xinghuoxue.wxapi.WXEntryActivity;

/**
 * 一个加载 H5 的 Activity.
 */
public class ChooseCourseCommonWebActivity extends CommonActivity {
    /**
     * initData fills these fields from the launching intent, and onCreate then hands them
     * unchanged to the fragment.
     */
    private String h5Url;
    private int h5Level;
    private String loadMethod;
    private String postHeader;
    private String postBody;
    private boolean needCity;
    private String phone;
    private boolean showWaterView = false;

    /**
     * Only a context that is neither an Activity nor a Service gets FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when starting an activity from, for example, an Application context.
     */
    public static void startWithUrl(Context context, String h5Url, boolean needCity) {
        TrackLog.e("h5Url", "startWithUrl: "+h5Url);
        Intent intent = new Intent(context, ChooseCourseCommonWebActivity.class);
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("h5Url", h5Url);
        intent.putExtra("needCity", needCity);
        context.startActivity(intent);
    }

    /**
     * Also passes phone, and passes showWaterView under the key isShowWaterView; unlike the
     * overload above, it sets no task flag.
     */
    public static void startWithUrl(Context context, String h5Url, boolean needCity,String phone,boolean showWaterView) {
        TrackLog.e("h5Url", "startWithUrl: "+h5Url);
        Intent intent = new Intent(context, ChooseCourseCommonWebActivity.class);
        intent.putExtra("h5Url", h5Url);
        intent.putExtra("needCity", needCity);
        intent.putExtra("phone", phone);
        intent.putExtra("isShowWaterView", showWaterView);
        context.startActivity(intent);
    }

    /**
     * The result comes back to the fragment's onActivityResult under
     * RequestCode.CODE_H5_SECOND_PAGE; needCity is not passed, so initData reads it as false.
     */
    public static void startWithUrlForResult(Fragment fragment, String h5Url, int h5Level, String loadMethod, String postHeader, String postBody) {
        TrackLog.e("h5Url", "startWithUrlForResult2: "+h5Url);
        Intent intent = new Intent(fragment.getContext(), ChooseCourseCommonWebActivity.class);
        intent.putExtra("h5Url", h5Url);
        intent.putExtra("h5Level", h5Level);
        intent.putExtra("loadMethod", loadMethod);
        intent.putExtra("postHeader", postHeader);
        intent.putExtra("postBody", postBody);
        fragment.startActivityForResult(intent, RequestCode.CODE_H5_SECOND_PAGE);
    }

    /**
     * A null activity returns without starting anything. Only h5Url is passed, so h5Level reads as
     * 0, the load and post fields as null, and needCity as false.
     */
    public static void startWithUrlForResult(Activity activity, String h5Url, int requestCode) {
        if (activity == null) return;
        TrackLog.e("h5Url", "startWithUrlForResult: "+h5Url);
        Intent intent = new Intent(activity, ChooseCourseCommonWebActivity.class);
        intent.putExtra("h5Url", h5Url);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as the fragment overload, but the result returns to the given activity.
     */
    public static void startWithUrlForResult(Activity activity, String h5Url, int h5Level, String loadMethod, String postHeader, String postBody) {
        TrackLog.e("h5Url", "startWithUrlForResult3: "+h5Url);
        Intent intent = new Intent(activity, ChooseCourseCommonWebActivity.class);
        intent.putExtra("h5Url", h5Url);
        intent.putExtra("h5Level", h5Level);
        intent.putExtra("loadMethod", loadMethod);
        intent.putExtra("postHeader", postHeader);
        intent.putExtra("postBody", postBody);
        activity.startActivityForResult(intent, RequestCode.CODE_H5_SECOND_PAGE);
    }

    public static void startWithUrlNew(Activity activity, String h5Url, boolean needCity, int requestCode) {
        TrackLog.e("h5Url", "startWithUrl: "+h5Url);
        Intent intent = new Intent(activity, ChooseCourseCommonWebActivity.class);
        intent.putExtra("h5Url", h5Url);
        intent.putExtra("needCity", needCity);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Set in onCreate and cleared in onDestroy, which is why onBackPressed checks it for null.
     */
    private ChooseCourseCommonWebFragment webFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.choose_course_activity_common_web;
    }

    @Override
    protected String getStatisticTag() {
        return "ChooseCourseCommonWebActivity";
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    /**
     * Reads from getIntent() rather than the extras argument; missing extras give 0 for h5Level,
     * false for the booleans and null for the strings.
     */
    @Override
    public void initData(Bundle extras) {
        Intent mIntent = getIntent();
        h5Url = mIntent.getStringExtra("h5Url");
        h5Level = mIntent.getIntExtra("h5Level", 0);
        loadMethod = mIntent.getStringExtra("loadMethod");
        postHeader = mIntent.getStringExtra("postHeader");
        postBody = mIntent.getStringExtra("postBody");

        needCity = mIntent.getBooleanExtra("needCity",false);
        phone = mIntent.getStringExtra("phone");
        showWaterView = mIntent.getBooleanExtra("isShowWaterView", false);
        TrackLog.e("h5Url", "initData: "+h5Url);
    }

    @Override
    protected boolean isCutoutEnable() {
        return true;
    }

    @Override
    protected boolean isContentFillStatusbar() {
        return true;
    }

    @Override
    public void initializeViews() {

    }

    @Override
    public void setViewListeners() {

    }

    /**
     * The keyboard is hidden after super.finish(), so this runs wherever this screen finishes
     * itself.
     */
    @Override
    public void finish() {
        super.finish();
        KeyBoardUtil.hideKeyboard(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with data is examined, and then delta (0 if absent) is only
        // logged.
        if (resultCode == RESULT_OK && data != null) {
            int delta = data.getIntExtra("delta", 0);
            TrackLog.e(" h5Url", "ChooseCourseCommonWebActivity onActivityResult: "+delta );
        }
    }

    @Override
    public void onBackPressed() {
        if (webFragment == null) {
            super.onBackPressed();
            return;
        }
        // If the fragment reports that it handled the back press, the activity stays open;
        // otherwise default back handling runs.
        if (webFragment.onBackPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackLog.e("h5Url", "onCreate: ");
        if(WXEntryActivity.pay_type == WXEntryActivity.MINIPROGRAM_TYPE_PAY_TL){ //支付宝
            if(getIntent() != null && getIntent().getData() != null){
                String str = getIntent().getData().toString();
                if(str.contains("xhjy://")){
                    String [] parts = str.split("\\?");
                    // With no ? the query is empty and values holds one empty string, so both code
                    // and message come out empty. A first part shorter than 5 characters, or a
                    // second part shorter than 7, likewise gives an empty value.
                    str = parts.length > 1 ? parts[1] : "";
                    String [] values = str.split("&");
                    String code= values[0].length() >= 5 ? values[0].substring(5) : "";
                    String message= values.length > 1 && values[1].length() >= 7 ? values[1].substring(7) : "";
                    ChooseCourseAppData data = new ChooseCourseAppData();
                    data.setCode(code);
                    data.setMessage(message);
                    // The callback is skipped when the helper holds none; otherwise it receives
                    // the JSON together with 200 and the 支付宝支付 label.
                    if (ChooseChooseHandleHelper.getIns().getWxPayFunction() != null) {
                        ChooseChooseHandleHelper.getIns().getWxPayFunction().onCallBack(new Gson().toJson(data), 200, "支付宝支付");
                    }
                    // finish() does not leave onCreate, so the fragment below is still built and
                    // committed on this call.
                    finish();


                }

            }
        }
        webFragment = ChooseCourseCommonWebFragment.newInstance2(h5Url, h5Level, loadMethod, postHeader, postBody, needCity, phone, showWaterView);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment the container already held before adding this one.
        transaction.replace(R.id.activity_root_layout, webFragment);
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the reference cleared, any later back press falls through to default handling.
        webFragment = null;
        TrackLog.e("onActivityResult", "ChooseCourseCommonWebActivity onDestroy: ");
    }

}
