/*
 * Callback contract for a screen that shows several questions. It exposes nullable previous, next,
 * left-control and answer-input views and plays a video. It moves to the previous or next question
 * and receives each question's position, submission and type state through onStatusChanged. It
 * also returns question detail and answer lists by position, while isDataLoaded reports whether
 * loading succeeded.
 */
package com.xiao.question.fragment.multiple

import android.view.View

import com.xiao.question.model.api.response.QuestionDetailBean
import com.xiao.question.model.custom.AnswerEntity
import com.xiao.question.view.input.InputAnswerView
import com.synolor.common.network.bean.response.storage.video.VideoPlayUrl

import java.util.ArrayList

interface IMultipleCallActivity {

    fun playVideo(videoName:String?,videoPlayUrl: VideoPlayUrl?)

    //上一个
    fun getPreButton(): View?

    //下一个
    fun getNextButton(): View?

    //左侧按钮
    fun getLeftControlButton(): View?

    //回答区域
    fun getInputAnswerView(): InputAnswerView?

    fun onStatusChanged(bigPosition:Int,smallPosition:Int,isLastSmallQuestion:Boolean,isShowChooseResultView:Boolean,isSubmitted:Boolean,canSubmit:Boolean,answerTypeId: Int?,answerTypeName : String?, questionTypeId:Int?, questionTypeName : String?)

    //跳转到前一题
    fun toPreFragment()

    //跳转到下一题
    fun toNextFragment()


    fun getTimuDetail(position:Int): QuestionDetailBean

    fun getTimuAnswer(position:Int): ArrayList<AnswerEntity>

    //是否加载数据成功
    fun isDataLoaded(): Boolean

}
