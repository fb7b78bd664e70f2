/*
 * Full-screen dialog fragment in which the user picks one of two options, bind or create, and then
 * confirms with one of two bottom buttons. The choice is kept in checkType, which starts at
 * CHECK_TYPE_BIND. Tapping either option row swaps the check icons and text colours and updates
 * checkType. Each bottom button dismisses the dialog and then calls its optional listener, which
 * can read checkType to learn the choice. Listeners and the choice are plain fields set by the
 * host rather than passed in arguments.
 */
package com.synolor.common.biz.user.view.userinfo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.R
import com.synolor.common.base.view.fragment.BaseDialogFragment

/**
 * 选择创建或者绑定弹窗
 */
class CreateOrBindDialog : BaseDialogFragment() {

    /**
     * Optional callbacks that receive the tapped button view after dismiss has been called; a null
     * listener means the button only closes the dialog.
     */
    var leftBtnClickListener: View.OnClickListener? = null
    var rightBtnClickListener: View.OnClickListener? = null

    /**
     * The current choice, either CHECK_TYPE_BIND (0) or CHECK_TYPE_CREATE (1). It defaults to bind
     * to match the highlight applied in onViewCreated.
     */
    var checkType = CHECK_TYPE_BIND

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusBar(): Boolean {
        return true  //撑满状态栏
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of the super call is ignored; the view returned is the one inflated from this
        // layout.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.layout_create_or_bind_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close icon dismisses without calling either button listener, so the host gets no
        // signal about the selection.
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
        }

        val ivBindCheck = view.findViewById<ImageView>(R.id.iv_bind_check)
        val tvBindTitle = view.findViewById<TextView>(R.id.textView9)
        val tvBindDesc = view.findViewById<TextView>(R.id.textView11)

        val ivCreateCheck = view.findViewById<ImageView>(R.id.iv_create_check)
        val tvCreateTitle = view.findViewById<TextView>(R.id.textView12)
        val tvCreateDesc = view.findViewById<TextView>(R.id.textView13)

        // The initial look marks bind as selected, in line with the default checkType. These six
        // calls repeat the bind row handler, so keep both in step when changing colours or icons.
        ivBindCheck.setImageResource(R.mipmap.icon_purple_check)
        tvBindTitle.setTextColor(getResources().getColor(R.color.color_A35EFF))
        tvBindDesc.setTextColor(getResources().getColor(R.color.color_A35EFF))
        ivCreateCheck.setImageResource(R.mipmap.icon_white_un_check)
        tvCreateTitle.setTextColor(getResources().getColor(R.color.color_33364B))
        tvCreateDesc.setTextColor(getResources().getColor(R.color.color_7C7F8D))

        // Selecting a row only changes the highlight and checkType; the dialog stays open until a
        // bottom button or the close icon is pressed.
        view.findViewById<View>(R.id.layout_bind).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            ivBindCheck.setImageResource(R.mipmap.icon_purple_check)
            tvBindTitle.setTextColor(getResources().getColor(R.color.color_A35EFF))
            tvBindDesc.setTextColor(getResources().getColor(R.color.color_A35EFF))
            ivCreateCheck.setImageResource(R.mipmap.icon_white_un_check)
            tvCreateTitle.setTextColor(getResources().getColor(R.color.color_33364B))
            tvCreateDesc.setTextColor(getResources().getColor(R.color.color_7C7F8D))

            checkType = CHECK_TYPE_BIND
        }

        view.findViewById<View>(R.id.layout_create).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            ivBindCheck.setImageResource(R.mipmap.icon_white_un_check)
            tvBindTitle.setTextColor(getResources().getColor(R.color.color_33364B))
            tvBindDesc.setTextColor(getResources().getColor(R.color.color_7C7F8D))
            ivCreateCheck.setImageResource(R.mipmap.icon_purple_check)
            tvCreateTitle.setTextColor(getResources().getColor(R.color.color_A35EFF))
            tvCreateDesc.setTextColor(getResources().getColor(R.color.color_A35EFF))

            checkType = CHECK_TYPE_CREATE
        }

        // dismiss is called before the listener, so the listener runs while the dialog is closing
        // but can still read checkType on this instance.
        view.findViewById<View>(R.id.leftBtn).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
            leftBtnClickListener?.onClick(it)
        }
        view.findViewById<View>(R.id.rightBtn).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
            rightBtnClickListener?.onClick(it)
        }
    }

    companion object {
        const val TAG = "CreateOrBindDialog"
        /**
         * Values stored in checkType for the two selectable rows.
         */
        const val CHECK_TYPE_BIND : Int = 0
        const val CHECK_TYPE_CREATE : Int = 1
    }

}
