/*
 * Shows a screenshot whose path comes in an intent extra, lets the user pick one of four feedback
 * types and enter up to 500 characters, then sends a problem report. A grid click marks one item
 * as selected, and rebinding that row writes its label into feedType. Submitting fills a fresh
 * ScreenShotProblemFeedBean, uploads the copied screenshot through OssHelper behind a loading
 * dialog, and only after a URL comes back posts the bean with KRetrofit. Dismissing the loading
 * dialog cancels the current helper, and a successful post closes the activity.
 */
package com.synolor.xinghuoxue.control.timu.feedback

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.ft.sdk.FTAutoTrack
import com.synolor.common.R
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.request.timu.ScreenShotProblemFeedBean
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.oss.OssHelper
import com.synolor.common.statistics.TrackingModule
import com.synolor.common.util.CommonLoadingDialog
import com.synolor.common.util.DetachDialogDismissListener
import com.synolor.common.util.KLog
import com.synolor.common.util.XToast
import com.synolor.common.widget.grid.CommonGridView
import com.synolor.common.widget.titlebar.LImageRImageTitle
import com.synolor.framework.util.DialogUtil
import com.synolor.framework.util.FileUtil
import com.synolor.framework.util.KeyBoardUtil
import com.synolor.framework.util.StoragePathUtil
import com.synolor.framework.widget.OnSingleClickListener

import java.util.ArrayList
import java.util.HashMap

/** 截屏反馈 activity
 */
class ScreenShotFeedBackActivity : CommonActivity() {
    private var gridView: CommonGridView? = null
    private var titleView: LImageRImageTitle? = null
    private var submitButton: TextView? = null
    private var descriptionEdit: EditText? = null
    private var screenshotImage: ImageView? = null

    private var adapter: ScreenshotAdapter? = null
    private var lengthTip: TextView? = null
    private var ossHelper: OssHelper? = null

    private var feedType: String? = null
    private var feedBean: ScreenShotProblemFeedBean? = null
    private var screenshotPath: String? = null

    /**
     * Read once from the launching intent; it is empty when the extra is absent.
     */
    private val filePath: String by lazy {
        val path = intent?.getStringExtra(EXTRA_FILE_PATH) ?: ""
        path
    }

    private var loadingDialog: CommonLoadingDialog? = null
    /**
     * Fires whenever the loading dialog closes, so closing it also cancels and drops the current
     * upload helper.
     */
    private val dismissListener = DialogInterface.OnDismissListener {
        cancleOssHelper()
    }

    /**
     * Both the title bar's left image and the submit button share this listener, which tells them
     * apart by view identity.
     */
    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            if (v == titleView?.getLeftImageView()) {
                finish()
            } else if (v == submitButton) {
                submitFeedback()
            }
        }
    }

    /**
     * Does nothing when no helper exists; clearing the field lets the next upload build a new
     * helper.
     */
    private fun cancleOssHelper() {
        ossHelper?.run {
            cancle()
            ossHelper = null
        }
    }

    private fun submitFeedback() {
        // A new bean is built on every submit, so fields from an earlier failed attempt are not
        // carried over.
        feedBean = ScreenShotProblemFeedBean()
        if (TextUtils.isEmpty(feedType)) {
            XToast.show(this, "请选择反馈类型", null, Toast.LENGTH_SHORT, 1)
            return
        }

        run {
            // Maps the chosen label to a numeric type, for example "习题有误" to 1 and "其他" to 0.
            // Because run is inline, the return in the else branch leaves submitFeedback itself.
            when (feedType) {
                "功能故障" -> {
                    feedBean?.run {
                        problemType = 2
                    }
                }
                "习题有误" -> feedBean?.run {
                    problemType = 1
                }
                "意见反馈" -> feedBean?.run {
                    problemType = 3
                }
                "其他" -> feedBean?.run {
                    problemType = 0
                }
                else -> {
                    XToast.show(this, "请选择反馈类型", null, Toast.LENGTH_SHORT, 1)
                    return
                }
            }
        }

        feedBean?.run {
            // A module name not listed here leaves tab untouched by this code.
            when (TrackingModule.currentModule) {
                "好学" -> tab = 3
                "学习" -> tab = 1
                "我的" -> tab = 0
                "首页" -> tab = 2
            }
            problemDescription = descriptionEdit?.text.toString()

            // Brand and model are joined with an underscore, and the system version gets the "安卓"
            // prefix before the release string.
            phoneModel = "${Build.BRAND}_${Build.MODEL}"
            phoneSystemVersion = "安卓${Build.VERSION.RELEASE}"
        }

        // The list holds at most one path: the copy made in initializeViews.
        val list = ArrayList<String>()
        screenshotPath?.let { list.add(it) }
        uploadScreenshot(list)
    }

    /**
     * Returns early if the activity is not alive or a dialog is already showing, so repeated
     * submits do not stack dialogs.
     */
    private fun showLoadingDialog() {
        if (!isAlive) {
            return
        }

        val currentDialog = loadingDialog
        if (currentDialog != null && currentDialog.isShowing) {
            return
        }

        loadingDialog = CommonLoadingDialog(this, "正在上传").apply {
            setOnDismissListener(DetachDialogDismissListener.wrap(dismissListener))
            show()
        }
    }

    /**
     * Also detaches the dismiss listener and clears the field, so the next showLoadingDialog
     * creates a fresh dialog.
     */
    private fun dismissLoadingDialog() {
        if (isDestroyed) {
            return
        }
        val dialog = loadingDialog ?: return
        if (dialog.isShowing) {
            DialogUtil.dismissDialog(loadingDialog)
        }
        loadingDialog?.setOnDismissListener(null)
        loadingDialog = null
    }

    /**
     * The dialog is shown and any earlier helper is cancelled before the new one starts, so only
     * one upload runs at a time.
     */
    private fun uploadScreenshot(list: ArrayList<String>) {
        showLoadingDialog()
        cancleOssHelper()

        val helper = OssHelper(list, true, object : OssHelper.OssUploadListener {
            override fun onProgressSuccess(ossResultInfo: OssHelper.OssResultInfo) {

            }

            override fun onResult(successPaths: List<OssHelper.OssResultInfo>?, failedPaths: List<String>?) {
                // isAlive is checked before and after the hop to the UI thread, because the
                // activity can end between the two.
                if (!isAlive) {
                    return
                }

                runOnUiThread {
                    if (!isAlive) {
                        return@runOnUiThread
                    }

                    val onlineScreenshot = successPaths
                    // Only the first successful result is used. A null or empty result counts as a
                    // failure, which closes the dialog and shows a toast. On success the dialog
                    // stays up until commitScreenQuestion finishes.
                    if (onlineScreenshot != null && onlineScreenshot.size > 0 && onlineScreenshot[0] != null) {
                        feedBean?.screenshotUrl = onlineScreenshot[0].url
                        commitScreenQuestion()
                        return@runOnUiThread
                    }

                    dismissLoadingDialog()
                    screenShotGrowingIOSdk("2")
                    XToast.show(this@ScreenShotFeedBackActivity, "上传失败，请稍后再试", null, Toast.LENGTH_SHORT, 1)
                }
            }
        })
        // Stored before start so that closing the dialog during the upload can reach and cancel
        // this helper.
        ossHelper = helper
        helper.start()
    }

    /**
     * Posts the filled bean. Both callbacks close the loading dialog and pass status "1" on
     * success or "2" on failure. On failure the server message is shown; on success the keyboard
     * is hidden and the activity finishes.
     */
    fun commitScreenQuestion() {
        KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService().getTimuApi().commitScreenQuestion(feedBean), object : BaseNewSubscriber<Any?>(){

            override fun onNewFailed(errCode: Int, msg: String, data: Any?, hasShowToast: Boolean) {
                dismissLoadingDialog()
                screenShotGrowingIOSdk("2")
                XToast.show(this@ScreenShotFeedBackActivity, msg, null, Toast.LENGTH_SHORT, 1)
                KLog.d("TimuFeedBackDialog", msg)
            }

            override fun onNewSuccess(data: Any?) {
                dismissLoadingDialog()
                screenShotGrowingIOSdk("1")
                XToast.show(this@ScreenShotFeedBackActivity, "提交成功", null, Toast.LENGTH_SHORT, 1)
                KeyBoardUtil.hideKeyboard(this@ScreenShotFeedBackActivity, descriptionEdit)
                this@ScreenShotFeedBackActivity.finish()
            }

        })
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_screenshot
    }

    /**
     * The labels must match the strings in submitFeedback's when exactly, or submitting falls into
     * its else branch. Every item starts unselected.
     */
    fun getFeedTypeData(): List<ScreenShotBean> {
        val mList = ArrayList<ScreenShotBean>()
        val studyFeedback = ScreenShotBean("习题有误", false)
        val functionFailure = ScreenShotBean("功能故障", false)
        val opinionFeedback = ScreenShotBean("意见反馈", false)
        val other = ScreenShotBean("其他", false)
        mList.add(studyFeedback)
        mList.add(functionFailure)
        mList.add(opinionFeedback)
        mList.add(other)
        return mList
    }

    override fun getStatisticTag(): String {
        return TAG
    }

    override fun hasFragment(): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * The submit button stays disabled until a feedback type is picked from the grid.
     */
    override fun initializeViews() {
        gridView = findViewById<View>(R.id.mGridView) as CommonGridView
        titleView = findViewById<View>(R.id.mTitleView) as LImageRImageTitle
        submitButton = findViewById<View>(R.id.mSubmitBtnTv) as TextView
        descriptionEdit = findViewById<View>(R.id.mDescriptionEt) as EditText
        screenshotImage = findViewById<View>(R.id.image) as ImageView
        lengthTip = findViewById<View>(R.id.mLengthTip) as TextView
        upDataCheckTip(false)

        // The 500-character cap matches the "/500" counter set in setViewListeners.
        descriptionEdit?.filters = arrayOf(InputFilter.LengthFilter(500))
        lengthTip?.visibility = View.INVISIBLE
        adapter = ScreenshotAdapter().apply {
            setItems(getFeedTypeData())
        }
        gridView?.setAdapter(adapter)

        // The same fixed file name in the crop avatar directory is used each time the screen
        // opens.
        screenshotPath = StoragePathUtil.getCropAvatarDir(this@ScreenShotFeedBackActivity) + "xh_screen.jpg"
        // 拷贝到app空间内
        if (!FileUtil.copyOutFileToApp(this, filePath, screenshotPath)) {
            KLog.i(statisticTag, "copyOutFileToApp fail from $filePath  to $screenshotPath")
            XToast.show(this, "获取截图失败：" + filePath, null, Toast.LENGTH_LONG, 1)
        }

        GlideLoader.get(this).displayImage(screenshotPath, screenshotImage, GlideLoader.DEFAULT_OPTIONS_DISK_NONE_DISABLE_MEMORY)
    }

    /**
     * Builds a map keyed "SubmitStatus" with "1" for a successful post or "2" for a failed upload
     * or post.
     */
    fun screenShotGrowingIOSdk(submitStatus: String) {
        val hashMap = HashMap<String, String>()
        hashMap["SubmitStatus"] = submitStatus
    }

    override fun setViewListeners() {
        titleView?.getLeftImageView()?.setOnClickListener(clickListener)
        submitButton?.setOnClickListener(clickListener)
        descriptionEdit?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The counter is hidden while the text is empty; otherwise 12 characters show as
            // "12/500".
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    lengthTip?.visibility = View.INVISIBLE
                } else {
                    lengthTip?.visibility = View.VISIBLE
                    lengthTip?.run {
                        text = "${s?.length}/500"
                    }
                }
            }

        })
        // Exactly one item ends up selected, matched by name, so the four labels must stay
        // distinct. Passing the list back to setItems triggers a rebind, and the rebind updates
        // feedType.
        gridView?.setOnItemClickListener { 
            parent, view, position, id ->

            FTAutoTrack.trackListView(parent, view, position)

            KeyBoardUtil.hideKeyboard(this@ScreenShotFeedBackActivity, descriptionEdit)

            val list = adapter?.getItems()!!
            list.forEach {
                it?.isSelected = (list.get(position)?.name == it?.name)
            }

            upDataCheckTip(true)

            adapter?.setItems(list)
        }
    }

    /**
     * The enabled state and the background drawable always change together.
     */
    fun upDataCheckTip(enable: Boolean){
        if (enable) {
            submitButton?.isEnabled = true
            submitButton?.background = resources.getDrawable(R.drawable.common_sel_btn)
        } else {
            submitButton?.isEnabled = false
            submitButton?.background = resources.getDrawable(R.drawable.common_bg_btn_dis)
        }
    }

    private inner class ScreenshotAdapter : BaseAdapter() {
        /**
         * Entries must be non-null, because getView dereferences them with !!.
         */
        private var items: List<ScreenShotBean?>? = ArrayList()

        fun getItems(): List<ScreenShotBean?>? {
            return items
        }

        /**
         * Keeps the caller's list itself rather than a copy, which is why the grid click can
         * mutate items and pass them straight back.
         */
        fun setItems(feedBackList: List<ScreenShotBean?>) {
            items = feedBackList
            if (feedBackList == null) {
                items = ArrayList<ScreenShotBean?>()
            }
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return items?.size ?: 0
        }

        /**
         * Returns the position rather than the bean; callers read beans through getItems instead.
         */
        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(i: Int, convertView: View?, parent: ViewGroup): View?  {
            var convertView = convertView

            val viewHolder: ViewHolder
            // A new row view is inflated only when nothing can be recycled; its holder is kept in
            // the view tag for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_dialog_grade_choose_grid_item, parent, false)

                viewHolder = ViewHolder()
                viewHolder.initViews(convertView!!)
                convertView.setTag(viewHolder)
            } else {
                viewHolder = convertView.getTag() as ViewHolder
            }

            viewHolder.bind(items!![i]!!)

            return convertView
        }

        private inner class ViewHolder {
            private var gradeTextView: TextView? = null

            fun initViews(view: View) {
                FTAutoTrack.trackViewOnClick(ViewHolder::class.java, view)
                gradeTextView = view.findViewById<TextView>(R.id.grade_tv)
            }

            /**
             * Besides styling the row, binding a selected item sets the activity's feedType, so
             * the type takes effect only after that row has been bound.
             */
            fun bind(feedBack: ScreenShotBean) {
                val context = gradeTextView?.getContext()
                gradeTextView?.setTextColor(context?.resources?.getColorStateList(R.color.feed_back_selector_text))
                gradeTextView?.setBackgroundResource(R.drawable.grade_choose_dialog_selector_bg_text)
                gradeTextView?.setSelected(feedBack.isSelected)
                gradeTextView?.setText(feedBack.name)
                if (feedBack.isSelected) {
                    feedType = feedBack.name
                }
            }
        }
    }

    companion object {
        @JvmStatic
        val TAG: String = "ScreenShotFeedBackActivity"

        private val EXTRA_FILE_PATH = "file_path"

        /**
         * Launches the screen with the screenshot path that filePath later reads back.
         */
        @JvmStatic
        fun start(context: Context, filePath: String) {
            val intent = Intent(context, ScreenShotFeedBackActivity::class.java).apply {
                putExtra(EXTRA_FILE_PATH, filePath)
            }
            context.startActivity(intent)
        }
    }
}
