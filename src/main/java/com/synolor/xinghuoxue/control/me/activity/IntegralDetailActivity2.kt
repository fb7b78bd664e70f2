/*
 * Shows the logged-in student's points page. initializeViews sets up two lists and then, for a
 * logged-in user, fires four independent requests: total points, soon-expiring points, cards, and
 * the first page of points records. The records are paged. The scroll listener asks for the next
 * page, currentPage, loadingFlow and lastFlowResp carry the paging state between that listener and
 * loadFlowList, and each page is appended to flowList. Only the records request hides the loading
 * dialog, and only its failure is reported to the user.
 */
package com.synolor.xinghuoxue.control.me.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.CardsBean
import com.synolor.common.network.bean.gf.ExpireInfo
import com.synolor.common.network.bean.gf.StudentFlowListBeanResp
import com.synolor.common.network.bean.gf.StudentFlowListParmas
import com.synolor.common.network.bean.gf.StudentFlowListResp
import com.synolor.common.network.bean.gf.StudentPointCards
import com.synolor.common.network.bean.gf.TotalStudentPointResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.util.XToast
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.me.adapter.IntegralDetailAdapter2
import com.synolor.xinghuoxue.control.me.adapter.PointCardAdapter
import com.synolor.xinghuoxue.databinding.IntegralDetailActivity2Binding

/**
 * Points detail: the student's total and soon-expiring points and cards on one side, the paged
 * points records on the other.
 */
class IntegralDetailActivity2 : CommonDataBindingActivity<IntegralDetailActivity2Binding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, IntegralDetailActivity2::class.java)
            // Starting an activity from a non-Activity context needs a new task.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Number of records asked for per page.
         */
        private const val PAGE_SIZE = 20
        private const val CARD_SPAN_COUNT = 3
    }

    /**
     * Grows by one page with each records response and is never cleared here.
     */
    private val flowList: MutableList<StudentFlowListBeanResp> = mutableListOf()
    private val cardList: MutableList<CardsBean> = mutableListOf()
    private var flowAdapter: IntegralDetailAdapter2? = null
    private var cardAdapter: PointCardAdapter? = null
    /**
     * The latest non-null records response; its total decides whether another page exists.
     */
    private var lastFlowResp: StudentFlowListResp? = null
    /**
     * The page last requested, starting at 1.
     */
    private var currentPage = 1
    /**
     * True while a records request is in flight, so a scroll can't ask for the same page twice.
     */
    private var loadingFlow = false

    override fun getStatisticTag(): String = "IntegralDetailActivity2"

    override fun getDataBindingLayoutId(): Int = R.layout.integral_detail_activity2

    override fun isContentFillStatusbar(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initializeViews() {
        val student = AccountManager.getInstance().loginStudent
        if (student != null) {
            mDataBinding.textName.text = student.name + "的积分"
            GlideLoader.get(this).displayImageWithWidth(
                student.portraitUrl, resources.getDimensionPixelSize(R.dimen.image_size_avatar),
                mDataBinding.mAvatarImage, student.displayImageOptions
            )
        }
        // These defaults stay until the answers arrive, and a failed request leaves them as they
        // are.
        mDataBinding.textPoint.text = "0"
        mDataBinding.tvExpirePoint.visibility = View.GONE

        flowAdapter = IntegralDetailAdapter2(this, flowList)
        mDataBinding.pointRecycleView.layoutManager = LinearLayoutManager(this)
        mDataBinding.pointRecycleView.adapter = flowAdapter

        cardAdapter = PointCardAdapter(this, cardList)
        mDataBinding.cardRecyclerView.layoutManager = GridLayoutManager(this, CARD_SPAN_COUNT)
        mDataBinding.cardRecyclerView.adapter = cardAdapter

        // Without a login the lists stay empty and nothing is requested.
        if (!AccountManager.getInstance().hasUserLogined()) return
        // Only the records request's callbacks hide this dialog.
        showLoadingDialog()
        loadTotalPoint()
        loadExpirePoints()
        loadStudentCards()
        loadFlowList()
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }
        // The next page is asked for once the last record is fully in view and the server holds
        // more than has arrived.
        mDataBinding.pointRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Checked only when scrolling stops, not on every scroll step.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // No paging happens before the first records response brings a total.
                val total = lastFlowResp?.total ?: return
                // E.g. total 45: with 20 records loaded and item 19 fully in view, page 2 is asked
                // for; at 40 records, page 3 brings the last 5; at 45, scrolling asks for nothing
                // more.
                if (!loadingFlow && layoutManager.findLastCompletelyVisibleItemPosition() == flowList.size - 1
                    && flowList.size < total
                ) {
                    // The page is advanced before the request is made; a failure steps it back.
                    currentPage++
                    loadFlowList()
                }
            }
        })
    }

    private fun loadTotalPoint() {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().getGfXiaoHttpsService().getGfCommomApi().getTotalStudentPointAPI(),
                object : BaseGfSubscriber<TotalStudentPointResp?>() {
                    override fun onNewSuccess(data: TotalStudentPointResp?) {
                        val point = data?.point
                        // A null or empty point shows 0.
                        mDataBinding.textPoint.text = if (point.isNullOrEmpty()) "0" else point
                    }

                    override fun onNewFailed(code: Int, msg: String, data: TotalStudentPointResp?, hasShowToast: Boolean) {
                    }
                }
            )
        )
    }

    private fun loadExpirePoints() {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().getGfXiaoHttpsService().getGfCommomApi().getExpirePointAPI(),
                object : BaseGfSubscriber<List<ExpireInfo?>?>() {
                    override fun onNewSuccess(data: List<ExpireInfo?>?) {
                        // Null entries are skipped, and a null list counts as 0.
                        val expirePoint = data?.filterNotNull()?.sumOf { it.point } ?: 0
                        if (expirePoint > 0) {
                            mDataBinding.tvExpirePoint.visibility = View.VISIBLE
                            mDataBinding.tvExpirePoint.text = "您有" + expirePoint + "积分即将失效，请尽快使用。"
                        } else {
                            mDataBinding.tvExpirePoint.visibility = View.GONE
                        }
                    }

                    override fun onNewFailed(code: Int, msg: String, data: List<ExpireInfo?>?, hasShowToast: Boolean) {
                    }
                }
            )
        )
    }

    private fun loadStudentCards() {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().getGfXiaoHttpsService().getGfCommomApi().getStudentCardsAPI(),
                object : BaseGfSubscriber<StudentPointCards?>() {
                    override fun onNewSuccess(data: StudentPointCards?) {
                        // Each response replaces the whole card list.
                        cardList.clear()
                        data?.cards?.let { cardList.addAll(it) }
                        cardAdapter?.notifyDataSetChanged()
                    }

                    // A failed cards request leaves the card list as it was.
                    override fun onNewFailed(code: Int, msg: String, data: StudentPointCards?, hasShowToast: Boolean) {
                    }
                }
            )
        )
    }

    private fun loadFlowList() {
        val params = StudentFlowListParmas()
        params.current = currentPage
        params.pageSize = PAGE_SIZE
        // The student id sent is the login student's xhBossID, or null if there is no student.
        params.studentId = AccountManager.getInstance().loginStudent?.xhBossID
        loadingFlow = true
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().getGfXiaoHttpsService().getGfCommomApi().getStudentFlowListAPI(params),
                object : BaseGfSubscriber<StudentFlowListResp?>() {
                    override fun onNewSuccess(data: StudentFlowListResp?) {
                        // Called on every page response, though the dialog was shown only once, at
                        // the start.
                        hideLoadingDialog()
                        loadingFlow = false
                        data?.let {
                            lastFlowResp = it
                            // Records are appended, not replaced, because pages accumulate; a null
                            // response keeps the previous lastFlowResp and its total.
                            if (!it.records.isNullOrEmpty()) flowList.addAll(it.records)
                        }
                        flowAdapter?.notifyDataSetChanged()
                    }

                    override fun onNewFailed(code: Int, msg: String, data: StudentFlowListResp?, hasShowToast: Boolean) {
                        hideLoadingDialog()
                        loadingFlow = false
                        // Steps the page back so the next idle scroll retries it; page 1 stays at
                        // 1.
                        if (currentPage > 1) currentPage--
                        if (!hasShowToast) XToast.show(this@IntegralDetailActivity2, msg, null)
                    }
                }
            )
        )
    }
}
