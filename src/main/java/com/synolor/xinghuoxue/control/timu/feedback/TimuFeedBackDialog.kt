/*
 * Shows a full-width dialog at the bottom of the screen where the user reports problems with one
 * question. A grid lists problem types, tapping an entry toggles it, and an edit box takes up to
 * 100 characters of free text. The problem types come from the cached list in the TtFeedBackHelper
 * singleton, or from its HTTP call when that cache is empty. On submit, the selected codes and the
 * text go into a QuestionProblemFeed that is posted through KRetrofit, and success dismisses the
 * dialog. Every dismissal runs onDismiss, which hides the keyboard and clears the selection flags
 * on the cached list.
 */
package com.synolor.xinghuoxue.control.timu.feedback

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.synolor.common.network.bean.request.timu.QuestionProblemFeed
import com.synolor.common.network.bean.request.timu.TimuFeedBackEntity
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.util.DetachDialogDismissListener
import com.synolor.common.util.KLog
import com.synolor.common.util.XToast
import com.synolor.framework.util.KeyBoardUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import java.util.HashMap

/**
 * questionType is matched against the labels in TimuFeedBackDialogKt in commitFeedBack, and any
 * other value is sent as TYPE_EXERCISE.
 */
class TimuFeedBackDialog(context: Context,
                         private val questionId: Int,
                         private val questionSubId: Int,
                         private val questionType: String, private val answerType: String) : Dialog(context, R.style.TwoTeacherCurriculumDetailLessonDialogStyle) {
    /**
     * Lazy, so onCreate, onItemClick and commitFeedBack all share one adapter instance.
     */
    private val feedAdapter by lazy { createAdapter() }


    private fun createAdapter(): TimuFeedBackAdapter {
        return TimuFeedBackAdapter()
    }


    /**
     * Flips isSelected on every entry whose code equals the tapped entry's code, so entries that
     * share a code toggle together. A second tap on the same entry deselects it. The list is then
     * passed back to the adapter so the grid redraws.
     */
    private fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val data = feedAdapter.feedBackList
        for (feedBackEntity in data) {
            if (data[position].code == feedBackEntity.code) {
                feedBackEntity.isSelected = !feedBackEntity.isSelected
            }
        }
        feedAdapter?.setData(data)
    }

    /**
     * Installed as the dismiss listener in onCreate, so it runs after the close button, after a
     * successful submit and after any other dismissal. The flags are reset only when the helper
     * reports cached data.
     */
    private fun onDismiss(dialog: DialogInterface?) {
        KeyBoardUtil.hideKeyboard(this@TimuFeedBackDialog.context, descriptionEt)
        //选中清空一次 防止下次打开还存入选中
        if (TtFeedBackHelper.getInstance().hasQuestionTypeData()) {
            val data = TtFeedBackHelper.getInstance().timuFeedBackList
            for (feedBackEntity in data) {
                feedBackEntity.isSelected = false
            }
        }
    }

    /**
     * Builds the request from the grid selection and the trimmed text, and sends nothing when both
     * are empty.
     */
    fun commitFeedBack() {
        val des = descriptionEt.text.toString().trim()
        val questionProblemFeed = QuestionProblemFeed()
        val problemCode: MutableList<String> = arrayListOf()
        feedAdapter.feedBackList.forEach {
            if (it.isSelected) {
                problemCode.add(it.code)
            }
        }
        // Any non-blank text adds SELF_DEFINE to the codes; for example, one ticked code A plus
        // text gives [A, SELF_DEFINE].
        if (!TextUtils.isEmpty(des)) {
            problemCode.add(TYPE_SELF_DEFINE)
        }

        // Non-blank text has already added a code, so this check only stops the submit when
        // nothing is ticked and the text is blank or only whitespace.
        if (TextUtils.isEmpty(des) && problemCode.size == 0) {
            XToast.show(context, "请选择问题类型或输入内容", null)
            return
        }

        questionProblemFeed.problemDescription = descriptionEt.text.toString().trim()
        questionProblemFeed.problemCode = problemCode
        questionProblemFeed.questionId = questionId
        questionProblemFeed.questionSubId = questionSubId

        // Maps the module label to the API question type.
        when (questionType) {
            QUESTION_TYPE_WORD -> {
                questionProblemFeed.questionType = TYPE_WORD
            }
            QUESTION_TYPE_SENTENCE -> {
                questionProblemFeed.questionType = TYPE_SENTENCE
            }
            QUESTION_TYPE_SPELL -> {
                questionProblemFeed.questionType = TYPE_SPELL
            }
            else -> questionProblemFeed.questionType = TYPE_EXERCISE

        }
        KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService().timuApi.commitQuestion(questionProblemFeed), object : BaseNewSubscriber<Any>() {
            // On failure the dialog stays open, keeping the user's selections and text, and the
            // server message is shown.
            override fun onNewFailed(errCode: Int, msg: String, data: Any?, hasShowToast: Boolean) {
                XToast.show(this@TimuFeedBackDialog.context, msg, null)
                KLog.d(TAG, msg)
            }

            override fun onNewSuccess(data: Any?) {
                XToast.show(this@TimuFeedBackDialog.context, "提交成功", null)
                var map: MutableMap<String, String> = HashMap()
                map.put("AnswerType", answerType)
                map.put("QuestionType", questionType)
                KeyBoardUtil.hideKeyboard(this@TimuFeedBackDialog.context, descriptionEt)
                // dismiss also triggers onDismiss, which resets the cached selections.
                this@TimuFeedBackDialog.dismiss()
            }
        })
    }

    /**
     * Detaches the adapter from the grid before the normal dismissal.
     */
    override fun dismiss() {
        gridView.adapter = null
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.timu_feedback_dialog)
        // Anchors the dialog to the bottom of the screen and stretches it to the full screen
        // width.
        val window = window
        if (null != window) {
            window.setGravity(Gravity.BOTTOM)
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
        }
        //初始化数据 一个UI 一个接口
        gridView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onItemClick(parent, view, position, id)

        }
        gridView.adapter = feedAdapter

        closeView.setOnClickListener(object : OnSingleClickListener() {

            override fun onSingleClick(view: View?) {
                dismiss()
            }
        })
        //题型类型数据为空访问接口获取 否者赋值数据 类似懒加载
        if (!TtFeedBackHelper.getInstance().hasQuestionTypeData()) {
            // A failed fetch leaves the grid empty and shows no message. On success, the returned
            // list fills the adapter.
            TtFeedBackHelper.getInstance().getFeedBackFromHttps(object : BaseNewSubscriber<List<TimuFeedBackEntity>>() {
                override fun onNewFailed(errCode: Int, msg: String, data: List<TimuFeedBackEntity>?, hasShowToast: Boolean) {
                }

                override fun onNewSuccess(data: List<TimuFeedBackEntity>?) {
                    data?.let { feedAdapter.setData(it) }
                }
            })
        } else {
            feedAdapter.setData(TtFeedBackHelper.getInstance().timuFeedBackList)
        }

        //提交按钮点击 setOnClickListener
        submitBtnTv.setOnClickListener(object : OnSingleClickListener() {

            override fun onSingleClick(view: View?) {
                commitFeedBack()
            }
        })
        setOnDismissListener(DetachDialogDismissListener.wrap(DialogInterface.OnDismissListener { dialog -> onDismiss(dialog) }))

        var map: MutableMap<String, String> = HashMap()
        map.put("AnswerType", answerType)
        map.put("QuestionType", questionType)

        // Shows a running count such as 37/100 while there is text, and hides the count when the
        // box is empty.
        descriptionEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    lengthTip.visibility = View.INVISIBLE
                } else {
                    lengthTip.visibility = View.VISIBLE
                    lengthTip.text = "${s?.length}/100"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Hidden at start because the watcher only runs when the text changes.
        lengthTip.visibility = View.INVISIBLE
        // Caps input at 100 characters, so the counter never goes past 100/100.
        descriptionEt.filters = arrayOf(InputFilter.LengthFilter(100))
    }

    companion object {
        const val TAG = "TimuFeedBackDialog"
        //问题类型 题目 各环节针对题目的反馈类型
        const val TYPE_EXERCISE = "COMMON_QUESTION"

        //问题类型 单词单词练习模块问题反馈
        const val TYPE_WORD = "ENGLISH_WORD_EXERCISE"

        //问题类型 英语句型练习
        const val TYPE_SENTENCE = "ENGLISH_SENTENCE_PATTERN"

        //问题类型 英语自然拼读
        const val TYPE_SPELL = "ENGLISH_PRONUNCIATION"


        const val TYPE_SELF_DEFINE = "SELF_DEFINE"



    }
}
