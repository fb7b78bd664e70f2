/*
 * Hosts LmPdfPreviewFragment full screen and passes it the display mode, the selected item id and
 * the whole item list, all taken from intent extras. The list is sent as a Serializable extra and
 * is read back only when the container holds no fragment yet. A recreated activity therefore keeps
 * its restored fragment instead of building a new one.
 */
package com.synolor.xinghuoxue.control.english.activity.learnMaterial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.InformationNumResp
import com.synolor.framework.util.SystemUIUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.fragment.learnMaterial.LmPdfPreviewFragment
import com.synolor.xinghuoxue.databinding.ActivityLmPdfPreviewBinding
import java.io.Serializable

class LmPdfPreviewLandscapeActicity : CommonDataBindingActivity<ActivityLmPdfPreviewBinding>() {

    /**
     * The "0" default is always overwritten in initData. A missing extra becomes an empty string
     * there.
     */
    private var displayMode: String = "0"
    private var informationNumId: String = ""

    companion object {
        fun start(
            context: Context,
            displayMode: String,
            informationNumId: String,
            dataList: List<InformationNumResp>
        ) {
            val intent = Intent(context, LmPdfPreviewLandscapeActicity::class.java)
            intent.putExtra("displayMode", displayMode)
            intent.putExtra("informationNumId", informationNumId)
            // The runtime list must be Serializable for this cast to succeed, and so must its
            // elements for the extra to be written. A list built by mutableListOf is an ArrayList,
            // which meets that requirement.
            intent.putExtra("dataList", (dataList as Serializable))
            context.startActivity(intent)
        }
    }

    override fun getStatisticTag(): String {
        return "LmPdfPreviewLandscapeActicity"
    }
    
    override fun getDataBindingLayoutId(): Int = R.layout.activity_lm_pdf_preview

    override fun initData(savedInstanceState: Bundle?) {
        displayMode = intent.getStringExtra("displayMode") ?: ""
        informationNumId = intent.getStringExtra("informationNumId") ?: ""
    }

    override fun initializeViews() {
        SystemUIUtil.setStatusBarsTextColor(window, true)
        // 加载PDFPreviewFragment
        if (supportFragmentManager.findFragmentById(R.id.fl_content) == null) {
            val dataList = intent.getSerializableExtra("dataList") as List<InformationNumResp>
            val fragment = LmPdfPreviewFragment.newInstance(displayMode, informationNumId, dataList)
            // commitAllowingStateLoss commits even when the activity state has already been saved,
            // where a plain commit would throw.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * 是否内容填充statusbar
     */
    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    /**
     * 是否开启了刘海屏内容全屏
     */
    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun setViewListeners() {}

}
