/*
 * Two-step course exchange dialog in which the code step and the student step are two layouts in
 * one view, switched by visibility. Tapping exchange stores the trimmed code and asks the listener
 * to check it. The dialog stays open until the caller answers through showStudentBindList, which
 * switches to the student step. Confirm then passes the picked student with the stored code and
 * closes, while the student cancel button returns to the code step. exchangeCode and
 * selectedStudent carry state between the two steps.
 */
package com.synolor.xinghuoxue.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseNewDialogFragment
import com.synolor.common.network.bean.response.gf.CourseExchangeCodeInfoVoResp
import com.synolor.common.network.bean.response.user.Student
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.adapter.OnlineCourseExchangeStudentAdapter

/**
 * 有多个学生时兑换课程：先输入（或选）兑换码校验，再从可兑换的学生里选一个兑换
 */
class ExchangeCourseWithBandDialog : BaseNewDialogFragment() {

    interface OnExchangeWithBandListener {
        /** 校验兑换码，结果由 showStudentBindList 带回 */
        fun onCheckExchangeCode(exchangeCode: String)

        /**
         * Called only after a student is picked; the code is the one stored when the check was
         * requested, not the field's current text.
         */
        fun onExchangeWithStudent(student: Student, exchangeCode: String)
    }

    private var exchangeWithBandListener: OnExchangeWithBandListener? = null
    private var codeList: List<CourseExchangeCodeInfoVoResp> = emptyList()
    /**
     * Set on each check request and read again at confirm.
     */
    private var exchangeCode = ""
    /**
     * Null until the adapter reports a pick; showing either step resets it, so a pick never
     * survives a switch.
     */
    private var selectedStudent: Student? = null

    fun setOnExchangeWithBandListener(listener: OnExchangeWithBandListener?) {
        exchangeWithBandListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_exchange_course_with_band, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val codeEdit = view.findViewById<EditText>(R.id.et_exchange_code)
        // Each newly built view starts on the code step.
        showCodeStep(view)
        bindUnExchangeCodes(view.findViewById(R.id.rv_unexchange_code), codeList) { codeEdit.setText(it) }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
        }
        view.findViewById<View>(R.id.tv_exchange).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            val code = codeEdit.text.toString().trim()
            if (code.isEmpty()) {
                Toast.makeText(context, R.string.exchange_code_empty_tips, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            exchangeCode = code
            // The dialog is not dismissed here, because the check result comes back through
            // showStudentBindList.
            exchangeWithBandListener?.onCheckExchangeCode(code)
        }
        view.findViewById<View>(R.id.tv_student_cancel).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Goes back without clearing the typed code, so the same code can be checked again.
            showCodeStep(view)
        }
        view.findViewById<View>(R.id.tv_student_confirm).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            val student = selectedStudent
            // With no pick yet, a toast is shown and the dialog stays on the student step.
            if (student == null) {
                Toast.makeText(context, R.string.exchange_student_empty_tips, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            exchangeWithBandListener?.onExchangeWithStudent(student, exchangeCode)
            dismiss()
        }
    }

    private fun showCodeStep(view: View) {
        // Both steps are entered through a path that clears the pick, so confirm can only send a
        // student chosen in the current student step.
        selectedStudent = null
        view.findViewById<View>(R.id.layout_exchange_code).visibility = View.VISIBLE
        view.findViewById<View>(R.id.layout_exchange_student).visibility = View.GONE
    }

    /**
     * @param list 未兑换的兑换码（CourseExchangeCodeInfoVoResp），可为空
     */
    fun showDialogStyle(manager: FragmentManager, list: List<Any>) {
        codeList = list.filterIsInstance<CourseExchangeCodeInfoVoResp>()
        codeList.forEach { it.isCheck = false }
        show(manager, "ExchangeCourseWithBandDialog")
    }

    /**
     * 兑换码有效时显示可兑换的课程名和学生，选中一个学生后兑换
     */
    fun showStudentBindList(courseNames: String?, students: List<Student>) {
        // Before the view exists or after it is destroyed, the call does nothing.
        val root = view ?: return
        selectedStudent = null
        // Clears isChecked on each of the caller's student objects so the list opens with none
        // marked.
        students.forEach { it.isChecked = false }
        root.findViewById<View>(R.id.layout_exchange_code).visibility = View.GONE
        root.findViewById<View>(R.id.layout_exchange_student).visibility = View.VISIBLE
        // A null course name shows as empty text.
        root.findViewById<TextView>(R.id.tv_course_names).text = courseNames ?: ""
        root.findViewById<RecyclerView>(R.id.rv_students).apply {
            // Students are shown three to a row.
            layoutManager = GridLayoutManager(context, 3)
            // The adapter gets its own mutable copy of the list.
            adapter = OnlineCourseExchangeStudentAdapter(context, students.toMutableList()).apply {
                setOnSelectStudentListener(object : OnlineCourseExchangeStudentAdapter.OnSelectStudentListener {
                    override fun onSelectStudent(student: Student) {
                        // Each report replaces the previous pick.
                        selectedStudent = student
                    }
                })
            }
        }
    }
}
