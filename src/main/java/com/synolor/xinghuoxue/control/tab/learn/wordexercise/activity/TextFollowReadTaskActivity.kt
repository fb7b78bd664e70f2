/*
 * Shows the follow-read tasks for one textbook and sends a tapped task either straight to practice
 * or, if it is already completed, through a dialog that offers the last result or a new attempt.
 * The companion start() puts three ids into the Intent, and initData reads them back under the
 * same keys. initializeViews gives the adapter the shared taskList. Every onResume calls
 * loadTaskList, which refills that list in place and switches the screen between content, empty,
 * failed and loading states. The ids read here are passed on unchanged to the practice and result
 * screens.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.TextFollowReadRecentRecordReq
import com.synolor.common.network.bean.gf.TextFollowReadRecentRecordResp
import com.synolor.common.network.bean.gf.TextFollowReadTaskListReq
import com.synolor.common.network.bean.gf.TextFollowReadTaskListResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.util.XToast
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.adapter.TextFollowReadTaskAdapter
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.widget.CommonConfirmDialogNew
import com.synolor.xinghuoxue.databinding.ActivityTextFollowReadTaskBinding

import kotlin.jvm.JvmStatic

class TextFollowReadTaskActivity: CommonDataBindingActivity<ActivityTextFollowReadTaskBinding>() {

    /**
     * Stays null until initializeViews runs, so the safe call in loadTaskList only skips the
     * refresh if a response arrives earlier.
     */
    private var adapter: TextFollowReadTaskAdapter? = null
    /**
     * The adapter holds this same list instance. It is only ever cleared and refilled, never
     * reassigned, so the adapter and handleItemClick always index the same data.
     */
    private val taskList = mutableListOf<TextFollowReadTaskListResp>()
    /**
     * Each of these three ids falls back to an empty string when the launching Intent lacks the
     * extra.
     */
    private var textbookSentenceReadId = ""
    private var className = ""
    private var miniClassCourseId = ""

    override fun isContentFillStatusbar(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    override fun getDataBindingLayoutId(): Int = R.layout.activity_text_follow_read_task

    override fun getStatisticTag(): String = "TextFollowReadTaskActivity"

    override fun initData(savedInstanceState: Bundle?) {
        // The keys must match the ones written in start(). getStringExtra returns null for a
        // missing key, which the elvis turns into "".
        textbookSentenceReadId = intent.getStringExtra("textbookSentenceReadId") ?: ""
        className = intent.getStringExtra("className") ?: ""
        miniClassCourseId = intent.getStringExtra("miniClassCourseId") ?: ""

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initializeViews() {
        mDataBinding.mActivityTitleView.setTitleColor("#000000")
        mDataBinding.mActivityTitleView.setLeftImageViewBlack()

        // The adapter receives the live taskList reference, so later in-place updates show up
        // after notifyDataSetChanged.
        adapter = TextFollowReadTaskAdapter(this@TextFollowReadTaskActivity, taskList, className)

        // With no item animator, a full-list refresh redraws rows without change animations.
        mDataBinding.mRecyclerView.setItemAnimator(null)
        mDataBinding.mRecyclerView.adapter = adapter

    }

    /**
     * Reloading on every resume means coming back from a practice or result screen fetches fresh
     * completion states.
     */
    override fun onResume() {
        super.onResume()
        TrackLog.e("textfollowRead", "onResume score: ")
        loadTaskList()
    }

    override fun setViewListeners() {
        // Two title bars are stacked, and the back arrow of either one closes the screen.
        mDataBinding.mActivityTitleView.leftImageView.setOnClickListener{
            finish()
        }
        mDataBinding.mActivityTitleViewBackground.leftImageView.setOnClickListener {
            finish()
        }

        // Toggles the header look by whether the first row is fully visible. Only onScrolled does
        // any work.
        mDataBinding.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast requires the RecyclerView to use a LinearLayoutManager. When no row is
                // completely visible, the call returns RecyclerView.NO_POSITION (-1), which falls
                // into the else branch.
                val firstVisibleItemPosition: Int =
                    (mDataBinding.mRecyclerView.layoutManager as LinearLayoutManager)
                        .findFirstCompletelyVisibleItemPosition()

                // For example, at position 0 the background bar is fully transparent and the title
                // is #000000. After scrolling to position 2, the bar becomes opaque and the title
                // turns #333333. The title text is the same in both branches.
                if (firstVisibleItemPosition == 0) {
                    mDataBinding.mActivityTitleViewBackground.alpha = 0f
                    mDataBinding.mActivityTitleView.setTitle("课文跟读")
                    mDataBinding.mActivityTitleView.setTitleColor("#000000")
                    mDataBinding.mActivityTitleView.setLeftImageViewBlack()
                } else {
                    mDataBinding.mActivityTitleViewBackground.alpha = 1f
                    mDataBinding.mActivityTitleView.setTitle("课文跟读")
                    mDataBinding.mActivityTitleView.setTitleColor("#333333")
                    mDataBinding.mActivityTitleView.setLeftImageViewBlack()
                }
            }
        })
    }

    /**
     * Hides the content and the loading animation, then shows the tip view with the error text and
     * a refresh button. Pressing the button shows loading and requests the list again.
     */
    private fun showFailedView(errMsg: String?) {
        mDataBinding.mLlContent.visibility = View.GONE
        mDataBinding.mCommonTipsView.visibility = View.VISIBLE
        mDataBinding.mGifTipsView.setVisibility(View.GONE)
        mDataBinding.mGifTipsView.hide()
        mDataBinding.mCommonTipsView.setData(
            R.drawable.tips_not_net,
            errMsg,
            "刷 新"
        )
        mDataBinding.mCommonTipsView.buttonTextView.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showLoadingView()
                loadTaskList()
            }
        })
    }

    /**
     * This state has no button, so the list is fetched again only on the next onResume.
     */
    private fun showEmptyView() {
        mDataBinding.mLlContent.visibility = View.GONE
        mDataBinding.mCommonTipsView.visibility = View.VISIBLE
        mDataBinding.mGifTipsView.hide()
        mDataBinding.mCommonTipsView.setData(
            R.drawable.tips_not_search,
            "暂无课文跟读",
            null
        )
    }

    /**
     * Shows only the list. The tip view and the loading animation are both hidden.
     */
    private fun showContentView() {
        mDataBinding.mLlContent.visibility = View.VISIBLE
        mDataBinding.mCommonTipsView.visibility = View.GONE
        mDataBinding.mGifTipsView.hide()
    }

    /**
     * Position must be a valid index into taskList. A completionStatus of exactly "1" triggers the
     * recent-record lookup. Any other value, including null, opens practice directly.
     */
    fun handleItemClick(position: Int) {
        val model = taskList[position]
        if(model.completionStatus == "1"){
            checkRecentRecord(position)
        }else {
            startEnFollowRead(
                taskList[position].getSentenceReadTopicId(),
                model.title ?: ""
            )
        }

    }

    /**
     * The choice is read when the dialog is dismissed. If isConfirm() is true, the result screen
     * opens with the record ids. Otherwise practice starts again for the same topic.
     */
    private fun showTipDialog(
        studentSentenceReadTopicId: String,
        sentenceReadTopicId: String,
        title: String
    ) {
        val ccdn = CommonConfirmDialogNew(
            "是否查看上次练习结果",
            "已经练习过了哦~",
            "进入练习",
            "查看"
        )
        ccdn.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                if (ccdn.isConfirm()) {
                    startEnFollowReadResult(
                        studentSentenceReadTopicId,
                        sentenceReadTopicId,
                        title
                    )
                } else {
                    startEnFollowRead(sentenceReadTopicId, title)
                }
            }
        })
        ccdn.show(supportFragmentManager, "textFollowHasNoComplete")
    }

    /**
     * Hides the content and tip views while the animated loading indicator plays.
     */
    private fun showLoadingView() {
        mDataBinding.mLlContent.visibility = View.GONE
        mDataBinding.mCommonTipsView.visibility = View.GONE
        mDataBinding.mGifTipsView.showLoading(R.drawable.tips_timu_gif, null)
    }

    /**
     * The request asks for the completed record of this topic within the current mini-class
     * course.
     */
    private fun checkRecentRecord(position: Int) {
        val req = TextFollowReadRecentRecordReq()
        // The tapped task is captured before the request, so the response callback uses that task
        // even if taskList is refilled in the meantime.
        val d = taskList[position]
        req.sentenceReadTopicId = d.sentenceReadTopicId
        req.completionStatus = "1"
        req.miniClassCourseId = miniClassCourseId
        KRetrofitGf.subscriberGf<TextFollowReadRecentRecordResp>(
            KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.getRecentTextFollowReadRecordInfoAPI(req),
            object :
                BaseGfSubscriber<TextFollowReadRecentRecordResp>() {
                override fun onNewSuccess(result: TextFollowReadRecentRecordResp?) {
                    // With no record returned, the tap behaves like one on an unfinished task.
                    if (result == null) {
                        startEnFollowRead(d.sentenceReadTopicId, d.title ?: "")
                        return
                    }
                    // The record ids come from the server response, but the title still comes from
                    // the captured task.
                    showTipDialog(
                        result.studentSentenceReadTopicId,
                        result.sentenceReadTopicId,
                        d.title ?: ""
                    )
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: TextFollowReadRecentRecordResp?,
                    hasShowToast: Boolean
                ) {

                }
            })
    }
    /**
     * Forwards the screen's className and miniClassCourseId along with the record ids. A null
     * title becomes "".
     */
    private fun startEnFollowReadResult(
        studentSentenceReadTopicId: String,
        sentenceReadTopicId: String,
        title: String?
    ) {
        EnFollowReadResultActivity.start(
            this,
            studentSentenceReadTopicId,
            sentenceReadTopicId,
            className,
            title ?: "",
            miniClassCourseId,
            false
        )

    }

    /**
     * Opens a fresh practice session for one topic, passing this screen's className and
     * miniClassCourseId.
     */
    private fun startEnFollowRead(sentenceReadTopicId: String, title: String) {
        EnFollowReadActivity.start(
            this,
            false,
            sentenceReadTopicId,
            className,
            title,
            miniClassCourseId,
            null
        )
    }


    /**
     * Fetches all tasks for the textbook id received at launch. Both the resume path and the
     * refresh button use it.
     */
    private fun loadTaskList() {
        val req = TextFollowReadTaskListReq()
        req.textbookSentenceReadId = textbookSentenceReadId
        KRetrofitGf.subscriberGf<List<TextFollowReadTaskListResp>>(
            KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.getTextFollowReadTaskListAPI(req),
            object :
                BaseGfSubscriber<List<TextFollowReadTaskListResp>>() {
                override fun onNewSuccess(result: List<TextFollowReadTaskListResp>?) {
                    // A null or empty list shows a toast and the empty state, and returns before
                    // taskList is touched.
                    if (result.isNullOrEmpty()) {
                        XToast.show(this@TextFollowReadTaskActivity, "无课文跟读", null)
                        showEmptyView()
                        return
                    }
                    // The list is cleared and refilled in place, then the adapter is told that the
                    // whole data set changed.
                    showContentView()
                    taskList.clear()
                    taskList.addAll(result)
                    adapter?.notifyDataSetChanged()
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<TextFollowReadTaskListResp>?,
                    hasShowToast: Boolean
                ) {
                    // The server message appears both in the tip view and as a toast.
                    showFailedView(msg)
                    XToast.show(this@TextFollowReadTaskActivity, msg, null)
                }
            })
    }

    companion object {

        @JvmStatic
        fun start(context: Context, textbookSentenceReadId: String, className: String, miniClassCourseId: String) {
            val starter = Intent(context, TextFollowReadTaskActivity::class.java)
            starter.putExtra("textbookSentenceReadId", textbookSentenceReadId)
            starter.putExtra("className", className)
            starter.putExtra("miniClassCourseId", miniClassCourseId)
            context.startActivity(starter)
        }

    }
}
