package com.synolor.xinghuoxue.control.dynamic.list

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.synolor.common.widget.textview.TagTextView
import com.synolor.framework.widget.imageview.round.RoundedImageView
import com.synolor.xinghuoxue.R

/**
 * Each lookup searches this view's subtree again on every call. The view type comes from the
 * declared return type, so it must match the view declared for that id in the layout, or the cast
 * fails.
 */
internal fun View.findAvatarIv(): RoundedImageView = findViewById(R.id.mAvatarIv)

internal fun View.findContentContainer(): ConstraintLayout = findViewById(R.id.mContentContainer)

internal fun View.findDescTv(): TagTextView = findViewById(R.id.mDescTv)

internal fun View.findHasReadedIv(): ImageView = findViewById(R.id.mHasReadedIv)

internal fun View.findMsgHeaderBgView(): View = findViewById(R.id.mMsgHeaderBgView)

internal fun View.findMsgHeaderGridIv(): ImageView = findViewById(R.id.mMsgHeaderGridIv)

internal fun View.findMsgHeaderIconIv(): ImageView = findViewById(R.id.mMsgHeaderIconIv)

internal fun View.findMsgSubTitleIv(): ImageView = findViewById(R.id.mMsgSubTitleIv)

internal fun View.findMsgSubTitleTv(): TextView = findViewById(R.id.mMsgSubTitleTv)

internal fun View.findMsgTextLayout(): LinearLayout = findViewById(R.id.mMsgTextLayout)

internal fun View.findMsgTitleTv(): TextView = findViewById(R.id.mMsgTitleTv)

internal fun View.findNameTv(): TextView = findViewById(R.id.mNameTv)

/**
 * A ConstraintLayout Group sets the visibility of all the views it references at once, so those
 * views should not be toggled one by one.
 */
internal fun View.findTaskGroup(): Group = findViewById(R.id.mTaskGroup)

internal fun View.findTaskSubTitleTv(): TextView = findViewById(R.id.mTaskSubTitleTv)

internal fun View.findTaskTextLayout(): LinearLayout = findViewById(R.id.mTaskTextLayout)

internal fun View.findTaskTitleTv(): TextView = findViewById(R.id.mTaskTitleTv)

internal fun View.findTimeFl(): FrameLayout = findViewById(R.id.mTimeFl)

internal fun View.findTimeTv(): TextView = findViewById(R.id.mTimeTv)

internal fun View.findUnSupportTv(): TextView = findViewById(R.id.mUnSupportTv)
