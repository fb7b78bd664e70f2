// Stand-in for the Aliyun SLS SDK's request callback (com.aliyun.sls.android.sdk.core.callback).
package com.aliyun.sls.android.sdk.core.callback;

public interface CompletedCallback<Request, Result> {
    void onSuccess(Request request, Result result);

    void onFailure(Request request, Exception exception);
}
