/*
 * Shows a horizontal strip of course lessons and, for the selected lesson, two practice steps:
 * read-along first, then AI oral practice, which stays locked until read-along is complete. Each
 * onResume calls loadData, which shows a loading dialog and asks EnAiOralModel for the lesson
 * list. The lesson-list observer builds the adapter and passes the selected lesson to
 * showCourseMaterials, which writes that lesson's ids into courseInfoParmas and calls
 * aiOralModel.getData. The read-config, chat-session and point-status observers then fill
 * aiOralConfig, isReadCompleted, newChatSession and enPointRequired. The click handlers read those
 * fields to choose a dialog or a navigation target.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.response.gf.AiOralConfigInfoResp
import com.synolor.common.network.bean.response.gf.AiOralRecentRecordResp
import com.synolor.common.network.bean.response.gf.NewChatSessionResp
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.framework.util.AnimationUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.dialog.WrTipConfirmDialog
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.viewModel.EnAiOralModel
import com.synolor.xinghuoxue.control.english.viewModel.EnPointViewModel
import com.synolor.xinghuoxue.control.tab.learn.adapter.BottomCourseMaterialAdapter
import com.synolor.xinghuoxue.databinding.ActivityAiOralPracticeHomeBinding

class AiOralPracticeHomeActivity : CommonDataBindingActivity<ActivityAiOralPracticeHomeBinding>() {

    /**
     * Read from the intent in initData, then changed in place by showCourseMaterials (eventId,
     * courseNum, miniClassCourseId). Later loads and navigations therefore use the ids of the
     * lesson shown last.
     */
    private var courseInfoParmas: CourseInfoParmas? = null

    private var offlineCourseMaterials: OfflineCourseMaterialsResp? = null
    /**
     * Written only by the read-config observer. startOralPractice refuses to proceed while it is
     * false.
     */
    private var isReadCompleted: Boolean = false//是否完成跟读
    private var aiOralConfig: AiOralConfigInfoResp? = null//当前配置
    private var newChatSession: NewChatSessionResp? = null//当前制定的会话
    /**
     * Holds the inverse of pointStatus from the point-status observer and is forwarded to the chat
     * screen.
     */
    private var enPointRequired: Boolean = false//是否要开启即点即练

    /**
     * Created on the first showLoading and reused afterwards.
     */
    private var loadingDialog: LoadingXhrDialog? = null

    private val aiOralModel by lazy {
        ViewModelProviders.of(this).get(EnAiOralModel::class.java)
    }

    private val enPointViewModel by lazy {
        ViewModelProviders.of(this).get(EnPointViewModel::class.java)
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_ai_oral_practice_home
    }

    override fun getStatisticTag(): String {
        return "AiOralPracticeHomeActivity"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cast is to a nullable type, so a missing extra leaves null and every id derived from
        // it falls back to an empty string.
        courseInfoParmas = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
    }

    override fun initializeViews() {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        observeViewModels()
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

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the read or chat screen refetches the lesson
        // list and the completion states.
        loadData()
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(singleClickListener)
        mDataBinding.mClModeRead.setOnClickListener(singleClickListener)
        mDataBinding.mClModeOralPractice.setOnClickListener(singleClickListener)
        mDataBinding.mOralPracticeReportBtn.setOnClickListener(singleClickListener)
    }

    private val singleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            // Dispatches on the clicked view's id, and a null view matches no branch.
            when (v?.id) {
                R.id.iv_back -> {
                    finish()
                }
                R.id.mClModeRead -> {//跟读
                    showReadResultDialog()
                }
                R.id.mClModeOralPractice -> {//口语练习
                    startOralPractice()
                }
                R.id.mOralPracticeReportBtn -> {//课后报告
                    // Passes the last finished session id, or an empty string when there is no
                    // session.
                    EnNavigationUtil.navigateToAiOralPracticeReportActivity(
                        this@AiOralPracticeHomeActivity, courseInfoParmas, newChatSession?.historyLastFinishedSessionId
                            ?: "", null
                    )
                }
            }
        }
    }

    /**
     * 跟读结果
     */
    private fun showReadResultDialog() {
        // A non-null first value means an earlier read-along record exists. The value is read
        // directly from the LiveData and is not observed here.
        val recordData: AiOralRecentRecordResp? = aiOralModel.aiReadRecordLiveData.value?.first
        if (recordData != null) {
            val dialog = WrTipConfirmDialog("是否查看上次跟读结果", "已经跟读过了哦～", "重新开始", "查看跟读结果")
            dialog.setOnClickListener(
                object : WrTipConfirmDialog.OnClickListener {
                    override fun onConfirm() {
                        // Confirm opens the stored record; cancel passes an empty id to start a
                        // fresh read-along.
                        navigateToRead(aiOralModel.aiReadRecordLiveData.value?.first?.recordId ?: "")
                    }

                    override fun onCancel() {
                        navigateToRead("")
                    }
                })
            dialog.show(supportFragmentManager, "WrTipConfirmDialog")
        } else {
            navigateToRead("")
        }
    }

    private fun startOralPractice() {
        // Read-along must be completed before oral practice can start.
        if (!isReadCompleted) {
            XToast.show(this, "请先完成跟读练习", null)
            return
        }
        val newChatSession = this.newChatSession
        if (newChatSession != null) {
            // newStatus "0" always shows the continue dialog. Any other status leads straight to a
            // new chat when no finished session exists, and to the finished dialog when one does.
            // Example: an empty history id with status "1" calls navigateToChat("", false).
            if (TextUtils.isEmpty(newChatSession.historyLastFinishedSessionId)) {// 是否存在已完成会话
                if (newChatSession.newStatus == "0") {
                    //【继续练习】弹窗
                    showContinuePracticeDialog()
                } else if (newChatSession.newStatus == "1") {
                    navigateToChat("", false)
                } else {
                    navigateToChat("", false)
                }
            } else {
                if (newChatSession.newStatus == "0") {
                    //【继续练习】弹窗
                    showContinuePracticeDialog()
                } else if (newChatSession.newStatus == "1") {
                    showPracticeFinishedDialog()
                } else {
                    showPracticeFinishedDialog()
                }
            }
        } else {
            // A null session means the session observer received no data for this lesson.
            showToast("未配置AI口语练习")
        }
    }

    private fun navigateToChat(sessionId: String, practiceFinished: Boolean) {
        // An empty sessionId starts a new chat. practiceFinished and enPointRequired are passed
        // through unchanged.
        EnNavigationUtil.navigateToAiOralPracticeChatActivity(
            this@AiOralPracticeHomeActivity, courseInfoParmas, sessionId, enPointRequired, practiceFinished
        )
    }

    private fun navigateToRead(recordId: String) {
        // Uses the read config id from the last config result, or an empty string when none
        // arrived. The record id is empty for a fresh start.
        EnNavigationUtil.navigateToAiReadActivity(
            this,
            courseInfoParmas,
            aiOralConfig?.readConfigId ?: "",
            recordId, false
        )
    }

    private fun showContinuePracticeDialog() {
        val dialog = WrTipConfirmDialog("是否继续上次练习进度", "上次练习到一半退出啦，要不要继续？", "重新开始", "继续练习")
        dialog.setOnClickListener(object : WrTipConfirmDialog.OnClickListener {
            override fun onConfirm() {
                // Confirm resumes the current session's id; cancel starts a new chat with an empty
                // id.
                navigateToChat(newChatSession?.sessionId ?: "", false)
            }

            override fun onCancel() {
                navigateToChat("", false)
            }
        })
        dialog.show(supportFragmentManager, "WrTipConfirmDialog")
    }

    private fun showPracticeFinishedDialog() {
        val dialog = WrTipConfirmDialog("你已完成口语练习了哦", "已经练习过了哦", "重新开始", "查看练习内容")
        dialog.setOnClickListener(object : WrTipConfirmDialog.OnClickListener {
            override fun onConfirm() {
                // Confirm reopens the last finished session with practiceFinished true; cancel
                // starts over.
                navigateToChat(newChatSession?.historyLastFinishedSessionId ?: "", true)
            }

            override fun onCancel() {
                navigateToChat("", false)
            }
        })
        dialog.show(supportFragmentManager, "WrTipConfirmDialog")
    }

    private fun loadData() {
        // The dialog is closed in the lesson-list observer whether the list arrived or not.
        showLoading()
        aiOralModel.getCourseList(courseInfoParmas?.contractProductId ?: "", courseInfoParmas?.miniClassCourseId ?: "")
    }

    private fun observeViewModels() {
        aiOralModel.apply {
            //获取课节列表
            lectureListLiveData.observe(
                this@AiOralPracticeHomeActivity, Observer { pair ->
                    dismissLoading()
                    if (pair.first != null) {
                        // A new adapter is built on each emission, so the list and its click
                        // listener are fully replaced.
                        val adapter = BottomCourseMaterialAdapter(this@AiOralPracticeHomeActivity, pair.first!!)
                        adapter.setOnItemClickListener(object : BottomCourseMaterialAdapter.OnItemClickListener {
                            override fun onItemClick(courseMaterialsResp: OfflineCourseMaterialsResp) {
                                showCourseMaterials(courseMaterialsResp)
                            }
                        })
                        mDataBinding.recyclerView.adapter = adapter

                        // The header shows the subject of the first lesson, or nothing when the
                        // list is empty.
                        mDataBinding.textClassType.text = pair.first?.firstOrNull()?.subjectName ?: ""

                        // When no lesson is marked selected, null goes to showCourseMaterials,
                        // which shows the empty layout.
                        val courseMaterialsResp = pair.first?.find {
                            it.isSelected
                        }
                        //展示选中的课节的数据
                        showCourseMaterials(courseMaterialsResp)
                    } else {
                        // The second value carries the error text, and a toast appears only when
                        // that text is non-empty.
                        if (pair.second.isNotEmpty())
                            Toast.makeText(this@AiOralPracticeHomeActivity, pair.second, Toast.LENGTH_SHORT).show()
                    }
                }
            )
            //获取跟读信息
            aiReadConfigLiveData.observe(
                this@AiOralPracticeHomeActivity, Observer { pair ->
                    mDataBinding.run {
                        if (pair.first != null) {
                            // Kept for navigateToRead, which reads its readConfigId.
                            aiOralConfig = pair.first
                            mClModeReadTag.visible()
                            if (pair.first?.isCompleted == true) {//已完成
                                mClModeRead.setIsComplete(isCheck = true, shouldCheck = true)
                                mClModeReadTag.setBackgroundResource(R.drawable.home_task_complete_tag_icon)
                                mClModeReadTag.clearAnimation()

                                // Only this branch unlocks oral practice and reveals its tag.
                                isReadCompleted = true
                                mClModeOralPracticeTag.visible()
                            } else {
                                mClModeRead.setIsComplete(isCheck = false, shouldCheck = true)
                                mClModeReadTag.setBackgroundResource(R.drawable.home_task_no_complete_tag_icon)
                                AnimationUtil.scalePlayMyRecord(this@AiOralPracticeHomeActivity, mClModeReadTag)

                                // While read-along is unfinished, the oral step is shown unchecked
                                // with shouldCheck false and its tag hidden.
                                mClModeOralPractice.setIsComplete(isCheck = false, shouldCheck = false)
                                mClModeOralPracticeTag.gone()

                                isReadCompleted = false
                            }
                        } else {
                            // With no config, the state is the same as unfinished, and the read
                            // config id used for navigation becomes empty.
                            aiOralConfig = null
                            mClModeRead.setIsComplete(isCheck = false, shouldCheck = true)
                            mClModeReadTag.setBackgroundResource(R.drawable.home_task_no_complete_tag_icon)
                            AnimationUtil.scalePlayMyRecord(this@AiOralPracticeHomeActivity, mClModeReadTag)

                            mClModeOralPractice.setIsComplete(isCheck = false, shouldCheck = false)
                            mClModeOralPracticeTag.gone()

                            isReadCompleted = false
                        }
                    }
                }
            )
            //获取会话信息以及AI口语信息
            newChatSessionLiveData.observe(
                this@AiOralPracticeHomeActivity, Observer { pair ->
                    mDataBinding.run {
                        if (pair.first != null) {
                            newChatSession = pair.first

                            // A finished session marks oral practice complete and reveals the
                            // report button. Otherwise the tag animates and the button is hidden.
                            if (!TextUtils.isEmpty(newChatSession?.historyLastFinishedSessionId)) {// 是否存在已完成会话
                                mClModeOralPractice.setIsComplete(isCheck = true, shouldCheck = true)
                                mClModeOralPracticeTag.setBackgroundResource(R.drawable.home_task_complete_tag_icon)
                                mClModeOralPracticeTag.clearAnimation()

                                mOralPracticeReportBtn.visible()
                            } else {
                                mClModeOralPractice.setIsComplete(isCheck = false, shouldCheck = true)
                                mClModeOralPracticeTag.setBackgroundResource(R.drawable.home_task_no_complete_tag_icon)
                                AnimationUtil.scalePlayMyRecord(this@AiOralPracticeHomeActivity, mClModeOralPracticeTag)

                                mOralPracticeReportBtn.gone()
                            }
                        } else {
                            // Clearing this makes startOralPractice show the not-configured toast.
                            newChatSession = null

                            mOralPracticeReportBtn.gone()
                        }
                    }
                }
            )
            //即点即练点读状态
            enPointStatusLiveData.observe(this@AiOralPracticeHomeActivity, Observer { pair ->
                mDataBinding.run {
                    if (pair.first != null) {
                        //显示或隐藏指点点读练icon
                        mClModeOralPractice.setShowEnPointIcon(!pair.first!!.pointStatus)
                        enPointRequired = !pair.first!!.pointStatus
                    }
                }
            })
        }
    }

    fun showCourseMaterials(courseMaterialsResp: OfflineCourseMaterialsResp?) {
        mDataBinding.run {
            // Both tags are hidden and their animations stopped before the new lesson's data
            // arrives. The observers make them visible again.
            mClModeReadTag.gone()
            mClModeOralPracticeTag.gone()

            mClModeReadTag.clearAnimation()
            mClModeOralPracticeTag.clearAnimation()

            offlineCourseMaterials = courseMaterialsResp

            // For courseNum "3" the title reads "第3讲次—AI口语练习"; a null lesson leaves the number
            // blank.
            textTitle.text = "第${courseMaterialsResp?.courseNum ?: ""}讲次—AI口语练习"
            //跟读要求主音资源
            if (!courseMaterialsResp?.textbookContentResourceList.isNullOrEmpty()) {
                mClModeRead.visible()
                mClModeOralPractice.visible()
                emptyLayout.gone()

                // The event id comes from the first resource. When courseInfoParmas is null
                // nothing is stored and getData receives null.
                courseInfoParmas?.eventId = courseMaterialsResp?.textbookContentResourceList?.get(0)?.eventId ?: ""
                courseInfoParmas?.courseNum = courseMaterialsResp?.courseNum ?: ""
                courseInfoParmas?.miniClassCourseId = courseMaterialsResp?.miniClassCourseId ?: ""

                aiOralModel.getData(courseInfoParmas, "0")
            } else {
                // An empty lesson hides both steps and the report button and shows the empty
                // layout.
                mClModeRead.gone()
                mClModeOralPractice.gone()
                emptyLayout.visible()

                mOralPracticeReportBtn.gone()
            }

        }
    }

    private fun dismissLoading() {
        // Dismisses only a dialog that exists and is showing, so an extra call does nothing.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    private fun showLoading() {
        // Reuses the existing dialog instead of creating a second one.
        if (loadingDialog != null)
            loadingDialog!!.show()
        else
            loadingDialog = LoadingXhrDialog(this).apply { show() }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, courseInfoParmas: CourseInfoParmas?) {
            val intent = Intent(context, AiOralPracticeHomeActivity::class.java)
            intent.putExtra("courseInfoParmas", courseInfoParmas)
            context.startActivity(intent)
        }
    }
}
