/*
 * Holds one final reference to each of the 34 identified views in
 * R.layout.dialog_speech_share_report, and offers static factories that either inflate that layout
 * or wrap a view tree already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind, and the data binding library decides which concrete
 * subclass to construct. This document has a default subclass and a sw600dp subclass, so callers
 * should hold this abstract type. Views are set once in the constructor and never reassigned, so a
 * binding stays tied to a single view tree.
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

import com.coorchice.library.SuperTextView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.common.widget.MediumTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.AbilityChartView;

/**
 * Callers reach these views through the public fields without calling findViewById. Both
 * subclasses fill every field from the same id, so code that uses the fields runs unchanged on
 * either screen width.
 */
public abstract class DialogSpeechShareReportBinding extends ViewDataBinding {
  /**
   * Each field is final and is assigned exactly once, in the protected constructor, from the array
   * of views that the subclass collected.
   */
  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final SuperTextView ivLastTag;

  @NonNull
  public final BoldTextView ivLastText;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final SuperTextView ivThisTag;

  @NonNull
  public final BoldTextView ivThisText;

  @NonNull
  public final AbilityChartView mAbilityChartView;

  @NonNull
  public final ConstraintLayout mClBottomLayout;

  @NonNull
  public final ConstraintLayout mClContentLayout;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final ImageView mIvLast;

  @NonNull
  public final ImageView mIvPoster;

  @NonNull
  public final ImageView mIvShareFriends;

  @NonNull
  public final ImageView mIvSharePyq;

  @NonNull
  public final ImageView mIvStudentAvatar;

  @NonNull
  public final ImageView mIvTag;

  @NonNull
  public final ConstraintLayout mPosterView;

  @NonNull
  public final ConstraintLayout mTopLayout;

  @NonNull
  public final MediumTextView mTvFullTextContent;

  @NonNull
  public final MediumTextView mTvLast;

  @NonNull
  public final BoldTextView mTvPingjia;

  @NonNull
  public final TextView mTvScore;

  @NonNull
  public final BoldTextView mTvShareFriends;

  @NonNull
  public final BoldTextView mTvSharePyq;

  @NonNull
  public final BoldTextView mTvStudentName;

  @NonNull
  public final BoldTextView mTvTitle;

  @NonNull
  public final SuperTextView tagCha;

  @NonNull
  public final SuperTextView tagLiang;

  @NonNull
  public final SuperTextView tagYou;

  @NonNull
  public final BoldTextView tvCha;

  @NonNull
  public final BoldTextView tvLiang;

  @NonNull
  public final BoldTextView tvYou;

  @NonNull
  public final View viewDashLine;

  @NonNull
  public final View viewDashLine2;

  /**
   * Subclasses pass the views in this parameter order, which is not the order of their array
   * slots. _localFieldCount is the number of observable fields the binding tracks, and both
   * subclasses pass 0 because the layout observes none.
   */
  protected DialogSpeechShareReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineH, SuperTextView ivLastTag, BoldTextView ivLastText, ImageView ivQrcode,
      SuperTextView ivThisTag, BoldTextView ivThisText, AbilityChartView mAbilityChartView,
      ConstraintLayout mClBottomLayout, ConstraintLayout mClContentLayout, ImageView mIvClose,
      ImageView mIvLast, ImageView mIvPoster, ImageView mIvShareFriends, ImageView mIvSharePyq,
      ImageView mIvStudentAvatar, ImageView mIvTag, ConstraintLayout mPosterView,
      ConstraintLayout mTopLayout, MediumTextView mTvFullTextContent, MediumTextView mTvLast,
      BoldTextView mTvPingjia, TextView mTvScore, BoldTextView mTvShareFriends,
      BoldTextView mTvSharePyq, BoldTextView mTvStudentName, BoldTextView mTvTitle,
      SuperTextView tagCha, SuperTextView tagLiang, SuperTextView tagYou, BoldTextView tvCha,
      BoldTextView tvLiang, BoldTextView tvYou, View viewDashLine, View viewDashLine2) {
    // The superclass stores the component and root before any field is set, so the views are not
    // reachable until this call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineH = guidelineH;
    this.ivLastTag = ivLastTag;
    this.ivLastText = ivLastText;
    this.ivQrcode = ivQrcode;
    this.ivThisTag = ivThisTag;
    this.ivThisText = ivThisText;
    this.mAbilityChartView = mAbilityChartView;
    this.mClBottomLayout = mClBottomLayout;
    this.mClContentLayout = mClContentLayout;
    this.mIvClose = mIvClose;
    this.mIvLast = mIvLast;
    this.mIvPoster = mIvPoster;
    this.mIvShareFriends = mIvShareFriends;
    this.mIvSharePyq = mIvSharePyq;
    this.mIvStudentAvatar = mIvStudentAvatar;
    this.mIvTag = mIvTag;
    this.mPosterView = mPosterView;
    this.mTopLayout = mTopLayout;
    this.mTvFullTextContent = mTvFullTextContent;
    this.mTvLast = mTvLast;
    this.mTvPingjia = mTvPingjia;
    this.mTvScore = mTvScore;
    this.mTvShareFriends = mTvShareFriends;
    this.mTvSharePyq = mTvSharePyq;
    this.mTvStudentName = mTvStudentName;
    this.mTvTitle = mTvTitle;
    this.tagCha = tagCha;
    this.tagLiang = tagLiang;
    this.tagYou = tagYou;
    this.tvCha = tvCha;
    this.tvLiang = tvLiang;
    this.tvYou = tvYou;
    this.viewDashLine = viewDashLine;
    this.viewDashLine2 = viewDashLine2;
  }

  @NonNull
  public static DialogSpeechShareReportBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil and may be null; the result then goes to
    // the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSpeechShareReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and attachToRoot false, the layout root is inflated detached, so its
    // layout_ attributes are not resolved against any container. The caller must add the root, for
    // example to a dialog window.
    return ViewDataBinding.<DialogSpeechShareReportBinding>inflateInternal(inflater, R.layout.dialog_speech_share_report, null, false, _bindingComponent);
  }

  @NonNull
  public static DialogSpeechShareReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Like the single-argument form, but lets the caller supply a parent whose LayoutParams the
    // root picks up. attachToRoot decides whether the root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSpeechShareReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When root is non-null and attachToRoot is true, the inflated root is added to that parent
    // before the binding is returned.
    return ViewDataBinding.<DialogSpeechShareReportBinding>inflateInternal(inflater, R.layout.dialog_speech_share_report, root, attachToRoot, _bindingComponent);
  }

  public static DialogSpeechShareReportBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpeechShareReportBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the view came from dialog_speech_share_report. Passing a view from another
    // layout does not yield a usable instance of this type.
    return (DialogSpeechShareReportBinding)bind(_bindingComponent, view, R.layout.dialog_speech_share_report);
  }
}
