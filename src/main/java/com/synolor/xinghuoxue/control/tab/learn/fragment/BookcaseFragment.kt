/*
 * Word-bank tab screen that switches between a not-logged-in tip view and its content depending on
 * the login state. When logged in, loadData (run on login and on each show) fetches the service
 * domain if none is stored, then fetches the word-bank list into wordBankList. A tap on the
 * word-bank item opens the detail page of the bank flagged as current, or the word-bank home when
 * none is found. Each such tap also records the bank as read for the logged-in student. The
 * study-material item opens the learning-material home.
 */
package com.synolor.xinghuoxue.control.tab.learn.fragment

import android.text.TextUtils
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.fragment.BaseDataBindingFragment
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.biz.user.view.login.LoginActivity
import com.synolor.common.databinding.FragmentWordBankBinding
import com.synolor.common.network.bean.gf.WordBankInfo
import com.synolor.common.network.bean.gf.WordBankListReq
import com.synolor.common.network.bean.response.gf.DomainResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.framework.BaseApplication
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmHomeActivity
import com.synolor.xinghuoxue.control.english.util.SpWordbankReadUtils
import com.synolor.xinghuoxue.control.wordbank.activity.WbDetailInfoActivity
import com.synolor.xinghuoxue.control.wordbank.activity.WbHomeActivity

/**
 * 词库
 */
class BookcaseFragment : BaseDataBindingFragment<FragmentWordBankBinding>() {
    /**
     * Replaced on each successful load. A failed load leaves the previous contents. While empty, a
     * tap opens the word-bank home.
     */
    private var wordBankList: MutableList<WordBankInfo> = mutableListOf()

    companion object {
        @JvmStatic
        fun newInstance(): BookcaseFragment {
            return BookcaseFragment()
        }
    }

    /**
     * Sends WordBankListReq with an empty string and registers the subscription through the base
     * class's addRetrofitSubscriber.
     */
    private fun loadWordBanks() {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.wordBankListAPI(
                    WordBankListReq(
                        ""
                    )
                ), object : BaseGfSubscriber<List<WordBankInfo>>() {
                    override fun onNewSuccess(data: List<WordBankInfo>?) {
                        // Cleared before adding, so a success with null data leaves the list
                        // empty.
                        wordBankList.clear()
                        data?.let {
                            wordBankList.addAll(it)
                        }
                    }

                    // Failures are ignored, so any earlier list stays.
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
     * The tip view and the content layout are shown one at a time: each of these two methods hides
     * the other.
     */
    private fun showContentLayout() {
        mDataBinding.mCommonTipsView.visibility = View.GONE
        mDataBinding.llContent.visibility = View.VISIBLE
    }

    private fun showNotLoginLayout() {
        mDataBinding.mCommonTipsView.visibility = View.VISIBLE
        mDataBinding.llContent.visibility = View.GONE
        mDataBinding.mCommonTipsView.setData(
            R.drawable.tips_not_login_not_task,
            getString(R.string.tab_learn_not_login_tips3),
            getString(R.string.not_login_button_tips)
        )
        // setOnClickListener replaces any earlier listener, so repeated calls keep only one
        // handler.
        mDataBinding.mCommonTipsView.buttonTextView.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                LoginActivity.start(activity, "学习")
            }
        })
    }

    private fun markWordBankRead(){
        // Only runs with a logged-in user, because it stores the flag under that student's id.
        if (AccountManager.getInstance().hasUserLogined()) {
            SpWordbankReadUtils.setIsRead(
                BaseApplication.getContext(),
                LoginPreferences.getLoginStudent(
                    BaseApplication.getContext()
                ).id
            )
        }
    }

    /**
     * Example: if the second of three banks has isCurrentWordLibraryId 1, that bank's detail page
     * opens. If several are flagged, the first one is used. In every path the read flag is set
     * before the activity starts.
     */
    private fun onWordBankItemClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        if (wordBankList.isNotEmpty()) {
            val findList = wordBankList.filter {
                it.isCurrentWordLibraryId == 1
            }
            if (findList.isEmpty()){
                markWordBankRead()
                WbHomeActivity.start(requireContext())//没有词库
                return
            }

            markWordBankRead()
            WbDetailInfoActivity.start(requireContext(), findList[0].wordLibraryId, false)
        } else {
            markWordBankRead()
            WbHomeActivity.start(requireContext())//没有词库
        }
    }

    private fun onStudyMaterialItemClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        LmHomeActivity.start(mContext)
    }

    override fun getStatisticTag(): String {
        return "WordBankFragment"
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.fragment_word_bank
    }

    /**
     * Logged-out users see the tip view. Data is not loaded here; it is loaded by onShow or
     * onLogin.
     */
    override fun initData() {
        if (!AccountManager.getInstance().hasUserLogined()) {
            showNotLoginLayout()
            return
        }
        showContentLayout()
    }

    override fun initListener() {
        mDataBinding.llContentItem.setOnClickListener {
            onWordBankItemClick(it)
        }
        mDataBinding.llStudyMaterialItem.setOnClickListener {
            onStudyMaterialItemClick(it)
        }
    }

    /**
     * loadWordBanks is called right after the domain request starts, without waiting for its
     * result.
     */
    fun loadData() {
        //域名为空时获取域名
        if (TextUtils.isEmpty(LoginPreferences.getGfDomain(activity))) {
            loadDomain()
        }
        loadWordBanks()
    }

    override fun onLogin() {
        super.onLogin()
        showContentLayout()
        loadData()
    }

    override fun onLogout() {
        super.onLogout()
        showNotLoginLayout()
    }

    /**
     * Reloads each time the fragment is shown to a logged-in user, so the list stays current.
     */
    override fun onShow() {
        super.onShow()
        if (AccountManager.getInstance().hasUserLogined()) {
            loadData()
        }
    }

    private fun loadDomain() {
        // Unlike loadWordBanks, this subscription does not go through addRetrofitSubscriber.
        KRetrofitGf.subscriber(
            KRetrofitGf.getInstance().gfXiaoHttpsService.useApi.domain,
            object : BaseGfSubscriber<DomainResp?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: DomainResp?,
                    hasShowToast: Boolean
                ) {
                }

                override fun onNewSuccess(data: DomainResp?) {
                    // Only a non-null url is saved. On failure nothing is stored, so the next
                    // loadData tries again.
                    if (data != null && data.url != null) {
                        LoginPreferences.setGfDomain(activity, data.url)
                    }
                }
            })
    }
}
