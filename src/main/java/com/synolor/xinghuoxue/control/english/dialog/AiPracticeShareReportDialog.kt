/*
 * Shows a given bitmap as a poster in a dialog anchored to the bottom of the screen and sized to
 * the display height, with two share buttons and a cancel button. onCreate sizes the window first,
 * then binds the views and sets the poster. All three buttons share one click listener. It records
 * the click, then dismisses the dialog; for either share button it first passes the same bitmap to
 * WXShardProxy.sharedImage.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.wxShare.WXShardProxy
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R

/**
 * @Description Ai课程 分享学习报告pop
 *
 */
class AiPracticeShareReportDialog(context: Context, private val shareBitmap: Bitmap): Dialog(context,R.style.modify_materail_dialog_style3) {


    private lateinit var shareWxLayout: LinearLayout

    private lateinit var  sharePyqLayout: LinearLayout

    private lateinit var cancelText: TextView

    private lateinit var posterImage: ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ai_practice_share_report)
        val window = window
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // The height is taken from the default display's height. FLAG_LAYOUT_NO_LIMITS lets
            // the window lay out beyond the screen's decor bounds.
            var d = (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            lp.height = d.height
            it.setAttributes(lp)
            it.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        // initViews must run before the poster is set, because posterImage is a lateinit field and
        // reading it earlier throws UninitializedPropertyAccessException.
        initViews()
        posterImage.setImageBitmap(shareBitmap)
    }
    private fun initViews() {
       shareWxLayout = findViewById(R.id.mLlShareWx)
       sharePyqLayout = findViewById(R.id.mLlSharePyq)
       cancelText = findViewById(R.id.mTvCancel)
       posterImage = findViewById(R.id.mIvPoster)

        shareWxLayout.setOnClickListener(singleClickListener)
        sharePyqLayout.setOnClickListener(singleClickListener)
        cancelText.setOnClickListener(singleClickListener)
    }



     /**
      * Created with the dialog instance, so it already exists when initViews attaches it. The
      * branches compare the clicked view with the three bound views, and any other view does
      * nothing.
      */
     private val singleClickListener = object: OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            when (v) {
                shareWxLayout -> {
                    // The two share branches pass identical arguments except the last flag: true
                    // here, false for sharePyqLayout.
                    WXShardProxy.sharedImage(context,shareBitmap,null,4,true)
                    dismiss()
                }
                sharePyqLayout -> {
                    WXShardProxy.sharedImage(context,shareBitmap,null,4,false)
                    dismiss()
                }
                cancelText ->{
                    dismiss()
                }
            }
        }
    }


}
