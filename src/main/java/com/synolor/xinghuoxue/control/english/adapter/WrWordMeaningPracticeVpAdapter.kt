/*
 * Binds each review item of mList into one page layout and picks one of three presentations.
 * Test-mode select items use the option cards. Other select items use a four-choice panel, and
 * everything else uses a two-button judge panel. Highlights come from comparing the item's wordId
 * (painted as right) and answer (the chosen one) against optionContent1–4 or the judge option
 * types, depending on answerStatus. Outside test mode, taps reach one callback set through
 * setOnClickOptionListener. That callback is blocked once the item has a status other than empty
 * or NO_COMPLETE.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.AnswerStatusTypeEnum
import com.synolor.common.network.bean.response.gf.JUDGEOptionTypeEnum
import com.synolor.common.network.bean.response.gf.QuestionTypeEnum
import com.synolor.common.network.bean.response.gf.WordReviewListResp
import com.synolor.common.network.bean.response.gf.WordReviewModeTypeEnum
import com.synolor.common.network.bean.response.gf.WordReviewStarDetailListResp
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.MeaningCardView
import com.synolor.xinghuoxue.control.english.widget.WordTestOptionCardView

/**
 * isResult adds result-page styling on the ordinary path, and modeType together with each item's
 * type decides whether the test-mode cards are used.
 */
class WrWordMeaningPracticeVpAdapter(
    private val context: BaseActivity,
    private val mList: List<WordReviewStarDetailListResp>,
    private val isResult: Boolean = false,
    private val modeType: String = ""
) :
    RecyclerView.Adapter<WrWordMeaningPracticeVpAdapter.MyViewHolder>() {
    /**
     * One layout serves every item, so each holder carries the views of all three presentations,
     * and a bind must set the visibility of the ones it does not use.
     */
    class MyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        init {
            // Kotlin runs init blocks and property initializers in textual order, so this call
            // runs before the findViewById lookups below; it gets only the holder class and
            // itemView.
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java,itemView)
        }
        val mMeaningCardView: MeaningCardView = itemView.findViewById(R.id.mMeaningCardView)
        val mMeaningCardView2: MeaningCardView = itemView.findViewById(R.id.mMeaningCardView2)
        val cl_type_select: ConstraintLayout = itemView.findViewById(R.id.cl_type_select)
        val tv_option_A: TextView = itemView.findViewById(R.id.tv_option_A)
        val tv_option_B: TextView = itemView.findViewById(R.id.tv_option_B)
        val tv_option_C: TextView = itemView.findViewById(R.id.tv_option_C)
        val tv_option_D: TextView = itemView.findViewById(R.id.tv_option_D)

        val cl_type_judge: ConstraintLayout = itemView.findViewById(R.id.cl_type_judge)
        val tv_judge_word: TextView = itemView.findViewById(R.id.tv_judge_word)
        val tv_judge_word2: TextView = itemView.findViewById(R.id.tv_judge_word2)
        val tv_option_correct: TextView = itemView.findViewById(R.id.tv_option_correct)
        val tv_option_error: TextView = itemView.findViewById(R.id.tv_option_error)
        /**
         * As a ConstraintLayout Group, its visibility call applies to every view it references, so
         * the test-mode views switch together.
         */
        val groupTestSelect: Group = itemView.findViewById(R.id.groupTestSelect)
        /**
         * optionA–D are read only on the test-mode path; the ordinary select path uses
         * tv_option_A–D instead.
         */
        val optionA: WordTestOptionCardView = itemView.findViewById(R.id.optionA)
        val optionB: WordTestOptionCardView = itemView.findViewById(R.id.optionB)
        val optionC: WordTestOptionCardView = itemView.findViewById(R.id.optionC)
        val optionD: WordTestOptionCardView = itemView.findViewById(R.id.optionD)
    }

    /**
     * viewType is ignored because all items share one layout; attachToRoot is false because
     * RecyclerView attaches the item itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.wr_item_vp_word_meaning_practice, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Visibility and backgrounds are set on every path that passes the option-count checks,
     * because a reused holder still carries the state of the item it showed before.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = mList[position]

        //测试模式 && 为新的选择题
        var showMode = false
        // Both conditions must hold, so a judge item in test mode still goes to the ordinary path
        // below.
        if (modeType == WordReviewModeTypeEnum.TEST_MODE.type && data.type == QuestionTypeEnum.SELECT.type) {
            showMode = true
        }

        if (showMode) {
            holder.groupTestSelect.visible()
            holder.tv_judge_word2.visible()
            holder.tv_judge_word.gone()

            // The ordinary cards and panels are switched off here because a reused holder may come
            // from an item that used them.
            holder.mMeaningCardView.gone()
            holder.mMeaningCardView2.gone()
            holder.cl_type_select.gone()
            holder.cl_type_judge.gone()


            // Option cards A–D read indexes 0 to 3. With fewer options, binding stops here, as on
            // the ordinary path. Option card A–D shows entry 0–3 and gets the full list plus its
            // own index.
            if (data.optionsWordInfoList.isNullOrEmpty() || data.optionsWordInfoList!!.size < 4) {
                return
            }
            holder.optionA.setData(data.optionsWordInfoList!![0], data.optionsWordInfoList!!, 0, "")
            holder.optionB.setData(data.optionsWordInfoList!![1], data.optionsWordInfoList!!, 1, "")
            holder.optionC.setData(data.optionsWordInfoList!![2], data.optionsWordInfoList!!, 2, "")
            holder.optionD.setData(data.optionsWordInfoList!![3], data.optionsWordInfoList!!, 3, "")
            // If word is null, the text becomes null.
            holder.tv_judge_word2.text = data.word?.name

            // wordId is matched against optionContent1–4 to find the right option, and answer is
            // matched the same way to find the chosen one. Card A pairs with optionContent1, B
            // with 2, and so on.
            val optionContent = data.wordId
            val answer = data.answer

            // An ERROR status marks two cards. For example, with wordId equal to optionContent2
            // and answer equal to optionContent4, B gets refreshOption2(true) and D gets
            // refreshOption2(false).
            if (data.answerStatus == AnswerStatusTypeEnum.ERROR.type) {//答错啦
                //正确答案
                if (optionContent == data.optionContent1) {
                    holder.optionA.refreshOption2(true)
                } else if (optionContent == data.optionContent2) {
                    holder.optionB.refreshOption2(true)
                } else if (optionContent == data.optionContent3) {
                    holder.optionC.refreshOption2(true)
                } else if (optionContent == data.optionContent4) {
                    holder.optionD.refreshOption2(true)
                }

                //错误答案
                if (answer == data.optionContent1) {
                    holder.optionA.refreshOption2(false)
                } else if (answer == data.optionContent2) {
                    holder.optionB.refreshOption2(false)
                } else if (answer == data.optionContent3) {
                    holder.optionC.refreshOption2(false)
                } else if (answer == data.optionContent4) {
                    holder.optionD.refreshOption2(false)
                }

            } else {//未答错
                //正确答案
                if (optionContent == data.optionContent1) {
                    // Any status other than ERROR, including empty or NO_COMPLETE, marks only the
                    // right option, and the chosen answer is not shown.
                    holder.optionA.refreshOption2(true)
                } else if (optionContent == data.optionContent2) {
                    holder.optionB.refreshOption2(true)
                } else if (optionContent == data.optionContent3) {
                    holder.optionC.refreshOption2(true)
                } else if (optionContent == data.optionContent4) {
                    holder.optionD.refreshOption2(true)
                }

            }

        } else {

            // This is the reverse of the visibility set on the test-mode path, so a holder reused
            // across the two paths shows only the views for this one.
            holder.groupTestSelect.gone()
            holder.tv_judge_word2.gone()
            holder.tv_judge_word.visible()

            // Exactly one meaning card is visible: the first for select items and the second for
            // every other type, and each receives the whole item.
            if (data.type == QuestionTypeEnum.SELECT.type) {
                holder.mMeaningCardView.visible()
                holder.mMeaningCardView2.gone()
                holder.mMeaningCardView.setData(data)
            } else {
                holder.mMeaningCardView.gone()
                holder.mMeaningCardView2.visible()
                holder.mMeaningCardView2.setData(data)
            }

            if (data.type == QuestionTypeEnum.SELECT.type) {
                // These returns come before the panel visibility, the option backgrounds and the
                // click listeners are set, so a select item with fewer than four options gets none
                // of them from this bind.
                if (data.optionsWordInfoList.isNullOrEmpty()) {
                    return
                }
                if (data.optionsWordInfoList!!.size < 4) {
                    return
                }
                holder.cl_type_select.visible()
                holder.cl_type_judge.gone()
                // The option labels come from optionsWordInfoList by index, while highlights are
                // chosen by matching optionContent1–4, so label and highlight line up only when
                // entry 0 matches optionContent1 and so on.
                holder.tv_option_A.text = data.optionsWordInfoList!![0].name
                holder.tv_option_B.text = data.optionsWordInfoList!![1].name
                holder.tv_option_C.text = data.optionsWordInfoList!![2].name
                holder.tv_option_D.text = data.optionsWordInfoList!![3].name

                // Every option is reset to the plain background before any highlight, so no
                // highlight from a previous item survives on a reused holder.
                holder.tv_option_A.setBackgroundResource(R.drawable.shape_white_30)
                holder.tv_option_B.setBackgroundResource(R.drawable.shape_white_30)
                holder.tv_option_C.setBackgroundResource(R.drawable.shape_white_30)
                holder.tv_option_D.setBackgroundResource(R.drawable.shape_white_30)

                // On the result page, an ERROR item has its right option painted here; the status
                // chain below runs whether or not isResult is set and paints it again.
                if (isResult) {//结果页
                    if (data.answerStatus == AnswerStatusTypeEnum.ERROR.type) {//答错啦
                        val optionContent = data.wordId
                        //正确答案
                        if (optionContent == data.optionContent1) {
                            holder.tv_option_A.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                        } else if (optionContent == data.optionContent2) {
                            holder.tv_option_B.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                        } else if (optionContent == data.optionContent3) {
                            holder.tv_option_C.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                        } else if (optionContent == data.optionContent4) {
                            holder.tv_option_D.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                        }
                    }
                }


                val optionContent = data.wordId
                val answer = data.answer
                val answerStatus = data.answerStatus


                // answerStatus picks one of three looks. Empty or NO_COMPLETE shows only the
                // selection, ERROR shows the right and wrong options, and any other status shows
                // the right option only.
                if (answerStatus.isNullOrEmpty() || data.answerStatus == AnswerStatusTypeEnum.NO_COMPLETE.type) {
                    //选择的答案
                    if (answer == data.optionContent1) {
                        // With answer equal to optionContent3, only C gets the selected
                        // background, and the other options stay plain.
                        holder.tv_option_A.setBackgroundResource(R.drawable.shape_xuanzeti_selected)
                    } else if (answer == data.optionContent2) {
                        holder.tv_option_B.setBackgroundResource(R.drawable.shape_xuanzeti_selected)
                    } else if (answer == data.optionContent3) {
                        holder.tv_option_C.setBackgroundResource(R.drawable.shape_xuanzeti_selected)
                    } else if (answer == data.optionContent4) {
                        holder.tv_option_D.setBackgroundResource(R.drawable.shape_xuanzeti_selected)
                    }
                } else if (data.answerStatus == AnswerStatusTypeEnum.ERROR.type) {//答错啦
                    //正确答案
                    if (optionContent == data.optionContent1) {
                        holder.tv_option_A.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                    } else if (optionContent == data.optionContent2) {
                        holder.tv_option_B.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                    } else if (optionContent == data.optionContent3) {
                        holder.tv_option_C.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                    } else if (optionContent == data.optionContent4) {
                        holder.tv_option_D.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                    }
                    //错误答案
                    if (answer == data.optionContent1) {
                        // The wrong answer is painted after the right one, so if answer and wordId
                        // match the same option, that option ends with the error background.
                        holder.tv_option_A.setBackgroundResource(R.drawable.shape_xuanzeti_error)
                    } else if (answer == data.optionContent2) {
                        holder.tv_option_B.setBackgroundResource(R.drawable.shape_xuanzeti_error)
                    } else if (answer == data.optionContent3) {
                        holder.tv_option_C.setBackgroundResource(R.drawable.shape_xuanzeti_error)
                    } else if (answer == data.optionContent4) {
                        holder.tv_option_D.setBackgroundResource(R.drawable.shape_xuanzeti_error)
                    }
                } else {//答对啦
                    //正确答案
                    if (optionContent == data.optionContent1) {
                        // Here answer is not checked; only the option matching wordId is painted
                        // as correct.
                        holder.tv_option_A.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                    } else if (optionContent == data.optionContent2) {
                        holder.tv_option_B.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                    } else if (optionContent == data.optionContent3) {
                        holder.tv_option_C.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                    } else if (optionContent == data.optionContent4) {
                        holder.tv_option_D.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                    }
                }


                // The click is tracked before the guard, so blocked taps are still recorded. The
                // guard reads answerStatus at tap time, not at bind time, and passes only when it
                // is empty or NO_COMPLETE, the same case that shows the selected background.
                holder.tv_option_A.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    if (data.answerStatus != AnswerStatusTypeEnum.NO_COMPLETE.type && !data.answerStatus.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    // position is the value captured in this bind. The entry comes from
                    // optionsWordInfoList, and the size check above is what allows indexes 0–3
                    // here. The judge argument is an empty string for select taps. If no listener
                    // has been set, the tap does nothing beyond tracking.
                    listener?.invoke(
                        QuestionTypeEnum.SELECT.type,
                        position,
                        data.optionsWordInfoList!![0],
                        ""
                    )
                }

                holder.tv_option_B.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    if (data.answerStatus != AnswerStatusTypeEnum.NO_COMPLETE.type && !data.answerStatus.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    listener?.invoke(
                        QuestionTypeEnum.SELECT.type,
                        position,
                        data.optionsWordInfoList!![1],
                        ""
                    )
                }

                holder.tv_option_C.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    if (data.answerStatus != AnswerStatusTypeEnum.NO_COMPLETE.type && !data.answerStatus.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    listener?.invoke(
                        QuestionTypeEnum.SELECT.type,
                        position,
                        data.optionsWordInfoList!![2],
                        ""
                    )
                }

                // D follows the same guard as A–C and passes entry 3.
                holder.tv_option_D.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    if (data.answerStatus != AnswerStatusTypeEnum.NO_COMPLETE.type && !data.answerStatus.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    listener?.invoke(
                        QuestionTypeEnum.SELECT.type,
                        position,
                        data.optionsWordInfoList!![3],
                        ""
                    )
                }
            } else {
                // The judge path shows the judge panel and hides the select panel, and
                // tv_judge_word carries the word.
                holder.cl_type_select.gone()
                holder.cl_type_judge.visible()

                // Both buttons go back to the plain background before any highlight, for the same
                // reuse reason as the select options.
                holder.tv_option_error.setBackgroundResource(R.drawable.shape_white_30)
                holder.tv_option_correct.setBackgroundResource(R.drawable.shape_white_30)
                holder.tv_judge_word.text = data.word?.name

                if (isResult) {//结果页
                    // The text colour is set in both branches so that a reused holder does not
                    // keep white text from a result page.
                    holder.tv_judge_word.setTextColor(Color.WHITE)
                    if (data.answerStatus == AnswerStatusTypeEnum.ERROR.type) {
                        val answer = data.answer
                        // On the result page, an ERROR item gets its opposite button marked
                        // correct. If answer is CORRECT_OPTION, the error button is the right one,
                        // and the reverse also holds.
                        if (answer == JUDGEOptionTypeEnum.CORRECT_OPTION.type) {//正确选项
                            holder.tv_option_error.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                        } else if (answer == JUDGEOptionTypeEnum.ERROR_OPTION.type) {//错误选项
                            holder.tv_option_correct.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                        }
                    }
                } else {
                    holder.tv_judge_word.setTextColor(Color.BLACK)
                }


                // This uses the same three-way status split as the select panel, but matches
                // answer against the two judge option types instead of option contents.
                if (data.answerStatus.isNullOrEmpty() || data.answerStatus == AnswerStatusTypeEnum.NO_COMPLETE.type) {

                    val answer = data.answer
                    if (answer == JUDGEOptionTypeEnum.CORRECT_OPTION.type) {//正确选项
                        holder.tv_option_correct.setBackgroundResource(R.drawable.shape_xuanzeti_selected)
                    } else if (answer == JUDGEOptionTypeEnum.ERROR_OPTION.type) {//错误选项
                        holder.tv_option_error.setBackgroundResource(R.drawable.shape_xuanzeti_selected)
                    }

                } else if (data.answerStatus == AnswerStatusTypeEnum.ERROR.type) {//答错啦
                    // In the ERROR case both buttons are painted: the chosen one as error and the
                    // other as correct. For example, answer CORRECT_OPTION marks tv_option_correct
                    // as error and tv_option_error as correct.
                    val answer = data.answer
                    if (answer == JUDGEOptionTypeEnum.CORRECT_OPTION.type) {//正确选项
                        holder.tv_option_correct.setBackgroundResource(R.drawable.shape_xuanzeti_error)
                        holder.tv_option_error.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                    } else if (answer == JUDGEOptionTypeEnum.ERROR_OPTION.type) {//错误选项
                        holder.tv_option_correct.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                        holder.tv_option_error.setBackgroundResource(R.drawable.shape_xuanzeti_error)
                    }
                } else {//回答正确
                    // In the answered-right case only the chosen button is marked correct, because
                    // the choice is the right one.
                    val answer = data.answer
                    if (answer == JUDGEOptionTypeEnum.CORRECT_OPTION.type) {//正确选项
                        holder.tv_option_correct.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                    } else if (answer == JUDGEOptionTypeEnum.ERROR_OPTION.type) {//错误选项
                        holder.tv_option_error.setBackgroundResource(R.drawable.shape_xuanzeti_correct)
                    }
                }


                // Judge taps use the same tap-time guard as select taps but pass a null entry, and
                // the judge argument carries the option type of the tapped button.
                holder.tv_option_correct.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    if (data.answerStatus != AnswerStatusTypeEnum.NO_COMPLETE.type && !data.answerStatus.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    listener?.invoke(
                        QuestionTypeEnum.JUDGE.type,
                        position,
                        null,
                        JUDGEOptionTypeEnum.CORRECT_OPTION.type
                    )
                }

                holder.tv_option_error.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    if (data.answerStatus != AnswerStatusTypeEnum.NO_COMPLETE.type && !data.answerStatus.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    listener?.invoke(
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
     * The callback receives the question type, the bound position, the tapped option entry (null
     * for judge taps) and the judge option type (empty for select taps). A null value means taps
     * are tracked but not passed on.
     */
    private var listener: ((type: String?, position: Int, wordId: WordReviewListResp?, judge: String?) -> Unit)? =
        null

    /**
     * Each call replaces the previous callback. Because the click lambdas read the field at tap
     * time, a callback set after binding still takes effect for holders that are already bound.
     */
    fun setOnClickOptionListener(listener: (type: String?, position: Int, wordId: WordReviewListResp?, judge: String?) -> Unit) {
        this.listener = listener
    }
}
