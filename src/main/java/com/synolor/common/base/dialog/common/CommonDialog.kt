/*
 * Shows a configurable dialog fragment that is set up through the nested fluent Builder. The
 * builder gathers text, icon, button and layout settings into a parcelable DialogParams.
 * showDialog stores those params in the fragment's arguments under the key "param", then shows the
 * fragment. Once the activity is created, the fragment reads the params back, has its
 * CommonDialogController build the view, and then gives the controller the stored button callback.
 * Dismissal clears the showing flag, notifies the callback and drops the callback, builder and
 * controller references.
 */
package com.synolor.common.base.dialog.common

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

class CommonDialog : BaseCommonDialogFragment() {
    /**
     * Assigned only after show has been called, and cleared again in onDismiss.
     */
    private var builder: CommonDialog.Builder? = null
    /**
     * Created eagerly with the fragment and set to null on dismiss, so any later use through the
     * safe calls does nothing.
     */
    private var controller: CommonDialogController? = CommonDialogController()
    private var callback: ButtonCallback? = null

    /**
     * The context is nullable; when it is null, the resource-id setters store null instead of a
     * string.
     */
    class Builder constructor(var mContext: Context?) {
        private var params = CommonDialogController.DialogParams()
        private var callback: ButtonCallback? = null

        /**
         * The callback stays on the builder and is copied onto the fragment only when the dialog
         * is shown.
         */
        fun setButtonCallback(callback: ButtonCallback) = apply { this.callback = callback }

        fun setCanDismissOut(out: Boolean) = apply { params.mCancelable = out }
        fun hasHeader(isHas: Boolean) = apply { params.hasHeader = isHas }
        fun setCustomLayout(@LayoutRes layoutRes: Int) = apply { params.mCustomLayout = layoutRes }

        fun setTitle(@StringRes textId: Int) = apply { params.mTitle = mContext?.getString(textId) }

        fun setTitle(text: CharSequence): Builder {
            params.mTitle = text.toString()
            return this
        }

        /**
         * Setting a drawable also turns hasPic on, so the controller shows the icon view with the
         * caller's drawable.
         */
        fun setNoticeImg(@DrawableRes resID: Int): Builder =
            apply {
                params.run {
                    mTitlePicRes = resID
                    hasPic = true
                }
            }

        /**
         * Sets a preset icon type and turns hasPic on; for the error, success and timeout types
         * the controller ignores mTitlePicRes.
         */
        fun setNoticeImgType(type: Int): Builder =
            apply {
                params.run {
                    picType = type
                    hasPic = true
                }
            }


        fun setPositiveButton(@StringRes textId: Int) =
            apply { params.mPositiveButton = mContext?.getString(textId) }

        fun setPositiveButton(text: CharSequence) =
            apply { params.mPositiveButton = text.toString() }

        fun setNegativeButton(@StringRes textId: Int) =
            apply { params.mNegativeButton = mContext?.getString(textId) }

        fun setNegativeButton(text: CharSequence) =
            apply { params.mNegativeButton = text.toString() }

        fun setMessage(@StringRes textId: Int) = apply { params.mMessage = mContext?.getString(textId) }

        fun setMessage(text: CharSequence) = apply {
            params.mMessage = text.toString()
        }

        fun showDialog(manager: FragmentManager, tag: String?): CommonDialog {
            return this.showDialogFragment(manager, tag)
        }

        /**
         * The callback and isShowing are set before show so they already exist when the fragment's
         * lifecycle runs; the builder is attached afterwards.
         */
        private fun showDialogFragment(manager: FragmentManager, tag: String?): CommonDialog {
            val dlg = newInstance(params)
            callback?.let {
                dlg.setCallback(it)
            }
            dlg.isShowing = true
            dlg.show(manager, tag)
            dlg.builder = this
            return dlg
        }

    }

    companion object {
        /**
         * The params travel through the arguments bundle. The callback is held only in a field, so
         * a fragment rebuilt from its arguments gets its params back but not its callback.
         */
        private fun newInstance(param: CommonDialogController.DialogParams): CommonDialog {
            val dlg = CommonDialog()
            val args = Bundle()
            args.putParcelable("param", param)
            dlg.arguments = args
            return dlg
        }
    }

    private fun attachButtonCallback() {
        callback?.let {
            controller?.addClickListener(it)
        }
    }

    /**
     * Builds nothing if the arguments hold no params or the fragment has no context.
     */
    private fun applyDialogParams(){
        val params = arguments?.getParcelable<CommonDialogController.DialogParams>("param")
        context?.let {
            params?.let {
                controller?.applyLayout(context!!, it, this)
            }
        }
    }

    var isShowing = false

    /**
     * Private, so a callback can only be given through the Builder.
     */
    private fun setCallback(callback: ButtonCallback) {
        this.callback = callback
    }

    /**
     * The layout is applied first, and the callback is passed on afterwards. The click listeners
     * read the controller's callback only when a button is clicked, so they still see it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        applyDialogParams()
        attachButtonCallback()
    }

    /**
     * Notifies the callback before clearing it, then releases the references so the fragment keeps
     * nothing after it closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
        callback?.onDismiss(dialog)
        callback = null
        builder = null
        controller = null
    }

    /**
     * Every hook is a no-op by default, so subclasses override only the events they need.
     */
    abstract class ButtonCallback() {
        open fun onPositive(dialog: DialogInterface?){

        }

        open fun onNegative(dialog: DialogInterface?){

        }

        open fun onDismiss(dialog: DialogInterface?){

        }
    }
}
