package com.synolor.xinghuoxue.control.tab.learn.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ft.sdk.FTAutoTrack
import com.synolor.xinghuoxue.R

/**
 * Chat input that floats over the class picture: a text field and a send button. A sent text
 * clears the field when the send listener takes it.
 */
class FloatInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val editText: EditText
    private var sendListener: ((String) -> Boolean)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_float_input, this, true)
        editText = findViewById(R.id.et_float_input)
        findViewById<TextView>(R.id.tv_float_send).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            send()
        }
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send()
                true
            } else {
                false
            }
        }
    }

    /**
     * [listener] gets the typed text and answers whether it was sent.
     */
    fun setOnSendListener(listener: (String) -> Boolean) {
        sendListener = listener
    }

    private fun send() {
        if (sendListener?.invoke(editText.text.toString()) == true) {
            editText.setText("")
        }
    }
}
