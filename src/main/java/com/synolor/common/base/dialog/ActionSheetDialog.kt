/*
 * Full-screen, transparent dialog fragment that shows an action sheet built from a list of
 * SheetParam and a tips string. newInstance puts both into the arguments Bundle, and lazy
 * properties read them back on first use inside initView. initView runs from onActivityCreated,
 * after onCreateView has inflated the layout, because the view lookups need requireView.
 * Cancelling inside the sheet or tapping the root view dismisses the dialog. After the first
 * layout pass, the blank view's height is set to the navigation bar height.
 */
package com.synolor.common.base.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.synolor.common.R
import com.synolor.common.base.dialog.common.ActionSheet
import com.synolor.common.base.dialog.common.param.SheetParam
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.framework.util.ViewUtil
import com.synolor.framework.widget.OnSingleClickListener

class ActionSheetDialog : BaseDialogFragment() {
    /**
     * Read on first access in initView; a missing Bundle or key gives an empty list.
     */
    private val params : ArrayList<SheetParam> by lazy { loadParams() }
    private val tips : String by lazy { loadTips() }

    /**
     * The sheet gets whatever this holds when initView runs. Setting it after that changes only
     * this field.
     */
    private var onActionSheetClickListener: OnActionSheetClickListener ?= null

    fun setOnActionSheetClickListener(listener: OnActionSheetClickListener?) {
        onActionSheetClickListener = listener
    }

    /**
     * 弹窗选项监听
     */
    interface OnActionSheetClickListener : ActionSheet.OnActionSheetClickListener {
        override fun onCancelClick()

        override fun onItemClick(position: Int)
    }

    companion object{
        private const val PARAM = "param"
        private const val TIP = "tips"

        /**
         * Both values go into the arguments Bundle, so they come back after the fragment is
         * recreated.
         */
        @JvmStatic
        fun newInstance(
            params: ArrayList<SheetParam>,
            tips: String
        ): ActionSheetDialog {
            val args = Bundle()
            args.putParcelableArrayList(PARAM,params)
            args.putString(TIP,tips)
            return ActionSheetDialog().apply { arguments = args }
        }
    }

    /**
     * The elvis fallback covers both a null arguments Bundle and an absent key.
     */
    private fun loadParams(): ArrayList<SheetParam> =
        arguments?.getParcelableArrayList(PARAM)?: arrayListOf()
    private fun loadTips(): String =arguments?.getString(TIP)?:""

    /**
     * The data and the outer listener are handed to the sheet before createActionSheet, and the
     * inner cancel listener is set after it.
     */
    private fun initView(){
        //设置弹窗参数
        getActionSheet().setSheet(params)
        getActionSheet().setTips(tips)
        getActionSheet().setOnActionSheetClickListener(onActionSheetClickListener)
        getActionSheet().createActionSheet()
        getActionSheet().setInnerClickListener(object : ActionSheet.InnerClickListener {
            override fun onCancelClick() {
                dismiss()
            }
        })
        // A click on the root ConstraintLayout closes the dialog, the same as the cancel action.
        getRootView().setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dismiss()
            }
        })
    }

    /**
     * 调整占位View的高度
     */
    private fun adjustViewBlankHeight() {
        // The name says status bar, but the value is the navigation bar height from ViewUtil.
        val statusBarHeight = ViewUtil.getNavigationBarHeight(context)
        val layoutParams = getViewBlank().layoutParams
        // A zero height becomes 1 pixel and any other value is used as is. For example, 0 gives 1
        // and 126 gives 126.
        layoutParams.height = if (statusBarHeight == 0) 1 else statusBarHeight
        // The params object is assigned back so the view applies the new height.
        getViewBlank().layoutParams = layoutParams
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The transparent background and MATCH_PARENT layout let the inflated layout fill the
        // whole window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window feature has to be requested before the dialog's content is set, so it happens
        // here right after the dialog is created.
        dialog.requestWindowFeature(STYLE_NO_TITLE)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null container the layout is returned unattached. A non-null container would
        // attach it and return the container instead.
        val view: View = inflater.inflate(R.layout.dialog_sheet, container)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //布局完成后再设置占位View的高度
        val viewTreeObserver: ViewTreeObserver = getViewBlank().viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, so the height is adjusted only once. post defers
                // the change until after the current layout pass.
                getViewBlank().viewTreeObserver.removeOnGlobalLayoutListener(this)
                getViewBlank().post { adjustViewBlankHeight() }
            }
        })
    }
}
