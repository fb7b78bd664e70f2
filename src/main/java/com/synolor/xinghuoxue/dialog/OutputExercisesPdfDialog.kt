/*
 * Shows a full-screen dialog where the user toggles three export options (question stem, answer,
 * analysis) and then confirms. Each option's text view flips one Boolean field through bindToggle
 * and restyles itself together with its check icon. The confirm button passes the current three
 * flags to the registered listener and then dismisses. The close icon dismisses without calling
 * the listener.
 */
package com.synolor.xinghuoxue.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.xinghuoxue.R

class OutputExercisesPdfDialog : BaseDialogFragment() {

    private var outputExercisesPdfListener: OnOutputExercisesPdfListener? = null
    /**
     * These are the starting selections: the stem is on and answer and analysis are off. The
     * listener gets these values for any option the user never toggles.
     */
    private var isQuestionStemSelected = true
    private var isAnswerSelected = false
    private var isAnalysisSelected = false

    interface OnOutputExercisesPdfListener {
        fun onOutputExercisesPdf(
            isQuestionStemSelected: Boolean,
            isAnswerSelected: Boolean,
            isAnalysisSelected: Boolean
        )
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.layout_output_exercises_pdf_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close)?.setOnClickListener { onCloseClick(it) }
        // The getter and setter lambdas capture one field each, so one helper can drive all three
        // flags.
        bindToggle(
            view.findViewById<TextView?>(R.id.tv_questionStem),
            view.findViewById<ImageView?>(R.id.iv_questionStem_check),
            { isQuestionStemSelected },
            { isQuestionStemSelected = it }
        )

        bindToggle(
            view.findViewById<TextView?>(R.id.tv_answer),
            view.findViewById<ImageView?>(R.id.iv_answer_check),
            { isAnswerSelected },
            { isAnswerSelected = it }
        )

        bindToggle(
            view.findViewById<TextView?>(R.id.tv_analysis),
            view.findViewById<ImageView?>(R.id.iv_analysis_check),
            { isAnalysisSelected },
            { isAnalysisSelected = it }
        )

        val singleBtn = view.findViewById<View>(R.id.singleBtn)
        singleBtn?.setOnClickListener { onSingleBtnClick(it) }
    }

    // Toggles the flag on each click and restyles the option and its check icon
    private fun bindToggle(
        textView: TextView?,
        checkIcon: ImageView?,
        isSelected: () -> Boolean,
        setSelected: (Boolean) -> Unit
    ) {
        textView?.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Example: for the answer option the flag starts false, so the first click sets it to
            // true and applies the selected style, and a second click sets it back to false.
            val selected = isSelected()
            val newSelected = !selected
            setSelected(newSelected)
            if (newSelected) {
                textView.setBackgroundResource(R.drawable.shape_a35eff_stroke_radius_9)
                textView.setTextColor(Color.parseColor("#A35EFF"))
                checkIcon?.visibility = View.VISIBLE
            } else {
                textView.setBackgroundResource(R.drawable.shape_f0f1f5_radius_10)
                textView.setTextColor(Color.parseColor("#33364B"))
                // GONE, unlike INVISIBLE, removes the check icon from the layout while it is
                // deselected.
                checkIcon?.visibility = View.GONE
            }
        }
    }

    private fun onCloseClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        dismiss()
    }

    /**
     * The listener runs before dismiss() here, the reverse of the order in NormalMsgDialog's
     * button handlers.
     */
    private fun onSingleBtnClick(string: View) {
        FTAutoTrack.trackViewOnClick(string)
        outputExercisesPdfListener?.onOutputExercisesPdf(
            isQuestionStemSelected,
            isAnswerSelected,
            isAnalysisSelected
        )
        dismiss()
    }

    /**
     * Passing null clears the listener, so the confirm button then only logs the click and
     * dismisses.
     */
    fun setOnOutputExercisesPdfListener(listener: OnOutputExercisesPdfListener?) {
        outputExercisesPdfListener = listener
    }

}
