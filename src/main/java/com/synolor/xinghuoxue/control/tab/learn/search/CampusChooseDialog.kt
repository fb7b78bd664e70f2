/*
 * Bottom-anchored, full-width dialog that lists EnrollCampus items through CampusChooseAdapter,
 * starting with the previous selection marked. The OK and close buttons both copy the adapter's
 * current selection into selectedCampus and then dismiss the dialog. As a result, enrollCampus
 * read after dismissal returns the last row chosen.
 */
package com.synolor.xinghuoxue.control.tab.learn.search

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.user.EnrollCampus
import com.synolor.xinghuoxue.R

class CampusChooseDialog(context: Context, private var enrollCampusList: List<EnrollCampus>, selectedEnrollCampus: EnrollCampus?) :
    Dialog(context, R.style.TwoTeacherCurriculumDetailLessonDialogStyle) {

    /**
     * Before onCreate runs, this holds the constructor's value, so enrollCampus returns the
     * incoming selection.
     */
    private var selectedCampus: EnrollCampus? = selectedEnrollCampus
    private val campusAdapter: CampusChooseAdapter by lazy { CampusChooseAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.campus_choose_dialog)

        // Taps outside the dialog do not close it, so only OK or close end it, and both of them
        // save the selection.
        setCanceledOnTouchOutside(false)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            val param = it.attributes
            param.width = ViewGroup.LayoutParams.MATCH_PARENT
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = param
        }

        findCampusRecycleView().layoutManager = LinearLayoutManager(context)
        findCampusRecycleView().adapter = campusAdapter
        // Passes the list and the starting selection; after this, the adapter tracks changes in
        // its selected property.
        campusAdapter?.setData(enrollCampusList, selectedCampus)

        findOkView().setOnClickListener(View.OnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            selectedCampus = campusAdapter?.selected
            dismiss()
        })

        findCloseView().setOnClickListener(View.OnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            selectedCampus = campusAdapter?.selected
            dismiss()
        })
    }

    /**
     * Read-only view of selectedCampus; it is null if nothing was passed in and nothing was
     * chosen.
     */
    val enrollCampus: EnrollCampus?
        get() = selectedCampus
}
