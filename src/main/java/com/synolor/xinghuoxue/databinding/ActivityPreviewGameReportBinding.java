/*
 * Declares the view holder for the preview-game report screen, with one final field per view id in
 * activity_preview_game_report. A subclass sets these fields once, through the protected
 * constructor, after resolving the views from an inflated tree. Every inflate overload ends in
 * ViewDataBinding.inflateInternal for that layout, and the bind overloads wrap a view that has
 * already been inflated. lineLeft and lineRight are @Nullable because the sw600dp subclass passes
 * null for both, so callers must null-check them; the other fields are expected to be present in
 * every layout variant.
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

import com.synolor.common.widget.BoldTextView;
import com.synolor.common.widget.MediumTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.EmptyView;

public abstract class ActivityPreviewGameReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseTips;

  @NonNull
  public final ImageView ivFinishRecourseGif;

  @NonNull
  public final ConstraintLayout layoutFinishNext;

  /**
   * Null when the sw600dp variant is bound, because that layout has no line_left view and its
   * subclass passes null here.
   */
  @Nullable
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRangingListRight;

  /**
   * Null for the sw600dp variant for the same reason as lineLeft, so a null check is needed before
   * any use.
   */
  @Nullable
  public final Guideline lineRight;

  @NonNull
  public final BoldTextView mBtnShare;

  @NonNull
  public final BoldTextView mBtnStartAgain;

  @NonNull
  public final EmptyView mEmptyNoRankingList;

  @NonNull
  public final ConstraintLayout mRankingListLayout;

  @NonNull
  public final RecyclerView mRvRankingList;

  @NonNull
  public final RecyclerView mRvWordList;

  @NonNull
  public final TextView mTvComboAttacksCount;

  @NonNull
  public final BoldTextView mTvComboAttacksCountKey;

  @NonNull
  public final MediumTextView mTvGameTip;

  @NonNull
  public final TextView mTvLearnWordCount;

  @NonNull
  public final BoldTextView mTvLearnWordCountKey;

  @NonNull
  public final BoldTextView mTvReportGameTitle;

  @NonNull
  public final BoldTextView mTvTitle;

  @NonNull
  public final TextView textContentTips;

  @NonNull
  public final TextView textTipsNext;

  @NonNull
  public final TextView textTipsStay;

  @NonNull
  public final TextView textTopTips;

  /**
   * Parameters are positional and untyped at the call site, so each subclass must pass its casted
   * views in exactly this order; swapping two of the same type, such as two BoldTextViews,
   * compiles but wires the wrong view.
   */
  protected ActivityPreviewGameReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivCloseTips,
      ImageView ivFinishRecourseGif, ConstraintLayout layoutFinishNext, Guideline lineLeft,
      Guideline lineRangingListRight, Guideline lineRight, BoldTextView mBtnShare,
      BoldTextView mBtnStartAgain, EmptyView mEmptyNoRankingList,
      ConstraintLayout mRankingListLayout, RecyclerView mRvRankingList, RecyclerView mRvWordList,
      TextView mTvComboAttacksCount, BoldTextView mTvComboAttacksCountKey,
      MediumTextView mTvGameTip, TextView mTvLearnWordCount, BoldTextView mTvLearnWordCountKey,
      BoldTextView mTvReportGameTitle, BoldTextView mTvTitle, TextView textContentTips,
      TextView textTipsNext, TextView textTipsStay, TextView textTopTips) {
    // _localFieldCount is 0 from both subclasses because the layout declares no observable fields
    // to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCloseTips = ivCloseTips;
    this.ivFinishRecourseGif = ivFinishRecourseGif;
    this.layoutFinishNext = layoutFinishNext;
    this.lineLeft = lineLeft;
    this.lineRangingListRight = lineRangingListRight;
    this.lineRight = lineRight;
    this.mBtnShare = mBtnShare;
    this.mBtnStartAgain = mBtnStartAgain;
    this.mEmptyNoRankingList = mEmptyNoRankingList;
    this.mRankingListLayout = mRankingListLayout;
    this.mRvRankingList = mRvRankingList;
    this.mRvWordList = mRvWordList;
    this.mTvComboAttacksCount = mTvComboAttacksCount;
    this.mTvComboAttacksCountKey = mTvComboAttacksCountKey;
    this.mTvGameTip = mTvGameTip;
    this.mTvLearnWordCount = mTvLearnWordCount;
    this.mTvLearnWordCountKey = mTvLearnWordCountKey;
    this.mTvReportGameTitle = mTvReportGameTitle;
    this.mTvTitle = mTvTitle;
    this.textContentTips = textContentTips;
    this.textTipsNext = textTipsNext;
    this.textTipsStay = textTipsStay;
    this.textTopTips = textTopTips;
  }

  @NonNull
  public static ActivityPreviewGameReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, so it behaves like the deprecated overload
    // with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreviewGameReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root and root's layout params apply;
    // with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewGameReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete subclass that matches the layout variant actually
    // inflated, for example the sw600dp one on wide screens.
    return ViewDataBinding.<ActivityPreviewGameReportBinding>inflateInternal(inflater, R.layout.activity_preview_game_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewGameReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root means no parent layout params are applied to the inflated root view.
    return ViewDataBinding.<ActivityPreviewGameReportBinding>inflateInternal(inflater, R.layout.activity_preview_game_report, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_preview_game_report, not a child view.
   */
  public static ActivityPreviewGameReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewGameReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to one of this type's subclasses.
    return (ActivityPreviewGameReportBinding)bind(component, view, R.layout.activity_preview_game_report);
  }
}
