/*
 * Shows the text follow-reading tasks of one lesson, using the CourseInfoParmas passed in through
 * start(). On each onResume with a non-empty eventId, it shows the loading dialog and asks
 * TextReadViewModel for the task list. The observers in observeData then refill taskList, update
 * the completion counter, notify the adapter and pick the SVGA animations. Tapping an unfinished
 * item opens the reading screen at once, while a finished item first requests its latest record,
 * and the reply either offers a dialog to view that result or opens reading again. The adapter
 * shares the same taskList instance, so the list is changed in place and never replaced.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.gf.EnPointStatusResp
import com.synolor.common.network.bean.gf.TextFollowReadRecentRecordResp
import com.synolor.common.network.bean.gf.TextFollowReadTaskListResp
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.TextReadTaskListAdapter
import com.synolor.xinghuoxue.control.english.dialog.WrTipConfirmDialog
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.viewModel.EnPointViewModel
import com.synolor.xinghuoxue.control.english.viewModel.TextReadViewModel
import com.synolor.xinghuoxue.databinding.ActivityTextReadTaskListBinding

/**
 * @Desc   课文跟读任务列表
 */
class TextReadTaskListActivity : CommonDataBindingActivity<ActivityTextReadTaskListBinding>() {

    /**
     * Read from the intent in initData. It is null when no extra was passed, which leaves the
     * lesson number blank and keeps the empty layout shown.
     */
    private var courseInfo: CourseInfoParmas? = null
    private var adapter: TextReadTaskListAdapter? = null
    private var loadingDialog: LoadingXhrDialog? = null
    /**
     * Passed by reference to the adapter, so it is cleared and refilled in place before the
     * adapter is notified. Positions from item clicks and from the record LiveData both index into
     * it.
     */
    private val taskList = arrayListOf<TextFollowReadTaskListResp>()
    private val taskCache = mutableMapOf<Any, Any>()

    /**
     * Scoped to this activity by ViewModelProviders, so every access returns the same instance.
     * Lazy delays creation until first use in observeData or loadData.
     */
    private val textReadViewModel by lazy { obtainTextReadViewModel(this) }
    private val enPointViewModel by lazy { obtainEnPointViewModel(this) }
    companion object {
        /**
         * Compared against completionStatus to decide which items count as finished, what the
         * counter shows and which animation plays.
         */
        const val READ_STATUS_IS_COMPLETE = "1" //完成
        /**
         * 开始课文跟读任务列表界面
         * @param context 上下文
         * @param courseInfoParmas 课程信息
         */
        @JvmStatic
        fun start(context: Context, courseInfoParmas: CourseInfoParmas?) {
            // This extra key must match the one read in initData.
            val intent = Intent(context, TextReadTaskListActivity::class.java)
            intent.putExtra("courseInfoParmas", courseInfoParmas)
            context.startActivity(intent)
        }
        
        private fun obtainTextReadViewModel(activity: TextReadTaskListActivity): TextReadViewModel {
            return ViewModelProviders.of(activity).get(TextReadViewModel::class.java)
        }
    }
    
    private fun obtainEnPointViewModel(activity: TextReadTaskListActivity): EnPointViewModel {
        return ViewModelProviders.of(activity).get(EnPointViewModel::class.java)
    }
    
    /**
     * Does nothing when the dialog was never created or is already hidden, so every observer
     * result can call it.
     */
    private fun dismissLoadingDialog(){
        loadingDialog?.let { loadingDialog ->
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
    }
    
    private fun observeData() {
        textReadViewModel.textReadTaskLiveData.observe(
            this,
            Observer<Pair<List<TextFollowReadTaskListResp>?, String?>> {
                //隐藏Loading
                dismissLoadingDialog()
                // Cleared before the null check, so a failed request empties the list and shows
                // its message instead of keeping stale items.
                taskList.clear()
                it.first?.let { list -> 
                    taskList.addAll(list)
                } ?: run {
                    if (!it.second.isNullOrEmpty()) {
                        XToast.show(this, it.second, null)
                    }
                }
                // Counts from the response, not from taskList. For example, 5 items with 2 marked
                // "1" give 已完成2/5, and a null list gives 0/0.
                mDataBinding.textFinishNum.text = "已完成${it.first?.count { it.completionStatus == READ_STATUS_IS_COMPLETE } ?: 0}/${it.first?.size ?: 0}"
                adapter?.notifyDataSetChanged()
                //需要用完成情况显示不同的动画效果
                val completeList = taskList.filter { it.completionStatus == READ_STATUS_IS_COMPLETE }
                // An empty list counts as not complete, because completeList must be non-empty.
                if (completeList.isNotEmpty() && completeList.size == taskList.size) {
                    //全部已完成
                    loadSvga(true, false)
                    // Two calls are made per state, one for the ab view and one for the plain
                    // view, and each decodes its own asset.
                    loadSvga(true, true)
                } else {
                    //未完成
                    loadSvga(false, false)
                    loadSvga(false, true)
                }
            })
        // This activity only observes the point status. The get-point icon is hidden when
        // pointStatus is true, and also when no data arrives.
        enPointViewModel.enPointStatusLiveData.observe(this, Observer<Pair<EnPointStatusResp?, String?>> {
            //知识点获取状态
            it.first?.let { data ->
                adapter?.setShowGetPointIcon(!data.pointStatus)
            } ?: let {
                //无数据 默认隐藏点
                adapter?.setShowGetPointIcon(false)
            }
        })
        // 跟读结果回调
        textReadViewModel.textReadRecordLiveData.observe(this, Observer<Pair<TextFollowReadRecentRecordResp?, Int>> {
            // The second value of the pair is the task position passed to getRecentRecordData in
            // handleItemClick, carried back so navigation uses the same item.
            dismissLoadingDialog()
            it.first?.let { recentRecord ->
                WrTipConfirmDialog(
                    "是否查看上次练习结果", "已经练习过了哦～",
                    "进入练习", "查看"
                ).apply {
                    setOnClickListener(object : WrTipConfirmDialog.OnClickListener {
                        override fun onCancel() {
                            // The cancel button reopens reading for that position, and confirm
                            // opens the result screen for the returned record.
                            navigateToTextRead(it.second)
                        }

                        override fun onConfirm() {
                            navigateToTextReadResult(it.first)
                        }
                    })
                }.show(supportFragmentManager, "WrTipConfirmDialog")
                // Returns early so the direct navigation below runs only when no recent record
                // came back.
                return@Observer
            }
            navigateToTextRead(it.second)
        })
    }
    
    override fun onDestroy() {
        super.onDestroy()
        taskCache.clear()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list and counter refresh after returning from the
        // reading or result screen. Without an eventId nothing is requested.
        if (courseInfo?.eventId?.isNotEmpty() == true) {
            loadData()
        }
    }

    /**
     * 进入课文跟读界面
     */
    private fun navigateToTextRead(position: Int) {
        // A missing topic id is passed on as an empty string.
        EnNavigationUtil.navigateToTextReadActivity(
            this,
            courseInfo,
            taskList[position].sentenceReadTopicId ?: ""
        )
    }
    
    /**
     * 进入课文跟读评估结果界面
     */
    private fun navigateToTextReadResult(recordResp: TextFollowReadRecentRecordResp?) {
        // A null record leads to no navigation.
        recordResp?.let {
            EnNavigationUtil.navigateToTextReadResultActivity(
                this,
                courseInfo,
                sentenceReadTopicId = it.sentenceReadTopicId ?: "",
                studentSentenceReadTopicId = it.studentSentenceReadTopicId ?: "",
                sentencePointEvent = null
            )
        }
    }

    private fun loadSvga(isComplete: Boolean, isAb: Boolean) {
        // The index is chosen as follows: complete and ab gives 1, complete and plain gives 3,
        // incomplete and ab gives 0, and incomplete and plain gives 2.
        val svgaList = listOf("ab_idle_00.svga", "ab_win_00.svga", "yellow_idle_00.svga", "yellow_win_00.svga")
        val svga = if (isComplete) {
            if (isAb) svgaList[1] else svgaList[3]
        } else {
            if (isAb) svgaList[0] else svgaList[2]
        }
        val parser = SVGAParser(this)
        // Decoding is asynchronous, and the containers are switched only in onComplete, so the
        // previous state stays visible until then.
        parser.decodeFromAssets(svga, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val svgaImageVIew = if (isComplete) {
                    mDataBinding.mClNoComplete.visible()
                    mDataBinding.mClComplete.gone()
                    if (isAb) mDataBinding.mSVGAImageABView else mDataBinding.mSVGAImageView
                } else {
                    mDataBinding.mClNoComplete.gone()
                    mDataBinding.mClComplete.visible()
                    if (isAb) mDataBinding.mSVGAImageABView2 else mDataBinding.mSVGAImageView2
                }
                val drawable = SVGADrawable(videoItem)
                svgaImageVIew.setImageDrawable(drawable)
                svgaImageVIew.setClearsAfterStop(true)
                // Zero loops makes the SVGA view repeat without end, and clearsAfterStop drops the
                // last frame when the animation stops.
                svgaImageVIew.loops = 0
                svgaImageVIew.startAnimation()
            }

            override fun onError() {
                // On failure only a log entry is written, and the target view keeps its earlier
                // drawable.
                TrackLog.e("decodeFromAssets", "onError")
            }
        })
    }
    
    /**
     * Creates the dialog once and reuses the same instance for later loads.
     */
    private fun showLoadingXhrDialog() {
        loadingDialog?.let {
            it.show()
        } ?: let {
            loadingDialog = LoadingXhrDialog(this)
            loadingDialog?.show()
        }
    }
    
    private fun loadData() {
        showLoadingXhrDialog()
        // The result comes back through textReadTaskLiveData, whose observer dismisses the dialog.
        textReadViewModel.getTextReadTaskList(courseInfo)
    }

    override fun getStatisticTag(): String {
        return "TextReadTrakListActivity"
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_text_read_task_list
    }

    fun handleItemClick(position: Int) {
        // Finished items request their latest record first. The reply arrives with the position in
        // the textReadRecordLiveData observer, which then chooses between the dialog and direct
        // navigation.
        if (taskList[position].completionStatus == READ_STATUS_IS_COMPLETE) {
            //需要前往评估结果界面，判断是否已经跟读过
            textReadViewModel.getRecentRecordData(
                courseInfo?.miniClassCourseId ?: "",
                taskList[position].sentenceReadTopicId ?: "",
                position
            )
        } else {
            //直接前往课文跟读界面
            navigateToTextRead(position)
        }
    }

    override fun isFullScreen() = true

    override fun isContentFillStatusbar() = true

    override fun isCutoutEnable() = true

    override fun initializeViews() {
        if (courseInfo?.subjectName?.isNotEmpty() == true) {
            mDataBinding.textClassType.visible()
            mDataBinding.textClassType.text = courseInfo?.subjectName ?: ""
        } else {
            mDataBinding.textClassType.gone()
        }
        mDataBinding.textTitle.text = "第${courseInfo?.courseNum ?: ""}讲次—课文跟读"
        if (courseInfo?.eventId?.isNotEmpty() == true) {
            mDataBinding.mGroupContent.visible()
            mDataBinding.emptyLayout.gone()
        } else {
            mDataBinding.mGroupContent.gone()
            mDataBinding.emptyLayout.visible()
        }
        adapter = TextReadTaskListAdapter(this@TextReadTaskListActivity, taskList)
        // Item animations are turned off for the task list.
        mDataBinding.mRvTaskList.itemAnimator = null
        mDataBinding.mRvTaskList.adapter = adapter
        // Observers are registered after the adapter exists, because they reach it through
        // adapter?. and would otherwise skip list and icon updates.
        observeData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cast is to a nullable type, so a missing extra yields null rather than an exception.
        courseInfo = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            finish()
        }
        // Uses adapter?., so the click listener is attached only if initializeViews has already
        // created the adapter.
        adapter?.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                handleItemClick(position)
            }
        })
    }
}
