/*
 * Gives typed access to the views in ReceiveCommandActivity's layout by id. Each extension
 * property calls findViewById on every read and caches nothing, so it works only after the
 * activity's content view holding these ids has been set.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.view

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.synolor.framework.widget.imageview.ScaleHeightRoundImageView
import com.synolor.xinghuoxue.R

internal val ReceiveCommandActivity.mRootView: LinearLayout get() = findViewById<LinearLayout>(R.id.mRootView)
internal val ReceiveCommandActivity.mTextTV: TextView get() = findViewById<TextView>(R.id.mTextTV)
internal val ReceiveCommandActivity.mCloseIV: ImageView get() = findViewById<ImageView>(R.id.mCloseIV)
internal val ReceiveCommandActivity.mContentTV: TextView get() = findViewById<TextView>(R.id.mContentTV)
internal val ReceiveCommandActivity.mPicIV: ScaleHeightRoundImageView get() = findViewById<ScaleHeightRoundImageView>(R.id.mPicIV)
internal val ReceiveCommandActivity.mViewDetailsTV: TextView get() = findViewById<TextView>(R.id.mViewDetailsTV)

/**
 * These top-level wrappers delegate to the extension properties, so each call does a fresh lookup.
 * They serve callers that take the activity as an argument instead of as a receiver.
 */
internal fun getRootView(activity: ReceiveCommandActivity): LinearLayout = activity.mRootView
internal fun getTextTV(activity: ReceiveCommandActivity): TextView = activity.mTextTV
internal fun getCloseIV(activity: ReceiveCommandActivity): ImageView = activity.mCloseIV
internal fun getContentTV(activity: ReceiveCommandActivity): TextView = activity.mContentTV
internal fun getPicIV(activity: ReceiveCommandActivity): ScaleHeightRoundImageView = activity.mPicIV
internal fun getViewDetailsTV(activity: ReceiveCommandActivity): TextView = activity.mViewDetailsTV
