/*
 * Callback for an oral-evaluation recording: recording start and stop, scoring success or failure,
 * and two overloads reporting that a word or text follow-read result was uploaded.
 */
package com.synolor.xinghuoxue.control.english.util;

import com.synolor.common.network.bean.gf.SubmitTextFollowReadInfoReq;
import com.synolor.common.network.bean.gf.SubmitWordFollowReadInfoReq;

import java.io.File;

public interface OnOralEvaluationCallBack {

    public  void onStartRecord();
    public void onStopRecord(File recordAudio);

    /**
     * The total score arrives as a string, while the accuracy, fluency and integrity sub-scores
     * are ints.
     */
    public void onSuccess(String total_score,String standard_pron,int accuracy_score,int fluency_score,int integrity_score);

    public void onFailed(String errorDesc);

    public void onUploadSuccess(SubmitWordFollowReadInfoReq submitWordFollowReadInfoReq);
    public void onUploadSuccess(SubmitTextFollowReadInfoReq submitTextFollowReadInfoReq);

}
