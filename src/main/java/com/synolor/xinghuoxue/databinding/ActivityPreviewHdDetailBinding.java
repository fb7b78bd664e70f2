/*
 * Holds typed references to the views of the activity_preview_hd_detail layout and offers static
 * factories that either inflate that layout or attach to a copy of it that is already inflated.
 * Each inflate overload funnels into ViewDataBinding.inflateInternal with the same layout
 * resource, and each bind overload funnels into ViewDataBinding.bind. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() first. The constructor is protected, so
 * instances come only from a concrete subclass that finds the views and hands them over in the
 * constructor's parameter order, after which the fields never change.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.common.widget.MediumTextView;
import com.synolor.framework.widget.GradientProgressBar;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.EmptyView;

/**
 * Abstract so that the factories below can return this type while the concrete subclass supplies
 * view lookup and the rebinding hooks of ViewDataBinding.
 */
public abstract class ActivityPreviewHdDetailBinding extends ViewDataBinding {
  /**
   * Each field below is final and assigned once in the constructor, so callers may cache a
   * reference but cannot replace a view; NonNull is a promise to callers that holds only if the
   * subclass never passes null for that slot.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNextPage;

  /**
   * Guidelines draw nothing themselves; moving one through its layout params shifts every view
   * that is constrained to it.
   */
  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineCenter;

  @NonNull
  public final Guideline lineEnd;

  @NonNull
  public final Guideline lineStart;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final ImageView mAvatar;

  @NonNull
  public final SuperTextView mBottomLayoutBg;

  @NonNull
  public final SuperTextView mBottomLayoutBg2;

  @NonNull
  public final SuperTextView mBottomLayoutBg3;

  @NonNull
  public final ConstraintLayout mClIngCompletedLayout;

  @NonNull
  public final ConstraintLayout mClIngEndNoCompletedLayout;

  @NonNull
  public final ConstraintLayout mClIngNoCompletedLayout;

  @NonNull
  public final ConstraintLayout mClMyProgressLayout;

  @NonNull
  public final ConstraintLayout mClRankingLayout;

  @NonNull
  public final EmptyView mEmptyView;

  @NonNull
  public final SuperTextView mEndNoCompletedDescBgBg;

  @NonNull
  public final SuperTextView mExceedPercentBg;

  @NonNull
  public final SuperTextView mExceedPercentBg2;

  @NonNull
  public final ImageView mIvAcyivitiesRules;

  @NonNull
  public final ImageView mIvAcyivitiesShare;

  @NonNull
  public final ImageView mIvLeftYellowIcon;

  @NonNull
  public final ImageView mIvPointTag;

  @NonNull
  public final ImageView mIvPointTag3;

  @NonNull
  public final ImageView mIvRemainDays;

  @NonNull
  public final ImageView mIvRemainDays2;

  @NonNull
  public final ImageView mIvRemainDays3;

  @NonNull
  public final ImageView mIvRemainDays4;

  @NonNull
  public final ImageView mIvRightYellowIcon;

  @NonNull
  public final ImageView mIvSorllMoreRank;

  @NonNull
  public final GradientProgressBar mProgressBar;

  @NonNull
  public final GradientProgressBar mProgressBar3;

  @NonNull
  public final RecyclerView mRvRanking;

  @NonNull
  public final RecyclerView mRvTopActivities;

  @NonNull
  public final SuperTextView mStvRankingStatusTag;

  @NonNull
  public final TextView mTvClassName;

  @NonNull
  public final BoldTextView mTvCompleteCount;

  @NonNull
  public final BoldTextView mTvContinutePreview;

  @NonNull
  public final BoldTextView mTvDesc1;

  @NonNull
  public final BoldTextView mTvDesc2;

  @NonNull
  public final BoldTextView mTvDesc3;

  @NonNull
  public final BoldTextView mTvEndNoCompletedDescBgBg;

  @NonNull
  public final BoldTextView mTvExceedPercent;

  @NonNull
  public final BoldTextView mTvExceedPercent2;

  @NonNull
  public final BoldTextView mTvIngCompletedDesc1;

  @NonNull
  public final BoldTextView mTvIngCompletedDesc2;

  @NonNull
  public final BoldTextView mTvIngCompletedRank;

  @NonNull
  public final MediumTextView mTvIngCompletedTime;

  @NonNull
  public final BoldTextView mTvProgressKey;

  @NonNull
  public final BoldTextView mTvProgressKey3;

  @NonNull
  public final BoldTextView mTvProgressValue;

  @NonNull
  public final BoldTextView mTvProgressValue3;

  @NonNull
  public final BoldTextView mTvRemainDays;

  @NonNull
  public final BoldTextView mTvRemainDays2;

  @NonNull
  public final BoldTextView mTvRemainDays3;

  @NonNull
  public final BoldTextView mTvStudentName;

  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the field declaration order, not the order of views in the layout, so a
   * subclass must put each view in exactly its slot; two ImageViews or two BoldTextViews passed in
   * swapped positions would still compile, yet the fields would point at the wrong views.
   */
  protected ActivityPreviewHdDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivNextPage, Guideline lineBottom,
      Guideline lineCenter, Guideline lineEnd, Guideline lineStart, Guideline lineTop,
      ImageView mAvatar, SuperTextView mBottomLayoutBg, SuperTextView mBottomLayoutBg2,
      SuperTextView mBottomLayoutBg3, ConstraintLayout mClIngCompletedLayout,
      ConstraintLayout mClIngEndNoCompletedLayout, ConstraintLayout mClIngNoCompletedLayout,
      ConstraintLayout mClMyProgressLayout, ConstraintLayout mClRankingLayout,
      EmptyView mEmptyView, SuperTextView mEndNoCompletedDescBgBg, SuperTextView mExceedPercentBg,
      SuperTextView mExceedPercentBg2, ImageView mIvAcyivitiesRules, ImageView mIvAcyivitiesShare,
      ImageView mIvLeftYellowIcon, ImageView mIvPointTag, ImageView mIvPointTag3,
      ImageView mIvRemainDays, ImageView mIvRemainDays2, ImageView mIvRemainDays3,
      ImageView mIvRemainDays4, ImageView mIvRightYellowIcon, ImageView mIvSorllMoreRank,
      GradientProgressBar mProgressBar, GradientProgressBar mProgressBar3,
      RecyclerView mRvRanking, RecyclerView mRvTopActivities, SuperTextView mStvRankingStatusTag,
      TextView mTvClassName, BoldTextView mTvCompleteCount, BoldTextView mTvContinutePreview,
      BoldTextView mTvDesc1, BoldTextView mTvDesc2, BoldTextView mTvDesc3,
      BoldTextView mTvEndNoCompletedDescBgBg, BoldTextView mTvExceedPercent,
      BoldTextView mTvExceedPercent2, BoldTextView mTvIngCompletedDesc1,
      BoldTextView mTvIngCompletedDesc2, BoldTextView mTvIngCompletedRank,
      MediumTextView mTvIngCompletedTime, BoldTextView mTvProgressKey,
      BoldTextView mTvProgressKey3, BoldTextView mTvProgressValue, BoldTextView mTvProgressValue3,
      BoldTextView mTvRemainDays, BoldTextView mTvRemainDays2, BoldTextView mTvRemainDays3,
      BoldTextView mTvStudentName, View viewLine) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0, so no observable listeners are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivNextPage = ivNextPage;
    this.lineBottom = lineBottom;
    this.lineCenter = lineCenter;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.lineTop = lineTop;
    this.mAvatar = mAvatar;
    this.mBottomLayoutBg = mBottomLayoutBg;
    this.mBottomLayoutBg2 = mBottomLayoutBg2;
    this.mBottomLayoutBg3 = mBottomLayoutBg3;
    this.mClIngCompletedLayout = mClIngCompletedLayout;
    this.mClIngEndNoCompletedLayout = mClIngEndNoCompletedLayout;
    this.mClIngNoCompletedLayout = mClIngNoCompletedLayout;
    this.mClMyProgressLayout = mClMyProgressLayout;
    this.mClRankingLayout = mClRankingLayout;
    this.mEmptyView = mEmptyView;
    this.mEndNoCompletedDescBgBg = mEndNoCompletedDescBgBg;
    this.mExceedPercentBg = mExceedPercentBg;
    this.mExceedPercentBg2 = mExceedPercentBg2;
    this.mIvAcyivitiesRules = mIvAcyivitiesRules;
    this.mIvAcyivitiesShare = mIvAcyivitiesShare;
    this.mIvLeftYellowIcon = mIvLeftYellowIcon;
    this.mIvPointTag = mIvPointTag;
    this.mIvPointTag3 = mIvPointTag3;
    this.mIvRemainDays = mIvRemainDays;
    this.mIvRemainDays2 = mIvRemainDays2;
    this.mIvRemainDays3 = mIvRemainDays3;
    this.mIvRemainDays4 = mIvRemainDays4;
    this.mIvRightYellowIcon = mIvRightYellowIcon;
    this.mIvSorllMoreRank = mIvSorllMoreRank;
    this.mProgressBar = mProgressBar;
    this.mProgressBar3 = mProgressBar3;
    this.mRvRanking = mRvRanking;
    this.mRvTopActivities = mRvTopActivities;
    this.mStvRankingStatusTag = mStvRankingStatusTag;
    this.mTvClassName = mTvClassName;
    this.mTvCompleteCount = mTvCompleteCount;
    this.mTvContinutePreview = mTvContinutePreview;
    this.mTvDesc1 = mTvDesc1;
    this.mTvDesc2 = mTvDesc2;
    this.mTvDesc3 = mTvDesc3;
    this.mTvEndNoCompletedDescBgBg = mTvEndNoCompletedDescBgBg;
    this.mTvExceedPercent = mTvExceedPercent;
    this.mTvExceedPercent2 = mTvExceedPercent2;
    this.mTvIngCompletedDesc1 = mTvIngCompletedDesc1;
    this.mTvIngCompletedDesc2 = mTvIngCompletedDesc2;
    this.mTvIngCompletedRank = mTvIngCompletedRank;
    this.mTvIngCompletedTime = mTvIngCompletedTime;
    this.mTvProgressKey = mTvProgressKey;
    this.mTvProgressKey3 = mTvProgressKey3;
    this.mTvProgressValue = mTvProgressValue;
    this.mTvProgressValue3 = mTvProgressValue3;
    this.mTvRemainDays = mTvRemainDays;
    this.mTvRemainDays2 = mTvRemainDays2;
    this.mTvRemainDays3 = mTvRemainDays3;
    this.mTvStudentName = mTvStudentName;
    this.viewLine = viewLine;
  }

  /**
   * Inflates a fresh view tree and returns its binding, using whatever DataBindingUtil's default
   * component is at call time, which is null unless one has been set.
   */
  @NonNull
  public static ActivityPreviewHdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating keeps the layout id in one place per overload family, so the three-argument form
    // and the deprecated form always inflate the same resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the component is passed unchanged to
   * inflateInternal, where binding adapters that need an instance are looked up on it.
   */
  @NonNull
  @Deprecated
  public static ActivityPreviewHdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the new tree's top view,
    // and the caller must add the returned root view itself; when true, the tree is added to root
    // during inflation.
    return ViewDataBinding.<ActivityPreviewHdDetailBinding>inflateInternal(inflater, R.layout.activity_preview_hd_detail, root, attachToRoot, component);
  }

  /**
   * Short form for a detached tree, such as an activity content view later set with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityPreviewHdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument deprecated overload, so the default component reaches the
    // same inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that builds the tree without a parent and with the given component.
   */
  @NonNull
  @Deprecated
  public static ActivityPreviewHdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false together means the returned root has no container layout params until
    // it is attached somewhere.
    return ViewDataBinding.<ActivityPreviewHdDetailBinding>inflateInternal(inflater, R.layout.activity_preview_hd_detail, null, false, component);
  }

  /**
   * Wraps a root of this layout that is already inflated instead of inflating it again; the
   * default component is looked up at call time.
   */
  public static ActivityPreviewHdDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form of bind that takes an explicit component.
   */
  @Deprecated
  public static ActivityPreviewHdDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here is what selects this binding class for the view, so it must match
    // the id used by the inflate overloads; the cast narrows the base class result to this type.
    return (ActivityPreviewHdDetailBinding)bind(component, view, R.layout.activity_preview_hd_detail);
  }
}
