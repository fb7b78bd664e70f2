package com.synolor.xinghuoxue.control.tab.learn.wordexercise.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.synolor.xinghuoxue.R

/**
 * Explains, at the top of the screen, why a permission is asked for while the system request is
 * showing. The texts may be set before or after show().
 */
class PermissionTipsDialog(context: Context) : Dialog(context) {

    private var title: CharSequence = ""
    private var content: CharSequence = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission_tips)
        window?.apply {
            setGravity(Gravity.TOP)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        showTexts()
    }

    fun setContent(title: CharSequence, content: CharSequence) {
        this.title = title
        this.content = content
        showTexts()
    }

    private fun showTexts() {
        findViewById<TextView>(R.id.tv_permission_title)?.text = title
        findViewById<TextView>(R.id.tv_permission_content)?.text = content
    }
}
