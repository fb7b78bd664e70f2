/*
 * Turns a request stream's events into two callbacks, onSuccess and onFailed. Any error is
 * converted into a code and display message, which is optionally shown as a toast through
 * RxErrorHandler.
 */
package com.synolor.common.network.retrofit.gf;

public abstract class ErrorObserver<T> extends BaseObserver<T> {

    protected RxErrorHandler mErrorHandler = null;

    private boolean showErrorToast = true;

    public ErrorObserver() {
        super();
        mErrorHandler = new RxErrorHandler();
    }

    public ErrorObserver(boolean showToast) {
        super();
        showErrorToast = showToast;
        mErrorHandler = new RxErrorHandler();
    }

    /**
     * In RxJava 2, onNext only receives non-null items. A null item from applySchedulersT
     * therefore arrives as a NullPointerException in onError, which is reported through
     * onSuccess(null).
     */
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // An ApiException already carries its code and message, so it skips handleError. Its
        // message is shown even when showErrorToast is false.
        if (e instanceof ApiException) {
            //自定义异常处理部分
            ApiException exception = (ApiException) e;
            int code = exception.getCode();

            //showErrorToast提示
            mErrorHandler.showErrorMessage(exception);
            onFailed(code, exception.getDisplayMessage());
        } else if (e instanceof NullPointerException) {
            //返回空数据也回调正常
            onSuccess(null);
        } else {
            //接口异常处理
            BaseException exception = mErrorHandler.handleError(e);

            //showErrorToast提示
            if (showErrorToast) {
                mErrorHandler.showErrorMessage(exception);
            }
            onFailed(exception.getCode(), exception.getDisplayMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * 请求成功
     *
     * @param t
     */
    public abstract void onSuccess(T t);

    /**
     * 请求异常
     *
     * @param code
     * @param msg
     */
    public abstract void onFailed(int code, String msg);
}
