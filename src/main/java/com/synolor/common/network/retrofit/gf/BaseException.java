/*
 * Holds a numeric error code and a user-facing display message for failed requests, along with
 * constants for server business codes, client-side failure categories and HTTP statuses. Codes 1
 * to 7 are the categories RxErrorHandler.handleError picks from the exception type. It builds the
 * exception with the no-argument constructor and fills it through the setters, and ErrorObserver
 * then hands the code and display message to onFailed.
 */
package com.synolor.common.network.retrofit.gf;

public class BaseException extends Exception {

    public static final int API_NO_TOKEN = 1002; // 没有token参数

    public static final int API_PARMAS_ERROR = 1001; // 参数不正确

    public static final int API_NO_PERMISSION = 1003; // 该用户无权限

    public static final int API_TOKEN_ERROR = 424; // token错误，请重新登录

    public static final int API_PHONE_ERROR = 1018; // 授权错误，请重新登录

    /**
     * 网络连接失败
     */
    public static final int CONNECT_ERROR = 1;
    /**
     * 连接超时
     */
    public static final int CONNECT_TIMEOUT_ERROR = 2;
    /**
     * 网络异常
     */
    public static final int HTTP_ERROR = 3;
    /**
     * JSON数据解析错误
     */
    public static final int JSON_ERROR = 4;
    /**
     * 未定义
     */
    public static final int UNKNOWN_ERROR = 5;
    /**
     * 安全认证SSL失败
     */
    public static final int SSL_ERROR = 7;

    /**
     * 空指针
     */
    public static final int Null_Pointer = 6;

    //请求时,网络错误.
    public static final int ERROR_HTTP_400 = 400; // bad request:错误的请求
    public static final int ERROR_HTTP_401 = 401; // unauthorized:尚未授权
    public static final int ERROR_HTTP_403 = 403; // forbidden:禁止
    public static final int ERROR_HTTP_404 = 404; // not found :不存在
    public static final int ERROR_HTTP_408 = 408; // request timeout:请求超时
    public static final int ERROR_HTTP_500 = 500; // internal server error:服务器错误
    public static final int ERROR_HTTP_502 = 502; // bad gateway:无效网关
    public static final int ERROR_HTTP_503 = 503; // service unavailable:暂不可用
    public static final int ERROR_HTTP_504 = 504; // gateway timeout:网关超时

    /**
     * Stays 0 when the no-argument constructor is used and no setter runs, which is a value none
     * of the constants here share.
     */
    private int code;

    private String displayMessage;

    public BaseException() {
        super();
    }

    /**
     * The inherited Throwable message stays null here; only the three-argument constructor sets
     * it, and displayMessage is kept separately from it.
     */
    public BaseException(int code, String displayMessage) {
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public BaseException(String message, int code, String displayMessage) {
        super(message);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

}
