/*
 * Shows a full-screen share poster for a spelling activity type. The type picks the poster art,
 * and the same type is sent to the view model to load the student's name, today's levels and total
 * stars. A separate request loads a QR code image. Both results reach this dialog through LiveData
 * observers tied to the view lifecycle. The share buttons capture the content layout as a bitmap,
 * pass it to the WeChat share proxy and then close the dialog.
 */
package com.synolor.xinghuoxue.control.english.spell

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.SpellActivityType
import com.synolor.common.network.bean.gf.SpellShareResp
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.wxShare.WXShardProxy
import com.synolor.framework.util.ImageUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.viewModel.SpellViewModel
import com.synolor.xinghuoxue.databinding.SpellSharePosterDialogBinding

class SpellSharePosterDialog : BaseDialogFragment() {

    private lateinit var binding: SpellSharePosterDialogBinding

    /**
     * Scoped to this dialog fragment, so the view model and its LiveData last only as long as the
     * dialog.
     */
    private val viewModel: SpellViewModel by lazy {
        createViewModel()
    }

    private fun createViewModel(): SpellViewModel {
        return ViewModelProvider(this).get(SpellViewModel::class.java)
    }

    companion object {

        /**
         * The type is stored under "activityType" and read back in onViewCreated; callers that
         * pass nothing get WORD_SPELLING.
         */
        fun newInstance(activityType : String= SpellActivityType.WORD_SPELLING.value): SpellSharePosterDialog {

            return SpellSharePosterDialog().apply {
                arguments = Bundle().apply {
                    putString("activityType",activityType)
                }
            }
        }
    }

    override fun isFullScreen()=true

    override fun isCutoutEnable()=true

    override fun isContentFillStatusBar()=true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.spell_share_poster_dialog, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so size and gravity are set here: centred, wrap-content
        // width, full height, and closable by tapping outside.
        dialog?.run {
            window?.run {
                setGravity(Gravity.CENTER)
            }
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to WORD_SPELLING; any type other than the two matched
        // below keeps the layout's own drawables.
        val activityType=arguments?.getString("activityType")?:SpellActivityType.WORD_SPELLING.value
       if(activityType==SpellActivityType.WORD_SPELLING.value){
           binding.mIvBottom.setImageResource(R.drawable.spell_pround_share_poster_icon)
           binding.mClContentLayout.setBackgroundResource(R.drawable.spell_pround_share_poster_bg)
       }else if(activityType==SpellActivityType.LETTER_PRACTICE.value){
           binding.mIvBottom.setImageResource(R.drawable.spell_letter_share_poster_icon)
           binding.mClContentLayout.setBackgroundResource(R.drawable.spell_letter_share_poster_bg)
       }

        viewModel.mSpellShareInfoLiveData.observe(
            viewLifecycleOwner,
            LiveDataFunctionObserver(::updateShareInfo)
        )
        // The observer is attached first, so the share-info result is delivered to
        // updateShareInfo.
        viewModel.getSpellShareInfo(activityType)

        // The QR request goes out before its observer is attached; LiveData still hands the latest
        // value to the observer once it is added while the view is active.
        viewModel.getLettersEnlightenmentInfo("activity_qr_code")
        viewModel.mZrpdShareQrcodeUrlLiveData.observe(
            viewLifecycleOwner,
            LiveDataFunctionObserver(::showQrcode)
        )
        binding.mTvSharePyq.setOnClickListener(singleClickListener)
        binding.mTvShareFriends.setOnClickListener(singleClickListener)
        binding.mIvClose.setOnClickListener(singleClickListener)
    }

    /**
     * The first value is the response and the second is a message; a null response shows only that
     * message as a toast.
     */
    private fun updateShareInfo(pair: Pair<SpellShareResp?, String?>) {
        val spellShareInfo = pair.first
        if (spellShareInfo != null) {
            // An empty or null name from the server falls back to the logged-in student's name.
            binding.mTvStudentName.text =
                if (!spellShareInfo.studentName.isNullOrEmpty()) spellShareInfo.studentName
                else AccountManager.getInstance().loginStudent.name
            // For example, a todayCompletedCount of 3 shows as "3个关卡".
            binding.mTvCompleteCountValue.text = "${spellShareInfo.todayCompletedCount}个关卡"
            binding.mTvTotalStartCountValue.text = "${spellShareInfo.totalStarCount}颗"
        } else {
            XToast.show(requireContext(), pair.second, null)
        }
    }

    private fun showQrcode(pair: Pair<String?, String?>) {
        // A null URL leaves the QR view unchanged; otherwise the path is expanded to a full URL
        // before loading.
        if (pair.first != null) {
            GlideLoader.get(this)
                .displayImage(pair.first!!.getFileCompleteUrl(), binding.mIvQrcode, GlideLoader.DEFAULT_OPTIONS_NORMAL)
        }
    }

    /**
     * One listener serves all three views and tells them apart by view id.
     */
    private val singleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            if (v.id == R.id.mTvShareFriends) {
                // The bitmap holds whatever the content layout shows at the moment of the click,
                // including any image still loading.
                val bitmap = ImageUtil.convertView2Bitmap(binding.mClContentLayout)
                // isSession is true for the friends button and false for the other share button;
                // both use businessType 4.
                WXShardProxy.sharedImage(
                    requireContext(),
                    bitmap = bitmap,
                    extractObjects = null,
                    businessType = 4,
                    isSession = true
                )
                // The dialog closes right after the bitmap is passed to the share call.
                dismiss()
            } else if (v.id == R.id.mTvSharePyq) {
                val bitmap = ImageUtil.convertView2Bitmap(binding.mClContentLayout)
                WXShardProxy.sharedImage(
                    requireContext(),
                    bitmap = bitmap,
                    extractObjects = null,
                    businessType = 4,
                    isSession = false
                )
                dismiss()
            } else if (v.id == R.id.mIvClose) {
                dismiss()
            }
        }

    }
}
