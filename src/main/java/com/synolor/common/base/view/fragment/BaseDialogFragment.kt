/*
 * Provides an open DialogFragment base that shapes its dialog window from overridable hooks,
 * tracks RxBus and Retrofit subscriptions, and forwards dismiss events. onCreate copies the hook
 * values into private fields. onCreateDialog and onActivityCreated then read those fields to
 * configure the window, and onDestroy releases every tracked subscription and drops the listener.
 * Because the hooks are read only once, in onCreate, subclasses should override them and
 * registerRxBus rather than change the fields later. Both show and dismiss use commits that
 * tolerate state loss.
 */
package com.synolor.common.base.view.fragment

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.framework.base.view.fragment.IFragmentAttachListener
import com.synolor.framework.rxbus.RxBus

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver

import java.lang.reflect.Field

/**
 * <pre>
 *     desc   : DialogFragment基础类
 * </pre>
 */
open class BaseDialogFragment: DialogFragment() {

    /**
     * True from onCreateView until onDestroyView, so subclasses can check whether a view currently
     * exists before touching it.
     */
    protected var mIsViewCreated: Boolean = false

    /**
     * Copied from isContentFillStatusBar in onCreate; when true the dialog gets no title and its
     * content lays out under the status bar.
     */
    private var contentFillStatusBar: Boolean = false

    /**
     * 是否全屏显示
     */
    private var fullScreen: Boolean = false

    /**
     * 是否允许显示在刘海屏
     */
    private var cutoutEnable: Boolean = false

    /**
     * Called after each dismissal; cleared in onDestroy.
     */
    private var dismissListener: OnDismissListener? = null
    /**
     * Copied from getNavigationBarColor; null leaves the navigation bar as it is.
     */
    private var navigationBarColor: Int? = null
    /**
     * Holds subscribers added through addRetrofitSubscriber until cancelAllRetrofitSubscriber
     * runs, which happens at the latest in onDestroy.
     */
    private val retrofitSubscribers = ArrayList<Any>()
    private val rxBusSubscriptions = ArrayList<Disposable>()

    /**
     * rxbus注册事件
     */
    protected open fun <T> registerEvent(
            eventType: Class<T>,
            onNext: Consumer<T>
    ) {
        // Stream errors go to printError instead of RxJava's default error handling, and the
        // disposable is tracked so onDestroy can end it.
        val subscription = RxBus.getInstance()
                .toObservable(eventType)
                .subscribe(onNext, Consumer<Throwable> { throwable: Throwable? -> printError(throwable) })
        addRxBusSubscription(subscription)
    }

    /**
     * rxbus注册事件
     */
    protected open fun <T> registerEvent(
            eventType: Class<T>,
            onNext: Consumer<T>,
            onError: Consumer<Throwable>
    ) {
        // Same as the overload above, but the caller decides how stream errors are handled.
        val subscription = RxBus.getInstance()
                .toObservable(eventType)
                .subscribe(onNext, onError)
        addRxBusSubscription(subscription)
    }

    /**
     * Disposes only subscriptions that are still active, then empties the list so a second call
     * does nothing.
     */
    private fun disposeRxBusSubscriptions() {
        for (subscription in rxBusSubscriptions) {
            if (!subscription.isDisposed) {
                subscription.dispose()
            }
        }
        rxBusSubscriptions.clear()
    }

    private fun applyCutoutMode() {
        // Runs only on API 28 and above, and only when content reaches into the status bar area.
        // For example, fullScreen true with cutoutEnable false selects NEVER, which keeps content
        // out of the cutout.
        if ((fullScreen || contentFillStatusBar) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = dialog?.window?.attributes
            if (cutoutEnable) {
                lp?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            } else {
                lp?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
            }
            // The attributes object is assigned back so the window applies the changed cutout
            // mode.
            dialog?.window?.attributes = lp
        }
    }

    @Suppress("DEPRECATION")
    private fun applyFullScreen() {
        // Hides the status and navigation bars; sticky immersive lets a swipe reveal them briefly
        // before they hide again.
        if (fullScreen) {
            dialog?.window?.apply {
                setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun applyWindowStyle() {
        // Non-fullscreen dialogs fill the whole window with a transparent background and a 40%
        // dim, so the layout alone decides the visible shape and size.
        if (!fullScreen) {
            dialog?.apply {
                // Eliminate default color under rounded corners
                window!!.run {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Configure the background dim
                    setDimAmount(0.4f)
                    // Configure the dialog size
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                    attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                    // Clear translucent status and navigation bars
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                    // Lays content out beneath the status bar and asks for dark status bar icons.
                    // Drawing system bar backgrounds is required for statusBarColor to take
                    // effect.
                    decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    if (contentFillStatusBar) {
                        statusBarColor = Color.TRANSPARENT
                    }
                    // When a color is configured, layout-stable and hide-navigation layout flags
                    // are added to the existing ones before the color is applied to the navigation
                    // bar.
                    this@BaseDialogFragment.navigationBarColor?.let {
                        decorView.systemUiVisibility = decorView.systemUiVisibility or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        navigationBarColor = it
                    }
                }
                // Insets are fitted only when content does not fill the status bar. The first
                // child of the content frame gets the same setting, so the dialog's own root view
                // follows the rule too.
                window!!.decorView.fitsSystemWindows = !contentFillStatusBar
                (window!!.decorView.findViewById<View>(android.R.id.content) as ViewGroup?)?.let {
                    it.getChildAt(0)?.fitsSystemWindows = !contentFillStatusBar
                }
            }
        }
    }

    /**
     * Shared default error handler for bus subscriptions; a null throwable is ignored.
     */
    private fun printError(throwable: Throwable?) {
        throwable?.printStackTrace()
    }

    /**
     * This hook and the three below are read once in onCreate, so a different return value later
     * in the lifecycle has no effect.
     */
    protected open fun getNavigationBarColor(): Int? {
        return null
    }

    protected open fun isContentFillStatusBar(): Boolean {
        return false
    }

    protected open fun isFullScreen(): Boolean {
        return false
    }

    protected open fun isCutoutEnable(): Boolean {
        return false
    }

    /**
     * Subscribers registered here have their requests cancelled when the dialog is destroyed.
     */
    fun addRetrofitSubscriber(subscriber: BaseSubscriber<*>) {
        retrofitSubscribers.add(subscriber)
    }

    protected fun addRxBusSubscription(subscription: Disposable) {
        rxBusSubscriptions.add(subscription)
    }

    /**
     * Passes every tracked subscriber to KRetrofit.unsubscriber, then clears the list; with an
     * empty list it only clears.
     */
    protected fun cancelAllRetrofitSubscriber() {
        val iterator = retrofitSubscribers.iterator()
        while (iterator.hasNext()) {
            KRetrofit.unsubscriber(iterator.next() as DisposableObserver<*>?)
        }
        retrofitSubscribers.clear()
    }

    /**
     * Dismissal does not throw after the host state is saved, at the cost of the dismissal not
     * being part of the saved state.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * True only while the fragment is attached and added and the host activity is neither
     * finishing nor destroyed; check it before touching UI from asynchronous callbacks.
     */
    fun isAlive() = activity != null && !isDetached && isAdded && !activity!!.isDestroyed && !activity!!.isFinishing

    /**
     * Runs after the dialog exists. Window style runs only without fullScreen and the fullscreen
     * flags only with it, while the cutout mode runs after the style so its attributes are applied
     * last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        applyWindowStyle()
        applyCutoutMode()
        applyFullScreen()
    }

    /**
     * Hosts that implement IFragmentAttachListener are told about each attach.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is IFragmentAttachListener) {
            activity.onFragmentAttach(this)
        }
    }

    /**
     * Hook values are cached before registerRxBus runs and before onCreateDialog reads
     * contentFillStatusBar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentFillStatusBar = isContentFillStatusBar()
        fullScreen = isFullScreen()
        cutoutEnable = isCutoutEnable()
        navigationBarColor = getNavigationBarColor()
        registerRxBus()
    }

    /**
     * Override to call registerEvent; it runs once per onCreate and its subscriptions end in
     * onDestroy.
     */
    protected open fun registerRxBus() { }

    /**
     * The title feature must be requested before the dialog's content is set, so it is done here
     * and not in onActivityCreated.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            if (contentFillStatusBar) {
                // Remove original title bar
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mIsViewCreated = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Tracked requests and bus subscriptions are released before the superclass teardown.
     */
    override fun onDestroy() {
        cancelAllRetrofitSubscriber()
        disposeRxBusSubscriptions()
        dismissListener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mIsViewCreated = false
    }

    /**
     * The listener runs after the framework has handled the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    /**
     * Sets DialogFragment's private mDismissed and mShownByMe flags by reflection, as the
     * framework's own show would, then adds the fragment with commitAllowingStateLoss so showing
     * after a state save does not throw. If reflection fails, the error is printed and the
     * transaction is still committed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragment = this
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
