/*
 * Builds the content view of a CommonDialog from a DialogParams object and wires its buttons.
 * applyLayout inflates R.layout.dialog_inner and then, in a fixed order, styles the icon and
 * title, sets the message, adds any custom layout, lays out the buttons and attaches the click
 * listeners. It then hands the finished view to the dialog's initView. Each step finds child views
 * by id through the helper functions at the end of the file and shows or hides them depending on
 * whether the matching parameter is set. The button listeners dismiss the dialog and then call the
 * callback stored by addClickListener.
 */
package com.synolor.common.base.dialog.common

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.synolor.common.R
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.widget.OnSingleClickListener
import kotlinx.parcelize.Parcelize

class CommonDialogController {
    private var contentView: ViewGroup? = null
    fun getContentView() = contentView
    /**
     * Read when a button is clicked, not when listeners are attached, so it may be set after
     * applyLayout.
     */
    internal var callback: CommonDialog.ButtonCallback? = null

    fun addClickListener(callback: CommonDialog.ButtonCallback) {
        this.callback = callback
    }

    /**
     * installContent must run first; every later step does nothing while contentView is null.
     */
    fun applyLayout(context: Context, params: DialogParams, dialog: CommonDialog) {
        installContent(context)
        applyTitleAndPic(params)
        applyMessage(params)
        applyCustomLayout(params)
        applyButtons(params)
        setClickListeners(dialog)
        initDialogView(context, dialog)
    }

    /**
     * Inflated with no parent. If the root is not a ViewGroup, contentView is left unchanged.
     */
    fun installContent(context: Context) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_inner, null)
        if (view is ViewGroup) {
            this.contentView = view
        }
    }

    /**
     * With an icon, the title is drawn at 14dp in a muted color; without one, it is drawn at 17dp
     * in a darker color. For example, hasPic with picType PIC_TYPE_SUCCESS shows the built-in
     * correct icon, while picType PIC_TYPE_CUSTOM or any unlisted value shows mTitlePicRes.
     */
    private fun applyTitleAndPic(params: DialogParams) {
        contentView?.let { content ->
            if (params.hasPic) {
                // Built-in icons for the preset types, the caller's drawable otherwise
                val picRes = when (params.picType) {
                    PIC_TYPE_SUCCESS -> R.drawable.modal_icon_correct
                    PIC_TYPE_TIMEOUT -> R.drawable.modal_icon_warning
                    PIC_TYPE_ERROR -> R.drawable.modal_icon_error
                    PIC_TYPE_CUSTOM -> params.mTitlePicRes
                    else -> params.mTitlePicRes
                }
                findTitleIv(content).apply {
                    visible()
                    // A missing drawable id falls back to -1.
                    setImageResource(picRes ?: -1)
                }
                findTitleTv(content).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    setTextColor(Color.parseColor("#5C5F6B"))
                }
                findContentTv(content).apply {
                    setTextColor(Color.parseColor("#7C7F8D"))
                }
            } else {
                findTitleIv(content).gone()
                findTitleTv(content).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                    setTextColor(Color.parseColor("#232533"))
                }
                findContentTv(content).apply {
                    setTextColor(Color.parseColor("#5C5F6B"))
                }
            }

            // A title that is null or empty hides the title view, whatever styling was applied
            // above.
            if (!params.mTitle.isNullOrEmpty()) {
                findTitleTv(content).visible()
                findTitleTv(content).text = params.mTitle
            } else {
                findTitleTv(content).gone()
            }
            // The top background and the spacer below it are shown or hidden together.
            if (params.hasHeader) {
                findTopBg(content).visible()
                findContentBlank(content).visible()
            } else {
                findTopBg(content).gone()
                findContentBlank(content).gone()
            }
        }
    }

    /**
     * Returns early once the message is shown; the message view is hidden only when the message is
     * null or empty.
     */
    private fun applyMessage(params: DialogParams) {
        contentView?.let { content ->
            if (!params.mMessage.isNullOrEmpty()) {
                findContentTv(content).visible()
                findContentTv(content).text = params.mMessage
                return
            }
            findContentTv(content).gone()
        }
    }

    /**
     * Inflates the custom layout only when its id is positive and adds it to the content
     * container. For a null or non-positive id, the container is emptied instead.
     */
    private fun applyCustomLayout(params: DialogParams) {
        contentView?.let { content ->
            if (params.mCustomLayout != null) {
                params.mCustomLayout?.let {
                    if (it > 0) {
                        val customView =
                            LayoutInflater.from(content.context).inflate(it, null)
                        findContentContainer(content).addView(customView)
                        return
                    }
                }
            }

            findContentContainer(content).removeAllViews()
        }
    }

    /**
     * Cases: positive only shows the single button with the positive text. Neither hides all three
     * buttons. Both show the negative and positive pair. Negative only falls through to the end.
     */
    private fun applyButtons(params: DialogParams) {
        contentView?.let {
            if (params.mNegativeButton.isNullOrEmpty() && !params.mPositiveButton.isNullOrEmpty()) {
                findSingleButton(it).visible()
                findSingleButton(it).text = params.mPositiveButton

                findMultiButtonNegative(it).gone()
                findMultiButtonPositive(it).gone()
                return
            }
            if (params.mNegativeButton.isNullOrEmpty() && params.mPositiveButton.isNullOrEmpty()) {
                findSingleButton(it).gone()

                findMultiButtonNegative(it).gone()
                findMultiButtonPositive(it).gone()
                return
            }
            if (!params.mNegativeButton.isNullOrEmpty() && !params.mPositiveButton.isNullOrEmpty()) {
                findSingleButton(it).gone()

                findMultiButtonNegative(it).visible()
                findMultiButtonPositive(it).visible()

                findMultiButtonNegative(it).text = params.mNegativeButton
                findMultiButtonPositive(it).text = params.mPositiveButton
                return
            }
            // The negative-only case ends here with every button hidden.
            findSingleButton(it).gone()

            findMultiButtonNegative(it).gone()
            findMultiButtonPositive(it).gone()
        }
    }

    /**
     * The dialog is dismissed before the callback runs. The single button and the multi positive
     * button both report onPositive, and the callback receives the fragment's underlying Dialog.
     */
    private fun setClickListeners(dialog: CommonDialog) {
        contentView?.let { content ->
            findSingleButton(content).setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    dialog.dismiss()
                    callback?.onPositive(dialog.dialog)
                }
            })

            findMultiButtonPositive(content).setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    dialog.dismiss()
                    callback?.onPositive(dialog.dialog)
                }
            })

            findMultiButtonNegative(content).setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    dialog.dismiss()
                    callback?.onNegative(dialog.dialog)
                }
            })
        }
    }

    /**
     * Passes contentView as it stands, which is null if installContent did not get a ViewGroup.
     */
    private fun initDialogView(context: Context, dialog: BaseCommonDialogFragment) {
        dialog.initView(context, contentView)
    }

    /**
     * Parcelable so it can be stored in the fragment's arguments. By default it has no icon,
     * picType is custom and the header is shown.
     */
    @Parcelize
    class DialogParams(
        var mTitle: String? = null,
        @param:DrawableRes var mTitlePicRes: Int? = null,
        var mMessage: String? = null,
        var mPositiveButton: String? = null,
        var mNegativeButton: String? = null,
        @param:LayoutRes var mCustomLayout: Int? = null,
        var mCancelable: Boolean = true,
        var hasPic: Boolean = false,
        var picType: Int = PIC_TYPE_CUSTOM,
        var hasHeader: Boolean = true
    ) : Parcelable

    /**
     * picType values that applyTitleAndPic maps to built-in icons, plus the custom type, which
     * uses the caller's drawable.
     */
    companion object {
        const val PIC_TYPE_ERROR = 0
        const val PIC_TYPE_SUCCESS = 1
        const val PIC_TYPE_TIMEOUT = 2
        const val PIC_TYPE_CUSTOM = 4
    }
}

/**
 * Each helper below looks up a child of the given view by id.
 */
internal fun findContentBlank(view: View): View = view.findViewById(R.id.mContentBlank)

internal fun findContentContainer(view: View): FrameLayout {
    return view.findViewById(R.id.mContentContainer)
}

internal fun findContentTv(view: View): TextView {
    return view.findViewById(R.id.mContentTv)
}

internal fun findMultiButtonNegative(view: View): TextView {
    return view.findViewById(R.id.mMultiButtonNegative)
}

internal fun findMultiButtonPositive(view: View): TextView {
    return view.findViewById(R.id.mMultiButtonPositive)
}

internal fun findSingleButton(view: View): TextView {
    return view.findViewById(R.id.mSingleButton)
}

internal fun findTitleIv(view: View): ImageView {
    return view.findViewById(R.id.mTitleIv)
}

internal fun findTitleTv(view: View): TextView {
    return view.findViewById(R.id.mTitleTv)
}

internal fun findTopBg(view: View): ImageView {
    return view.findViewById(R.id.mTopBg)
}
