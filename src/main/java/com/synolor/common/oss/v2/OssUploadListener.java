/*
 * Callbacks from OssHelper: progress and success per item, then a single end report with the
 * success and failure lists.
 */
package com.synolor.common.oss.v2;

import java.util.ArrayList;

public interface OssUploadListener {

    void onEachSuccess(OssUploadResponseInfo info);

    void onAllEnd(ArrayList<OssUploadResponseInfo> successInfos, ArrayList<OssUploadResponseInfo> failInfos);
    
    void onEachProgress(OssUploadResponseInfo responseInfo);

}
