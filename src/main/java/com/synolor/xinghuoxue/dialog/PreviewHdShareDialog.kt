/*
 * Builds a full-screen dialog that fills a share poster for a preview challenge from a
 * PreviewActivityDetailResp and shares a bitmap snapshot of that poster. newInstance stores the
 * detail in the arguments. onCreate reads it back, along with an optional "myRank" int, and
 * onViewCreated fills the poster through initPreviewInfo. initPreviewInfo picks one of three
 * states (all lectures completed, challenge ongoing, or ended without completion) and hands each
 * to bind helpers that set the background, the six description views, the remaining days and the
 * points. The share buttons snapshot mClContentLayout, so the image holds whatever the bind step
 * left visible.
 */
package com.synolor.xinghuoxue.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.PreviewActivityDetailResp
import com.synolor.common.util.CommonUtils
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.highlightNumber
import com.synolor.common.util.ext.loadImage
import com.synolor.common.util.ext.visible
import com.synolor.common.wxShare.WXShardProxy
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.ImageUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.viewModel.PreviewViewModel
import com.synolor.xinghuoxue.databinding.PreviewHdShareDialogLayoutBinding

class PreviewHdShareDialog : BaseDialogFragment() {
    private lateinit var binding: PreviewHdShareDialogLayoutBinding
    private var detail: PreviewActivityDetailResp?=null
    /**
     * newInstance never writes the "myRank" key, so this stays null unless the caller adds it to
     * the arguments itself; while null, bindCompletedView falls back to finishRank.
     */
    private var myRank:Int?=null
    private val viewModel by lazy {
        ViewModelProvider(this).get(PreviewViewModel::class.java)
    }
    companion object {
        fun newInstance(detail: PreviewActivityDetailResp?): PreviewHdShareDialog {
            val dialog = PreviewHdShareDialog()
            val args = Bundle()
            args.putSerializable("previewActivityDetail", detail)
            dialog.arguments = args
            return dialog
        }
    }
    override fun isFullScreen(): Boolean {
        return true
    }
    override fun isContentFillStatusBar(): Boolean {
        return true
    }
    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null when the argument is missing or of another type, and
        // initPreviewInfo then returns without touching the layout defaults.
        detail = arguments?.getSerializable("previewActivityDetail") as? PreviewActivityDetailResp
        // containsKey is checked because getInt returns 0 for a missing key, which could not be
        // told apart from a real rank.
        myRank = if (arguments?.containsKey("myRank") == true) arguments?.getInt("myRank") else null
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.preview_hd_share_dialog_layout, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.setGravity(Gravity.CENTER)
            // Width wraps the poster while height fills the screen, and the dialog is centred.
            it.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setCanceledOnTouchOutside(true)
            it.setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPreviewInfo()
        binding.mTvSharePyq.setOnClickListener(clickListener)
        binding.mTvShareFriends.setOnClickListener(clickListener)
        binding.mIvClose.setOnClickListener(clickListener)
    }
    /**
     * Routes clicks by view id: mTvShareFriends passes toFriends = true and mTvSharePyq passes
     * false.
     */
    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            when (v.id) {
                R.id.mTvShareFriends -> sharePoster(true)

                R.id.mTvSharePyq -> sharePoster(false)

                R.id.mIvClose -> dismiss()
                else -> {}
            }
        }
    }


    private fun initPreviewInfo() {
        val currentDetail = detail ?: return
        val info = currentDetail.info ?: return
        binding.mTvActivityName.text = info.previewActivityName ?: ""
        // Only on phones, names under 10 characters get 15sp and longer ones get 10sp, so a
        // 12-character name gets 10sp; other devices keep the layout size.
        if (DisplayUtil.isPhone(requireContext())) {
            val name = info.previewActivityName ?: ""
            if (name.length < 10)
                binding.mTvActivityName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            else
                binding.mTvActivityName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        }
        // Null or non-numeric counts become 0, so "abc" gives 0 lectures.
        val completedLectures = currentDetail.completedLectures?.toIntOrNull() ?: 0
        val totalLectures = currentDetail.totalLectures?.toIntOrNull() ?: 0
        val previewActivityEnd = viewModel.isPreviewActivityEnded(info)
        // Completion is read from a non-empty completionTime, not from comparing the lecture
        // counts.
        val previewComplete = !currentDetail.completionTime.isNullOrEmpty()
        val color = Color.parseColor("#FF6F5E")
        binding.mTvInviteFriends.text = "和我一起完成预习挑战吧！"
        // 默认隐藏额外图标（只有预习全部完成且活动结束时才显示）
        binding.mIvLeftYellowIcon.gone()
        binding.mIvRightYellowIcon.gone()
        // Completion is tested first, so a challenge that is both completed and ended takes branch
        // 1, not branch 3.
        when {
            previewComplete // 1.预习全部完成
            -> {
                // 显示完成讲数、排名和奖励
                bindCompletedView(totalLectures,currentDetail.finishRank?:0,previewActivityEnd)
                if (previewActivityEnd) {
                    binding.mTvRemainDays.text = "活动已结束"
                    binding.mTvInviteFriends.text = "本期挑战圆满完成！"
                    // 预习全部完成且活动结束时才显示额外图标
                    binding.mIvLeftYellowIcon.visible()
                    binding.mIvRightYellowIcon.visible()
                } else bindOpenActivityView(info.endTime, color)
                bindPointView("已获得", info.point ?: 0, color)
            }
            !previewActivityEnd -> {
                // 2.预习进行中
                bindOnGoingView(completedLectures, totalLectures, info.endTime, color)
                bindPointView("完成全部预习可得", info.point ?: 0, color)
            }
            // 3.预习已结束
            else -> binding.mTvPreviewStatus.gone()
        }

        binding.mTvStudentName.text = currentDetail.studentName
        // The avatar comes from the logged-in student's xhBossID, not from the detail, while the
        // name comes from the detail.
        binding.mIvStudentAvatar.setImageResource(CommonUtils.getAvatar(AccountManager.getInstance().loginStudent.xhBossID))
        binding.mIvQrcode.loadImage(info.posterUrl)
    }

    private fun sharePoster(toFriends: Boolean) {
        // Renders the content layout as it looks at click time, so any later layout changes would
        // not appear in the shared image.
        val bitmap  = ImageUtil.convertView2Bitmap(binding.mClContentLayout)
        // toFriends is forwarded unchanged; the dialog is dismissed right after the share call
        // returns.
        WXShardProxy.sharedImage(requireContext(),bitmap,null,4,toFriends)
        dismiss()
    }

    /**
     *  预习已完成-显示完成讲数和排名
     * */
    private fun bindCompletedView(totalLectures: Int,finishRank:Int,previewActivityEnd:Boolean) {
        binding.mClContentLayout.setBackgroundResource(R.drawable.preview_hd_share_poster_bg2)
        binding.mTvPreviewStatus.gone()
        binding.mTvDesc1.text = "我已完成全部"
        binding.mTvDesc2.text = totalLectures.toString()
        binding.mTvDesc3.text = "讲预习"
        binding.mTvDesc4.text = if (previewActivityEnd)"最终第" else "当前第"
        // An explicit myRank overrides finishRank, which initPreviewInfo passes as 0 when the
        // response has none.
        val rank = myRank?.toString() ?:finishRank.toString()
        binding.mTvDesc5.text = rank
        binding.mTvDesc6.text = if (previewActivityEnd) "名" else "位完成"
    }

    /**
     *  预习进行中
     * */
    private fun bindOnGoingView(completedLectures: Int, totalLectures: Int, endTime: String?,pointColor:Int) {
        binding.mClContentLayout.setBackgroundResource(R.drawable.preview_hd_share_poster_bg1)
        binding.mTvPreviewStatus.visible()
        binding.mTvDesc1.text = "我已完成"
        binding.mTvDesc2.text = "$completedLectures/$totalLectures"
        binding.mTvDesc3.text = "讲预习"
        binding.mTvDesc4.text = "还差"
        // The remainder is clamped at zero, so 3/10 shows "7" and 12/10 shows "0".
        binding.mTvDesc5.text = (if (totalLectures > completedLectures) (totalLectures - completedLectures) else 0).toString()
        binding.mTvDesc6.text = "讲"
        // 预习进行中：显示活动剩余天数（数字高亮）
        bindOpenActivityView(endTime,pointColor)
    }

    private fun bindPointView(pointText: String,point: Int,pointColor:Int) {
        // Zero or negative points hide both the point icon and its layout.
        if (point > 0) {
            binding.mIvGetPoint.visible()
            binding.mClGetPointLayout.visible()
            // With pointText "已获得" and point 50, the text is "已获得50积分" and "50" is the part passed
            // to highlightNumber with pointColor.
            binding.mTvGetPoint.text = (pointText + point + "积分").highlightNumber(point.toString(),pointColor)
        } else {
            binding.mIvGetPoint.gone()
            binding.mClGetPointLayout.gone()
        }
    }

    private fun bindOpenActivityView(endTime: String?, highlightColor: Int) {
        // The view model turns endTime into a day count, so 3 days gives "活动剩余3天" with "3" passed
        // to highlightNumber.
        val remainingDays = viewModel.calculateRemainingDays(endTime)
        binding.mTvRemainDays.text = ("活动剩余" + remainingDays + "天").highlightNumber(remainingDays.toString(), highlightColor)
    }
}
