package com.synolor.xinghuoxue.control.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.base.view.fragment.CommonFragment
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.AfterClassExtensionBean
import com.synolor.common.network.bean.gf.WordBankInfo
import com.synolor.common.network.bean.gf.WordBankListReq
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.adapter.AfterClassExtensionAdapter
import com.synolor.xinghuoxue.control.english.activity.ScoreQueryActivity
import com.synolor.xinghuoxue.control.english.activity.SpeechHomeActivity
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmHomeActivity
import com.synolor.xinghuoxue.control.english.spell.SpellHomeActivity
import com.synolor.xinghuoxue.control.english.util.SpWordbankReadUtils
import com.synolor.xinghuoxue.control.wordbank.activity.WbDetailInfoActivity
import com.synolor.xinghuoxue.control.wordbank.activity.WbHomeActivity

/**
 * 课外拓展：词库、学习资料、英语演讲、拼写和成绩查询的入口
 */
class AfterClassExtensionFragment : CommonFragment() {

    companion object {
        private const val POSITION_WORD_BANK = 0
        private const val POSITION_STUDY_MATERIAL = 1
        private const val POSITION_SPEECH = 2
        private const val POSITION_SPELL = 3
        private const val POSITION_SCORE_QUERY = 4

        @JvmStatic
        fun newInstance(): AfterClassExtensionFragment = AfterClassExtensionFragment()
    }

    /** 最近一次加载成功的词库列表；加载失败时保留上一次的 */
    private val wordBankList: MutableList<WordBankInfo> = mutableListOf()

    override fun getRootViewResId() = R.layout.fragment_after_class_extension

    override fun getStatisticTag() = "AfterClassExtensionFragment"

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initializeViews() {
        val items = mutableListOf(
            AfterClassExtensionBean(
                R.drawable.after_class_extension_word_bank,
                getString(R.string.after_class_extension_word_bank),
                getString(R.string.after_class_extension_word_bank_desc)
            ),
            AfterClassExtensionBean(
                R.drawable.after_class_extension_study_material,
                getString(R.string.after_class_extension_study_material),
                getString(R.string.after_class_extension_study_material_desc)
            ),
            AfterClassExtensionBean(R.drawable.speech_tab_library, getString(R.string.after_class_extension_speech), getString(R.string.after_class_extension_speech_desc)),
            AfterClassExtensionBean(R.drawable.spell_start_light, getString(R.string.after_class_extension_spell), getString(R.string.after_class_extension_spell_desc)),
            AfterClassExtensionBean(R.drawable.icon_score_liang, getString(R.string.after_class_extension_score_query), getString(R.string.after_class_extension_score_query_desc))
        )
        val adapter = AfterClassExtensionAdapter(requireContext(), items)
        adapter.setOnItemClickListener { position ->
            when (position) {
                POSITION_WORD_BANK -> onWordBankClick()
                POSITION_STUDY_MATERIAL -> LmHomeActivity.start(requireContext())
                POSITION_SPEECH -> SpeechHomeActivity.start(requireContext())
                POSITION_SPELL -> SpellHomeActivity.start(requireContext())
                POSITION_SCORE_QUERY -> ScoreQueryActivity.start(requireContext())
            }
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_after_class_extension)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    override fun setViewListeners() {
    }

    /**
     * 每次显示时刷新词库列表，跟上在别处做的更换
     */
    override fun onShow() {
        super.onShow()
        if (AccountManager.getInstance().hasUserLogined()) {
            loadWordBanks()
        }
    }

    private fun loadWordBanks() {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.wordBankListAPI(WordBankListReq("")),
                object : BaseGfSubscriber<List<WordBankInfo>>() {
                    override fun onNewSuccess(data: List<WordBankInfo>?) {
                        wordBankList.clear()
                        data?.let { wordBankList.addAll(it) }
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: List<WordBankInfo>?,
                        hasShowToast: Boolean
                    ) {
                    }
                }
            )
        )
    }

    /**
     * 有当前词库（currentWordLibraryId 为 1）时进词库详情，否则进词库首页选择
     */
    private fun onWordBankClick() {
        if (AccountManager.getInstance().hasUserLogined()) {
            SpWordbankReadUtils.setIsRead(
                BaseApplication.getContext(),
                LoginPreferences.getLoginStudent(BaseApplication.getContext()).id
            )
        }
        val current = wordBankList.firstOrNull { it.isCurrentWordLibraryId == 1 }
        if (current == null) {
            WbHomeActivity.start(requireContext())
        } else {
            WbDetailInfoActivity.start(requireContext(), current.wordLibraryId, false)
        }
    }
}
