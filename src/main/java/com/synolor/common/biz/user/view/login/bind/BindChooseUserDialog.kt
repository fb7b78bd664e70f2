/*
 * Full-screen dialog that lists students to bind and reports the user's picks. onViewCreated wires
 * the close and confirm buttons, spaces the rows and fills the list with an adapter over
 * studentList. Selection lives on each Student's isChecked flag, and confirm reads it back from
 * the adapter before calling the listener, which must already be set or the choice is dropped.
 */
package com.synolor.common.biz.user.view.login.bind

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.synolor.common.R
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.network.bean.response.user.Student
import com.synolor.framework.util.ViewUtil

class BindChooseUserDialog(val studentList: List<Student> = emptyList()) : BaseDialogFragment() {

    /**
     * Receives the checked students, their ids in the same order, and whether any of them is not
     * yet related.
     */
    interface OnBindUserChooseListener {
        fun onBindUserChoose(student: List<Student>, ids: ArrayList<String>, isHasNewStudent: Boolean)
    }

    private var recyclerView: RecyclerView? = null
    private var adapter: BindUserChooseAdapter? = null
    private var listener: OnBindUserChooseListener? = null

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.layout_bind_choose_user_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { v: View ->
            FTAutoTrack.trackViewOnClick(v)
            dismiss()
        }
        view.findViewById<View>(R.id.button).setOnClickListener { v: View ->
            FTAutoTrack.trackViewOnClick(v)
            dismiss()
            // The adapter field is still set after dismiss; it is null only if the view was never
            // created, and then the listener gets empty lists.
            val adapter = adapter
            val list = adapter?.getCheckedStudents()
            val ids = ArrayList<String>()
            list?.forEach {
                ids.add(it.id)
            }
            var isHasNewStudent = false
            // return@forEach skips only the current element, so the loop runs to the end; checked
            // [related, new] gives true.
            list?.forEach {
                if (!it.isRelation) {
                    isHasNewStudent = true
                    return@forEach
                }
            }
            // A second getCheckedStudents call builds a fresh list with the same members as list.
            listener?.onBindUserChoose(this@BindChooseUserDialog.adapter?.getCheckedStudents()
                    ?: emptyList(), ids, isHasNewStudent)
        }
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every row but the last gets a 10dp bottom gap in a vertical layout; with three
                // rows, positions 0 and 1 get it and 2 does not.
                val position = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount ?: 0
                if (position == itemCount - 1) {
                    return
                }
                val margin = ViewUtil.dp2px(activity, 10f)
                val layoutManager = parent.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                        outRect.bottom = margin
                    }
                }
            }
        })
        // The adapter gets the same Student objects, so toggling a row changes isChecked in the
        // caller's list too.
        adapter = BindUserChooseAdapter(context, studentList)
        recyclerView?.adapter = adapter
    }

    fun setOnBindUserChooseListener(onBindUserChooseListener: OnBindUserChooseListener) {
        this.listener = onBindUserChooseListener
    }
}
