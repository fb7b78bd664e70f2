/*
 * Looks up the OK view by id; it is usable only after setContentView.
 */
@file:JvmName("ClassSearchResultDialogKt")

package com.synolor.xinghuoxue.control.tab.learn.search

import android.widget.TextView
import com.synolor.xinghuoxue.R

internal fun ClassSearchResultDialog.findOkView(): TextView = findViewById(R.id.mOKIv)
