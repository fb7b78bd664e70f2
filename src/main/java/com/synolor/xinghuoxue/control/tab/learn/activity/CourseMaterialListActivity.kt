/*
 * Shows a course's pre-class preview or after-class exercise materials, chosen by the contentType
 * extra, along with a banner for the class's preview activity. The data flows in a fixed order.
 * setViewListeners requests the course list, and its observer picks the selected course and calls
 * bindCourseMaterials. That call stores the course ids, loads the activity detail, and requests
 * the section list, whose observer builds the section list and calls showNewMaterials for the
 * checked section. selectedIndex, courseMaterials and the id fields are shared state across these
 * steps, and onResume replays bindCourseMaterials so the lists refresh after returning from a
 * task.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.gf.EnPointErrCodeType
import com.synolor.common.network.bean.response.gf.ContentResourceListBean
import com.synolor.common.network.bean.response.gf.MaterialLearnTestListV2Resp
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.util.XToast
import com.synolor.framework.rxbus.RxBus
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.PreviewActivityNotificationView
import com.synolor.xinghuoxue.control.english.dialog.EnPointDialog
import com.synolor.xinghuoxue.control.english.viewModel.PreviewViewModel
import com.synolor.xinghuoxue.control.tab.learn.adapter.BottomCourseMaterialAdapter
import com.synolor.xinghuoxue.control.tab.learn.adapter.MaterialListStepAdapter
import com.synolor.xinghuoxue.control.tab.learn.adapter.MaterialSectionListAdapter
import com.synolor.xinghuoxue.control.tab.learn.util.CourseMaterialTaskNavigator
import com.synolor.xinghuoxue.databinding.ActivityPreviewBeforeClassBinding
import com.synolor.xinghuoxue.util.SoundUtils
import com.synolor.xinghuoxue.viewModel.MaterialViewModel

// 课前预习
class CourseMaterialListActivity : CommonDataBindingActivity<ActivityPreviewBeforeClassBinding>() {

    // 标记是否有待显示的积分弹窗事件
    private var pointEventPending = false
    /**
     * Holds the latest SentencePointEvent from RxBus; a newer event replaces an older one before
     * onResume shows it.
     */
    private var pendingPointEvent: RxEvents.SentencePointEvent? = null


    // 底部课程列表
    private var bottomAdapter: BottomCourseMaterialAdapter? = null
    // 离线数据
    private var courseMaterials: OfflineCourseMaterialsResp? = null

    override fun getStatisticTag(): String {
        return "PreviewBeforeClassActivity"
    }

    companion object {
        /**
         * 启动器
         * @param context
         * @param contentType 资源类型
         * @param miniClassCourseId 小班上课记录id
         * @param contractProductId 激活课程详情id
         * */
        @JvmStatic
        fun start(
            context: Context,
            contentType: String,
            miniClassCourseId: String,
            contractProductId: String
        ) {
            // These extra keys must match the ones read back through intent in initData and
            // setViewListeners.
            val intent = Intent(context, CourseMaterialListActivity::class.java)
            intent.putExtra("contentType", contentType)
            intent.putExtra("miniClassCourseId", miniClassCourseId)
            intent.putExtra("contractProductId", contractProductId)
            context.startActivity(intent)
        }
    }

    // 是否有课前活动
    private var hasPreviewActivity: Boolean = false

    /**
     * The lazy ViewModel is scoped to this activity and handed to CourseMaterialTaskNavigator, so
     * task screens opened from here reuse the same instance through the navigator context.
     */
    private val materialViewModel: MaterialViewModel by lazy {
        ViewModelProviders.of(this).get(MaterialViewModel::class.java)
    }
    private val getPreviewViewModel: PreviewViewModel by lazy {
        ViewModelProviders.of(this).get(PreviewViewModel::class.java)
    }

    // PREVIEW 课前预习
    // TEST_AFTER_CLASS_EXPLAIN 课后练习
    private var contentType: String = ""

    // 小班课名字
    private var miniClassName: String = ""

    // 课程序号
    private var courseNum: String = ""

    // 激活课程详情ID
    private var contractProductId: String = ""

    //  上课记录ID
    private var miniClassCourseId: String = ""

    //  具体年级教材id
    private var textbookContentId: String = ""

    //  科目教材id
    private var textbookId: String = ""

    // 小班课id
    private var miniClassId: String = ""

    // 加载课前活动详情
    private fun loadPreviewActivityDetail(miniClassId: String) {
        getPreviewViewModel.getPreviewActivityDetail(miniClassId)
    }

    /**
     * Adapts a lambda to a LiveData Observer so each observe call below can pass its handler
     * inline.
     */
    internal inner class CallbackObserver<T>(private val function: (T) -> Unit) :
        Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }

    /** 课程列表项点击 */
    inner class BottomCourseItemClickListener(val context: Context) :
        BottomCourseMaterialAdapter.OnItemClickListener {
        override fun onItemClick(courseMaterialsResp: OfflineCourseMaterialsResp) {
            // selectedIndex is reset on this path, so the next course's list uses the section the
            // server marks as checked.
            selectedIndex = -1
            // Stores the tapped course so that onResume rebinds this course instead of the one
            // first selected.
            courseMaterials = courseMaterialsResp
            bindCourseMaterials(courseMaterials)
        }
    }

    /** 课前预习列表项点击*/
    inner class SectionItemClickListener(
        private val data: List<MaterialLearnTestListV2Resp>,
        val context: Context
    ) :
        MaterialSectionListAdapter.OnItemClickListener {
        override fun onItemClick(newMaterialResp: MaterialLearnTestListV2Resp, pos: Int) {
            // Keeping the tapped position means later reloads pass it to getNewMaterialsList, and
            // the list observer re-checks this section instead of the server-checked one.
            selectedIndex = pos
            val item = data[pos]
            // Updates isChecked in place on the list the section adapter holds, so exactly one
            // section is marked.
            for (i in data.indices) {
                data[i].isChecked = i == pos
            }
            showNewMaterials(item)
        }
    }

    /** 教材任务列表项点击 */
    inner class NewMaterialItemClickListener(
        private val newMaterialResp: MaterialLearnTestListV2Resp?,
        val context: Context
    ) :
        MaterialListStepAdapter.OnItemClickListener {
        override fun onItemClick(materialResource: MaterialLearnTestListV2Resp) {
            // Finds the tapped task's index in the same childrenList the navigator was initialized
            // with; if it is not found, or the section has no children, the index is -1.
            CourseMaterialTaskNavigator.setCurrentIndex(newMaterialResp?.childrenList?.indexOf(materialResource) ?: -1)
            CourseMaterialTaskNavigator.navigateToCurrent(this@CourseMaterialListActivity, shouldFinish = false)
        }
    }

    /** 小节列表的间距 */
    private class ExcerptItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the bottom edge gets spacing, so each section row is separated from the next by
            // the given pixel space.
            outRect.bottom = space
        }
    }

    /**
     * 显示新的教材内容
     * @param newMaterialResp 教材内容项
     */
    private fun showNewMaterials(newMaterialResp: MaterialLearnTestListV2Resp?) {
        //根据子项列表设置空状态
        val newMaterialList = newMaterialResp?.childrenList
        // A null or empty childrenList shows the empty layout, but the step adapter below is still
        // replaced, with an empty list.
        if (newMaterialList == null || newMaterialList.isEmpty()) {
            mDataBinding.emptyMaterialLayout.setVisibility(View.VISIBLE)
        } else {
            mDataBinding.emptyMaterialLayout.setVisibility(View.GONE)
        }
        // 设置标题
        val titleString = newMaterialResp?.levelName?.takeIf { it.isNotEmpty() }?: "第${selectedIndex+1}节"
        var title = ""
        // For any contentType other than these two values, the title is set to an empty string.
        if (contentType == "PREVIEW") {
            title = "第${courseMaterials?.courseNum}讲次-课前预习-${titleString}"
        } else if (contentType == "TEST_AFTER_CLASS_EXPLAIN") {
            title = "第${courseMaterials?.courseNum}讲次-课后习题-${titleString}"
        }
        mDataBinding.textTitle.text = title

        // 设置任务列表
        CourseMaterialTaskNavigator.init(
            resourceList = newMaterialResp?.childrenList ?: emptyList(),
            context = CourseMaterialTaskNavigator.NavigateContext(
                contractProductId = contractProductId,
                miniClassId = miniClassId,
                miniClassCourseId = miniClassCourseId,
                contentType = contentType,
                textbookContentId = textbookContentId,
                textbookId = textbookId,
                miniClassName = miniClassName,
                mCourseNum = courseNum,
                materialViewModel = materialViewModel,
                previewViewModel = getPreviewViewModel
            )
        )

        // Runs after the navigator is initialized with the same childrenList, so item indexes from
        // the step adapter line up with the navigator's list.
        newMaterialList.let { rawList ->
            // 分组逻辑
            val groupedList = rawList?.chunked(3) ?: emptyList()
            // Children are grouped three per row before reaching the adapter; for example, 7 tasks
            // become groups of 3, 3 and 1.
            val mPagerAdapter = MaterialListStepAdapter(this@CourseMaterialListActivity, groupedList)
            mDataBinding.materialRecycleView.setAdapter(mPagerAdapter)
            mPagerAdapter.setOnItemClickListener(NewMaterialItemClickListener(newMaterialResp, this))
        }
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_preview_before_class
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only contractProductId and contentType are kept in fields here; miniClassCourseId is
        // read from the intent again when the course list is requested.
        intent.getStringExtra("contractProductId").also { contractProductId = it ?: "" }
        intent.getStringExtra("contentType").also { contentType = it ?: "" }
    }

    override fun initializeViews() {
        // Loads the point sounds into the sound pool up front so they are ready when a point
        // dialog is shown.
        val sounds = listOf(R.raw.en_point, R.raw.en_point_limit)
        SoundUtils.initSoundPool()
        SoundUtils.loadSound(this, sounds)

        // The background depends on contentType being read in initData, and on whether the device
        // is a pad; any other contentType leaves the image unset.
        if (contentType == "PREVIEW") {
            if (DisplayUtil.isPad(this)) {
                mDataBinding.ivBg.setImageResource(R.mipmap.icon_class_preview_pad_bg)
            } else {
                mDataBinding.ivBg.setImageResource(R.mipmap.icon_class_preview_phone_bg)
            }
        } else if (contentType == "TEST_AFTER_CLASS_EXPLAIN") {
            if (DisplayUtil.isPad(this)) {
                mDataBinding.ivBg.setImageResource(R.mipmap.icon_class_after_class_pad_bg)
            } else {
                mDataBinding.ivBg.setImageResource(R.mipmap.icon_class_after_class_phone_bg)
            }
        }

        // 添加返回按钮点击事件
        mDataBinding.ivBack.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            finish()
        }
        // 课程列表横向排列
        mDataBinding.recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))

        // 记录积分事件，在 onResume 中弹窗
        addRxBusSubscription(RxBus.getInstance().toObservable(RxEvents.SentencePointEvent::class.java)
            .subscribe { event ->
                pointEventPending = true
                // The event is only recorded here; the dialog waits for onResume so that it
                // appears on this screen after a task screen closes.
                pendingPointEvent = event
        })

        // The 12dp spacing is applied through ExcerptItemDecoration as a bottom offset on every
        // section row.
        val excerptItemDecoration = ExcerptItemDecoration(ViewUtil.dp2px(this, 12f));
        mDataBinding.excerptRecycleView.visibility = View.VISIBLE;
        mDataBinding.excerptRecycleView.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL, false
            )
        )
        mDataBinding.excerptRecycleView.addItemDecoration(excerptItemDecoration)

        // 课前活动 教材列表
        mDataBinding.materialRecycleView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))

        // 设置类型为黄色样式
        mDataBinding.mPreviewActivityNotificationView?.setType(PreviewActivityNotificationView.Type.YELLOW)

        // 设置查看详情按钮点击事件
        mDataBinding.mPreviewActivityNotificationView?.setOnDetailClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            // 启动详情页面Activity
            PreviewHdDetailActivity.start(this, miniClassId)
        }

        // 课前活动
        getPreviewViewModel.mPreviewActivityDetailLiveData.observe(
            this,
            CallbackObserver { pair ->
                pair.first?.let { data ->
                    val info = data.info
                    // This flag gates the completion request in onResume, so a class without an
                    // activity never triggers that call.
                    hasPreviewActivity = info != null
                    if (info != null) {
                        val isEnded = getPreviewViewModel.isPreviewActivityEnded(info)
                        // 完成时间为空表示尚未完成
                        val isTeaching = data.completionTime.isNullOrEmpty()
                        // A positive point value decides whether reward text, the progress bar,
                        // the point row and the point wording in the status are shown.
                        val gotPoint = info.point > 0
                        val totalText = "${data.totalLectures}讲课前预习，"
                        val progressText = "${data.completedLectures}/${data.totalLectures}讲"
                        val progressPercent = kotlin.run {
                            val completed = data.completedLectures?.toIntOrNull() ?: 0
                            val total = data.totalLectures?.toIntOrNull() ?: 0
                            // Uses integer percent, with 0 for a missing, non-numeric or zero
                            // total; for example, "3" of "8" lectures gives 300 / 8 = 37.
                            if (total > 0) completed * 100 / total else 0
                        }
                        val daySuffix = getPreviewViewModel.formatMonthDay(info.endTime)
                        val remainDay = getPreviewViewModel.calculateRemainingDays(info.endTime)
                        val isStarted = getPreviewViewModel.isPreviewActivityStarted(info)
                        val moreThan7Days = getPreviewViewModel.isPreviewActivityEndedOver7Days(info)
                        // The banner stays hidden until the activity starts, and again once it has
                        // been over for more than 7 days; otherwise it slides in.
                        if (!isStarted) {
                            mDataBinding.mPreviewActivityNotificationView?.slideOutToTop()
                        } else {
                            if (moreThan7Days) {
                                mDataBinding.mPreviewActivityNotificationView?.slideOutToTop()
                            } else {
                                mDataBinding.mPreviewActivityNotificationView?.slideInFromTop()
                            }
                        }
                        val statusText: String
                        val countdownTextPre: String
                        val showProgressBar: Boolean
                        val showProgressAndPointRow: Boolean
                        val showFireIcon: Boolean
                        val showSuccessIcon: Boolean
                        // Running and not yet completed is the only case that shows the deadline,
                        // the countdown text and, when points apply, the progress row.
                        if (!isEnded && isTeaching) {
                            // 活动进行中
                            statusText = "${daySuffix}前完成"
                            countdownTextPre = if (!gotPoint) "${data.totalLectures}讲课前预习" else totalText
                            showProgressBar = gotPoint
                            showProgressAndPointRow = gotPoint
                            showFireIcon = true
                            showSuccessIcon = false
                        } else {
                            if (!isEnded && !isTeaching) {
                                // 挑战成功
                                statusText = "恭喜你挑战成功${if (gotPoint) "。积分已发放，可在【我的积分】查询" else "。"}"
                                showFireIcon = true
                                showSuccessIcon = true
                            } else if (!isEnded || !isTeaching) {
                                // 活动已经结束挑战成功
                                statusText = "活动已经结束，恭喜你挑战成功${if (gotPoint) "。积分已发放，可在【我的积分】查询" else "。"}"
                                // The first two branches have already covered the not-ended cases,
                                // so isEnded is true here and this branch means ended and
                                // completed.
                                showFireIcon = false
                                showSuccessIcon = true
                            } else {
                                // 活动已经结束挑战失败
                                statusText = "活动已经结束，挑战失败${if (gotPoint) "，未能获得积分。下次继续加油哦！" else "。下次继续加油哦！"}"
                                // This branch is reached only when the activity has ended and
                                // completionTime is still empty.
                                showFireIcon = false
                                showSuccessIcon = false
                            }
                            countdownTextPre = ""
                            showProgressBar = false
                            showProgressAndPointRow = false
                        }
                        // The exceed text is dropped only for the ended-and-failed case; otherwise
                        // a missing exceedPercent shows as 0%.
                        val exceedText = if (isEnded && isTeaching) "" else "已超越${data.exceedPercent ?: "0%"}的学生"
                        val state = PreviewActivityNotificationView.State(
                            nameText = info.previewActivityName,
                            title = statusText,
                            previewDesc = countdownTextPre,
                            previewDescVisible = countdownTextPre.isNotEmpty(),
                            rewardValue = if (gotPoint) "${info.point}积分" else "",
                            rewardSectionVisible = showProgressBar,
                            pointIconVisible = showProgressAndPointRow,
                            remainingDays = "剩余天数：${remainDay}天",
                            remainingDaysVisible = showFireIcon,
                            progressText = progressText,
                            progressPercent = progressPercent,
                            chaoYueDesc = exceedText,
                            completedVisible = showSuccessIcon,
                            completedResId = R.drawable.preview_activity_complete
                        )
                        // All visibility flags and texts are computed above and applied to the
                        // banner in one setState call.
                        mDataBinding.mPreviewActivityNotificationView?.setState(state)
                    } else {
                        mDataBinding.mPreviewActivityNotificationView?.slideOutToTop()
                    }
                } ?: run {
                    // A null detail also clears the flag, so onResume stops requesting completion.
                    hasPreviewActivity = false
                    mDataBinding.mPreviewActivityNotificationView?.slideOutToTop()
                }
            })
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * 绑定数据
     */
    internal fun bindCourseMaterials(courseMaterials: OfflineCourseMaterialsResp?) {
        // These fields feed the navigator context and the request below, so they must be set
        // before getNewMaterialsList is called.
        this.courseMaterials = courseMaterials
        this.miniClassName = courseMaterials?.miniClassName ?: ""
        this.courseNum = courseMaterials?.courseNum ?: ""
        this.miniClassId = courseMaterials?.miniClassId ?: ""
        // 加载课前活动
        loadPreviewActivityDetail(this.miniClassId)
        // 加载预习资料
        var ck: ContentResourceListBean? = null
        // 查找textbookContentResourceList中满足 eventType == 'PREVIEW' 的项
        val textbookContentResourceList = courseMaterials?.textbookContentResourceList
        // Takes the first resource whose eventType is PREVIEW; its textbook ids are used even when
        // contentType is TEST_AFTER_CLASS_EXPLAIN.
        if(courseMaterials!= null && textbookContentResourceList != null){
            ck = textbookContentResourceList.find { it.eventType == "PREVIEW" }
        }
        this@CourseMaterialListActivity.miniClassCourseId = courseMaterials?.miniClassCourseId ?: ""
        this@CourseMaterialListActivity.textbookContentId = ck?.textbookContentId ?: ""
        this@CourseMaterialListActivity.textbookId = ck?.textbookId ?: ""
        // Without a textbook content id or a class course id, no request is made, and the section
        // lists are hidden in favor of the empty layout.
        if (this@CourseMaterialListActivity.textbookContentId.isEmpty() ||
            this@CourseMaterialListActivity.miniClassCourseId.isEmpty()) {
            XToast.show(this, "暂无预习资料", null)
            mDataBinding.excerptRecycleView.setVisibility(View.GONE)
            mDataBinding.materialRecycleView.setVisibility(View.GONE)
            mDataBinding.recycleViewBg.setVisibility(View.GONE)
            mDataBinding.emptyMaterialLayout.setVisibility(View.VISIBLE)
            return
        }
        // Passing selectedIndex lets the request carry the current section; -1 means none is
        // chosen yet.
        materialViewModel.getNewMaterialsList(
            this@CourseMaterialListActivity.miniClassId,
            this@CourseMaterialListActivity.miniClassCourseId,
            courseMaterials?.contractProductId ?: "",
            courseNum,
            courseMaterials?.subjectName ?: "",
            this@CourseMaterialListActivity.textbookContentId,
            selectedIndex
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    // 选中小节索引
    var selectedIndex: Int = -1

    override fun onResume() {
        super.onResume()
        // Rebinding on every resume reloads both the activity detail and the section list, so
        // progress made on task screens shows up.
        val course = courseMaterials
        if (course != null) {
            bindCourseMaterials(course)
        }
        // 如果当前有课前活动 且 miniClassId 不为空，获取课前活动完成情况
        if (hasPreviewActivity && miniClassId.isNotEmpty()) {
            // Requests completion only when a detail response already reported an activity for a
            // non-empty miniClassId.
            getPreviewViewModel.getPreviewActivityComplete(miniClassId)
        }
        TrackLog.e("jifendialog","onResume ${pointEventPending}")
        // The pending flag is cleared before the check, so an event that meets neither condition
        // below is dropped without a dialog.
        if(pointEventPending){
            pointEventPending = false
            pendingPointEvent?.let { data ->
                val dialog = EnPointDialog.newInstance(data)
                TrackLog.e("jifendialog","onResume ${data.isPointStatus} ${data.point} ${data.errCode}")
                // The dialog shows for a successful award with positive points, or for the
                // daily-total-limit error code; any other result shows nothing.
                if (data.isPointStatus && data.point > 0 && data.errCode == EnPointErrCodeType.SUCCESS.code) {
                    dialog.show(supportFragmentManager, "")
                } else if (data.errCode == EnPointErrCodeType.DAY_TOTAL_LIMIT_ERR.code) {
                    dialog.show(supportFragmentManager, "")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun setViewListeners() {
        materialViewModel.offlineCourseMaterialsListLiveData.observe(
            this,
            CallbackObserver { pair ->
                val list = pair.first
                if (list != null) {
                    // A new adapter is built for each emission, and the subject label is taken
                    // from the first course in the list.
                    bottomAdapter = BottomCourseMaterialAdapter(this, list)
                    bottomAdapter?.setOnItemClickListener(BottomCourseItemClickListener(this))
                    mDataBinding.recyclerView.adapter = bottomAdapter
                    mDataBinding.textClassType.text = list.firstOrNull()?.subjectName ?: ""
                    val selected = list.firstOrNull { it.isSelected }
                    // selectedIndex is reset so the section list of the newly selected course
                    // falls back to its server-checked section.
                    this@CourseMaterialListActivity.selectedIndex = -1 //重置选中项索引 每次切换课程都重置选中项索引
                    // If no course is marked selected, null is bound, which clears the ids and
                    // leads to the empty-material state.
                    bindCourseMaterials(selected)
                } else {
                    // A null list with an empty message changes nothing on screen.
                    if (pair.second.isNotEmpty()) Toast.makeText(
                        this,
                        pair.second,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        // Requests only PREVIEW materials for the contract product and class course given in the
        // launch intent.
        materialViewModel.getOfflineCourseMaterialsList(
            intent.getStringExtra("contractProductId") ?: "",
            intent.getStringExtra("miniClassCourseId") ?: "",
            mutableListOf("PREVIEW"),
            null)
        materialViewModel.newMaterialListLiveData.observe(
            this,
            CallbackObserver { pair ->
                val list = pair.first
                // A non-empty section list restores the views that bindCourseMaterials or an
                // earlier empty result may have hidden.
                if (list != null && list.isNotEmpty()) {
                    mDataBinding.excerptRecycleView.visibility = View.VISIBLE;
                    mDataBinding.materialRecycleView.visibility = View.VISIBLE;
                    mDataBinding.recycleViewBg.visibility = View.VISIBLE;
                    mDataBinding.emptyMaterialLayout.visibility = View.GONE;
                    val adapter = MaterialSectionListAdapter(this, list)
                    adapter.setOnItemClickListener(SectionItemClickListener(list, this))
                    mDataBinding.excerptRecycleView.adapter = adapter
                    // With no stored selection, the server-checked item sets the index; if none is
                    // checked, the index stays -1.
                    if (selectedIndex == -1) {
                        val selectedItem = list.firstOrNull { it.isChecked }
                        if (selectedItem != null) {
                            selectedIndex = list.indexOf(selectedItem)
                        }
                    } else {
                        // 当 selectedIndex 不等于 -1 时遍历整个数据集
                        list.forEachIndexed { i, item ->
                            item.isChecked = (i == selectedIndex)
                        }
                    }
                    // selectedIndex may still be -1 here when no item is checked.
                    adapter.selectPosition(selectedIndex)
                    // 根据选中项更新教材内容
                    val selectedItem = list.firstOrNull { it.isChecked }
                    showNewMaterials(selectedItem)
                } else {
                    // 没有数据时 显示空状态 并隐藏相关UI
                    mDataBinding.excerptRecycleView.visibility = View.GONE;
                    mDataBinding.materialRecycleView.visibility = View.GONE;
                    mDataBinding.recycleViewBg.visibility = View.GONE;
                    mDataBinding.emptyMaterialLayout.visibility = View.VISIBLE;
                    Toast.makeText(this, pair.second, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
