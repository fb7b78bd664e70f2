/*
 * Looks up the OK view by id; it is valid only after setContentView.
 */
@file:JvmName("PhoneBindSuccessDialogKt")

package com.synolor.xinghuoxue.control.tab.learn.search

import android.widget.TextView
import com.synolor.xinghuoxue.R

internal fun PhoneBindSuccessDialog.findOkView(): TextView = findViewById(R.id.mOKIv)
