/*
 * Base RxJava observer that turns a stream's values and errors into onSuccess and onFailed calls
 * for app code. onNext passes values straight through unless they implement CheckInterface and
 * report isWrong, and exceptions thrown by onSuccess are rerouted to onError. onError picks a
 * localized tip by exception type, reads an error code from an HTTP error body, posts a
 * token-expiry event on the bus when both the status and the body code match, and may show a
 * toast. Toasts are rate-limited through one static timestamp shared by every subscriber instance.
 */
package com.synolor.common.network.retrofit;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.common.R;
import com.synolor.common.event.RxEvents;
import com.synolor.common.util.KLog;
import com.synolor.common.util.XToast;
import com.synolor.framework.BaseApplication;
import com.synolor.framework.rxbus.RxBus;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class BaseSubscriber<T> extends DisposableObserver<T> {
    //上次显示网络错误Toast的时间
    private static long lastToastTime = 0;

    //多数业务的HTTP错误结果body String中的errorCode字段
    protected static final String HTTP_RESPONSE_ERROR_CODE = "errorCode";
    //多数业务的HTTP错误结果body String中的err字段
    protected static final String HTTP_RESPONSE_ERR = "err";

    //多数业务的HTTP错误结果body String中的msg字段
    protected static final String HTTP_RESPONSE_MSG = "msg";
    protected static final int HTTP_TOKEN_OUT_OF_DATE_CODE = 10000000;

    /**
     * Resolved once at class initialisation, so the application object must already be available
     * when this class is first loaded.
     */
    protected static final String sNetTipsNoNetMsg = BaseApplication.getApplication().getString(R.string.net_tips_no_net);
    protected static final String sNetTipsTimeOutMsg = BaseApplication.getApplication().getString(R.string.net_tips_time_out);
    protected static final String sNetTipsNot200Msg = BaseApplication.getApplication().getString(R.string.net_tips_not_200);
    protected static final String sNetTipsNetOrTimeErrorMsg = BaseApplication.getApplication().getString(R.string.net_tips_net_or_time_error);
    protected static final String sNetTipsOtherMsg = BaseApplication.getApplication().getString(R.string.net_tips_other_error);

    public abstract void onSuccess(@Nullable T result) throws JSONException;

    public abstract void onFailed(int errCode, @NonNull String msg, @Nullable String data, boolean needShowToast);

    protected String getLogTag() {
        return "BaseSubscriber";
    }

    public boolean needShowToast() {
        return false;
    }

    @Override
    public void onNext(T t) {
        try {
            // Values without CheckInterface cannot be judged, so they go to onSuccess unchanged,
            // and null goes there too.
            if (t == null || !(t instanceof CheckInterface)) {
                onSuccess(t);
                return;
            }
            if (((CheckInterface) t).isWrong()) {
                // The payload is not passed on: a failing CheckInterface value is reported only as
                // -999998 with the generic tip.
                onFailed(-999998, sNetTipsOtherMsg, null, false);
                return;
            }
            onSuccess(t);
        } catch (Exception e) {
            // 抛异常交给onError处理，把异常传出去给onFailed
            onError(e);
        }
    }

    public void onError(Throwable e) {
        e.printStackTrace();
        boolean needShowToast = false;
        String resultMsg = sNetTipsOtherMsg;
        if (e instanceof UnknownHostException) {
            //网络不可用
            resultMsg = sNetTipsNoNetMsg;
            if (needShowToast()) {
                needShowToast = showToast(resultMsg);
            }
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
            //连接超时
            resultMsg = sNetTipsTimeOutMsg;
            if (needShowToast()) {
                needShowToast = showToast(resultMsg);
            }
        } else if (e instanceof SSLHandshakeException && ((SSLHandshakeException) e).getCause() instanceof CertificateException) {
            KLog.i(getLogTag(), "local time error");
            resultMsg = sNetTipsNetOrTimeErrorMsg;
            // A certificate failure toasts even when needShowToast() returns false, though it is
            // still throttled.
            needShowToast = showToast(resultMsg);
        }
        // For HTTP errors the message is always the status tip formatted with the status code (for
        // example 500). The body's errorCode, or else err, becomes the code. The raw body string,
        // or null if it could not be read, is passed as data.
        if (e instanceof HttpException) {
            String resultMsgNot200 = String.format(sNetTipsNot200Msg, ((HttpException) e).code());
            int code = -999999;
            String errBodyString = null;
            try {
                errBodyString = ((HttpException) e).response().errorBody().string();
                JSONObject jsonObject = new JSONObject(errBodyString);
                if (jsonObject.has(HTTP_RESPONSE_ERROR_CODE)) {
                    code = jsonObject.getInt(HTTP_RESPONSE_ERROR_CODE);
                } else if (jsonObject.has(HTTP_RESPONSE_ERR)) {
                    code = jsonObject.getInt(HTTP_RESPONSE_ERR);
                }
            } catch (Exception ex) {
                //错误结果转换discard，
                ex.printStackTrace();
                KLog.throwable(getLogTag(), ex, false);
            }
            // Both conditions must hold here: status 401 and body code 10000000.
            if (((HttpException) e).code() == 401 && code == HTTP_TOKEN_OUT_OF_DATE_CODE) {
                RxBus.getInstance().post(new RxEvents.TokenOutOfDateEvent());
            }

            onFailed(code, resultMsgNot200, errBodyString, needShowToast);
        } else {
            onFailed(-999999, resultMsg, null, needShowToast);
        }
    }

    public void onComplete() {

    }

    /**
     * Returns whether a toast was actually shown, which onError forwards to the failure callback
     * as needShowToast.
     */
    protected static boolean showToast(String resultMsg) {
        //30秒内只显示一次
        if ((System.currentTimeMillis() - lastToastTime) < 30 * 1000) {
            return false;
        }
        lastToastTime = System.currentTimeMillis();
        XToast.show(BaseApplication.getApplication(), resultMsg, null, Toast.LENGTH_LONG, 1);
        return true;
    }
}
