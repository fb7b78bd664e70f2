/*
 * Lets a user look up a student's exam scores by name and phone number. Both fields start filled
 * from the logged-in account, and each field's text watcher shows its clear icon only while the
 * field holds text. The query button checks, in order, that the name is non-empty, the phone is
 * non-empty and CheckUtil accepts the phone format. Only then does it ask the view model. The
 * observer on the view model's result either opens the result screen or shows a not-found toast.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.CheckUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.viewModel.ScoreQueryViewModel
import com.synolor.xinghuoxue.databinding.ActivityScoreQueryBinding
import kotlin.jvm.JvmStatic

class ScoreQueryActivity : CommonDataBindingActivity<ActivityScoreQueryBinding>() {
    companion object {
        @JvmStatic fun start(context: Context) {
            val intent = Intent(context, ScoreQueryActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val viewModel: ScoreQueryViewModel by lazy { ViewModelProviders.of(this).get(ScoreQueryViewModel::class.java) }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_score_query
    }

    override fun getStatisticTag() = "ScoreQueryActivity"

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initializeViews() {
        mDataBinding.editName.setText(AccountManager.getInstance().loginStudent.name)
        mDataBinding.editPhone.setText(AccountManager.getInstance().loginPhone)

        // A non-null first value counts as a hit. The name and phone passed on are read again from
        // the fields when the result arrives, not taken from the request.
        viewModel.getScoreQueryResultListLiveData().observe(this, Observer {
            if (it.first != null) {
                val name = mDataBinding.editName.text.toString().trim()
                val phone = mDataBinding.editPhone.text.toString().trim()
                ScoreQueryResultActivity.start(this, name, phone)
            } else {
                showToast("未查询到学生的考试成绩，请检查姓名和手机号")
            }
        })
    }

    override fun isFullScreen() = true

    override fun isContentFillStatusbar() = true

    override fun isCutoutEnable() = true

    override fun setViewListeners() {
        mDataBinding.editName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Editable.toString on null gives the text "null", so a null here counts as
                // non-empty.
                if (s.toString().isNotEmpty()) {
                    mDataBinding.ivClearName.visible()
                } else {
                    mDataBinding.ivClearName.gone()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        mDataBinding.editPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    mDataBinding.ivClearPhone.visible()
                } else {
                    mDataBinding.ivClearPhone.gone()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        mDataBinding.ivBack.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }

        mDataBinding.ivClearName.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                mDataBinding.editName.setText("")
            }
        })

        mDataBinding.ivClearPhone.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                mDataBinding.editPhone.setText("")
            }
        })

        mDataBinding.btnQuery.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                val name = mDataBinding.editName.text.toString().trim()
                val phone = mDataBinding.editPhone.text.toString().trim()
                // The first failing check shows its toast and stops, so at most one message
                // appears and no request is sent.
                if (name.isEmpty()) {
                    showToast("请输入学生姓名")
                    return
                }
                if (phone.isEmpty()) {
                    showToast("请输入手机号")
                    return
                }
                if (!CheckUtil.isPhoneNum(phone)) {
                    showToast("手机号码格式错误")
                    return
                }

                // Both values are already trimmed, so surrounding spaces never reach the query.
                viewModel.getScoreQueryResult(name, phone)
            }
        })
    }

}
