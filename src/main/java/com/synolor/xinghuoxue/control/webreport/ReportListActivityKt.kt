/*
 * Extension functions that look up views by id. The ReportListActivity ones fetch the screen's
 * root, title bar, loading, error and list views, and the View ones fetch parts of a report row or
 * header from an inflated item. Each call runs findViewById again with no caching, so repeated
 * calls repeat the search.
 */
package com.synolor.xinghuoxue.control.webreport

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.synolor.common.widget.pulltorefresh.XListView
import com.synolor.common.widget.textview.TagTextView
import com.synolor.common.widget.tipslayout.CommonTipsView
import com.synolor.common.widget.tipslayout.GifTipsView
import com.synolor.common.widget.titlebar.LImageRTextTitle
import com.synolor.xinghuoxue.R

/**
 * If the id is absent from the current layout, findViewById yields null and the non-null return
 * type makes the call throw a NullPointerException.
 */
fun ReportListActivity.findRootView(): ConstraintLayout = findViewById<ConstraintLayout>(R.id.mRootView)

fun ReportListActivity.findActionBar(): LImageRTextTitle = findViewById<LImageRTextTitle>(R.id.mActionBar)

fun ReportListActivity.findLoadingView(): GifTipsView = findViewById<GifTipsView>(R.id.mLoadingView)

fun ReportListActivity.findErrorTipsView(): CommonTipsView = findViewById<CommonTipsView>(R.id.mErrorTipsView)

fun ReportListActivity.findReportList(): XListView = findViewById<XListView>(R.id.mReportLv)

/**
 * These search the receiver and its descendants, so they must be called on the inflated row or
 * header view that holds these ids.
 */
fun View.findContentLayout(): LinearLayout = findViewById<LinearLayout>(R.id.mContentLl)

fun View.findHasReadIcon(): ImageView = findViewById<ImageView>(R.id.mHasReadedIv)

fun View.findTitleText(): TagTextView = findViewById<TagTextView>(R.id.mTitleTv)

fun View.findSubTitleText(): TextView = findViewById<TextView>(R.id.mSubTitleTv)

fun View.findHeaderIconView(): ImageView = findViewById<ImageView>(R.id.mHeaderIconIv)

fun View.findHeaderGridIcon(): ImageView = findViewById<ImageView>(R.id.mHeaderGridIv)

fun View.findHeaderBgView(): View = findViewById<View>(R.id.mHeaderBgView)

fun View.findMonthGroup(): Group = findViewById<Group>(R.id.mMonthGroup)

fun View.findMonthTopSpacingView(): View = findViewById<View>(R.id.mMonthTopSpacingView)

fun View.findYearText(): TextView = findViewById<TextView>(R.id.mYearTv)

fun View.findMonthText(): TextView = findViewById<TextView>(R.id.mMonthTv)

fun View.findMyReportText(): TextView = findViewById<TextView>(R.id.mMyReportTv)

fun View.findReportCountText(): TextView = findViewById<TextView>(R.id.mReportCountTv)

fun View.findMonthTimePointView(): ImageView = findViewById<ImageView>(R.id.mMonthTimePointView)
