/*
 * Passes the code entered in the exchange dialog to the list fragment's view model, together with
 * the logged-in student's id and token.
 */
package com.synolor.xinghuoxue.control.fragment

import com.synolor.common.biz.user.AccountManager
import com.synolor.xinghuoxue.dialog.ExchangeCourseDialog

/**
 * 只有一个学生时：兑换码直接兑换给当前学生
 */
class ExchangeCodeClickListener(
    private val fragment: OnlineClassListFragment
) : ExchangeCourseDialog.OnClickExchangeCodeListener {
    override fun onClickExchangeCode(exchangeCode: String) {
        val account = AccountManager.getInstance()
        // A missing id or token is sent as an empty string, not null.
        fragment.onlineClassViewModel.exchangeCurrentStudent(
            exchangeCode,
            account.getLoginStudentId() ?: "",
            account.getLoginToken() ?: ""
        )
    }
}
