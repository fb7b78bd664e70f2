/*
 * Shows the generated oral-practice report for one session. The launcher passes course info, a
 * session id and an optional points event. initializeViews fills the header, opens a loading
 * dialog, starts a 3-second polling interval and may show a points dialog. Each poll tick sends a
 * report request. The first success that carries data, or any failure, disposes the shared
 * pollDisposable and closes the dialog, then either binds the report text or toasts the message.
 * The share and save buttons render the content container to a bitmap.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View

import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.gf.EnPointErrCodeType
import com.synolor.common.network.bean.response.gf.AiPracticeReportReq
import com.synolor.common.network.bean.response.gf.AiPracticeReportResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.ImageUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.dialog.AiPracticeShareReportDialog
import com.synolor.xinghuoxue.control.english.dialog.EnPointDialog2
import com.synolor.xinghuoxue.databinding.ActivityAiOralPracticeReportBinding
import com.synolor.xinghuoxue.dialog.LoadingAirplaneDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class AiOralPracticeReportActivity : CommonDataBindingActivity<ActivityAiOralPracticeReportBinding>() {
    companion object {
        /**
         * Extras are keyed by the same strings initData reads back, and the two nullable objects
         * are read with getSerializableExtra.
         */
        fun start(context: Context, courseInfoParmas: CourseInfoParmas?, sessionId:String, sentencePointEvent: RxEvents.SentencePointEvent?) {
            val intent = Intent(context, AiOralPracticeReportActivity::class.java)
            intent.putExtra("courseInfoParmas", courseInfoParmas)
            intent.putExtra("sessionId", sessionId)
            intent.putExtra("sentencePointEvent", sentencePointEvent)
            context.startActivity(intent)
        }
    }

    private var courseInfoParmas: CourseInfoParmas? = null

    /**
     * Defaults to empty when the extra is missing, and the report request is still sent with that
     * value.
     */
    private var sessionId: String = ""
    private var reportResp: AiPracticeReportResp? = null

    /**
     * Subscription to the polling interval. It is disposed on the first usable reply, on failure,
     * when the loading dialog is dismissed and in onDestroy, so any of these stops further ticks.
     */
    private var pollDisposable: Disposable? = null
    private var sentencePointEvent: RxEvents.SentencePointEvent? = null
    private var loadingDialog: LoadingAirplaneDialog? = null

    override fun getStatisticTag(): String = "AiOralPracticeReportActivity"
    override fun getDataBindingLayoutId(): Int = R.layout.activity_ai_oral_practice_report

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra yields null, which the nullable cast accepts.
        courseInfoParmas = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
        sessionId = intent.getStringExtra("sessionId") ?: ""
        sentencePointEvent = intent.getSerializableExtra("sentencePointEvent") as RxEvents.SentencePointEvent?
    }

    override fun initializeViews() {
        mDataBinding.mTvUserName.text = AccountManager.getInstance().loginStudent.name
        // With courseNum 5 the label reads 第5讲, and a null course leaves the two characters around
        // an empty number.
        mDataBinding.mTvNum.text = "第" + (courseInfoParmas?.courseNum ?: "") + "讲"
        mDataBinding.mTvClassName.text = courseInfoParmas?.miniClassName ?: ""
        loadData()
        // The points dialog shows in only two cases: points were awarded (status set, point above
        // 0, success code), or the daily total limit was hit. Any other event shows nothing.
        sentencePointEvent?.let { event ->
            val dialogFragment = EnPointDialog2.newInstance(event)
            if (event.isPointStatus && event.point > 0 && event.errCode == EnPointErrCodeType.SUCCESS.code) {
                dialogFragment.show(supportFragmentManager, "")
            } else if (event.errCode == EnPointErrCodeType.DAY_TOTAL_LIMIT_ERR.code) {
                dialogFragment.show(supportFragmentManager, "")
            }
        }
    }

    fun loadData() {
        // The loading dialog goes up before polling starts, and dismissing it cancels the poll
        // through its dismiss listener.
        showLoading()
        startPolling()
    }

    override fun onDestroy() {
        super.onDestroy()
        pollDisposable?.dispose()
    }

    override fun setViewListeners() {
        mDataBinding.mIvBack.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }
        mDataBinding.mBtnShare.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Renders the content container into a bitmap for the share dialog, and the non-null
            // assertion throws if the conversion returns null.
            val bitmap = ImageUtil.convertView2Bitmap(mDataBinding.mClContent)!!
            val dialog = AiPracticeShareReportDialog(this, bitmap)
            dialog.show()
        }
        mDataBinding.mBtnSave.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // The current millis serve as the file name so repeated saves get distinct names, and
            // a null path means the save did not succeed.
            val path = ImageUtil.saveBitmapToGallery(this, ImageUtil.convertView2Bitmap(mDataBinding.mClContent), System.currentTimeMillis().toString())
            if (path != null) {
                XToast.show(this, "图片已保存到相册", null)
            } else {
                XToast.show(this, "保存失败", null)
            }
        }
    }

    private fun fetchReport() {
        val req = AiPracticeReportReq(sessionId)
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.aiOralApi.getAiPracticeReportAPI(req),
                object : BaseGfSubscriber<AiPracticeReportResp>() {
                    // A success with null data is ignored, so polling continues and the next tick
                    // asks again.
                    override fun onNewSuccess(data: AiPracticeReportResp?) {
                        data?.let {
                            reportResp = it
                            pollDisposable?.dispose()
                            dismissLoading()
                            bindReport()
                        }
                    }
                    override fun onNewFailed(errCode: Int, msg: String, data: AiPracticeReportResp?, hasShowToast: Boolean) {
                        // Any failure stops polling for good, and nothing retries the request.
                        pollDisposable?.dispose()
                        dismissLoading()
                        XToast.show(this@AiOralPracticeReportActivity, msg, null)
                    }
                }
            )
        )
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
        // Disposing an already disposed subscription has no effect, so callers that disposed first
        // can still call this.
        pollDisposable?.dispose()
    }

    private fun bindReport() {
        reportResp?.let {
            mDataBinding.mTvfluencyComment.text = it.fluencyComment
            mDataBinding.mTvaccuracyComment.text = it.accuracyComment
            mDataBinding.mTvsuggest.text = it.suggest
            // The time row stays hidden unless the report carries a finish time.
            if (!it.reportFinishedTime.isNullOrEmpty()) {
                mDataBinding.mTvReportTime.visible()
                mDataBinding.mTvReportTime.text = "报告生成时间：" + it.reportFinishedTime
            }
        }
    }

    private fun showLoading() {
        loadingDialog = LoadingAirplaneDialog("AI正在为你生成报告中…")
        loadingDialog?.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                pollDisposable?.dispose()
            }
        })
        loadingDialog?.show(supportFragmentManager, "")
    }

    // Requests the report every 3 seconds until it arrives or fails
    private fun startPolling() {
        // A zero initial delay fires the first request immediately. Ticks arrive on the main
        // thread, so fetchReport and the UI updates run there. A tick does not wait for the
        // previous reply, so replies slower than 3 seconds leave several requests in flight.
        val observable = Observable.interval(0, 3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        pollDisposable = observable.subscribe {
            fetchReport()
        }
    }

    /**
     * Measures the view with unconstrained specs so it takes its full desired size, lays it out at
     * the origin and draws it onto an ARGB_8888 bitmap of that size. A view that measures 0 in
     * either dimension makes createBitmap throw.
     */
    fun viewToBitmap(view: View): Bitmap? {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }
}
