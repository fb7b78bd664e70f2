/*
 * Receives a download's result and its progress; DownloadUtils delivers each call through its
 * Handler rather than the worker thread.
 */
package com.synolor.xinghuoxue.common.appupdate;

import java.io.File;

public interface DownloadFileCallback {
    void onSuccess(File file);

    void onError(Exception e);

    void onProgress(int progress, long downloadedLength, long totalLength);
}
