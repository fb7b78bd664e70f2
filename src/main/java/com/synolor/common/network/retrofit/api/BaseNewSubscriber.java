/*
 * Unwraps each ApiGsonBean emission into onNewSuccess or onNewFailed, and turns stream errors into
 * onNewFailed calls that carry a code and a user-facing message. onNext checks the envelope first
 * and then, when data implements CheckInterface, the data itself. Any exception thrown during
 * these checks, including one from a subclass callback, goes to onError. onError picks a message
 * by exception type and, for HTTP errors, prefers the msg and errorCode found in the JSON error
 * body.
 */
package com.synolor.common.network.retrofit.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.common.event.RxEvents;
import com.synolor.common.network.bean.response.ApiGsonBean;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.common.util.KLog;
import com.synolor.framework.rxbus.RxBus;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class BaseNewSubscriber<T> extends BaseSubscriber<ApiGsonBean<T>> {

    @Override
    public void onSuccess(ApiGsonBean<T> tApiGsonBean) {

    }

    @Override
    public void onNext(ApiGsonBean<T> customGsonBean) {
        try {
            if (customGsonBean == null) {
                // -999998 marks problems found in the payload (a null bean or failed data), while
                // onError uses -999999.
                onNewFailed(-999998, "bean null", null, false);
                return;
            }
            if (!customGsonBean.isWrong()) {
                if (customGsonBean.data instanceof CheckInterface) {
                    if (((CheckInterface) customGsonBean.data).isWrong()) {//data 自身校验失败 (二级判断)
                        onNewFailed(-999998, sNetTipsOtherMsg, customGsonBean.data, false);
                    } else {
                        onNewSuccess(customGsonBean.data);
                    }
                } else {
                    onNewSuccess(customGsonBean.data);
                }

            } else {
                onNewFailed(customGsonBean.errorCode, customGsonBean.msg, customGsonBean.data, false);
            }
        } catch (Exception e) {
            // An exception thrown inside onNewSuccess or onNewFailed also lands here, so a failing
            // callback is reported through onNewFailed with -999999.
            onError(e);
        }
    }

    @Override
    protected String getLogTag() {
        return "BaseNewSubscriber";
    }

    @Override
    public boolean needShowToast() {
        return false;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String netTipsErrorMsg = sNetTipsOtherMsg;
        boolean noticeToast = false;
        if (e instanceof UnknownHostException) {
            netTipsErrorMsg = sNetTipsNoNetMsg;
            if (needShowToast()) {
                noticeToast = showToast(netTipsErrorMsg);
            }
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
            netTipsErrorMsg = sNetTipsTimeOutMsg;
            if (needShowToast()) {
                noticeToast = showToast(netTipsErrorMsg);
            }
        } else if (e instanceof SSLHandshakeException && (((SSLHandshakeException) e).getCause()) instanceof CertificateException) {
            KLog.i(getLogTag(), "local time error");
            netTipsErrorMsg = sNetTipsNetOrTimeErrorMsg;
            noticeToast = showToast(netTipsErrorMsg);
        }

        //HTTP 状态码非 200 时，尝试从错误响应体中解析 msg 和 errorCode
        int errorCode = -999999;
        if (e instanceof HttpException) {//可以直接转化成HttpException
            HttpException httpException = (HttpException) e;
            String httpNot200Msg = String.format(sNetTipsNot200Msg, httpException.code());
            try {
                // A missing or non-JSON error body throws here and is caught, which leaves the
                // status-formatted message and -999999 in place.
                String errMsg = ((HttpException) e).response().errorBody().string();
                JSONObject jsonObject = new JSONObject(errMsg);//转化成json对象
                if (jsonObject.has("msg")) {
                    httpNot200Msg = jsonObject.getString("msg");
                }
                if (jsonObject.has("errorCode")) {
                    errorCode = jsonObject.getInt("errorCode");
                }
            } catch (Exception ex) {//parse fail
                ex.printStackTrace();
                KLog.throwable(getLogTag(), ex, false);
            }
            // A 401 whose body has errorCode equal to HTTP_TOKEN_OUT_OF_DATE_CODE posts
            // TokenOutOfDateEvent and still goes on to onNewFailed. For example, a 500 with body
            // {"msg":"busy"} gives onNewFailed(-999999, "busy", null, false).
            if (httpException.code() == 401 && errorCode == HTTP_TOKEN_OUT_OF_DATE_CODE) {//token 过期
                RxBus.getInstance().post(new RxEvents.TokenOutOfDateEvent());
            }
            onNewFailed(errorCode, httpNot200Msg, null, noticeToast);
        } else {
            onNewFailed(-999999, netTipsErrorMsg, null, noticeToast);
        }
    }

    /**
     * Left empty, like onSuccess; subclasses receive results only through onNewSuccess and
     * onNewFailed.
     */
    @Override
    public void onFailed(int errorCode, String msg, String wrongMsg, boolean hadShownToast) {

    }

    public abstract void onNewSuccess(@Nullable T t);

    public abstract void onNewFailed(int errorCode, @NonNull String msg, @Nullable T t, boolean hadShownToast);

}
