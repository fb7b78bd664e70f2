package com.synolor.xinghuoxue.control.chooseCourse.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.synolor.common.wxShare.WXShardProxy;
import com.synolor.framework.util.ImageUtil;
import com.synolor.webview.CallBackFunction;
import com.synolor.xinghuoxue.control.chooseCourse.base.appcalljs.ChooseCourseAppData;
import com.synolor.xinghuoxue.control.chooseCourse.base.jscallapp.ChooseCourseJsData;
import com.synolor.xinghuoxue.wxapi.WXEntryActivity;

/**
 * 选课H5 JS桥的客户端动作：支付（微信小程序、支付宝）与保存图片到相册。
 * <p>
 * A payment is started here and answered later: the page's callback is kept as the pay function
 * until the WeChat mini program reports back (WXEntryActivity posts a WeChatPayEvent) or the
 * Alipay page returns through the xhjy:// scheme (ChooseCourseCommonWebActivity).
 */
public class ChooseChooseHandleHelper {
    /** payChannel of a WeChat mini program payment. */
    public static final String PAY_CHANNEL_WX = "wx";
    /** payChannel of an Alipay payment. */
    public static final String PAY_CHANNEL_ALIPAY = "alipay";

    private static final ChooseChooseHandleHelper INSTANCE = new ChooseChooseHandleHelper();

    private CallBackFunction wxPayFunction;

    private ChooseChooseHandleHelper() {
    }

    public static ChooseChooseHandleHelper getIns() {
        return INSTANCE;
    }

    /**
     * The callback of the payment waiting for its result, or null.
     */
    public CallBackFunction getWxPayFunction() {
        return wxPayFunction;
    }

    public void setWxPayFunction(CallBackFunction wxPayFunction) {
        this.wxPayFunction = wxPayFunction;
    }

    /**
     * Starts the payment the page asks for. payData holds the mini program's userName and path
     * for WeChat, the payment page's url for Alipay. What can't be started is answered at once
     * with code 400.
     */
    public void pay(Activity activity, ChooseCourseJsData data, CallBackFunction callback) {
        JsonObject payData = data.getPayData();
        String channel = data.getPayChannel();
        if (PAY_CHANNEL_WX.equals(channel)) {
            IWXAPI api = WXShardProxy.INSTANCE.getMIWXAPI();
            String userName = getString(payData, "userName");
            if (api == null || !api.isWXAppInstalled()) {
                answer(callback, 400, "您还未安装微信");
                return;
            }
            if (TextUtils.isEmpty(userName)) {
                answer(callback, 400, "支付参数错误");
                return;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            req.path = getString(payData, "path");
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            wxPayFunction = callback;
            WXEntryActivity.pay_type = WXEntryActivity.MINIPROGRAM_TYPE_PAY_YL;
            WXEntryActivity.setMinProogramType(WXEntryActivity.MINIPROGRAM_TYPE_PAY);
            if (!api.sendReq(req)) {
                wxPayFunction = null;
                answer(callback, 400, "无法打开微信");
            }
        } else if (PAY_CHANNEL_ALIPAY.equals(channel)) {
            String url = getString(payData, "url");
            if (TextUtils.isEmpty(url)) {
                answer(callback, 400, "支付参数错误");
                return;
            }
            wxPayFunction = callback;
            WXEntryActivity.pay_type = WXEntryActivity.MINIPROGRAM_TYPE_PAY_TL;
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                wxPayFunction = null;
                answer(callback, 400, "您还未安装支付宝");
            }
        } else {
            answer(callback, 400, "不支持的支付方式");
        }
    }

    /**
     * Delivers a WeChat mini program's payment result to the waiting page, once.
     */
    public void onWxPayResult(String extraData) {
        CallBackFunction function = wxPayFunction;
        wxPayFunction = null;
        if (function == null) {
            return;
        }
        ChooseCourseAppData appData = new ChooseCourseAppData();
        appData.setMessage(extraData);
        function.onCallBack(new Gson().toJson(appData), 200, "微信支付");
    }

    /**
     * 保存图片到相册，结果以 channel 6 回传给H5。
     */
    public void downloadImageBitmapToPhotosAlbum(Context context, Bitmap bitmap, CallBackFunction callback, Fragment fragment) {
        ChooseCourseAppData appData = new ChooseCourseAppData();
        appData.setChannel(6);
        String saved = ImageUtil.saveBitmapToGallery(context, bitmap, "xhx_" + System.currentTimeMillis());
        // A page that is gone gets no answer.
        if (callback == null || (fragment != null && !fragment.isAdded())) {
            return;
        }
        if (saved != null) {
            callback.onCallBack(new Gson().toJson(appData), 200, "保存成功");
        } else {
            callback.onCallBack(new Gson().toJson(appData), 400, "保存失败");
        }
    }

    private static void answer(CallBackFunction callback, int code, String message) {
        if (callback != null) {
            callback.onCallBack(new Gson().toJson(new ChooseCourseAppData()), code, message);
        }
    }

    private static String getString(JsonObject object, String key) {
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) {
            return null;
        }
        return object.get(key).getAsString();
    }
}
