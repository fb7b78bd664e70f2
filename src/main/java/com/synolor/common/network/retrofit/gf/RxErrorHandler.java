/*
 * Maps any Throwable from a request into a BaseException with a category code and a Chinese
 * user-facing message, and shows such a message as a toast. The branches are tested in order, so
 * an exception matching several checks takes the first. HTTP errors take their code and message
 * from the server's JSON error body when it has them.
 */
package com.synolor.common.network.retrofit.gf;

import android.app.Application;

import com.google.gson.JsonParseException;
import com.synolor.common.util.XToast;
import com.synolor.framework.BaseApplication;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertificateException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class RxErrorHandler {

    /**
     * 接口异常处理
     *
     * @param e
     * @return
     */
    public BaseException handleError(Throwable e) {
        BaseException exceptionHandler = new BaseException();
        if (e instanceof ApiException) {
            exceptionHandler.setCode(((ApiException) e).getCode());
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // 均视为解析错误
            exceptionHandler.setCode(BaseException.JSON_ERROR);
            exceptionHandler.setDisplayMessage("数据解析错误");
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            // 均视为网络错误
            exceptionHandler.setCode(BaseException.CONNECT_ERROR);
            exceptionHandler.setDisplayMessage("网络连接失败,请检查网络");
        } else if (e instanceof InterruptedIOException
                || e instanceof SocketTimeoutException){
            // SocketTimeoutException is a subclass of InterruptedIOException, so both end up here
            // with the timeout code 2.
            exceptionHandler.setCode(BaseException.CONNECT_TIMEOUT_ERROR);
            exceptionHandler.setDisplayMessage("请求超时,请稍后再试");
        } else if (e instanceof SSLHandshakeException) {
            // Only a handshake failure caused by a certificate problem gets the SSL code and
            // message.
            if (((SSLHandshakeException) e).getCause() instanceof CertificateException) {
                exceptionHandler.setCode(BaseException.SSL_ERROR);
               exceptionHandler.setDisplayMessage("请检查您的网络设置或时间设置");
            }
        } else if (e instanceof NullPointerException) {
            exceptionHandler.setCode(BaseException.Null_Pointer);
            exceptionHandler.setDisplayMessage("请求返回的数据为空");
        } else if (e instanceof HttpException) {
            int code = BaseException.HTTP_ERROR;
            String msg = "服务繁忙，请稍后再试";
            // For example, an error body of {"code":1003,"msg":"m"} yields code 1003 and message
            // m. A missing body, or text that is not JSON, throws; the exception is caught and
            // printed, and the defaults 3 and the busy message are kept. A body lacking one key
            // keeps that key's default.
            try {
                ResponseBody body = ((HttpException) e).response().errorBody();
                // string() reads the error body to the end and closes it, so the body can be read
                // only once.
                String string = body.string();
                JSONObject jsonObject = new JSONObject(string);
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }
                if (jsonObject.has("code")) {
                    code = jsonObject.getInt("code");
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            exceptionHandler.setCode(code);
            exceptionHandler.setDisplayMessage(msg);
        } else {
            exceptionHandler.setCode(BaseException.UNKNOWN_ERROR);
            exceptionHandler.setDisplayMessage("请求异常，请稍后重试");
        }
        return exceptionHandler;
    }

    /**
     * 错误统一处理，开发者可自定义处理手段
     *
     * @param exception
     */
    public void showErrorMessage(BaseException exception) {
        String msg = exception.getDisplayMessage();
        // Uses the global Application rather than an Activity, so the caller needs no UI context.
        Application application = BaseApplication.getApplication();
        XToast.show(application, msg, null);
    }

}
