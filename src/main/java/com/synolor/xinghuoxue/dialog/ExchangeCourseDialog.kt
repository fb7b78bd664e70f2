/*
 * Dialog that takes a course exchange code and passes the trimmed code to a listener before
 * closing. The code is either typed or copied from a list of unused codes. That list must arrive
 * through showDialogStyle before the view is built, because onViewCreated binds whatever codeList
 * holds at that moment. bindUnExchangeCodes is the list setup that the band dialog also uses.
 */
package com.synolor.xinghuoxue.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseNewDialogFragment
import com.synolor.common.network.bean.response.gf.CourseExchangeCodeInfoVoResp
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.adapter.UnExchangeCourseListAdapter

/**
 * 兑换课程：输入兑换码，或从未兑换的兑换码里选一个，兑换给当前学生
 */
class ExchangeCourseDialog : BaseNewDialogFragment() {

    interface OnClickExchangeCodeListener {
        fun onClickExchangeCode(exchangeCode: String)
    }

    /**
     * When unset, tapping exchange still checks for an empty code and closes, but the code is
     * passed to no one.
     */
    private var exchangeCodeListener: OnClickExchangeCodeListener? = null
    /**
     * Filled by showDialogStyle before show and read once in onViewCreated.
     */
    private var codeList: List<CourseExchangeCodeInfoVoResp> = emptyList()

    fun setOnClickExchangeCodeListener(listener: OnClickExchangeCodeListener?) {
        exchangeCodeListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_exchange_course, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val codeEdit = view.findViewById<EditText>(R.id.et_exchange_code)
        // Picking a row overwrites the field's text, and the user can still edit it before tapping
        // exchange.
        bindUnExchangeCodes(view.findViewById(R.id.rv_unexchange_code), codeList) { codeEdit.setText(it) }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
        }
        view.findViewById<View>(R.id.tv_exchange).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Trimming makes a field holding only spaces count as empty.
            val code = codeEdit.text.toString().trim()
            if (code.isEmpty()) {
                Toast.makeText(context, R.string.exchange_code_empty_tips, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The listener is called before dismiss, while the dialog is still attached.
            exchangeCodeListener?.onClickExchangeCode(code)
            dismiss()
        }
    }

    /**
     * @param list 未兑换的兑换码（CourseExchangeCodeInfoVoResp），可为空
     */
    fun showDialogStyle(manager: FragmentManager, list: List<Any>) {
        // Anything not of the response type is dropped, so a list holding only other objects
        // leaves codeList empty and the list hidden.
        codeList = list.filterIsInstance<CourseExchangeCodeInfoVoResp>()
        // Clears isCheck on each of the caller's own objects before the dialog is shown.
        codeList.forEach { it.isCheck = false }
        show(manager, "ExchangeCourseDialog")
    }
}

/**
 * 未兑换兑换码列表：点一项把它的兑换码填进输入框
 */
internal fun bindUnExchangeCodes(
    recyclerView: RecyclerView,
    codeList: List<CourseExchangeCodeInfoVoResp>,
    onPick: (String) -> Unit
) {
    // An empty list hides the view entirely instead of showing an empty area.
    recyclerView.visibility = if (codeList.isEmpty()) View.GONE else View.VISIBLE
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.adapter = UnExchangeCourseListAdapter(codeList).apply {
        setOnItemClickListener(object : UnExchangeCourseListAdapter.OnItemClickListener {
            override fun onItemClick(courseExchangeCodeInfoVoResp: CourseExchangeCodeInfoVoResp) {
                // A row with a null code fills in an empty string, which the exchange button then
                // rejects with the empty-code toast.
                onPick(courseExchangeCodeInfoVoResp.exchangeCode ?: "")
            }
        })
    }
}
