package com.synolor.xinghuoxue.control.english.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.ft.sdk.FTAutoTrack
import com.synolor.xinghuoxue.R

/**
 * Entry of the resource-lock PIN. Type 0 sets a new PIN, type 1 checks the PIN to turn the lock
 * off, type 2 checks it to open a locked resource. Confirm hands the PIN on once all its digits are
 * entered; the caller checks it and calls [clear] or [dismiss].
 */
class PinCodeDialog(context: Context, private val type: Int) :
    Dialog(context, R.style.modify_materail_dialog_style3) {

    private var listener: OnPinCodeDialogClickListener? = null
    private lateinit var etPinCode: EditText
    private lateinit var tvConfirm: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pin_code)
        findViewById<TextView>(R.id.tv_title).setText(
            when (type) {
                0 -> R.string.english_pin_code_title_set
                1 -> R.string.english_pin_code_title_close
                else -> R.string.english_pin_code_title_unlock
            }
        )
        etPinCode = findViewById(R.id.et_pin_code)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvConfirm.isEnabled = false
        etPinCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                tvConfirm.isEnabled = (s?.length ?: 0) == PIN_LENGTH
            }
        })
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
        }
        tvConfirm.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            val pinCode = etPinCode.text.toString()
            if (pinCode.length == PIN_LENGTH) {
                listener?.onConfirm(pinCode)
            }
        }
    }

    fun setOnPinCodeDialogClickListener(listener: OnPinCodeDialogClickListener) {
        this.listener = listener
    }

    /**
     * Empties the entry so that the PIN can be typed again.
     */
    fun clear() {
        if (::etPinCode.isInitialized) {
            etPinCode.setText("")
        }
    }

    interface OnPinCodeDialogClickListener {
        fun onConfirm(pinCode: String)
    }

    companion object {
        const val PIN_LENGTH = 4
    }
}
