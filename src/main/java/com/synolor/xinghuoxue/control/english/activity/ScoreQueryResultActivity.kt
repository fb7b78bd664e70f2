/*
 * Shows a student's exam score report and answer sheet, fetched by student name and phone, as
 * either an image or an in-app PDF, and lets the user save them. The flow runs in a fixed order:
 * initializeViews starts the query, the result list picks the first exam, updateTabs decides which
 * tabs exist, requestScoreFile asks for file URLs, and the URL observer either shows an image or
 * fetches PDFs whose local paths arrive in a later observer. Every step reads the currently
 * selected exam from the shared examResults list through its selected flag, and caches URLs, local
 * paths and PDF flags back onto that item. The tab handlers and the save action read this cached
 * state.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.Manifest
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.constant.RequestCode
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.QueryScorFileReq
import com.synolor.common.network.bean.response.gf.QueryScorResp
import com.synolor.common.network.bean.response.gf.ScoreQueryTabType
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.framework.BaseApplication
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.framework.util.AnimationUtil
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.MD5Util
import com.synolor.framework.util.StoragePathUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.dialog.SelectExamBottomDialog
import com.synolor.xinghuoxue.control.english.viewModel.ScoreQueryViewModel
import com.synolor.xinghuoxue.databinding.ActivityScoreQueryResultBinding
import java.io.File
import java.io.FileOutputStream

class ScoreQueryResultActivity : CommonDataBindingActivity<ActivityScoreQueryResultBinding>() {

    /**
     * Set when a PDF fetch starts and cleared when the preview result with local paths arrives.
     */
    private var isDownloading = false
    private var scoreDocumentFile: File? = null
    private var studentAnswerFile: File? = null

    /**
     * Pending task that fades out the page counter; it is kept so a newer scroll can cancel it and
     * onDestroy can remove it.
     */
    private var pageHideTask: Runnable? = null
    private var loadingDialog: LoadingXhrDialog? = null

    // params
    private var studentName = ""
    /**
     * Read from the launch intent in initData; with studentName it forms the query sent by
     * loadData.
     */
    private var phone = ""

    /**
     * Local cache names for the two PDFs, built in loadSelectedPdf and reused when the files are
     * saved.
     */
    private var scoreDocumentFileName = ""
    private var studentAnswerFileName = ""

    private var maskedPhone = ""

    /**
     * Exams returned by the query. Selection lives in each item's selected flag, and every reader
     * takes the first flagged item.
     */
    private val examResults = mutableListOf<QueryScorResp>()
    /**
     * Created on first use and scoped to this activity, so all observers and requests share one
     * view model instance.
     */
    private val viewModelLazy = lazy { ViewModelProviders.of(this).get(ScoreQueryViewModel::class.java) }
    private fun getViewModel(): ScoreQueryViewModel = viewModelLazy.value

    /**
     * Routes clicks by view id. The tab clicks pass true so the cached content of the chosen tab
     * is shown at once.
     */
    private val singleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(view: View?) {
            FTAutoTrack.trackViewOnClick(javaClass, view)
            when (view?.id) {
                R.id.title_back_image -> finish()

                R.id.iv_rote_sp -> toggleOrientation()

                R.id.iv_download -> requestPermissionsAndSave()

                R.id.cl_score_report -> showScoreReport(true)

                R.id.cl_answer_sheet -> showAnswerSheet(true)
            }
        }
    }

    /**
     * The loading dialog shown here is closed by the result-list observer two seconds after a
     * result arrives.
     */
    private fun loadData() {
        showLoading()
        getViewModel().getScoreQueryResult(studentName, phone)
    }

    override fun isContentFillStatusbar() = true

    override fun getDataBindingLayoutId() = R.layout.activity_score_query_result

    override fun getStatisticTag() = "ScoreQueryResultActivity"

    override fun isFullScreen() = true

    override fun isCutoutEnable() = true

    override fun initData(savedInstanceState: Bundle?) {
        // Missing extras become empty strings, so the query still runs with blank values.
        studentName = intent.getStringExtra("studentName") ?: ""
        phone = intent.getStringExtra("phone") ?: ""
    }

    override fun initializeViews() {
        // Phones are locked to portrait and show the landscape icon. Tablets keep their current
        // orientation and show the portrait icon.
        if (!DisplayUtil.isPad(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            mDataBinding.ivRoteSp.setImageResource(R.mipmap.icon_screen_lan)
        } else {
            mDataBinding.ivRoteSp.setImageResource(R.mipmap.icon_screen_por)
        }

        // 手机号脱敏方法
        maskedPhone = AccountManager.getInstance().loginPhone.maskPhone()

        // LiveData hands its latest value to a newly active observer, so registering after the
        // request still delivers the result.
        loadData()
        observeViewModel()
    }

    /**
     * Strings shorter than 11 characters are returned unchanged. Longer ones keep the first three
     * characters and everything from index 7 on, so "12345678901" becomes "123****8901".
     */
    private fun String.maskPhone(): String {
        return if (this.length < 11) {
            this
        } else {
            this.substring(0, 3) + "****" + this.substring(7)
        }
    }

    /**
     * 考试名字的选择
     */
    private fun showSelectExamDialog() {
        // The dialog receives the same list object, so a confirmed choice is seen through the
        // selected flags when updateTabs runs.
        SelectExamBottomDialog(this, examResults).apply {
            this.setOnConfirm { updateTabs() }
            show(this@ScoreQueryResultActivity.supportFragmentManager, "SelectExamDialog")
        }
    }

    private fun updateTabs() {
        // If no item is flagged, nothing on screen changes and no file request is made.
        val selectedItem = examResults.firstOrNull { item -> item.selected }
        selectedItem?.let {
            mDataBinding.tvExamName.text = selectedItem.examName ?: ""

            // Check the document and answer file names to show/hide the tab layout
            val scoreDocumentUrl = selectedItem.scoreDocumentOriginalName
            val answerUrl = selectedItem.studentAnswerOriginalName

            // The tab type comes from which original file names are present. With both names the
            // tab bar is shown and the score tab is chosen. With only one name the bar is hidden
            // and that single view is chosen. With neither name, tabType keeps its old value.
            if (!scoreDocumentUrl.isNullOrEmpty() && !answerUrl.isNullOrEmpty()) {
                mDataBinding.clTab.visible()
                // Both document and answer are available, set to BOTH
                selectedItem.tabType = ScoreQueryTabType.BOTH.type
                // Passing false restyles the tabs only, because no URL or path has been fetched
                // for this exam yet.
                showScoreReport(false)
            } else if (!scoreDocumentUrl.isNullOrEmpty()) {
                mDataBinding.clTab.gone()

                // Only document is available, set to SCORE_DOCUMENT
                selectedItem.tabType = ScoreQueryTabType.SCORE_DOCUMENT.type
                showScoreReport(false)
            } else if (!answerUrl.isNullOrEmpty()) {
                mDataBinding.clTab.gone()

                // Only answer is available, set to STUDENT_ANSWER
                selectedItem.tabType = ScoreQueryTabType.STUDENT_ANSWER.type
                showAnswerSheet(false)
            }

            // Request score file after updating the tabs
            requestScoreFile()
        }
    }

    /**
     * Sends the selected exam's score id, plus each file id that is non-empty, so only the files
     * that exist are requested.
     */
    private fun requestScoreFile() {
        // Get the selected item from the list
        val selectedItem = examResults.firstOrNull { item -> item.selected }

        // Set the file ID in the request model if available
        selectedItem?.let {
            val request = QueryScorFileReq(it.examScoreId)
            // Check for document ID and answer ID and update the request model
            if (!it.scoreDocumentFileId.isNullOrEmpty()) {
                request.scoreDocumentFileId = it.scoreDocumentFileId ?: ""
                // Whether a file is PDF is judged by a case-sensitive ".pdf" suffix on the
                // original name, so "a.PDF" counts as an image. The flag is only updated when the
                // matching file id is present.
                it.scoreDocumentIsPdf = it.scoreDocumentOriginalName?.endsWith(".pdf") == true
            }

            if (!it.studentAnswerFileId.isNullOrEmpty()) {
                request.studentAnswerFileId = it.studentAnswerFileId ?: ""
                it.studentAnswerIsPdf = it.studentAnswerOriginalName?.endsWith(".pdf") == true
            }

            // Execute the request using the ViewModel
            getViewModel().getScoreFile(request)
        }
    }

    /**
     * Reuses one dialog instance across calls instead of creating a new one each time.
     */
    private fun showLoading() {
        if (loadingDialog != null) {
            loadingDialog?.show()
        } else {
            loadingDialog = LoadingXhrDialog(this)
            loadingDialog?.show()
        }
    }

    private fun dismissLoading() {
        loadingDialog?.apply {
            if (this.isShowing) {
                this.dismiss()
            }
        }
    }

    private fun observeViewModel() {
        // The delayed dismiss runs whether the query succeeded or failed.
        getViewModel().getScoreQueryResultListLiveData().observe(this) {
            (Handler(Looper.getMainLooper())).postDelayed({ dismissLoading() }, 2000)
            if (it.first != null) {
                // Results are appended, so every emission adds to the list already held.
                examResults.addAll(it.first!!)
                mDataBinding.ivArrow.visible()
                // 设置容器右边的旋转图标
                mDataBinding.ivRoteSp.visible()
                // 设置容器右边的下载图标
                mDataBinding.ivDownload.visible()
                // With zero or one exam there is nothing to choose, so the arrow is hidden and no
                // click handler is attached to the exam name.
                if (examResults.size < 2) {
                    mDataBinding.ivArrow.gone()
                    mDataBinding.clSelectExamName.setBackgroundResource(R.drawable.shape_white_radius_15)
                } else {
                    mDataBinding.clSelectExamName.setBackgroundResource(R.drawable.shape_f0f1f5_radius_15)
                    mDataBinding.clSelectExamName.setOnClickListener(object : OnSingleClickListener() {
                        override fun onSingleClick(v: View?) {
                            FTAutoTrack.trackViewOnClick(javaClass, v)
                            showSelectExamDialog()
                        }
                    })
                }

                // 设置默认值
                examResults.forEachIndexed { index, item -> item.selected = index == 0 }
                updateTabs()
            } else {
                // Without a list, the server message or a fallback text is shown both in a toast
                // and in place of the exam name, and the rotate and download icons are hidden.
                val msg = it.second ?: "暂无可查询的考试"
                XToast.show(this, msg, null)
                mDataBinding.ivArrow.gone()
                mDataBinding.clSelectExamName.setBackgroundResource(R.drawable.shape_f0f1f5_radius_15)
                mDataBinding.ivRoteSp.gone()
                mDataBinding.ivDownload.gone()
                mDataBinding.tvExamName.text = msg
            }
        }

        getViewModel().getFileUrlLiveData().observe(this) {
            val data = examResults.firstOrNull { item -> item.selected }
            // URLs are stored on the selected item before anything is displayed, so later tab
            // clicks can use them.
            if (it.first != null && data != null) {
                data.scoreDocumentUrl = it.first?.scoreDocumentUrl
                data.studentAnswerUrl = it.first?.studentAnswerUrl

                if (data.tabType == ScoreQueryTabType.BOTH.type) {
                    // 它将显示两个是图片还是文件
                    if (data.scoreDocumentIsPdf) {
                        loadSelectedPdf()
                    } else {
                        showImage(data.scoreDocumentUrl)
                        if (data.studentAnswerIsPdf) {
                            loadSelectedPdf()
                        }
                    }
                } else if (data.tabType == ScoreQueryTabType.SCORE_DOCUMENT.type) {
                    if (data.scoreDocumentIsPdf) {
                        loadSelectedPdf()
                    } else {
                        showImage(data.scoreDocumentUrl)
                    }
                } else if (data.tabType == ScoreQueryTabType.STUDENT_ANSWER.type) {
                    if (data.studentAnswerIsPdf) {
                        loadSelectedPdf()
                    } else {
                        showImage(data.studentAnswerUrl)
                    }
                }
            }
        }

        getViewModel().getPdfPreviewLiveData().observe(this) {
            if (it.first != null) {
                isDownloading = false
                // Local PDF paths are cached on the selected item so the tab handlers can show
                // them without fetching again.
                val data = examResults.firstOrNull { item -> item.selected }
                if (data != null) {
                    data.scoreDocumentPath = it.first?.scoreDocumentPath
                    data.studentAnswerpath = it.first?.studentAnswerpath
                    // In the two-file case the score tab is the active one, so only the score PDF
                    // is shown here.
                    if (data.tabType == ScoreQueryTabType.BOTH.type) {
                        if (data.scoreDocumentIsPdf) {
                            showPdf(data.scoreDocumentPath)
                        }
                    } else if (data.tabType == ScoreQueryTabType.SCORE_DOCUMENT.type) {
                        showPdf(it.first?.scoreDocumentPath)
                    } else if (data.tabType == ScoreQueryTabType.STUDENT_ANSWER.type) {
                        showPdf(it.first?.studentAnswerpath)
                    }
                }
            }
        }

        // A non-null path means the save succeeded. Otherwise the second value is shown as the
        // error text.
        getViewModel().getPdfDownloadLiveData().observe(this) {
            val path = it.first
            if (path != null) {
                showDownloadSuccessDialog(path)
            } else {
                XToast.show(this, it.second, null)
            }
        }
    }

    private fun loadSelectedPdf() {
        val data = examResults.firstOrNull { item -> item.selected }
        if (data != null) {
            // Only URLs of files flagged as PDF are passed, so a non-PDF side goes through as an
            // empty string.
            val scoreDocumentUrl = if (data.scoreDocumentIsPdf) data.scoreDocumentUrl else null
            val studentAnswerUrl = if (data.studentAnswerIsPdf) data.studentAnswerUrl else null
            val scoreDocumentUrlTemp = scoreDocumentUrl ?: ""
            val studentAnswerUrlTemp = studentAnswerUrl ?: ""
            if (scoreDocumentUrlTemp.isNotEmpty() || studentAnswerUrlTemp.isNotEmpty()) {
                // The cache name is an MD5 of the file id joined to the original name, for example
                // an MD5 of id "abc" plus "_report.pdf". Both names are rebuilt even when only one
                // file is a PDF.
                scoreDocumentFileName = MD5Util.encode(data.scoreDocumentFileId) + "_" + data.scoreDocumentOriginalName
                studentAnswerFileName = MD5Util.encode(data.studentAnswerFileId) + "_" + data.studentAnswerOriginalName
                fetchPdf(scoreDocumentUrlTemp, studentAnswerUrlTemp)
            }
        }
    }

    /**
     * The view model receives both URLs and cache names together, and its preview LiveData returns
     * the local paths that the preview observer displays.
     */
    private fun fetchPdf(scoreDocumentFileUrl: String?, studentAnswerFileUrl: String?) {
        isDownloading = true
        val id = AccountManager.getInstance().loginStudentId
        StoragePathUtil.getDownloadDocumentPath3(BaseApplication.getApplication(), id)
        getViewModel().getPdf(scoreDocumentFileUrl, scoreDocumentFileName, studentAnswerFileUrl, studentAnswerFileName)
    }

    /**
     * The message embeds the saved path returned by the download observer.
     */
    private fun showDownloadSuccessDialog(file: String) {
        AlertDialog.Builder(this)
            .setTitle("下载成功")
            .setMessage("PDF已保存到: $file")
            .setNegativeButton("关闭") { dialog, which ->
                FTAutoTrack.trackDialog(dialog, which)
                dialog.dismiss()
            }
            .show()
    }

    private fun handlePdfError() {
        // An error callback can fire after the activity is destroyed, and a toast is then skipped.
        if (isDestroyed) {
            return
        }
        XToast.show(this, "PDF加载失败", null)
    }

    /**
     * Switches the content area to the PDF viewer even when the file is null, which leaves the
     * viewer empty.
     */
    private fun showPdf(file: File?) {
        mDataBinding.pdfLayout.visible()
        mDataBinding.ivContent.gone()
        if (file != null) {
            loadPdfFile(file)
        }
    }

    private fun loadPdfFile(file: File) {
        // The page callback is zero-based, so page 0 of 5 shows as "1/5".
        mDataBinding.pdfView.fromFile(file)
            .onPageChange { page, pageCount ->
                if (mDataBinding.pageCurrentNumTextview.visibility == android.view.View.GONE) {
                    showPageNumber()
                }
                showSuccessView()
                mDataBinding.pageCurrentNumTextview.text = "${page + 1}/$pageCount"
            }
            .onPageScroll { _, _ ->
                if (mDataBinding.pageCurrentNumTextview.visibility == android.view.View.INVISIBLE) {
                    showPageNumber()
                }
            }
            .onDrawAll { _, _, _, _ ->
            }
            .onLoad {
            }
            .onError {
                handlePdfError()
            }
            .enableDoubletap(true)
            .swipeHorizontal(false)
            .autoSpacing(true) // add dynamic spacing to fit each page on its own on the screen
            .fitEachPage(true) // fit each page to the view, else smaller pages are scaled relative to largest page.
            .spacing(8) // in dp
            .load()
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            }
        }
    }

    /**
     * Each call cancels the pending hide and schedules a new one two seconds out, so the counter
     * stays visible while the user keeps paging or scrolling.
     */
    private fun showPageNumber() {
        AnimationUtil.fadeIn(this, mDataBinding.pageCurrentNumTextview)
        if (pageHideTask != null) {
            mDataBinding.pageCurrentNumTextview.removeCallbacks(pageHideTask)
            pageHideTask = null
        }

        pageHideTask = Runnable {
            AnimationUtil.fadeOut(this, mDataBinding.pageCurrentNumTextview)
            // The task clears its own reference after it runs, so a later call or onDestroy finds
            // nothing to remove.
            mDataBinding.pageCurrentNumTextview.removeCallbacks(pageHideTask)
            pageHideTask = null
        }
        mDataBinding.pageCurrentNumTextview.postDelayed(pageHideTask, 2000)
    }

    /**
     * Both branches write a full-quality JPEG into the shared Pictures collection. On Android 10
     * and later this goes through MediaStore, and if the insert returns no URI nothing is written.
     */
    private fun saveBitmapToAlbum(bitmap: Bitmap, fileName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 保存到MediaStore
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                )
            }

            val uri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )

            uri?.let {
                contentResolver.openOutputStream(it)?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
            }
        } else {
            // Android 9及以下 直接保存文件
            val dir =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp")
            // On older versions the file goes into a Pictures/MyApp folder, created if absent, and
            // is then passed to the media scanner so the gallery lists it.
            if (!dir.exists()) dir.mkdirs()

            val file = File(dir, fileName)
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }

            // 通知系统相册刷新
            MediaScannerConnection.scanFile(
                this,
                arrayOf(file.absolutePath),
                arrayOf("image/jpeg"),
                null
            )
        }
    }

    // 保存方法
    fun saveImageToGallery(imageUrl: String, fileName: String = "glide_image.jpg") {
        // Glide fetches the bitmap asynchronously. The save and the toast run only when the image
        // is ready, so a failed load shows nothing.
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmapToAlbum(resource, fileName)
                    XToast.show(this@ScoreQueryResultActivity, "已保存到相册", null)
                }
            })
    }

    /**
     * Hides the PDF viewer so only one content view is visible at a time.
     */
    private fun showImage(file: String?) {
        mDataBinding.ivContent.visible()
        mDataBinding.pdfLayout.gone()
        GlideLoader.get(this).displayImage(file, mDataBinding.ivContent, GlideLoader.DEFAULT_OPTIONS_TRANSPARENT)
    }

    /**
     * Restyles the tabs so the answer sheet is bold and underlined. When isNeedFill is true it
     * shows the cached PDF path or image URL, based on the item's PDF flag.
     */
    private fun showAnswerSheet(isNeedFill: Boolean) {
        mDataBinding.tvScoreReport.setTextColor(Color.parseColor("#7C7F8D"))
        mDataBinding.tvAnswerSheet.setTextColor(Color.parseColor("#ff232533"))
        mDataBinding.tvScoreReport.setTypeface(null, Typeface.NORMAL)
        mDataBinding.tvAnswerSheet.setTypeface(null, Typeface.BOLD)
        mDataBinding.lineScoreReport.gone()
        mDataBinding.lineAnswerSheet.visible()
        if (isNeedFill) {
            val data = examResults.firstOrNull { item -> item.selected }
            if (data != null) {
                if (data.studentAnswerIsPdf) {
                    showPdf(data.studentAnswerpath)
                } else {
                    showImage(data.studentAnswerUrl)
                }
            }
        }
    }

    /**
     * Mirror of showAnswerSheet for the score report, using the score document's flag, path and
     * URL.
     */
    private fun showScoreReport(isNeedFill: Boolean) {
        mDataBinding.tvScoreReport.setTextColor(Color.parseColor("#ff232533"))
        mDataBinding.tvAnswerSheet.setTextColor(Color.parseColor("#7C7F8D"))
        mDataBinding.tvScoreReport.setTypeface(null, Typeface.BOLD)
        mDataBinding.tvAnswerSheet.setTypeface(null, Typeface.NORMAL)
        mDataBinding.lineScoreReport.visible()
        mDataBinding.lineAnswerSheet.gone()
        if (isNeedFill) {
            val data = examResults.firstOrNull { item -> item.selected }
            if (data != null) {
                if (data.scoreDocumentIsPdf) {
                    showPdf(data.scoreDocumentPath)
                } else {
                    showImage(data.scoreDocumentUrl)
                }
            }
        }
    }

    private fun requestPermissionsAndSave() {
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The save uses the storage request code, and the callback below runs once the permission
        // outcome is known.
        getPermissions(permissions, RequestCode.PERMISSION_CODE_STORAGE, object : BaseActivity.PermissionResultListener {
            override fun onSuccess(onPermissionSuccess: MutableList<String>?) {
                this@ScoreQueryResultActivity.scoreDocumentFile?.let {
                    getViewModel().downLoadPdf(scoreDocumentFileName, it.absolutePath)
                }
                this@ScoreQueryResultActivity.studentAnswerFile?.let {
                    getViewModel().downLoadPdf(studentAnswerFileName, it.absolutePath)
                }
                // For the selected exam, each side is handled separately: a PDF is copied from its
                // cached local path through the view model, and an image is saved from its URL
                // under a millisecond timestamp name.
                val data = examResults.firstOrNull { item -> item.selected }

                if (data != null) {
                    if (data.scoreDocumentIsPdf) {
                        data.scoreDocumentPath?.let { getViewModel().downLoadPdf(scoreDocumentFileName, it.absolutePath) }
                    } else {
                        data.scoreDocumentUrl?.let { saveImageToGallery(it, "${System.currentTimeMillis()}.jpg") }
                    }
                    if (data.studentAnswerIsPdf) {
                        data.studentAnswerpath?.let { getViewModel().downLoadPdf(studentAnswerFileName, it.absolutePath) }
                    } else {
                        data.studentAnswerUrl?.let { saveImageToGallery(it, "${System.currentTimeMillis()}.jpg") }
                    }
                }
            }

            override fun onFailed(fail: MutableList<String>?, forceFail: MutableList<String>?) {
                // A toast appears only when the forceFail list has entries; other failures end
                // without a message.
                if (!forceFail.isNullOrEmpty()) {
                    Toast.makeText(this@ScoreQueryResultActivity, "请允许相关权限，否则无法下载", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun toggleOrientation() {
        // Swaps between portrait and landscape, updates the icon and sets the spacer to 25dp in
        // portrait or 12dp in landscape. Any other requested orientation leaves everything
        // unchanged.
        when (requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                mDataBinding.ivRoteSp.setImageResource(R.mipmap.icon_screen_por)
                // The spacer is nullable in the binding, so its height changes only where the
                // layout defines it.
                mDataBinding.viewspace?.apply {
                    val layoutParams = this.layoutParams
                    // 设置高度
                    layoutParams.height = DisplayUtil.dp2px(this@ScoreQueryResultActivity, 25f)
                    // Assigning layoutParams again is what makes the view apply the new height.
                    this.layoutParams = layoutParams
                }
            }

            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                mDataBinding.ivRoteSp.setImageResource(R.mipmap.icon_screen_lan)
                mDataBinding.viewspace?.apply {
                    val layoutParams = this.layoutParams
                    // 设置高度
                    layoutParams.height = DisplayUtil.dp2px(this@ScoreQueryResultActivity, 12f)
                    this.layoutParams = layoutParams
                }
            }
        }
    }

    override fun setViewListeners() {
        mDataBinding.titleBackImage.setOnClickListener(singleClickListener)
        mDataBinding.ivRoteSp.setOnClickListener(singleClickListener)
        mDataBinding.ivDownload.setOnClickListener(singleClickListener)

        // tab
        mDataBinding.clScoreReport.setOnClickListener(singleClickListener)
        mDataBinding.clAnswerSheet.setOnClickListener(singleClickListener)
    }

    override fun onDestroy() {
        // Removing the pending hide task keeps it from running after the views are torn down.
        if (pageHideTask != null) {
            mDataBinding.pageCurrentNumTextview.removeCallbacks(pageHideTask)
            pageHideTask = null
        }
        super.onDestroy()
    }

    private fun showSuccessView() {
        if (isDestroyed) {
            return
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, studentName: String, phone: String) {
            val intent = Intent(context, ScoreQueryResultActivity::class.java)
            intent.putExtra("studentName", studentName)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }
}
