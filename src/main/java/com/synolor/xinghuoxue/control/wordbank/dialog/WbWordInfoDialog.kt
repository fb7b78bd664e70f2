/*
 * Shows one word bank entry in a dialog. newInstance packs the word id and two dismissal flags
 * into the arguments bundle, and onCreate reads them back. onViewCreated applies the flags, asks a
 * WordBankViewModel for the word's details and its recorded audio URL, and renders each result
 * when its LiveData emits. A word result fills the detail view or, when the word is absent, shows
 * the accompanying message as a toast.
 */
package com.synolor.xinghuoxue.control.wordbank.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.network.bean.gf.WordBean
import com.synolor.common.util.XToast
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.control.wordbank.WordBankViewModel
import com.synolor.xinghuoxue.databinding.WbDialogAllWordListWordInfoBinding

class WbWordInfoDialog : BaseDialogFragment() {

    private val viewModel by lazy { getViewModel() }
    private lateinit var binding: WbDialogAllWordListWordInfoBinding

    private var wordId = ""
    private var cancelable = true
    private var canceledOnTouchOutside = true

    companion object {
        fun newInstance(
            wordId: String,
            cancelable: Boolean = true,
            canceledOnTouchOutside: Boolean = true
        ): WbWordInfoDialog {
            val fragment = WbWordInfoDialog()
            val bundle = Bundle()
            // Values travel in the arguments bundle, so they are restored when the system
            // recreates the fragment.
            bundle.putString("wordId", wordId)
            bundle.putBoolean("cancelable", cancelable)
            bundle.putBoolean("canceledOnTouchOutside", canceledOnTouchOutside)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing id becomes an empty string, which is still passed to both view model
            // requests.
            wordId = it.getString("wordId") ?: ""
            cancelable = it.getBoolean("cancelable", true)
            canceledOnTouchOutside = it.getBoolean("canceledOnTouchOutside", true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.wb_dialog_all_word_list_word_info, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = cancelable
        // The dialog is null-checked, so the outside-touch setting is skipped when no dialog
        // exists.
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        binding.mIvClose.setOnClickListener(object: OnSingleClickWordbankListener() {
            override fun onSingleClick(v: View) {
                dismiss()
            }
        })
        // Both requests start before the observers attach, and observing with this dialog as owner
        // delivers results only while it is at least started.
        viewModel.getWordInfo(wordId)
        viewModel.getWordRecordAudioUrl(wordId)
        viewModel.mWordInfoLiveData.observe(this) {
            showWordInfo(it)
        }
        viewModel.mMyWordRecordAudioUrlLiveData.observe(this) {
            showAudio(it)
        }
    }

    @JvmName("viewModelOf")
    private fun getViewModel(): WordBankViewModel {
        // Using this dialog as the owner gives it its own WordBankViewModel instance, separate
        // from any held by the host activity.
        return ViewModelProvider(this).get(WordBankViewModel::class.java)
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun getNavigationBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    /**
     * first carries the word and second a message, so (null, "msg") shows a toast, and a null
     * message is passed on to XToast unchanged.
     */
    private fun showWordInfo(it: Pair<WordBean?, String?>) {
        if (it.first != null) {
            binding.mWbWordDetailView.setData(it.first!!, true, lifecycle)
        } else {
            XToast.show(requireContext(), it.second, null)
        }
    }
    private fun showAudio(it: Pair<String?, String?>) {
        // A null or empty URL leaves the audio view untouched.
        if (!it.first.isNullOrEmpty()) {
            binding.mWbWordDetailView.showMyAudioView(it.first!!)
        }
    }
}
