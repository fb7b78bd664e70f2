/*
 * Shows a dialog anchored to the bottom of the screen and half the screen tall, where the user
 * picks a daily count of new words from 5 to 100 in steps of 5. onCreate builds the list of
 * options and pre-checks the entry equal to the constructor's planCount. The adapter gets that
 * same list, and its item clicks keep one entry checked. Confirm copies the checked entry's count
 * into selectedPlanCount and sets the confirmed flag; cancel clears the flag, and both dismiss.
 * After dismissal a caller reads isConfirm and getSelectPlanCount to learn whether a count was
 * chosen and which one.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.StudyPlanCountBean
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.control.wordbank.adapter.WordBankEditStudyPlanCountAdapter

class WordBankEditStudyPlanCountDialog(
    context: Context,
    private val planCount: Int
) :
    Dialog(context, R.style.modify_materail_dialog_style) {


    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mTvCancel: TextView
    private lateinit var mTvConfirm: TextView
    private lateinit var mTvTitle: TextView


    /**
     * Becomes true only when the confirm button is tapped, so any other way of closing the dialog
     * reads as not confirmed.
     */
    private var confirmed = false

    val blackColor: Int
        get() {
            return Color.parseColor("#ff232533")
        }
    val redColor: Int
        get() {
            return Color.parseColor("#FF6F5E")
        }

    /**
     * Holds 5 until loadPlanCounts overwrites it with planCount during onCreate, so reading it
     * before the dialog is created yields 5.
     */
    private var selectedPlanCount = 5 ;



    /**
     * The adapter holds this same list, so changes to an entry's checked flag appear once the
     * adapter is notified.
     */
    private val studyPlanCounts = mutableListOf<StudyPlanCountBean>()

    fun getSelectPlanCount(): Int {
        return selectedPlanCount
    }

    fun isConfirm(): Boolean {
        return confirmed
    }


    private val clickListener: OnSingleClickWordbankListener =
        object : OnSingleClickWordbankListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                when (v) {
                    mTvCancel -> {
                        confirmed = false
                        dismiss()
                    }

                    mTvConfirm -> {
                        confirmed = true
                        // Takes the last checked entry. If 12 was passed in, no option matches and
                        // nothing is checked, so unless the user taps an entry the value set in
                        // loadPlanCounts stays.
                        for (e in studyPlanCounts){
                            if (e.checked){
                                selectedPlanCount = e.count
                            }
                        }
                        dismiss()
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_today_study_plan_dialog)


        window?.apply {
            setGravity(Gravity.BOTTOM)
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            val wm = this@WordBankEditStudyPlanCountDialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            // Half the display height, for example 2000 px gives 1000 px.
            layoutParams.height = (display.height * 0.5).toInt()
            attributes = layoutParams
        }

        // Must run before the adapter is created below, because the adapter is handed
        // studyPlanCounts.
        loadPlanCounts()


        mRecyclerView = findViewById(R.id.recyclerView)
        mTvCancel = findViewById(R.id.tv_cancel)
        mTvConfirm = findViewById(R.id.tv_confirm)
        mTvTitle = findViewById(R.id.tv_title)

        val s = "请选择每日学习新词数"
        val spanString = SpannableString(s)


        // Characters 7 to 9 of the ten-character title are drawn red and the rest black, so these
        // ranges must change along with the text.
        setSpan(spanString, blackColor, 0, 7)
        setSpan(spanString, redColor, 7, 9)
        setSpan(spanString, blackColor, 9, 10)


        mTvTitle.text = spanString

        mTvCancel.setOnClickListener(clickListener)
        mTvConfirm.setOnClickListener(clickListener)



        val adapter = WordBankEditStudyPlanCountAdapter(context, studyPlanCounts)


        mRecyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Sets checked on the tapped position only and clears it on every other entry,
                // which gives single selection.
                studyPlanCounts.forEachIndexed { i, studyPlanCountBean ->
                    studyPlanCountBean.checked = i == position
                    adapter.notifyDataSetChanged()
                }
            }

        })

    }


    private fun loadPlanCounts() {
        val planCounts = mutableListOf(
            5,
            10,
            15,
            20,
            25,
            30,
            35,
            40,
            45,
            50,
            55,
            60,
            65,
            70,
            75,
            80,
            85,
            90,
            95,
            100
        )
        for (e in planCounts) {
            val studyPlanCountBean = StudyPlanCountBean(e, e, false)
            studyPlanCounts.add(studyPlanCountBean)

        }

        // Starts at the incoming count, so confirming with nothing checked returns it unchanged.
        selectedPlanCount = planCount

        for (e in studyPlanCounts) {
            if (e.count == planCount) {
                e.checked = true
            }
        }
    }

    /**
     * Colours the half-open range from startLength up to endLength, and SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps text inserted at either edge from taking the colour.
     */
    fun setSpan(spannableString: SpannableString, color: Int, startLength: Int, endLength: Int) {
        spannableString.setSpan(
            ForegroundColorSpan(color),
            startLength,
            endLength,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

        )

    }

}
