/*
 * Collects SLS Log entries from callers into one shared LogGroup and posts that group through a
 * single LOGClient, reached through getInstance as a lazily built singleton. asyncUpload and
 * syncPostLog share the buffered group and its counter and are both synchronized on the instance,
 * so entries added by either method go out together. A post is made when the caller forces it or
 * the buffer reaches MIN_UPLOAD_COUNT entries. The async path drops its reference to the group
 * before posting, whatever the outcome, while the sync path clears it only after the post returns
 * without an exception, so after a failure the entries stay buffered and go out with the next
 * post.
 */
package com.xiao.tracking.util;

import android.app.Application;

import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.SLSLog;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.Log;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;

import java.util.ArrayList;

public class AliLogSdk {
    /**
     * Upload threshold counted across calls: two calls of three entries each post on the second
     * call, while a single call of five entries only buffers them.
     */
    public static final int MIN_UPLOAD_COUNT = 6;
    private LOGClient client;
    private int logCount;
    private LogGroup logGroup;

    private AliLogSdk() {
        PlainTextAKSKCredentialProvider credentialProvider = new PlainTextAKSKCredentialProvider(
                "YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        // 日志服务的地址: the system property xiao.tracking.endpoint (host[:port] of the log service)
        String endPoint = System.getProperty("xiao.tracking.endpoint");
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15 * 1000);
        configuration.setSocketTimeout(15 * 1000);
        configuration.setMaxConcurrentRequest(5);
        configuration.setMaxErrorRetry(2);

        // 关闭sls sdk内部的log
        SLSLog.disableLog();
        // 创建LOGClient实例
        client = new LOGClient(endPoint, credentialProvider, configuration);
    }

    /**
     * The holder class is initialised, and the client built, on the first call here, which class
     * loading makes thread-safe.
     */
    public static AliLogSdk getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * forceUpload 强制上传
     */
    public synchronized void asyncUpload(Application application, ArrayList<Log> list, boolean forceUpload, CompletedCallback completedCallback) {
        // An empty or null list returns before the forceUpload check, so a forced flush of already
        // buffered entries needs at least one new entry.
        if (list == null || list.isEmpty()) {
            return;
        }
        if (logGroup == null) {
            logGroup = new LogGroup(AppUtil.getPackageName(application), String.valueOf(AppUtil.getVersionCode(application)));
            logCount = 0;
        }
        for (int i = 0; i < list.size(); i++) {
            logGroup.PutLog(list.get(i));
            logCount++;
        }

        if (forceUpload || logCount >= MIN_UPLOAD_COUNT) {
            PostLogRequest postLog = new PostLogRequest("io-event", "io-log", logGroup);
            logGroup = null;
            logCount = 0;
            try {
                client.asyncPostLog(postLog, completedCallback);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logError("上传埋点失败：" + e.getMessage());
            }
        }
    }

    public synchronized boolean syncPostLog(Application application, ArrayList<Log> list, boolean forceUpload) {
        if (list == null || list.isEmpty()) {
            return true;
        } else {
            if (logGroup == null) {
                logGroup = new LogGroup(AppUtil.getPackageName(application), String.valueOf(AppUtil.getVersionCode(application)));
                logCount = 0;
            }
            for (int i = 0; i < list.size(); i++) {
                logGroup.PutLog(list.get(i));
                logCount++;
            }
            if (forceUpload || logCount >= MIN_UPLOAD_COUNT) {
                PostLogRequest postLog = new PostLogRequest("io-event", "io-log", logGroup);
                try {
                    client.syncPostLog(postLog, null);
                    logGroup = null;
                    logCount = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.logError("上传埋点失败：" + e.getMessage());
                    return false;
                }
            }
        }
        return true;
    }

    private static abstract class InstanceHolder {
        private static final AliLogSdk instance = new AliLogSdk();
    }
}
