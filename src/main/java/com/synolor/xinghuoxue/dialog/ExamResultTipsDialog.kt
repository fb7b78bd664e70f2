/*
 * Shows a full-screen dialog with a result image, a tips text used only when there is no image, a
 * close button and a "no remind" toggle. newInstance passes the image URL and tips through
 * fragment arguments, which onCreate reads. Builder instead writes the fields directly and is the
 * only way to set the close and image-click callbacks. onViewCreated binds the views, wires the
 * clicks and renders the toggle and the content. Only the URL and tips are saved across
 * recreation, so the callbacks come back null and the toggle comes back unchecked.
 */
package com.synolor.xinghuoxue.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.util.FileUrlUtils
import com.synolor.xinghuoxue.R

class ExamResultTipsDialog: BaseDialogFragment() {

    companion object {

        private const val KEY_IMAGE_URL = "image_url"
        private const val KEY_TIPS = "tips"

        @JvmStatic
        fun newInstance(imageUrl: String? = null, tips: String? = null):
                ExamResultTipsDialog {
            val instance = ExamResultTipsDialog()
            instance.arguments = Bundle().apply {
                putString(KEY_IMAGE_URL, imageUrl)
                putString(KEY_TIPS, tips)
            }
            return instance
        }
    }

    private var imageUrl: String? = null
    private var tips: String? = null
    /**
     * Set only by Builder.build; it is null otherwise, including after the fragment is recreated.
     */
    private var closeListener: (() -> Unit)? = null
    private var imageClickListener: (() -> Unit)? = null
    private lateinit var closeView: ImageView
    private lateinit var contentView: ImageView
    private lateinit var checkView: ImageView
    private lateinit var noRemindView: TextView
    /**
     * Flipped by onCheckClick and read by callers through isNoRemindChecked, for example from the
     * close callback.
     */
    private var noRemindChecked:Boolean = false
    private lateinit var imageContainer: ConstraintLayout
    private lateinit var noRemindLayout: View
    private lateinit var tipsView: TextView

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved state, else the arguments, overwrites imageUrl and tips with the stored
        // values, which may be null. With neither, the fields stay as they are.
        (savedInstanceState ?: arguments)?.let {
            imageUrl = it.getString(KEY_IMAGE_URL)
            tips = it.getString(KEY_TIPS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.layout_exam_result_tips_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeView = view.findViewById(R.id.iv_close)
        contentView = view.findViewById(R.id.iv_content)
        checkView = view.findViewById(R.id.iv_check)
        noRemindView = view.findViewById(R.id.tv_no_remind)
        imageContainer = view.findViewById(R.id.layout_image_container)
        noRemindLayout = view.findViewById(R.id.layout_no_remind)

        tipsView = view.findViewById(R.id.tv_tips)

        closeView.setOnClickListener{
            onCloseClick(it)
        }
        imageContainer.setOnClickListener{
            onImageClick(it)
        }
        // One listener is shared by the icon, the text and their layout, so a tap on any of them
        // flips the toggle once.
        val checkClick = View.OnClickListener{
            onCheckClick(it)
        }
        checkView.setOnClickListener(checkClick)
        noRemindView.setOnClickListener(checkClick)
        noRemindLayout.setOnClickListener(checkClick)
        // Both renders run only after the views are bound, since they use the lateinit fields and
        // would throw before that.
        updateCheckIcon()
        updateContent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_IMAGE_URL, imageUrl)
        outState.putString(KEY_TIPS, tips)
    }

    private fun updateContent() {

        // A null or blank URL shows the bundled default image and the tips text, which may itself
        // be null and then shows empty. Otherwise the URL goes through FileUrlUtils.getFileUrl,
        // the tips are hidden, and the default image is the fallback on failure. Neither branch
        // caches on disk.
        if (imageUrl.isNullOrBlank()) {
            GlideLoader.get(context).displayImage(context, R.mipmap.icon_exam_input_default_content,
                contentView, DisplayImageOptions()
                    .setDiskCacheStrategy(DiskCacheStrategy.NONE)
                    .setImageResOnFail(R.mipmap.icon_exam_input_default_content))
            tipsView.setVisibility(View.VISIBLE)
            tipsView.setText(tips)
        }else {
            //若加载失败,显示默认图片
            GlideLoader.get(context).displayImage(FileUrlUtils.getFileUrl(imageUrl),
                contentView, DisplayImageOptions()
                    .setDiskCacheStrategy(DiskCacheStrategy.NONE)
                    .setImageResOnFail(R.mipmap.icon_exam_input_default_content))
            tipsView.setVisibility(View.GONE)
        }
    }

    private fun onCloseClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        // dismiss is requested before the close callback runs, so the callback can still read
        // isNoRemindChecked as the dialog closes.
        dismiss()
        closeListener?.invoke()
    }

    private fun onImageClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        imageClickListener?.invoke()
    }

    private fun onCheckClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        noRemindChecked = !noRemindChecked
        updateCheckIcon()

    }

    private fun updateCheckIcon() {
        checkView.setImageResource(if (noRemindChecked) R.mipmap.icon_white_check_ed else
            R.mipmap.icon_white_check_nor)

    }

    /**
     * Reports the last toggle state; it starts false for each new instance.
     */
    fun isNoRemindChecked():Boolean {
        return noRemindChecked
    }

    /**
     * Builds the dialog without arguments, writing the outer class's private fields directly, so
     * on first creation onCreate leaves them as assigned. After recreation, the saved state
     * restores only the URL and tips.
     */
    class Builder {

        private var imageUrl:String? = null
        private var tips:String? = null
        private var closeListener: (() -> Unit)? = null
        private var imageClickListener: (() -> Unit)? = null

        fun setImageUrl(url:String?):Builder {
            this.imageUrl = url
            return this
        }

        fun setTips(tips:String?): Builder {

            this.tips = tips
            return this
        }

        fun setOnCloseListener(listener: () -> Unit): Builder {
            this.closeListener = listener
            return this
        }

        fun setOnImageClickListener(listener: () -> Unit): Builder {
            this.imageClickListener = listener
            return this
        }

        fun build():ExamResultTipsDialog {
            return ExamResultTipsDialog().apply {
                // 设置共享变量
                this.imageUrl = this@Builder.imageUrl
                this.tips = this@Builder.tips
                this.closeListener = this@Builder.closeListener
                this.imageClickListener = this@Builder.imageClickListener
            }
        }

    }
       
    
}
