package com.synolor.xinghuoxue.control.me.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.ft.sdk.FTAutoTrack
import com.synolor.common.util.FileUrlUtils
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.DialogPreviewCardBinding

/**
 * Shows one points card full screen. A tap on the close button or anywhere outside the card
 * closes it.
 */
class PreviewCardDialog(context: Context, private val imgUrl: String?) :
    Dialog(context, R.style.modify_materail_dialog_style2) {

    private lateinit var binding: DialogPreviewCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPreviewCardBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setCanceledOnTouchOutside(true)

        Glide.with(context).load(FileUrlUtils.getFileUrl(imgUrl)).into(binding.ivCard)
        binding.ivClose.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
        }
        binding.root.setOnClickListener { dismiss() }
        // A tap on the card itself keeps the preview open.
        binding.ivCard.setOnClickListener { }
    }
}
