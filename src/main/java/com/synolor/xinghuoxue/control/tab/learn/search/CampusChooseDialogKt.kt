/*
 * Extension lookups that fetch CampusChooseDialog's views by id on every call. They work only
 * after setContentView has loaded campus_choose_dialog, because the ids exist only in that layout.
 */
@file:JvmName("CampusChooseDialogKt")

package com.synolor.xinghuoxue.control.tab.learn.search

import android.widget.ImageView
import android.widget.TextView
import com.synolor.framework.widget.recyclerview.MaxHeightRecyclerView
import com.synolor.xinghuoxue.R

internal fun CampusChooseDialog.findCampusRecycleView(): MaxHeightRecyclerView = findViewById(R.id.campusRecycleView)

internal fun CampusChooseDialog.findCloseView(): ImageView = findViewById(R.id.mClose)

internal fun CampusChooseDialog.findOkView(): TextView = findViewById(R.id.mOkTv)
