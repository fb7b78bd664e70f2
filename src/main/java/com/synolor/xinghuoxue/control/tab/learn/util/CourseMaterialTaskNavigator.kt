/*
 * Keeps one shared list of course material tasks and a current index, and opens the screen that
 * fits the task at that index from a given Activity, optionally finishing that Activity. Callers
 * first call init with the list and a NavigateContext, then setCurrentIndex, then
 * navigateToCurrent or navigateToNext; hasNextTask reports whether navigateToNext will move. For
 * game and word-test tasks, it registers a one-shot observer on a PreviewViewModel LiveData, shows
 * a loading dialog and starts a load; the loaded record decides between opening the task directly
 * and asking whether to view the last report. Separately, it keeps a comma-joined list of task ids
 * through SpDurationUtils. All of this state lives in the object, so every caller shares it.
 */
package com.synolor.xinghuoxue.control.tab.learn.util

import android.app.Activity
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.gf.WordFollowReadRecentRecordResp
import com.synolor.common.network.bean.response.gf.MaterialLearnTestListV2Resp
import com.synolor.common.network.bean.response.gf.PreviewTypeEnum
import com.synolor.common.network.bean.response.gf.WordReviewRecentRecordResp
import com.synolor.framework.BaseApplication
import com.synolor.framework.network.bean.IGsonBean
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.viewModel.PreviewViewModel
import com.synolor.xinghuoxue.control.tab.learn.activity.ExercisesActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.ExercisesAnswerActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.PdfPreviewHasAudioActivity
import com.synolor.xinghuoxue.control.tab.learn.constants.VideoPlayEnum
import com.synolor.xinghuoxue.control.tab.learn.viewModel.PdfViewModel
import com.synolor.xinghuoxue.dialog.NormalMsgDialog
import com.synolor.xinghuoxue.util.SpDurationUtils
import com.synolor.xinghuoxue.video.SingleSuperPlayerXhActivity
import com.synolor.xinghuoxue.viewModel.MaterialViewModel

/**
 * 课程资源任务导航工具类
 * 用于统一处理不同类型的任务导航逻辑
 */
object CourseMaterialTaskNavigator {

    // 存储资源任务列表和当前索引
    private var resourceList: List<MaterialLearnTestListV2Resp> = emptyList()
    /**
     * Starts at -1, meaning no task is selected; navigateToCurrent does nothing until this is
     * moved into range, and navigateToNext from -1 moves to index 0.
     */
    private var currentIndex: Int = -1

    /**
     * Stays null until init is called; navigateToCurrent returns at once while it is null.
     */
    private var currentContext: NavigateContext? = null

    /**
     * 初始化资源任务列表
     *
     * @param resourceList 任务列表
     * @param context 上下文对象
     */
    fun init(
        resourceList: List<MaterialLearnTestListV2Resp>,
        context: NavigateContext,
    ) {
        // init does not touch currentIndex, so the old index carries over to the new list; call
        // setCurrentIndex after init.
        this.resourceList = resourceList
        this.currentContext = context
    }

    /**
     * 设置当前索引
     */
    fun setCurrentIndex(index: Int) {
        // No range check is done here; an out-of-range value only makes navigateToCurrent return
        // without opening anything.
        currentIndex = index
    }

    /**
     * 检查是否还有下一个任务
     */
    fun hasNextTask(): Boolean {
        // For a list of 3, index 1 gives 2 < 3, so true; index 2 gives 3 < 3, so false. From -1 on
        // a non-empty list it is true.
        return resourceList.isNotEmpty() && currentIndex + 1 < resourceList.size
    }

    /**
     * 导航到下一个任务
     *
     * @param fromActivity 来源Activity
     */
    fun navigateToNext(fromActivity: Activity) {
        // Same bound as hasNextTask; on the last task nothing changes and the index is not
        // advanced. When a screen is opened, the source Activity is always finished.
        if (currentIndex + 1 < resourceList.size) {
            currentIndex++
            navigateToCurrent(fromActivity, shouldFinish = true)
        }
    }

    /**
     * 导航到当前任务
     *
     * @param fromActivity 来源Activity
     * @param shouldFinish 是否在导航后结束当前Activity
     */
    fun navigateToCurrent(fromActivity: Activity, shouldFinish: Boolean = true) {
        // Both a context from init and an index inside the list are needed; otherwise the call
        // ends silently.
        val context = currentContext ?: return
        if (currentIndex < 0 || currentIndex >= resourceList.size) {
            return
        }

        val resource = resourceList[currentIndex]
        // An eventType that matches none of the branches opens nothing and does not finish the
        // source Activity.
        when (resource.eventType) {
            PreviewTypeEnum.PREVIEW_EXERCISES.type -> {
                // The title is built from the context, e.g. miniClassName "A" and courseNum 3
                // under "PREVIEW" give "A 第3讲 课前预习"; other content types give an empty title.
                val pageName = when (context.contentType) {
                    "PREVIEW" -> "${context.miniClassName} 第${resource.courseNum}讲 课前预习"
                    "TEST_AFTER_CLASS_EXPLAIN" -> "${context.miniClassName} 第${resource.courseNum}讲 课后习题"
                    else -> ""
                }
                // Only the "PREVIEW" content type passes a preview id; every other type passes an
                // empty string.
                val previewId = when (context.contentType) {
                    "PREVIEW" -> resource.textbookPreviewId ?: ""
                    "TEST_AFTER_CLASS_EXPLAIN" -> ""
                    else -> ""
                }
                // examStatus "0" or "3" opens the answer page; any other value, null included,
                // opens the exercise page, and a null status is passed on as "1".
                if (resource.examStatus == "0" || resource.examStatus == "3") {
                    // 答案页面
                    ExercisesAnswerActivity.startActivity(
                        fromActivity,
                        pageName,
                        previewId,
                        context.contentType,
                        resource.eventId ?: "",
                        resource.examStatus ?: "1",
                        context.miniClassCourseId,
                        context.textbookContentId,
                        resource.textbookContentResourceId ?: "",
                        context.textbookId,
                        resource.examAnswerId ?: "",
                        context.miniClassId,
                        false,
                        true
                    )
                } else {
                    ExercisesActivity.startActivity(
                        fromActivity,
                        pageName,
                        previewId,
                        context.contentType,
                        resource.eventId ?: "",
                        resource.examStatus ?: "1",
                        context.miniClassCourseId,
                        context.textbookContentId,
                        resource.textbookContentResourceId ?: "",
                        context.textbookId,
                        context.miniClassId,
                        0,
                        true
                    )
                }
                // Finishing comes after the start call, so the new screen replaces the source one.
                if (shouldFinish) fromActivity.finish()
            }

            // Both game types share one flow; eventType is passed to the loader so it can tell
            // them apart.
            PreviewTypeEnum.PLANE_GAME_READ.type, PreviewTypeEnum.MAGIC_GAME_READ.type -> {
                val eventId = resource.eventId ?: ""
                val liveData = context.previewViewModel.recentPreviewGameMaterialLiveData
                // Every path through onChanged removes this observer, so it handles exactly one
                // value. observeForever is not tied to a lifecycle, so without the removal it
                // would fire again on later loads.
                val observer = object : Observer<Pair<WordReviewRecentRecordResp?, String?>> {
                    override fun onChanged(value: Pair<WordReviewRecentRecordResp?, String?>) {
                        val record = value.first
                        // No previous record means the game starts directly without asking.
                        if (record == null) {
                            // 直接跳转
                            navigateToPreviewGame(fromActivity, context, resource, shouldFinish)
                            dismissLoadingDialog()
                            liveData.removeObserver(this)
                            return
                        } else {
                            // 记录不属于当前任务，只关闭加载框
                            if (record.textbookWordExerciseId != eventId) {
                                dismissLoadingDialog()
                                liveData.removeObserver(this)
                                return
                            }
                        }
                        // A record for this exercise leads to the choice between restarting and
                        // viewing the report, with its recordId passed along.
                        dismissLoadingDialog()
                        liveData.removeObserver(this)
                        // 展示弹窗
                        showPreviewGameTipDialog(
                            fromActivity, context, record.recordId,
                            resource, shouldFinish
                        )
                    }
                }
                // The observer is registered before the load starts; LiveData also hands it any
                // value it already holds at the moment it is registered.
                liveData.observeForever(observer)
                showLoadingDialog(fromActivity)
                // The result of this load comes back through recentPreviewGameMaterialLiveData to
                // the observer above.
                context.previewViewModel.loadPreviewGameInfo(
                    context.miniClassCourseId,
                    eventId,
                    resource.eventType ?: ""
                )
            }

            // The word test uses the same one-shot observe, load and decide flow as the game
            // branch, with its own LiveData and record type.
            PreviewTypeEnum.PREVIEW_TEST.type -> {
                val eventId = resource.eventId ?: ""
                val liveData = context.previewViewModel.recentPreviewWordTestInfoLiveData
                val observer = object : Observer<Pair<WordFollowReadRecentRecordResp?, String?>> {
                    override fun onChanged(value: Pair<WordFollowReadRecentRecordResp?, String?>) {
                        val record = value.first
                        // No previous test record means the test opens directly.
                        if (record == null) {
                            // 直接跳转
                            navigateToPreviewWordTest(fromActivity, context, resource, shouldFinish)
                            dismissLoadingDialog()
                            liveData.removeObserver(this)
                            return
                        } else {
                            // 记录不属于当前任务，只关闭加载框
                            if (record.textbookWordExerciseId != eventId) {
                                dismissLoadingDialog()
                                liveData.removeObserver(this)
                                return
                            }
                        }
                        // 展示弹窗
                        dismissLoadingDialog()
                        // The observer is removed before the dialog appears, so a later load
                        // cannot open a second dialog.
                        liveData.removeObserver(this)
                        showPreviewTestTipDialog(
                            fromActivity, context, record.recordId,
                            resource, shouldFinish
                        )
                    }
                }
                // Registered before the load, as in the game branch, so the load's result reaches
                // this observer.
                liveData.observeForever(observer)
                showLoadingDialog(fromActivity)
                context.previewViewModel.loadStartPreviewWordTestInfo(
                    context.miniClassCourseId, eventId
                )
            }

            // A FILE task is split by resource.type: "20" opens the video player, "30" opens the
            // PDF viewer, and any other value shows a toast without finishing.
            PreviewTypeEnum.FILE.type -> {
                if (resource.type == "20") {
                    // 视频
                    val type = when (context.contentType) {
                        "PREVIEW" -> VideoPlayEnum.PREVIEW.type
                        "TEST_AFTER_CLASS_EXPLAIN" -> VideoPlayEnum.AFTER_CLASS_EXPLAIN.type
                        else -> ""
                    }
                    // The video play type comes from contentType and is empty for content types
                    // other than the two listed.
                    SingleSuperPlayerXhActivity.start(
                        fromActivity,
                        context.contractProductId,
                        resource.textbookContentResourceId ?: "",
                        context.miniClassCourseId,
                        resource.textbookPreviewId ?: "",
                        type,
                        resource.name ?: "",
                        resource.isComplete
                    )
                    // Only the video branch finishes here; the toast branch leaves the source
                    // Activity open.
                    if (shouldFinish) fromActivity.finish()
                } else if (resource.type == "30") {
                    // PDF
                    PdfPreviewHasAudioActivity.startPreviewPdf(
                        fromActivity,
                        resource.name ?: "",
                        resource.textbookPreviewId ?: "",
                        context.miniClassCourseId,
                        PdfViewModel.PREVIEW_FILE_TYPE,
                        resource.textbookPreviewId ?: "",
                        resource.isComplete,
                        resource.downloadableFlag
                    )
                    // The PDF branch passes textbookPreviewId twice, as in the call above.
                    if (shouldFinish) fromActivity.finish()
                } else {
                    // 未知类型
                    Toast.makeText(fromActivity, "不支持的类型", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Only one loading dialog is held at a time for all callers, since it lives in the object.
     */
    private var loadingDialog: LoadingDialogFragment? = null

    private fun showLoadingDialog(fromActivity: Activity) {
        // Any earlier dialog is closed first so that a replaced reference cannot leave a dialog
        // open.
        dismissLoadingDialog()
        // Only a FragmentActivity gets a dialog; otherwise loadingDialog stays null and later
        // dismiss calls do nothing.
        if (fromActivity is FragmentActivity) {
            loadingDialog = LoadingDialogFragment.show(fromActivity.supportFragmentManager)
        }
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        // Clearing the reference lets repeated dismiss calls do nothing.
        loadingDialog = null
    }

    /**
     * 显示预习弹窗
     */
    private fun showPreviewGameTipDialog(
        fromActivity: Activity,
        context: NavigateContext,
        recordId: String,
        resource: MaterialLearnTestListV2Resp,
        shouldFinish: Boolean
    ) {
        // The left button restarts the game and the right one opens the last report; each click is
        // tracked with FTAutoTrack before navigating.
        val dialog = NormalMsgDialog.Builder()
            .setTitle("是否查看上次预习报告")
            .setContent("你已完成过小游戏啦～")
            .setLeftBtnText("重新开始")
            .setLefTextColor(com.synolor.xinghuoxue.R.color.color_3D3D3D)
            .setLeftBackground(com.synolor.xinghuoxue.R.mipmap.icon_gray_btn_bg)
            .setRightBtnText("查看预习报告")
            .setRightBackground(com.synolor.xinghuoxue.R.mipmap.icon_purple_btn_bg)
            .setRightTextColor(com.synolor.xinghuoxue.R.color.white)
            .setRightBtnClickListener { view: View ->
                FTAutoTrack.trackViewOnClick(view)
                navigateToPreviewGameReport(fromActivity, context, resource, recordId, shouldFinish)
            }
            .setLeftBtnClickListener { view: View ->
                FTAutoTrack.trackViewOnClick(view)
                navigateToPreviewGame(fromActivity, context, resource, shouldFinish)
            }
            .build()
        // On an Activity that is not a FragmentActivity no dialog is shown, so neither navigation
        // can happen.
        if (fromActivity is FragmentActivity) {
            dialog.show(fromActivity.supportFragmentManager, "previewGameTipDialog_")
        }
    }

    /**
     * 导航到预习游戏
     */
    private fun navigateToPreviewGame(
        fromActivity: Activity,
        context: NavigateContext,
        resource: MaterialLearnTestListV2Resp,
        shouldFinish: Boolean
    ) {
        // This uses the resource's own miniClassCourseId rather than the one in NavigateContext;
        // null fields are passed as empty strings.
        EnNavigationUtil.navigateToPreviewGameActivity(
            fromActivity,
            resource.eventType ?: "", resource.miniClassCourseId ?: "",
            resource.eventId ?: "", resource.textbookPreviewId ?: "",
            context.miniClassName, context.mCourseNum ?: ""
        )
        if (shouldFinish) fromActivity.finish()
    }

    /**
     * 导航到预习游戏报告
     */
    private fun navigateToPreviewGameReport(
        fromActivity: Activity,
        context: NavigateContext,
        resource: MaterialLearnTestListV2Resp,
        recordId: String,
        shouldFinish: Boolean
    ) {
        // The recordId from the loaded record picks which earlier report is shown.
        EnNavigationUtil.navigateToPreviewGameReportActivity(
            fromActivity,
            resource.miniClassCourseId ?: "", resource.eventId ?: "",
            resource.textbookPreviewId ?: "",
            recordId, resource.eventType ?: "",
            context.miniClassName, context.mCourseNum ?: "", null
        )
        if (shouldFinish) fromActivity.finish()
    }

    /**
     * 显示预习测试弹窗
     */
    private fun showPreviewTestTipDialog(
        fromActivity: Activity,
        context: NavigateContext,
        recordId: String,
        resource: MaterialLearnTestListV2Resp,
        shouldFinish: Boolean
    ) {
        // Same two-button layout as the game dialog, worded for the word test.
        val dialog = NormalMsgDialog.Builder()
            .setTitle("是否查看上次测试报告")
            .setContent("你已完成过预习测试啦～")
            .setLeftBtnText("重新开始")
            .setLefTextColor(com.synolor.xinghuoxue.R.color.color_3D3D3D)
            .setLeftBackground(com.synolor.xinghuoxue.R.mipmap.icon_gray_btn_bg)
            .setRightBtnText("查看测试报告")
            .setRightBackground(com.synolor.xinghuoxue.R.mipmap.icon_purple_btn_bg)
            .setRightTextColor(com.synolor.xinghuoxue.R.color.white)
            .setRightBtnClickListener { view: View ->
                FTAutoTrack.trackViewOnClick(view)
                // The result screen needs only resource fields and the recordId, so no context is
                // passed.
                navigateToPreviewWordTestResult(fromActivity, resource, recordId, shouldFinish)
            }
            .setLeftBtnClickListener { view: View ->
                FTAutoTrack.trackViewOnClick(view)
                navigateToPreviewWordTest(fromActivity, context, resource, shouldFinish)
            }
            .build()
        if (fromActivity is FragmentActivity) {
            // As with the game dialog, only a FragmentActivity shows it.
            dialog.show(fromActivity.supportFragmentManager, "previewTestTipDialog_")
        }
    }

    /**
     * 导航到预习测试
     */
    private fun navigateToPreviewWordTest(
        fromActivity: Activity,
        context: NavigateContext,
        resource: MaterialLearnTestListV2Resp,
        shouldFinish: Boolean
    ) {
        // Also called from the dialog's restart button, so both paths open the test the same way.
        EnNavigationUtil.navigateToPreviewWordTestActivity(
            fromActivity, resource.miniClassCourseId ?: "", resource.eventId ?: "", resource.textbookPreviewId ?: ""
        )
        if (shouldFinish) fromActivity.finish()
    }

    /**
     * 导航到预习测试结果
     */
    private fun navigateToPreviewWordTestResult(
        fromActivity: Activity,
        resource: MaterialLearnTestListV2Resp,
        recordId: String,
        shouldFinish: Boolean
    ) {
        // The recordId chooses which earlier test result is opened.
        EnNavigationUtil.navigateToPreviewWordTestResultActivity(
            fromActivity, resource.miniClassCourseId ?: "", resource.eventId ?: "",
            resource.textbookPreviewId ?: "", recordId
        )
        if (shouldFinish) fromActivity.finish()
    }

    /**
     * 导航上下文数据类
     */
    data class NavigateContext(
        val contractProductId: String,
        val miniClassId: String,
        val miniClassCourseId: String,
        val contentType: String,
        val textbookContentId: String,
        val textbookId: String,
        val miniClassName: String,
        val mCourseNum: String?,
        val materialViewModel: MaterialViewModel,
        val previewViewModel: PreviewViewModel,
    ) : IGsonBean

    ///////// 存入sp的任务ID

    fun isTaskIdHasSaved(taskId: String): Boolean {
        // The ids are read as one comma-joined string stored under "SP_KEY_FINISH_DIALOG_SHOWED",
        // with an empty string as the default.
        val taskIds = SpDurationUtils.getString(
            BaseApplication.getApplication(),
            "SP_KEY_FINISH_DIALOG_SHOWED",
            ""
        )

        // A null, empty or blank stored value means no id has been saved.
        return if (taskIds.isNullOrBlank()) {
            false
        } else {
            // Matching is on whole elements: with "a,b" stored, "b" gives true but "ab" gives
            // false. An id that itself holds a comma can never match.
            val idList = taskIds.split(",")
            idList.contains(taskId)
        }
    }

    /**
     * Adds taskId to the comma-joined list that isTaskIdHasSaved reads, under the same key.
     */
    fun saveCurrentTaskIdToSp(taskId: String) {
        // 1. 读取已有taskId数组
        val taskIds = SpDurationUtils.getString(
            BaseApplication.getApplication(),
            "SP_KEY_FINISH_DIALOG_SHOWED",
            ""
        )
        val idList = if (taskIds.isNullOrBlank()) {
            mutableListOf()
        } else {
            // Splitting gives a mutable list so the new id can be appended in place.
            taskIds.split(",").toMutableList()
        }
        // 2. 添加新id
        if (!idList.contains(taskId)) {
            // The contains check keeps duplicates out: with "a,b" stored, saving "a" writes "a,b"
            // back unchanged, while saving "c" writes "a,b,c".
            idList.add(taskId)
        }
        // 3. 用逗号拼接并保存
        val newTaskIds = idList.joinToString(",")
        // The whole list is written back each time, replacing the previous stored string.
        SpDurationUtils.setString(
            BaseApplication.getApplication(),
            "SP_KEY_FINISH_DIALOG_SHOWED",
            newTaskIds
        )
    }
}
