/*
 * Holds typed references to the views of the activity_ai_exam_oral_practice_report layout, so
 * screen code reaches each view as a field instead of looking it up by id. Callers get an instance
 * only through the static inflate or bind factories. Each non-deprecated overload fills in the
 * default binding component and forwards to a deprecated overload, which passes the fixed layout
 * id to ViewDataBinding so that a concrete subclass is built and its constructor stores every view
 * once. All view fields are final, so they never change for the life of the binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;

/**
 * Abstract because ViewDataBinding leaves rebinding work such as executeBindings to a concrete
 * subclass; this class only declares the views and the ways to obtain an instance.
 */
public abstract class ActivityAiExamOralPracticeReportBinding extends ViewDataBinding {
  /**
   * The four Guideline fields are ConstraintLayout anchors that other views attach to; they draw
   * nothing and only carry a position.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView mBtnSave;

  @NonNull
  public final ImageView mBtnShare;

  @NonNull
  public final ConstraintLayout mClBottom;

  @NonNull
  public final ConstraintLayout mClContent;

  @NonNull
  public final ConstraintLayout mClTitleBar;

  @NonNull
  public final ConstraintLayout mClTopLayout;

  @NonNull
  public final ImageView mIvAvatar;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvLogo;

  @NonNull
  public final ImageView mIvTopBg;

  @NonNull
  public final ImageView mIvUserInfoBg;

  @NonNull
  public final ImageView mIvaccuracyComment;

  @NonNull
  public final ImageView mIvfluencyComment;

  @NonNull
  public final ImageView mIvsuggestComment;

  /**
   * Typed as ConstraintLayout despite the Ll prefix, so casts and layout params applied to mLlLcd,
   * mLlZqd and mLlsuggest must use ConstraintLayout types.
   */
  @NonNull
  public final ConstraintLayout mLlLcd;

  @NonNull
  public final ConstraintLayout mLlZqd;

  @NonNull
  public final ConstraintLayout mLlsuggest;

  /**
   * The scrolling container; a scroll position that code sets or saves goes through this view.
   */
  @NonNull
  public final NestedScrollView mNsContent;

  @NonNull
  public final BoldTextView mTvNextQuestion;

  @NonNull
  public final TextView mTvReportTime;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvUserName;

  @NonNull
  public final TextView mTvaccuracyComment;

  @NonNull
  public final BoldTextView mTvaccuracyCommentTitle;

  @NonNull
  public final TextView mTvfluencyComment;

  @NonNull
  public final BoldTextView mTvfluencyCommentTitle;

  @NonNull
  public final TextView mTvsuggest;

  @NonNull
  public final BoldTextView mTvsuggestCommentTitle;

  /**
   * Parameters must arrive in exactly this order, because many neighbours share a type: swapping
   * two TextView arguments would still compile but leave fields pointing at the wrong views.
   * _localFieldCount tells the base class how many observable objects it has to track.
   */
  protected ActivityAiExamOralPracticeReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, ImageView mBtnSave, ImageView mBtnShare, ConstraintLayout mClBottom,
      ConstraintLayout mClContent, ConstraintLayout mClTitleBar, ConstraintLayout mClTopLayout,
      ImageView mIvAvatar, ImageView mIvBack, ImageView mIvLogo, ImageView mIvTopBg,
      ImageView mIvUserInfoBg, ImageView mIvaccuracyComment, ImageView mIvfluencyComment,
      ImageView mIvsuggestComment, ConstraintLayout mLlLcd, ConstraintLayout mLlZqd,
      ConstraintLayout mLlsuggest, NestedScrollView mNsContent, BoldTextView mTvNextQuestion,
      TextView mTvReportTime, TextView mTvTitle, TextView mTvUserName, TextView mTvaccuracyComment,
      BoldTextView mTvaccuracyCommentTitle, TextView mTvfluencyComment,
      BoldTextView mTvfluencyCommentTitle, TextView mTvsuggest,
      BoldTextView mTvsuggestCommentTitle) {
    // Java requires the base constructor to run first, and it records the root view and the
    // binding component before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.mBtnSave = mBtnSave;
    this.mBtnShare = mBtnShare;
    this.mClBottom = mClBottom;
    this.mClContent = mClContent;
    this.mClTitleBar = mClTitleBar;
    this.mClTopLayout = mClTopLayout;
    this.mIvAvatar = mIvAvatar;
    this.mIvBack = mIvBack;
    this.mIvLogo = mIvLogo;
    this.mIvTopBg = mIvTopBg;
    this.mIvUserInfoBg = mIvUserInfoBg;
    this.mIvaccuracyComment = mIvaccuracyComment;
    this.mIvfluencyComment = mIvfluencyComment;
    this.mIvsuggestComment = mIvsuggestComment;
    this.mLlLcd = mLlLcd;
    this.mLlZqd = mLlZqd;
    this.mLlsuggest = mLlsuggest;
    this.mNsContent = mNsContent;
    this.mTvNextQuestion = mTvNextQuestion;
    this.mTvReportTime = mTvReportTime;
    this.mTvTitle = mTvTitle;
    this.mTvUserName = mTvUserName;
    this.mTvaccuracyComment = mTvaccuracyComment;
    this.mTvaccuracyCommentTitle = mTvaccuracyCommentTitle;
    this.mTvfluencyComment = mTvfluencyComment;
    this.mTvfluencyCommentTitle = mTvfluencyCommentTitle;
    this.mTvsuggest = mTvsuggest;
    this.mTvsuggestCommentTitle = mTvsuggestCommentTitle;
  }

  /**
   * Uses the default component; with attachToRoot false a non-null root only supplies layout
   * params, and with true the inflated tree is added under root.
   */
  @NonNull
  public static ActivityAiExamOralPracticeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container until the
   * caller attaches it.
   */
  @NonNull
  public static ActivityAiExamOralPracticeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiExamOralPracticeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; the layout id is fixed, so this method always inflates the
    // oral practice report layout.
    return ViewDataBinding.<ActivityAiExamOralPracticeReportBinding>inflateInternal(inflater, R.layout.activity_ai_exam_oral_practice_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiExamOralPracticeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityAiExamOralPracticeReportBinding>inflateInternal(inflater, R.layout.activity_ai_exam_oral_practice_report, null, false, component);
  }

  /**
   * Wraps a view tree that already exists, such as one set as an activity's content view, instead
   * of inflating a new one.
   */
  public static ActivityAiExamOralPracticeReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiExamOralPracticeReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the cast narrows
    // the general result to this type.
    return (ActivityAiExamOralPracticeReportBinding)bind(component, view, R.layout.activity_ai_exam_oral_practice_report);
  }
}
