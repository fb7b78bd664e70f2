/*
 * Provides a lighter DialogFragment base that always shows its dialog in immersive fullscreen with
 * a transparent background. It has no configurable hooks and tracks no subscriptions. Both show
 * and dismiss use commits that tolerate state loss, and one optional listener hears each dismissal
 * until onDestroy clears it.
 */
package com.synolor.common.base.view.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import java.lang.reflect.Field

/**
 * <pre>
 *     desc   : DialogFragment基础类
 * </pre>
 */
open class BaseNewDialogFragment : DialogFragment() {

    /**
     * True between onCreateView and onDestroyView.
     */
    protected var mIsViewCreated: Boolean = false

    private var dismissListener: OnDismissListener? = null

    /**
     * Dismissal does not throw when the host state is already saved.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Always applied, with no hook to opt out: the window hides the status and navigation
        // bars, sticky immersive lets a swipe show them briefly, and the transparent background
        // removes the default dialog frame.
        dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mIsViewCreated = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // The listener is dropped so the fragment keeps no reference to it after destruction.
        dismissListener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mIsViewCreated = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener hears the dismissal after the framework has handled it.
        dismissListener?.onDismiss(dialog)
    }

    /**
     * Sets the private dismissed and shown flags by reflection, like the framework's show, then
     * commits while allowing state loss. A reflection failure is printed, and the fragment is
     * still added.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragment: DialogFragment = this
            val dismissed: Field =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(fragment, false)
            val shownByMe: Field =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe.set(fragment, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener) {
        this.dismissListener = onDismissListener
    }

    companion object

    interface OnDismissListener {

        fun onDismiss(dialog: DialogInterface)

    }

}
