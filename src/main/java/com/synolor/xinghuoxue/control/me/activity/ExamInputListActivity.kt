/*
 * Shows a student's recorded exam scores and the exam sessions still open for entry, and lets the
 * user enter or re-enter award results in a form dialog. initializeViews sets up two adapters over
 * shared mutable lists, then observeData subscribes to the view model's LiveData before loadData
 * asks for the score list and the session list. Tapping a session tag or a row's re-input button
 * sets the selection fields and requests that session's exam list, whose answer opens
 * ExamResultsInputDialog. Its pickers and photo upload write back into the dialog by form index,
 * and a successful submit shows an optional guide image, then points, then reloads both lists.
 */
package com.synolor.xinghuoxue.control.me.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.request.gf.ExamScoreSubmitItem
import com.synolor.common.network.bean.response.gf.ExamActivityListItemV2
import com.synolor.common.network.bean.response.gf.ExamListByActivityItem
import com.synolor.common.network.bean.response.gf.ExamScoreListItem
import com.synolor.common.sharedPreferences.login.GradeHelper
import com.synolor.common.util.FileUrlUtils
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.CoursePickerDialogFragment
import com.synolor.xinghuoxue.control.english.dialog.EnPointDialog
import com.synolor.xinghuoxue.control.me.adapter.ExamScoreListAdapter
import com.synolor.xinghuoxue.control.me.adapter.ExamTagAdapter
import com.synolor.xinghuoxue.dialog.ExamResultsInputDialog
import com.synolor.xinghuoxue.dialog.ShowImageDialog
import com.synolor.xinghuoxue.viewModel.MainActivityViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 考试成绩录入
 */
class ExamInputListActivity : CommonActivity() {
    /**
     * lateinit: assigned in initData, and any read before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: MainActivityViewModel

    private var resultRecyclerView: RecyclerView? = null
    private var examRecyclerView: RecyclerView? = null

    private var examScoreAdapter: ExamScoreListAdapter? = null
    private var examTagAdapter: ExamTagAdapter? = null

    /**
     * Score row being re-entered, or null when entry starts from a session tag;
     * showExamDialogWithScore opens nothing while it is null.
     */
    private var selectedScoreItem: ExamScoreListItem? = null

    /**
     * Read when a session's exam list arrives: true opens one prefilled form, false opens the
     * whole list with empty forms.
     */
    private var isReInput = false
    private var examName: String? = null
    /**
     * Kept from the last selection because the submit result handler reads it later to decide
     * whether to show the guide image first.
     */
    private var guideImgUrl: String? = null



    /**
     * Same list instance handed to ExamScoreListAdapter; showAwardNamePicker also checks it to
     * refuse an exam that already has a score.
     */
    private val examScoreList = mutableListOf<ExamScoreListItem>()
    /**
     * Holds every session from the last non-empty response, unfiltered; the tag adapter is
     * refreshed with a fill-time filtered copy, while re-input lookups search this full list.
     */
    private val examActivityList = mutableListOf<ExamActivityListItemV2>()

    /**
     * Set only while an entry form is open; the photo callbacks drop results while it is null, and
     * a successful submit clears it.
     */
    private var resultsInputDialog: ExamResultsInputDialog? = null
    private var coursePickerDialog: CoursePickerDialogFragment? = null
    /**
     * Form index that the next compressed certificate image belongs to; set just before the
     * picture is taken and read when the upload result arrives, so one upload is tracked at a
     * time.
     */
    private var certificateUploadIndex = 0
    /**
     * Sent as the grade of every submitted score; stays empty when there is no logged-in student
     * or grade, or no GradeHelper entry with the same id.
     */
    private var bossGradeId: String = ""

    /**
     * 从当前页面重录成绩，可以直接获取当前的考级数据
     */
    private fun onExamScoreReInput(item: ExamScoreListItem) {
        selectedScoreItem = item
        isReInput = true
        // Search the full session list for its guide image and name; if the session is no longer
        // listed, the guide image becomes null and the score row's own exam name is used.
        val activityItem = examActivityList.find { it.examActivityId == item.examActivityId }
        guideImgUrl = activityItem?.guideImgUrl
        examName = activityItem?.examName ?: item.examName
        // 先获取该考次下的考级列表
        mViewModel.getExamListByActivityId(item.examActivityId)
    }

    /**
     * 从未录入列表点击考次进入录入
     */
    private fun onExamActivitySelected(item: ExamActivityListItemV2) {
        // Clear re-input state so an earlier re-entry does not prefill this new form.
        selectedScoreItem = null
        isReInput = false
        examName = item.examName
        guideImgUrl = item.guideImgUrl
        // 先获取该考次下的考级列表
        mViewModel.getExamListByActivityId(item.examActivityId)
    }

    override fun getContentViewId(): Int = R.layout.activity_exam_input_list

    override fun hasFragment(): Boolean = false

    override fun getStatisticTag(): String? = "ExamInputListActivity"

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProviders.of(this).get(MainActivityViewModel::class.java)
        // Look up the student's grade in GradeHelper's list by id and keep that entry's
        // bossGradeId; a null bossGradeId is stored as empty.
        val confLogin = AccountManager.getInstance().getLoginStudent()
        // 获取该年级对应的bossGradeId
        confLogin?.grade?.let { grade ->
            val gradeHelper = GradeHelper.getInstance()
            val allGradeList = gradeHelper.allGradeList
            allGradeList.find { it.id == grade.id }?.let { subGrade ->
                bossGradeId = subGrade.bossGradeId ?: ""
            }
        }
    }

    override fun initializeViews() {
        resultRecyclerView = findViewById(R.id.result_recycler_view)
        examRecyclerView = findViewById(R.id.exam_recycler_view)

        // Each row's re-input button leads to onExamScoreReInput with that row's score item.
        examScoreAdapter = ExamScoreListAdapter(this, examScoreList).also {
            it.examActivityList = examActivityList
            it.onReInputClickListener = { scoreItem ->
                onExamScoreReInput(scoreItem)
            }
            resultRecyclerView?.layoutManager = LinearLayoutManager(this)
            resultRecyclerView?.adapter = it
        }

        examTagAdapter = ExamTagAdapter(this, examActivityList).also {
            it.onTagClickListener = { activityItem ->
                onExamActivityTagClick(activityItem)
            }
        }

        examRecyclerView?.let {
            // Session tags flow left to right and wrap onto new lines instead of scrolling.
            it.layoutManager = FlexboxLayoutManager(this).apply {
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            it.adapter = examTagAdapter
        }

        // Subscribe to the results first, then send both list requests.
        observeData()
        loadData()
    }

    override fun setViewListeners() {
        findViewById<View>(R.id.iv_back)?.setOnClickListener { onBackClick(it) }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    /**
     * Album result: only the first selected path is used, and only while an entry form is open;
     * the compressed upload answer comes back through compressExamImageLiveData.
     */
    override fun onTakeAlbum(selectPathList: ArrayList<String>?, extraInfo: String?) {
        super.onTakeAlbum(selectPathList, extraInfo)
        if (resultsInputDialog == null) return
        if (selectPathList.isNullOrEmpty()) return
        mViewModel.compressExamImageFromUri(Uri.parse(selectPathList[0]))
    }

    /**
     * Camera result, gated the same way as the album result.
     */
    override fun onTakePhoto(photoPath: String, extraInfo: String?) {
        super.onTakePhoto(photoPath, extraInfo)
        if (resultsInputDialog == null) return
        mViewModel.compressExamImageFromFile(photoPath)
    }

    private fun observeData() {
        mViewModel.examScoreListLiveData.observe(this) { result ->
            val (data, msg) = result
            // A null list with a message only shows a toast and keeps the current rows; an empty
            // list clears them.
            if (data != null) {
                examScoreList.clear()
                examScoreList.addAll(data)
                examScoreAdapter?.refreshData(data)
            } else if (!msg.isNullOrEmpty()) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            }
        }

        mViewModel.examActivityListLiveData.observe(this) { result ->
            val (data, msg) = result
            // A null or empty response clears the tags but leaves examActivityList holding the
            // previous sessions.
            if (data != null && data.isNotEmpty()) {
                examActivityList.clear()
                examActivityList.addAll(data)
                examTagAdapter?.refreshData(filterByFillTime(data))
            } else {
                examTagAdapter?.refreshData(emptyList())
                    if (!msg.isNullOrEmpty()) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                }
            }
            // 同步数据到成绩列表 adapter
            examScoreAdapter?.examActivityList = examActivityList
            // Score rows are redrawn after every session response so anything they read from
            // examActivityList is current.
            examScoreAdapter?.notifyDataSetChanged()
        }

        mViewModel.examListByActivityLiveData.observe(this) { result ->
            val (data, msg) = result
            if (data != null && data.isNotEmpty()) {
                // Mode comes from whichever selection method ran last.
                if (isReInput) {
                    showExamDialogWithScore(data)
                } else {
                    showExamDialogWithoutScore(data)
                }
            } else if (data == null || data.isEmpty()) {
                if (!msg.isNullOrEmpty()) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                }
            }
        }

        mViewModel.compressExamImageLiveData.observe(this) { result ->
            val (url, errorMsg) = result
            if (!url.isNullOrEmpty()) {
                // The URL goes to the form whose upload button was pressed last.
                resultsInputDialog?.setCertificateUrl(certificateUploadIndex, url)
            } else if (!errorMsg.isNullOrEmpty()) {
                Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
            }
        }

        mViewModel.submitExamScoreLiveData.observe(this) { result ->
            val (success, msg) = result
            // The same message is the failure toast and, on success, the points value passed to
            // showPointDialog.
            val message = msg ?: ""
            if (success == true) {
                resultsInputDialog?.dismiss()
                resultsInputDialog = null
                // With a guide image, the points dialog waits until the image dialog is dismissed;
                // without one it shows at once.
                if (!guideImgUrl.isNullOrBlank()) {
                    val imageDialog = ShowImageDialog.Builder()
                        .setImageUrl(FileUrlUtils.getFileUrl(guideImgUrl))
                        .setShowDownload(true)
                        .build()
                    imageDialog.show(supportFragmentManager, "ShowImageGuideDialog")
                    imageDialog.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                        override fun onDismiss(dialog: DialogInterface) {
                            showPointDialog(message)
                        }
                    })
                } else {
                    showPointDialog(message)
                }
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showExamDialogWithoutScore(data: List<ExamListByActivityItem>) {
        // New entry: every prefill value is empty.
        showExamInputDialog(data, examName, guideImgUrl, "", "", "")
    }

    private fun showExamDialogWithScore(data: List<ExamListByActivityItem>) {
        // Re-input keeps only the exam whose examId matches the score row, prefilled with its
        // stored award level code, score and certificate URL; for example, row examId 7 among
        // session exams 5, 7 and 9 gives one form for 7.
        val item = selectedScoreItem ?: return
        val foundItem = data.find { it.examId == item.examId }
        if (foundItem != null) {
            showExamInputDialog(
                listOf(foundItem),
                examName,
                guideImgUrl,
                item.awardLevel ?: "",
                item.examScore ?: "",
                item.scoreDocumentUrl ?: ""
            )
        } else {
            Toast.makeText(this, "未找到对应的奖项配置", Toast.LENGTH_SHORT).show()
        }
    }

    private fun loadData() {
        mViewModel.getExamScoreList()
        mViewModel.getExamActivityListV2API()
    }

    private fun onBackClick(v: View) {
        FTAutoTrack.trackViewOnClick(v)
        finish()
    }

    private fun onExamActivityTagClick(item: ExamActivityListItemV2) {
        onExamActivitySelected(item)
    }

    private fun showExamInputDialog(examList: List<ExamListByActivityItem>,
                                    examName: String?, guideImgUrl: String?,
                                    preAwardLevel: String, preExamScore: String, preCertificateUrl: String) {
        // preAwardLevel goes through codeToAwardLevel, so stored codes "00" and "20" appear as
        // their labels and any other value passes through.
        resultsInputDialog = ExamResultsInputDialog.Builder()
            .setExamList(examList)
            .setExamName(examName)
            .setGuideImgUrl(guideImgUrl)
            .setPreAwardLevel(codeToAwardLevel(preAwardLevel))
            .setPreExamScore(preExamScore)
            .setPreCertificateUrl(preCertificateUrl)
            .setOnAwardNameClickListener { textview, index -> showAwardNamePicker(examList, textview, index) }
            .setOnAwardLevelClickListener { textview, index -> showAwardLevelPicker(textview, index) }
            .setOnExamLevelClickListener { textview, index -> showExamLevelPicker(textview, index) }
            .setOnUploadClickListener { _, formIdx ->
                takeCertificatePicture(formIdx)
            }
            .setOnSubmitClickListener { onSubmitClick() }
            .build()
        // The form can't be closed by back press or outside touch; it closes on successful submit.
        resultsInputDialog?.isCancelable = false
        resultsInputDialog?.showDialog(supportFragmentManager)
    }

    /**
     * 选择奖项名称
     */
    private fun showAwardNamePicker(examList: List<ExamListByActivityItem>, textview: TextView, index: Int) {
        // Null or empty names are dropped; the picker preselects the entry equal to the field's
        // current text, if any.
        val courseNames = examList.map { it.name ?: "" }.filter { it.isNotEmpty() }
        if (courseNames.isEmpty()) return
        // Keep at most one picker open by dismissing the previous one first.
        coursePickerDialog?.dismissAllowingStateLoss()
        val pickerDialog = CoursePickerDialogFragment().apply {
            setTitle("选择奖项名称")
            setCourseList(courseNames)
            val currentName = textview.text.toString().trim()
            val currentIndex = courseNames.indexOf(currentName)
            if (currentIndex >= 0) {
                setDefaultSelect(currentIndex)
            }
            setOnCourseSelectedListener(object : CoursePickerDialogFragment.OnCourseSelectedListener {
                override fun onCourseSelected(position: Int, courseName: String) {
                    // Lookup is by name, so with duplicate names the first exam wins; any exam
                    // already in examScoreList is refused, including the one being re-entered.
                    val item = examList.find { it.name == courseName }
                    if (item != null) {
                        if (examScoreList.any { it.examId == item.examId }) {
                            Toast.makeText(this@ExamInputListActivity, "当前奖项已录入，请不要重复录入", Toast.LENGTH_SHORT).show()
                            return
                        }
                        resultsInputDialog?.setExamItem(index, item)
                    }
                }
                override fun onCancel() {}
            })
        }
        pickerDialog.show(this)
        coursePickerDialog = pickerDialog
    }

    /**
     * 选择获奖等级
     */
    private fun showAwardLevelPicker(textview: TextView, index: Int) {
        // Level options come from the dialog for this form; none, or no open form, means no
        // picker.
        val list = resultsInputDialog?.getNameLevelList(index) ?: return
        if (list.isEmpty()) return
        coursePickerDialog?.dismissAllowingStateLoss()
        val pickerDialog = CoursePickerDialogFragment().apply {
            setTitle("选择获奖等级")
            setCourseList(list)
            val currentLevel = textview.text.toString().trim()
            val currentIndex = list.indexOf(currentLevel)
            if (currentIndex >= 0) {
                setDefaultSelect(currentIndex)
            }
            setOnCourseSelectedListener(object : CoursePickerDialogFragment.OnCourseSelectedListener {
                override fun onCourseSelected(position: Int, courseName: String) {
                    resultsInputDialog?.setAwardLevel(index, courseName)
                }
                override fun onCancel() {}
            })
        }
        pickerDialog.show(this)
        coursePickerDialog = pickerDialog
    }

    /**
     * 选择考试等级
     */
    private fun showExamLevelPicker(textview: TextView, index: Int) {
        val fullList = resultsInputDialog?.getScoreLevelList(index) ?: return
        if (fullList.isEmpty()) return
        // Labels are shown (null as empty), and the chosen position maps back to the full item so
        // both value and label reach the form.
        val list = fullList.map { it.label ?: "" }
        coursePickerDialog?.dismissAllowingStateLoss()
        val pickerDialog = CoursePickerDialogFragment().apply {
            setTitle("选择考试等级")
            setCourseList(list)
            val currentLevel = textview.text.toString().trim()
            val currentIndex = list.indexOf(currentLevel)
            if (currentIndex >= 0) {
                setDefaultSelect(currentIndex)
            }
            setOnCourseSelectedListener(object : CoursePickerDialogFragment.OnCourseSelectedListener {
                override fun onCourseSelected(position: Int, courseName: String) {
                    val scoreLevelItem = fullList.getOrNull(position)
                    resultsInputDialog?.setExamLevel(index, scoreLevelItem?.value ?: "", scoreLevelItem?.label ?: "")
                }
                override fun onCancel() {}
            })
        }
        pickerDialog.show(this)
        coursePickerDialog = pickerDialog
    }

    private fun takeCertificatePicture(index: Int) {
        // Stores the form index before the picture is taken so the upload result can be routed to
        // this form.
        certificateUploadIndex = index
        takePicture(1, null, null, null)
    }

    private fun onSubmitClick() {
        submitScores()
    }

    internal fun showPointDialog(pointMsg: String) {
        // 录入完提交数据，弹出获得得分
        if (pointMsg.isNotEmpty() && pointMsg.toInt() > 0) {
            val pointEvent = RxEvents.SentencePointEvent(pointMsg.toInt(), pointMsg.toInt(), false, "", 0, false, 0, false)
            val dialog = EnPointDialog.newInstance(pointEvent)
            dialog.show(supportFragmentManager, "enPointDialog")
        }
        loadData()
    }

    private fun submitScores() {
        // Forms with no exam chosen are skipped; for example, three forms with the middle one
        // empty submit two items. A missing examScoreType is sent as "20".
        val dialog = resultsInputDialog ?: return
        val submitItems = ArrayList<ExamScoreSubmitItem>()
        for (i in 0 until dialog.getFormCount()) {
            val examItem = dialog.getExamItem(i) ?: continue
            val awardLevel = dialog.getAwardLevel(i)
            val examScore = dialog.getExamScore(i)
            val certificateUrl = dialog.getCertificateUrl(i)
            val examScoreType = examItem.examScoreType ?: "20"
            submitItems.add(ExamScoreSubmitItem(
                examId = examItem.examId,
                examForm = examScoreType,
                examScore = filterExamScore(awardLevel, examScore),
                awardLevel = awardLevel,
                winAwardFlag = awardLevelToCode(awardLevel),
                grade = bossGradeId,
                certificatePath = getCertificateUrlForSubmit(awardLevel, certificateUrl)
            ))
        }
        mViewModel.submitBatchExamScore(submitItems)
    }


    /**
     * 将获奖等级转换为提交用的编码
     */
    private fun awardLevelToCode(awardLevel: String): String {
        // Only the labels "未获奖" and "未参与" get their own codes; any other label, including empty,
        // is sent as "10". codeToAwardLevel reverses the first two.
        return when (awardLevel) { "未获奖" -> "00"; "未参与" -> "20"; else -> "10" }
    }

    /**
     * 根据examScore筛选：如果awardLevel是未获奖或者未参与，examScore为空
     */
    private fun filterExamScore(awardLevel: String, examScore: String): String {
        return if (awardLevel == "未获奖" || awardLevel == "未参与") "" else examScore
    }

    /**
     * 获取证书URL：如果awardLevel是未获奖或者未参与，scoreDocumentUrl为空；如果scoreDocumentUrl是网络地址，返回空
     */
    private fun getCertificateUrlForSubmit(awardLevel: String, certificateUrl: String): String {
        if (awardLevel == "未获奖" || awardLevel == "未参与") return ""
        // A prefilled remote URL from re-input is therefore sent as empty; only a value that
        // doesn't start with http is submitted.
        if (certificateUrl.startsWith("http")) return ""
        return certificateUrl
    }

    /**
     * 过滤数据
     */
    private fun filterByFillTime(list: List<ExamActivityListItemV2>): List<ExamActivityListItemV2> {
        // Only the tag list is filtered; examActivityList stays complete.
        return list.filter { isWithinFillTime(it.fillStartTime, it.fillEndTime) }
    }

    /**
     * 判断当前时间是否在录入时间范围内
     */
    private fun isWithinFillTime(startTime: String?, endTime: String?): Boolean {
        // A missing bound leaves that side open: with only an end time, every moment up to it
        // passes. Times are parsed in the device's default time zone, and a parse failure counts
        // as inside the window.
        if (startTime.isNullOrEmpty() && endTime.isNullOrEmpty()) return true
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            val now = Date()
            val start = if (!startTime.isNullOrEmpty()) format.parse(startTime) else null
            val end = if (!endTime.isNullOrEmpty()) format.parse(endTime) else null
            if (start != null && now.before(start)) return false
            if (end != null && now.after(end)) return false
            true
        } catch (_: Exception) { true }
    }

    /**
     * Inverse of awardLevelToCode for "00" and "20"; any other code, such as "10", is returned
     * unchanged.
     */
    private fun codeToAwardLevel(code: String): String {
        return when (code) {
            "00" -> "未获奖"
            "20" -> "未参与"
            else -> code
        }
    }

    companion object {
        fun startActivity(context: Context) {
            val starter = Intent(context, ExamInputListActivity::class.java)
            if (context !is Activity) {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on
                // Android.
                starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }
    }
}
