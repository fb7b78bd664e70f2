/*
 * Callback for obtaining oral-evaluation STS credentials, reporting either the credentials or a
 * failure message.
 */
package com.synolor.xinghuoxue.control.english.util;

import com.synolor.common.network.bean.gf.OralEvaluationFollowReadSts;

public interface  GetOralStsCallback {
    public void onSuccess(OralEvaluationFollowReadSts oralEvaluationFollowReadSts);
    public void onFailed(String message);
}
