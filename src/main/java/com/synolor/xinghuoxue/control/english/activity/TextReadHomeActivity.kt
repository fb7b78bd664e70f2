/*
 * Shows a horizontal list of course lectures and, for the chosen lecture, two reading-mode cards
 * (follow-read and free-read) with completion tags. Each onResume calls loadData, which shows a
 * loading dialog and requests the lecture list. The lecture-list observer builds the adapter and
 * passes the selected lecture to showCourseMaterial, which requests that lecture's task list and
 * free-read record; their observers then restyle the cards. courseInfoParams is shared mutable
 * state: the lecture code writes ids into it, and every request and navigation reads it. A
 * follow-read click either opens the task list or queries the latest record, whose observer then
 * shows a choice dialog or navigates.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.gf.EnPointStatusResp
import com.synolor.common.network.bean.gf.FreeReadRecordResp
import com.synolor.common.network.bean.gf.TextFollowReadRecentRecordResp
import com.synolor.common.network.bean.gf.TextFollowReadTaskListResp
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.framework.util.AnimationUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.dialog.WrTipConfirmDialog
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.viewModel.EnPointViewModel
import com.synolor.xinghuoxue.control.english.viewModel.TextReadViewModel
import com.synolor.xinghuoxue.control.tab.learn.adapter.BottomCourseMaterialAdapter
import com.synolor.xinghuoxue.databinding.ActivityTextReadHomeBinding

class TextReadHomeActivity : CommonDataBindingActivity<ActivityTextReadHomeBinding>() {

    /**
     * Null when the launching intent had no extra; every write below then becomes a no-op through
     * the safe calls, and requests fall back to empty ids.
     */
    private var courseInfoParams: CourseInfoParmas? = null

    private var loadingDialog: LoadingXhrDialog? = null

    /**
     * The lecture currently on screen. showCourseMaterial sets it, including to null, and the
     * click handlers read its first resource, course number and subject name.
     */
    private var courseMaterials: OfflineCourseMaterialsResp? = null

    /**
     * Neither ViewModel is created until the getters at the bottom of the class first read it.
     */
    private val textReadViewModelLazy = lazy { provideTextReadViewModel(this) }
    private val enPointViewModelLazy = lazy { provideEnPointViewModel(this) }

    override fun getStatisticTag(): String = "TextReadHomeActivity"

    companion object {
        @JvmStatic
        fun start(context: Context, courseInfoParmas: CourseInfoParmas?) {
            val intent = Intent(context, TextReadHomeActivity::class.java)
            intent.putExtra("courseInfoParmas", courseInfoParmas)
            context.startActivity(intent)
        }
    }

    override fun isFullScreen(): Boolean = true
    override fun isContentFillStatusbar(): Boolean = true
    override fun isCutoutEnable(): Boolean = true
    override fun getDataBindingLayoutId(): Int = R.layout.activity_text_read_home
    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra gives null rather than throwing, because the cast is to a nullable type.
        courseInfoParams = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
    }

    override fun initializeViews() {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from a reading screen refreshes the lectures and
        // completion tags; the loading dialog is shown each time.
        loadData()
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(singleClickListener)
        mDataBinding.mClModeRead.setOnClickListener(singleClickListener)
        mDataBinding.mClModeFreeRead.setOnClickListener(singleClickListener)
    }

    private val singleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            // Routes by view id; any id not listed is ignored.
            when (v?.id) {
                R.id.iv_back -> finish()
                R.id.mClModeRead -> onModeReadClick()
                R.id.mClModeFreeRead -> navigateToFreeRead()
            }
        }
    }

    private fun observeLiveData() {
        textReadViewModel.lectureListLiveData.observe(this, Observer(::onLectureListLoaded))
        textReadViewModel.textReadTaskLiveData.observe(this, Observer(::onTextReadTaskLoaded))
        textReadViewModel.enPointStatusLiveData.observe(this, Observer(::onEnPointStatusLoaded))
        textReadViewModel.freeReadRecordLiveData.observe(this, Observer(::onFreeReadRecordLoaded))
        textReadViewModel.textReadRecordLiveData.observe(this, Observer(::onTextReadRecordLoaded))
    }

    /**
     * The pair holds the list, or null, and a message. A null list with a non-empty message shows
     * a toast; a null list with an empty message only dismisses the dialog. If no lecture has
     * isSelected, showCourseMaterial(null) shows the empty view.
     */
    private fun onLectureListLoaded(data: Pair<List<OfflineCourseMaterialsResp>?, String>) {
        dismissLoadingDialog()
        val materialsList = data.first
        if (materialsList != null) {
            val adapter = BottomCourseMaterialAdapter(this, materialsList)
            adapter.setOnItemClickListener(object : BottomCourseMaterialAdapter.OnItemClickListener {
                override fun onItemClick(course: OfflineCourseMaterialsResp) {
                    showCourseMaterial(course)
                }
            })
            mDataBinding.recyclerView.adapter = adapter
            // The subject label comes from the first lecture, whichever lecture is selected.
            mDataBinding.textClassType.text = materialsList.firstOrNull()?.subjectName ?: ""

            // 取第一个选中的讲次，没有选中则为 null
            val selected: OfflineCourseMaterialsResp? = materialsList.firstOrNull { it.isSelected }

            showCourseMaterial(selected)
        } else if (data.second.isNotEmpty()) {
            Toast.makeText(this, data.second, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Statuses ["1", "0"] leave one unfinished task, so the card is marked incomplete and its tag
     * animated; all "1", or an empty list, marks it complete. A null list leaves the card
     * unchanged.
     */
    private fun onTextReadTaskLoaded(data: Pair<List<TextFollowReadTaskListResp>?, String?>) {
        val events = data.first
        if (events != null) {
            // 未完成的跟读任务
            val textFollowReadTaskListResps = events.filter {
                it.completionStatus == "0"
            }

            if (textFollowReadTaskListResps.isEmpty()) {
                mDataBinding.mClModeRead.setIsComplete(true, true)
                mDataBinding.mClModeReadTag.setBackgroundResource(R.drawable.home_task_complete_tag_icon)
                mDataBinding.mClModeReadTag.clearAnimation()
            } else {
                mDataBinding.mClModeRead.setIsComplete(false, true)
                mDataBinding.mClModeReadTag.setBackgroundResource(R.drawable.home_task_no_complete_tag_icon)
                AnimationUtil.scalePlayMyRecord(this@TextReadHomeActivity, mDataBinding.mClModeReadTag)
            }
        }
    }

    private fun onEnPointStatusLoaded(data: Pair<EnPointStatusResp?, String?>) {
        val enPointStatusResp = data.first
        if (enPointStatusResp != null) {
            // The icon shows only while pointStatus is false; a null response hides it.
            mDataBinding.mClModeRead.setShowEnPointIcon(!enPointStatusResp.pointStatus)
        } else {
            mDataBinding.mClModeRead.setShowEnPointIcon(false)
        }
    }

    private fun onFreeReadRecordLoaded(data: Pair<FreeReadRecordResp?, String?>) {
        val freeReadRecord = data.first
        if (freeReadRecord != null && freeReadRecord.completeTimes > 0) {
            // The free-read mode counts as complete only when completeTimes is above zero. A null
            // record or no completion marks it incomplete and starts the tag animation.
            mDataBinding.mClModeFreeRead.setIsComplete(true, true)
            mDataBinding.mClModeFreeReadTag.setBackgroundResource(R.drawable.home_task_complete_tag_icon)
            mDataBinding.mClModeFreeReadTag.clearAnimation()
        } else {
            mDataBinding.mClModeFreeRead.setIsComplete(false, true)
            mDataBinding.mClModeFreeReadTag.setBackgroundResource(R.drawable.home_task_no_complete_tag_icon)
            AnimationUtil.scalePlayMyRecord(this@TextReadHomeActivity, mDataBinding.mClModeFreeReadTag)
        }
    }

    /**
     * Answers the recent-record query made by onModeReadClick when there is exactly one task; the
     * Int in the pair is not read.
     */
    private fun onTextReadRecordLoaded(data: Pair<TextFollowReadRecentRecordResp?, Int>) {
        dismissLoadingDialog()
        val textFollowReadRecordRecent = data.first
        if (textFollowReadRecordRecent != null) {
            // Confirm opens the previous result screen; cancel starts a new follow-read session.
            val wrTipConfirmDialog = WrTipConfirmDialog("是否查看上次练习结果", "已经练习过了哦～", "进入练习", "查看")
            wrTipConfirmDialog.setOnClickListener(object : WrTipConfirmDialog.OnClickListener {

                override fun onConfirm() {
                    val recent = data.first
                    if (recent != null) {
                        navigateToReadResult(recent)
                    }
                }

                override fun onCancel() {
                    navigateToTextRead()
                }
            })
            wrTipConfirmDialog.show(supportFragmentManager, "WrTipConfirmDialog")
        } else {
            navigateToTextRead()
        }
    }

    /**
     * Uses the task list last posted to the LiveData: with tasks [A, B] it opens follow-read for
     * A's topic id. If the list is null or empty, params are still updated but nothing opens.
     */
    fun navigateToTextRead() {
        val pair = textReadViewModel.textReadTaskLiveData.value
        val events = pair?.first
        // These three writes repeat onModeReadClick, so params reflect the lecture shown at
        // navigation time.
        courseInfoParams?.eventId = courseMaterials?.textbookContentResourceList?.get(0)?.eventId ?: ""
        courseInfoParams?.courseNum = courseMaterials?.courseNum ?: ""
        courseInfoParams?.subjectName = courseMaterials?.subjectName ?: ""
        if (events != null && events.isNotEmpty()) {
            EnNavigationUtil.navigateToTextReadActivity(this, courseInfoParams, events[0].sentenceReadTopicId
                    ?: "")
        }
    }

    private fun navigateToFreeRead() {
        EnNavigationUtil.navigateToTextReadFreeActivity(this, courseInfoParams)
    }

    /**
     * A null record does nothing.
     */
    fun navigateToReadResult(recentRecordResp: TextFollowReadRecentRecordResp?) {
        if (recentRecordResp != null) {
            EnNavigationUtil.navigateToTextReadResultActivity(this, courseInfoParams, recentRecordResp.sentenceReadTopicId
                    ?: "", recentRecordResp.studentSentenceReadTopicId ?: "", null)
        }
    }

    /**
     * One task leads to the record query, handled later by onTextReadRecordLoaded; more than one
     * opens the task list; none, or no loaded list, does nothing.
     */
    private fun onModeReadClick() {
        val value: Pair<List<TextFollowReadTaskListResp>?, String?>? = textReadViewModel.textReadTaskLiveData.value
        val events: List<TextFollowReadTaskListResp>? = value?.first
        courseInfoParams?.eventId = courseMaterials?.textbookContentResourceList?.get(0)?.eventId ?: ""
        courseInfoParams?.courseNum = courseMaterials?.courseNum ?: ""
        courseInfoParams?.subjectName = courseMaterials?.subjectName ?: ""
        if (events != null && events.isNotEmpty()) {
            if (events.size == 1) {
                // 只有一个任务时先查询最近的跟读记录
                textReadViewModel.getRecentRecordData(courseInfoParams?.miniClassCourseId
                        ?: "", events[0].sentenceReadTopicId ?: "", 0)
            } else {
                EnNavigationUtil.navigateToTextReadTaskListActivity(this, courseInfoParams)
            }
        }
    }

    /**
     * ViewModelProviders.of scopes each ViewModel to this activity, so later reads return the same
     * instance.
     */
    private fun provideEnPointViewModel(activity: TextReadHomeActivity): EnPointViewModel =
            ViewModelProviders.of(activity).get(EnPointViewModel::class.java)

    private fun provideTextReadViewModel(activity: TextReadHomeActivity): TextReadViewModel =
            ViewModelProviders.of(activity).get(TextReadViewModel::class.java)

    private val enPointViewModel: EnPointViewModel
        get() = enPointViewModelLazy.value

    private val textReadViewModel: TextReadViewModel
        get() = textReadViewModelLazy.value

    /**
     * Called with the initial selection and on each adapter click. courseMaterials is replaced
     * even by null, so later clicks read the new lecture.
     */
    fun showCourseMaterial(courseMaterialsResp: OfflineCourseMaterialsResp?) {
        courseMaterials = courseMaterialsResp
        // A null lecture still sets a title, with an empty course number.
        mDataBinding.textTitle.text = "第${courseMaterialsResp?.courseNum ?: ""}讲次—课文跟读"

        // A null lecture or one with no textbook resources hides both modes, shows the empty view
        // and makes no requests.
        if (courseMaterials?.textbookContentResourceList == null || courseMaterials?.textbookContentResourceList!!.isEmpty()) {
            mDataBinding.mClModeRead.gone()
            mDataBinding.mClModeFreeRead.gone()
            mDataBinding.mEmptyView.visible()
        } else {
            mDataBinding.mClModeRead.visible()
            mDataBinding.mClModeFreeRead.visible()
            mDataBinding.mEmptyView.gone()

            // miniClassCourseId is overwritten here, and loadData reads it on the next resume, so
            // a reload requests with the last shown lecture's id.
            courseInfoParams?.eventId = courseMaterialsResp?.textbookContentResourceList?.get(0)?.eventId ?: ""
            courseInfoParams?.miniClassCourseId = courseMaterialsResp?.miniClassCourseId ?: ""
            // Each result arrives through the task-list and free-read observers registered in
            // observeLiveData.
            textReadViewModel.getTextReadTaskList(courseInfoParams, true)
            textReadViewModel.getFreeReadRecentRecord(courseInfoParams?.miniClassCourseId ?: "")
        }
    }

    /**
     * Only the lecture-list and recent-record observers call this; the other observers leave the
     * dialog as it is.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    /**
     * One dialog instance is created lazily and reused for every later load.
     */
    private fun showLoadingXhrDialog() {
        if (loadingDialog != null) {
            loadingDialog?.show()
        } else {
            loadingDialog = LoadingXhrDialog(this)
            loadingDialog?.show()
        }
    }

    private fun loadData() {
        showLoadingXhrDialog()
        // Empty strings are sent when params are null or lack these ids.
        textReadViewModel.getOfflineCourseMaterialsList(courseInfoParams?.contractProductId ?: "", courseInfoParams?.miniClassCourseId
                ?: "")
    }
}
