/*
 * Extension lookups CommandShareActivity uses to fetch its share layout, close button and root
 * view by id; each calls findViewById on every use.
 */
@file:JvmName("CommandShareActivityKt")

package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.view

import android.widget.FrameLayout
import android.widget.ImageView
import com.synolor.xinghuoxue.R

internal fun CommandShareActivity.findShareLayout(): FrameLayout = findViewById(R.id.mShareFL)

internal fun CommandShareActivity.findCloseView(): ImageView = findViewById(R.id.mCloseIV)

internal fun CommandShareActivity.findRootView(): FrameLayout = findViewById(R.id.mRootView)
