/*
 * Exposes the views of SubjectMsgListActivity's layout as internal extension properties found by
 * their ids in R. Each getter calls findViewById on every read and keeps no reference, so they are
 * usable only after the content view from getContentViewId has been set.
 */
package com.synolor.xinghuoxue.control.dynamic.list

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.synolor.common.widget.pulltorefresh.XListView
import com.synolor.common.widget.tipslayout.CommonTipsView
import com.synolor.common.widget.tipslayout.GifTipsView
import com.synolor.common.widget.titlebar.LImageRTextTitle
import com.synolor.xinghuoxue.R

internal val SubjectMsgListActivity.actionBarView: LImageRTextTitle
		get() = findViewById<LImageRTextTitle>(R.id.mActionBarView)

internal val SubjectMsgListActivity.commonTipsView: CommonTipsView
		get() = findViewById<CommonTipsView>(R.id.mCommonTipsView)

internal val SubjectMsgListActivity.gifTipsView: GifTipsView
		get() = findViewById<GifTipsView>(R.id.mGifTipsView)

internal val SubjectMsgListActivity.listView: XListView
		get() = findViewById<XListView>(R.id.mListView)

internal val SubjectMsgListActivity.rootView: ConstraintLayout
		get() = findViewById<ConstraintLayout>(R.id.mRootView)

internal val SubjectMsgListActivity.successLayout: LinearLayout
		get() = findViewById<LinearLayout>(R.id.mSuccessLayout)
