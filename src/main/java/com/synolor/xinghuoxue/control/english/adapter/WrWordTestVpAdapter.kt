/*
 * Binds a list of word-review questions to pages, where each item is shown either as a
 * multiple-choice question with four option cards or as a true/false question with two text
 * buttons, depending on the item's type. onBindViewHolder first switches which group is visible,
 * then resets and re-marks the selection state, then wires click handlers that read the item and
 * position captured at bind time. Option and true/false taps, plus option detail taps, are
 * forwarded to the two listener fields set through the public setters. isResult switches from
 * answering mode to result display, where wrongly answered items also mark the correct choice.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.AnswerStatusTypeEnum
import com.synolor.common.network.bean.response.gf.JUDGEOptionTypeEnum
import com.synolor.common.network.bean.response.gf.QuestionTypeEnum
import com.synolor.common.network.bean.response.gf.WordReviewListResp
import com.synolor.common.network.bean.response.gf.WordReviewStarDetailListResp
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.MeaningCardView
import com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView

/**
 * mList is only read, never modified here; textbookWordExerciseId is handed unchanged to every
 * option card, and isResult defaults to false, meaning the page is in answering mode.
 */
class WrWordTestVpAdapter(
    private val context: BaseActivity,
    private val mList: List<WordReviewStarDetailListResp>,
    private val textbookWordExerciseId: String,
    private val isResult: Boolean = false
) : RecyclerView.Adapter<WrWordTestVpAdapter.MyViewHolder>() {

    /**
     * 选中选项监听
     */
    private var clickOptionListener: ((optionType: String, position: Int, optionItem: WordReviewListResp?, judge: String) -> Unit)? =
        null

    /**
     * 点击详情
     */
    private var showDetailListener: ((optionItem: WordReviewListResp?) -> Unit)? =
        null

    /**
     * The init block comes before the property initializers, so it runs first, but it only needs
     * itemView, which is already set through the constructor.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
        }

        /**
         * Shows the item's word for both question types; onBindViewHolder sets it before branching
         * on the type.
         */
        val tv_judge_word = itemView.findViewById<TextView>(R.id.tv_judge_word)
        val groupSelect = itemView.findViewById<Group>(R.id.groupSelect)
        val optionA = itemView.findViewById<WordTestOptionCardView>(R.id.optionA)
        val optionB = itemView.findViewById<WordTestOptionCardView>(R.id.optionB)
        val optionC = itemView.findViewById<WordTestOptionCardView>(R.id.optionC)
        val optionD = itemView.findViewById<WordTestOptionCardView>(R.id.optionD)

        /**
         * Views used only for the true/false type; groupJudge is hidden for multiple-choice items,
         * and groupSelect is hidden for every other type.
         */
        val groupJudge = itemView.findViewById<Group>(R.id.groupJudge)
        val mMeaningCardView2 = itemView.findViewById<MeaningCardView>(R.id.mMeaningCardView2)
        val tv_option_correct = itemView.findViewById<TextView>(R.id.tv_option_correct)
        val tv_option_error = itemView.findViewById<TextView>(R.id.tv_option_error)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.wr_word_test_vp_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Holders are recycled, so every visual state is reset before being marked again: all four
     * cards are unselected first, and both true/false buttons get the plain background first.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val wordTestItem = mList[position]
        holder.tv_judge_word.text = wordTestItem.word.name
        if (wordTestItem.type == QuestionTypeEnum.SELECT.type) {
            holder.groupSelect.visible()
            holder.groupJudge.gone()
        } else {
            holder.groupSelect.gone()
            holder.groupJudge.visible()
            holder.mMeaningCardView2.setData(wordTestItem)
        }
        if (wordTestItem.type == QuestionTypeEnum.SELECT.type) {
            if (!wordTestItem.optionsWordInfoList.isNullOrEmpty()) {
                // Indexes 0 to 3 are read below, so fewer than four options ends the binding after
                // the visibility switch and the word text; entries beyond the fourth are never
                // shown.
                if (wordTestItem.optionsWordInfoList.size < 4) return

                holder.optionA.setData(
                    wordTestItem.optionsWordInfoList[0],
                    wordTestItem.optionsWordInfoList,
                    0,
                    textbookWordExerciseId
                )

                holder.optionB.setData(
                    wordTestItem.optionsWordInfoList[1],
                    wordTestItem.optionsWordInfoList,
                    1,
                    textbookWordExerciseId
                )

                holder.optionC.setData(
                    wordTestItem.optionsWordInfoList[2],
                    wordTestItem.optionsWordInfoList,
                    2,
                    textbookWordExerciseId
                )

                holder.optionD.setData(
                    wordTestItem.optionsWordInfoList[3],
                    wordTestItem.optionsWordInfoList,
                    3,
                    textbookWordExerciseId
                )
                //默认全部未选
                holder.optionA.refreshOption(false)
                holder.optionB.refreshOption(false)
                holder.optionC.refreshOption(false)
                holder.optionD.refreshOption(false)
                //判断正误，刷新答对的ItemView
                if (isResult && wordTestItem.answerStatus == AnswerStatusTypeEnum.ERROR.type) {
                    if (wordTestItem.wordId == wordTestItem.optionContent1) {
                        holder.optionA.refreshOption(true)
                    } else if (wordTestItem.wordId == wordTestItem.optionContent2) {
                        holder.optionB.refreshOption(true)
                    } else if (wordTestItem.wordId == wordTestItem.optionContent3) {
                        holder.optionC.refreshOption(true)
                    } else if (wordTestItem.wordId == wordTestItem.optionContent4) {
                        holder.optionD.refreshOption(true)
                    }
                }
                //刷新已选的选项
                if (wordTestItem.answer == wordTestItem.optionContent1) {
                    holder.optionA.refreshOption(true)
                } else if (wordTestItem.answer == wordTestItem.optionContent2) {
                    holder.optionB.refreshOption(true)
                } else if (wordTestItem.answer == wordTestItem.optionContent3) {
                    holder.optionC.refreshOption(true)
                } else if (wordTestItem.answer == wordTestItem.optionContent4) {
                    holder.optionD.refreshOption(true)
                }
                //点击选项
                holder.optionA.setOnCheckedListener {
                    if (wordTestItem.answerStatus.isNullOrEmpty() || wordTestItem.answerStatus == AnswerStatusTypeEnum.NO_COMPLETE.type) {
                        clickOptionListener?.invoke(
                            QuestionTypeEnum.SELECT.type,
                            position,
                            wordTestItem.optionsWordInfoList[0],
                            ""
                        )
                    }
                }

                holder.optionB.setOnCheckedListener {
                    if (wordTestItem.answerStatus.isNullOrEmpty() || wordTestItem.answerStatus == AnswerStatusTypeEnum.NO_COMPLETE.type) {
                        clickOptionListener?.invoke(
                            QuestionTypeEnum.SELECT.type,
                            position,
                            wordTestItem.optionsWordInfoList[1],
                            ""
                        )
                    }
                }

                holder.optionC.setOnCheckedListener {
                    if (wordTestItem.answerStatus.isNullOrEmpty() || wordTestItem.answerStatus == AnswerStatusTypeEnum.NO_COMPLETE.type) {
                        clickOptionListener?.invoke(
                            QuestionTypeEnum.SELECT.type,
                            position,
                            wordTestItem.optionsWordInfoList[2],
                            ""
                        )
                    }
                }
                holder.optionD.setOnCheckedListener {
                    if (wordTestItem.answerStatus.isNullOrEmpty() || wordTestItem.answerStatus == AnswerStatusTypeEnum.NO_COMPLETE.type) {
                        clickOptionListener?.invoke(
                            QuestionTypeEnum.SELECT.type,
                            position,
                            wordTestItem.optionsWordInfoList[3],
                            ""
                        )
                    }
                }
                // Detail taps are not gated by answerStatus, so they are forwarded in answering
                // and result modes alike.
                holder.optionA.setOnShowDetailListener {
                    showDetailListener?.invoke(wordTestItem.optionsWordInfoList[0])
                }
                holder.optionB.setOnShowDetailListener {
                    showDetailListener?.invoke(wordTestItem.optionsWordInfoList[1])
                }
                holder.optionC.setOnShowDetailListener {
                    showDetailListener?.invoke(wordTestItem.optionsWordInfoList[2])
                }
                holder.optionD.setOnShowDetailListener {
                    showDetailListener?.invoke(wordTestItem.optionsWordInfoList[3])
                }
            }
        } else {
            // Reset both buttons first, because the result and selection backgrounds below only
            // ever add highlights.
            holder.tv_option_error.setBackgroundResource(R.drawable.shape_white_30)
            holder.tv_option_correct.setBackgroundResource(R.drawable.shape_white_30)
            // Result mode draws the word in white, and answering mode draws it in black.
            if (isResult) {
                holder.tv_judge_word.setTextColor(Color.WHITE)
                // A wrong true/false answer means the other button was right: answering
                // CORRECT_OPTION with status ERROR gives tv_option_error the correct background,
                // and the when below then marks tv_option_correct as selected. Since that when
                // runs after this block, the user's own choice still gets the selected background.
                if (wordTestItem.answerStatus == AnswerStatusTypeEnum.ERROR.type) {
                    if (wordTestItem.answer == JUDGEOptionTypeEnum.CORRECT_OPTION.type) {
                        holder.tv_option_error.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                    } else if (wordTestItem.answer == JUDGEOptionTypeEnum.ERROR_OPTION.type) {
                        holder.tv_option_correct.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                    }
                }
            } else {
                holder.tv_judge_word.setTextColor(Color.BLACK)
            }
            // An answer that matches neither type leaves both buttons plain.
            when (wordTestItem.answer) {
                JUDGEOptionTypeEnum.CORRECT_OPTION.type -> {
                    holder.tv_option_correct.setBackgroundResource(R.drawable.shape_xuanzeti_selected)
                }
                JUDGEOptionTypeEnum.ERROR_OPTION.type -> {
                    holder.tv_option_error.setBackgroundResource(R.drawable.shape_xuanzeti_selected)
                }
            }

            // Forwards the JUDGE type with a null option item and the chosen judge value, under
            // the same answerStatus gate used for the option cards.
            holder.tv_option_correct.setOnClickListener { view ->
                FTAutoTrack.trackViewOnClick(view)
                if (wordTestItem.answerStatus.isNullOrEmpty() || wordTestItem.answerStatus == AnswerStatusTypeEnum.NO_COMPLETE.type) {
                    clickOptionListener?.invoke(
                        QuestionTypeEnum.JUDGE.type,
                        position,
                        null,
                        JUDGEOptionTypeEnum.CORRECT_OPTION.type
                    )
                }
            }
            // Same as the button above, but it reports ERROR_OPTION as the judge value.
            holder.tv_option_error.setOnClickListener { view ->
                FTAutoTrack.trackViewOnClick(view)
                if (wordTestItem.answerStatus.isNullOrEmpty() || wordTestItem.answerStatus == AnswerStatusTypeEnum.NO_COMPLETE.type) {
                    clickOptionListener?.invoke(
                        QuestionTypeEnum.JUDGE.type,
                        position,
                        null,
                        JUDGEOptionTypeEnum.ERROR_OPTION.type
                    )
                }
            }
        }
    }

    /**
     * 选中选项监听
     */
    fun setOnClickOptionListener(listener: (optionType: String, position: Int, optionItem: WordReviewListResp?, judge: String) -> Unit) {
        // Replaces any earlier listener. The field is read with ?.invoke only when a tap happens,
        // so the listener can be set before or after binding, and taps are dropped while it is
        // null.
        this.clickOptionListener = listener
    }

    /**
     * 点击详情
     */
    fun setOnShowDetailListener(listener: (optionItem: WordReviewListResp?) -> Unit) {
        // Replaces any earlier detail listener. The field is read lazily at tap time, so detail
        // taps are ignored until it is set.
        this.showDetailListener = listener
    }
}
