/*
 * Unwraps ApiGfGsonBean responses and reports each outcome through onNewSuccess or onNewFailed, so
 * subclasses never see the wrapper. onNext separates null beans, beans that report isWrong, and
 * good beans. Any exception thrown while handling them, including one from onNewSuccess, goes to
 * onError, which maps network and HTTP errors to a code and message and then calls onNewFailed.
 * The toast throttle, tip strings and error-body keys come from BaseSubscriber. Its onSuccess and
 * onFailed are overridden as empty, so only the onNew callbacks carry results.
 */
package com.synolor.common.network.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ft.sdk.garble.utils.TrackLog;
import com.synolor.common.event.RxEvents;
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean;
import com.synolor.common.util.KLog;
import com.synolor.framework.rxbus.RxBus;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class BaseGfSubscriber<T> extends BaseSubscriber<ApiGfGsonBean<T>> {
    //通用响应检测和消费逻辑
    @Override
    public void onNext(ApiGfGsonBean<T> t) {
        try {
            //没有返回结果数据，是系统错误
            if (t == null) {
                onNewFailed(-999998, "bean null", null, false);
                return;
            }
            //逻辑错误怎么处理，消费返回结果数据逻辑
            if (t.isWrong()) {
                // A server-side logic failure keeps the server's own code, message and payload,
                // whereas BaseSubscriber replaces them with -999998 and the generic tip.
                onNewFailed(t.code, t.msg, t.data, false);
                return;
            }
            onNewSuccess(t.data);
        } catch (Exception e) {
            // 抛异常交给onError处理，把异常传出去给onNewFailed
            onError(e);
        }
    }

    public abstract void onNewSuccess(@Nullable T result);

    /**
     * Left empty because the onNext above never calls it; results go to onNewSuccess instead.
     */
    public @Override void onSuccess(ApiGfGsonBean<T> t) {}

    protected String getLogTag() {
        return "BaseGfSubscriber";
    }

    public abstract void onNewFailed(int errCode, @NonNull String msg, @Nullable T data, boolean needShowToast);

    public @Override void onFailed(int errCode, @NonNull String msg, String data, boolean needShowToast) {}

    public @Override boolean needShowToast() {
        return false;
    }

    public @Override void onError(Throwable e) {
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
            // Unlike the two cases above, a handshake that failed on a certificate check toasts
            // without asking needShowToast, though the 30-second throttle in showToast still
            // applies.
            KLog.i(getLogTag(), "local time error");
            resultMsg = sNetTipsNetOrTimeErrorMsg;
            needShowToast = showToast(resultMsg);
        }
        if (e instanceof HttpException) {
            String resultMsgNot200 = String.format(sNetTipsNot200Msg, ((HttpException) e).code());
            int code = -999999;
            // The error body's msg replaces the formatted status tip and its code replaces
            // -999999; any exception while reading or parsing the body, such as a non-JSON body,
            // keeps both defaults.
            try {
                JSONObject jsonObject = new JSONObject(((HttpException) e).response().errorBody().string());
                if (jsonObject.has(HTTP_RESPONSE_MSG)) {
                    resultMsgNot200 = jsonObject.getString(HTTP_RESPONSE_MSG);
                }
                if (jsonObject.has("code")) {
                    code = jsonObject.getInt("code");
                }
            } catch (Exception ex) {
                //错误结果转换discard，
                ex.printStackTrace();
                KLog.throwable(getLogTag(), ex, false);
            }
            TrackLog.e("token", "onError: " + ((HttpException) e).code());
            // Either condition alone is enough to post the token event; for example, a 403 whose
            // body carries code 10000000 still posts it.
            if (((HttpException) e).code() == 401 || code == HTTP_TOKEN_OUT_OF_DATE_CODE) {
                RxBus.getInstance().post(new RxEvents.TokenOutOfDateEvent());
            }

            onNewFailed(code, resultMsgNot200, null, needShowToast);
        } else {
            onNewFailed(-999999, resultMsg, null, needShowToast);
        }
    }
}
