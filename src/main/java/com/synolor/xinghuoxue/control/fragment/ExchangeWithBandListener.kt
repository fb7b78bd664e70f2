/*
 * Forwards both steps of the exchange dialog to the list fragment's view model: first checking the
 * code, then exchanging it for the picked student.
 */
package com.synolor.xinghuoxue.control.fragment

import com.synolor.common.network.bean.response.user.Student
import com.synolor.xinghuoxue.dialog.ExchangeCourseWithBandDialog

/**
 * 有多个学生时：先校验兑换码并列出可兑换的学生，再兑换给选中的学生
 */
class ExchangeWithBandListener(
    private val fragment: OnlineClassListFragment
) : ExchangeCourseWithBandDialog.OnExchangeWithBandListener {
    override fun onCheckExchangeCode(exchangeCode: String) {
        fragment.onlineClassViewModel.exchangeStudentList(exchangeCode)
    }

    override fun onExchangeWithStudent(student: Student, exchangeCode: String) {
        // A student without an id is sent with an empty id.
        fragment.onlineClassViewModel.exchangeSelectStudent(student.id ?: "", exchangeCode)
    }
}
