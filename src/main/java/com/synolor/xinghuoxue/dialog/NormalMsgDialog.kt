/*
 * Shows a full-screen message dialog with a title, a content text, and either two buttons or one
 * single button. Builder.build puts the texts, resource ids and the single-button flag into the
 * fragment's arguments Bundle, and puts the click listeners straight into public fields.
 * onViewCreated reads the Bundle back and shows the left/right pair or the single button, using
 * default styling where a value is missing. Every button click logs the click with FTAutoTrack,
 * dismisses the dialog and then calls the matching listener. The close icon only logs and
 * dismisses.
 */
package com.synolor.xinghuoxue.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.xinghuoxue.R

class NormalMsgDialog : BaseDialogFragment() {

    /**
     * These listeners are plain fields set by Builder.build and are not kept in the arguments
     * Bundle, so only the texts and resource ids can be read from arguments.
     */
    var leftBtnClickListener: View.OnClickListener? = null
    var rightBtnClickListener: View.OnClickListener? = null
    var singleBtnClickListener: View.OnClickListener? = null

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
        return inflater.inflate(R.layout.layout_normal_msg_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call lets a layout without iv_close load without error; the close icon gets no
        // user listener.
        view.findViewById<View>(R.id.iv_close)?.setOnClickListener { onCloseClick(it) }
        val tempTitleTv = view.findViewById<TextView>(R.id.text_title)
        val tempContentTv = view.findViewById<TextView>(R.id.text_content)
        val tempLeftBtn = view.findViewById<Button>(R.id.leftBtn)
        val tempRightBtn = view.findViewById<Button>(R.id.rightBtn)
        val tempSingleBtn = view.findViewById<Button>(R.id.singleBtn)
        // Each handler gets the button captured here as well as the clicked view, and passes the
        // captured button to the user listener.
        tempLeftBtn?.setOnClickListener { onLeftBtnClick(tempLeftBtn, it) }
        tempRightBtn?.setOnClickListener { onRightBtnClick(tempRightBtn, it) }
        tempSingleBtn?.setOnClickListener { onSingleBtnClick(tempSingleBtn, it) }

        // If the arguments are null or have no "isSingle" key, this is false, so two-button mode
        // is the default.
        val isSingle = arguments?.getBoolean("isSingle") ?: false

        val title = arguments?.getString("title")
        val content = arguments?.getString("content")

        // The builder stores 0 for unset resources, so 0 falls back to the defaults below
        val leftBtnText = arguments?.getString("leftBtnText")
        val leftBackground = arguments?.getInt("leftBackground").takeIf { it != 0 }
        val leftTextColor = arguments?.getInt("leftTextColor").takeIf { it != 0 }
        val rightBtnText = arguments?.getString("rightBtnText")
        val rightBackground = arguments?.getInt("rightBackground").takeIf { it != 0 }
        val rightTextColor = arguments?.getInt("rightTextColor").takeIf { it != 0 }
        val singleBtnText = arguments?.getString("singleBtnText")
        val singleBackground = arguments?.getInt("singleBackground").takeIf { it != 0 }
        val singleTextColor = arguments?.getInt("singleTextColor").takeIf { it != 0 }

        tempTitleTv.text = title
        tempContentTv.text = content
        // Unused buttons are set INVISIBLE, not GONE, so they still take up their place in the
        // layout.
        when (isSingle) {
            true -> {
                tempRightBtn.visibility = View.INVISIBLE
                tempLeftBtn.visibility = View.INVISIBLE
                tempSingleBtn.visibility = View.VISIBLE
                tempSingleBtn.text = singleBtnText
                tempSingleBtn.setBackgroundResource(singleBackground ?: R.drawable.dialog_btn_blue)
                // The stored text color is a color resource id resolved through resources, not an
                // ARGB value; when it is unset it resolves R.color.white.
                tempSingleBtn.setTextColor(resources.getColor(singleTextColor ?: R.color.white))
            }
            else -> {
                tempLeftBtn.visibility = View.VISIBLE
                tempRightBtn.visibility = View.VISIBLE
                tempSingleBtn.visibility = View.INVISIBLE
                tempLeftBtn.text = leftBtnText
                tempLeftBtn.setBackgroundResource(leftBackground ?: R.drawable.dialog_btn_blue)
                tempLeftBtn.setTextColor(resources.getColor(leftTextColor ?: R.color.white))

                tempRightBtn.text = rightBtnText
                tempRightBtn.setBackgroundResource(rightBackground ?: R.drawable.dialog_btn_blue)
                tempRightBtn.setTextColor(resources.getColor(rightTextColor ?: R.color.white))
            }
        }
    }

    /**
     * The order is: log the click, request dismissal, then call the listener with the button, so
     * the listener runs after dismiss() has been called.
     */
    private fun onLeftBtnClick(tag: Button, string: View) {
        FTAutoTrack.trackViewOnClick(string)
        dismiss()
        leftBtnClickListener?.onClick(tag)
    }

    private fun onRightBtnClick(tag: Button, string: View) {
        FTAutoTrack.trackViewOnClick(string)
        dismiss()
        rightBtnClickListener?.onClick(tag)
    }

    private fun onSingleBtnClick(tag: Button, string: View) {
        FTAutoTrack.trackViewOnClick(string)
        dismiss()
        singleBtnClickListener?.onClick(tag)
    }

    /**
     * Dismisses without calling any button listener.
     */
    private fun onCloseClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        dismiss()
    }

    /**
     * Collects settings in nullable fields; nothing reaches a dialog until build() is called, and
     * each build() creates a new NormalMsgDialog.
     */
    class Builder {
        private var title: String? = null
        private var content: String? = null
        private var leftBtnText: String? = null
        private var leftBackground: Int? = null
        private var leftTextColor: Int? = null
        private var rightBtnText: String? = null
        private var rightBackground: Int? = null
        private var rightTextColor: Int? = null
        private var singleBtnText: String? = null
        private var singleBackground: Int? = null
        private var singleTextColor: Int? = null
        private var leftBtnClickListener: View.OnClickListener? = null
        private var rightBtnClickListener: View.OnClickListener? = null
        private var singleBtnClickListener: View.OnClickListener? = null
        private var single: Boolean = false

        fun setContent(content: String?) = apply { this.content = content }
        fun setLeftBtnText(text: String?) = apply { this.leftBtnText = text }
        fun setLeftBackground(background: Int) = apply { this.leftBackground = background }
        /**
         * Expects a color resource id, not a color value, because the dialog resolves it with
         * resources.getColor.
         */
        fun setLefTextColor(textColor: Int) = apply { this.leftTextColor = textColor }
        fun setRightBtnText(text: String?) = apply { this.rightBtnText = text }
        fun setRightBackground(background: Int) = apply { this.rightBackground = background }
        fun setRightTextColor(textColor: Int) = apply { this.rightTextColor = textColor }
        fun setTitle(title: String?) = apply { this.title = title }
        fun setLeftBtnClickListener(listener: View.OnClickListener?) =
            apply { this.leftBtnClickListener = listener }

        fun setRightBtnClickListener(listener: View.OnClickListener?) =
            apply { this.rightBtnClickListener = listener }

        fun setSingleBtnClickListener(listener: View.OnClickListener?) =
            apply { this.singleBtnClickListener = listener }

        fun setSingleBtnText(text: String?) = apply { this.singleBtnText = text }
        fun setSingleBackground(background: Int) =
            apply { this.singleBackground = background }

        fun setSingleTextColor(textColor: Int) =
            apply { this.singleTextColor = textColor }

        /**
         * When true, only the single button and its text, background, color and listener are used;
         * the left and right settings are still stored but not shown.
         */
        fun setSingle(single: Boolean) =
            apply { this.single = single }

        /**
         * Strings go into the Bundle as they are, even when null. Unset Int resources become 0,
         * which the dialog treats as "use the default". The listeners skip the Bundle and are
         * copied into the fragment's fields.
         */
        fun build(): NormalMsgDialog {
            val tmpFragment = NormalMsgDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            bundle.putString("leftBtnText", leftBtnText)
            bundle.putString("rightBtnText", rightBtnText)
            bundle.putInt("leftBackground", leftBackground ?: 0)
            bundle.putInt("rightBackground", rightBackground ?: 0)
            bundle.putInt("leftTextColor", leftTextColor ?: 0)
            bundle.putInt("rightTextColor", rightTextColor ?: 0)
            bundle.putString("singleBtnText", singleBtnText)
            bundle.putInt("singleBackground", singleBackground ?: 0)
            bundle.putInt("singleTextColor", singleTextColor ?: 0)
            bundle.putBoolean("isSingle", single)
            tmpFragment.arguments = bundle
            tmpFragment.leftBtnClickListener = leftBtnClickListener
            tmpFragment.rightBtnClickListener = rightBtnClickListener
            tmpFragment.singleBtnClickListener = singleBtnClickListener
            return tmpFragment
        }
    }

}
