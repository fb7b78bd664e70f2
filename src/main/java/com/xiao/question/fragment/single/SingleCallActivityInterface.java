/*
 * Declares what a host activity must provide to the single-question screens: shared views (the
 * status button, the choice-result views and the answer input view) and whether its data is
 * loaded. It also receives status changes, submit results, requests to move to the next page, and
 * requests to play a video.
 */
package com.xiao.question.fragment.single;

import android.view.View;

import androidx.annotation.Nullable;

import com.xiao.question.view.input.InputAnswerView;
import com.synolor.common.network.bean.response.storage.video.VideoPlayUrl;

public interface SingleCallActivityInterface {

    View getStatusBtnView();

    View[] getChooseResultView();

    InputAnswerView getInputAnswerView();

    boolean isDataLoaded();

    void onStatusChanged(int statusType, int bigSubChooseResult, boolean justShowSp, boolean canAnswerAgain, boolean canNextProblem,
                         boolean hasChooseResult, @Nullable Integer savedFirstNum, @Nullable String savedFirstText, @Nullable Integer savedSecondNum, @Nullable String savedSecondText);

    void onSubmitSuccess(boolean isQuestionAllDone);

    void toNextFragment();

    void playVideo(String videoName, VideoPlayUrl videoPlayUrl);
}
