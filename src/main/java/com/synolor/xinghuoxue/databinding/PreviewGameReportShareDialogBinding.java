/*
 * Exposes twelve id-bearing views of the preview_game_report_share_dialog layout: a
 * ConstraintLayout, two ImageViews, two LinearLayouts and seven TextViews, held in fields that
 * only the constructor sets. Every inflate overload reaches inflateInternal and every bind
 * overload reaches ViewDataBinding.bind with that layout's id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). Two subclasses, one for the default layout and one
 * for the sw600dp variant, fill the same fields from the same id-to-slot map. Callers therefore
 * work with this one type whichever layout variant was inflated.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Public type for preview_game_report_share_dialog.
 */
public abstract class PreviewGameReportShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mIvClose;

  @NonNull
  public final android.widget.ImageView mIvPoster;

  @NonNull
  public final android.widget.LinearLayout mLlSharePyq;

  @NonNull
  public final android.widget.LinearLayout mLlShareWx;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mPosterView;

  @NonNull
  public final android.widget.TextView mTvClassName;

  @NonNull
  public final android.widget.TextView mTvComboAttacksCountValue;

  @NonNull
  public final android.widget.TextView mTvLearnWordCountValue;

  @NonNull
  public final android.widget.TextView mTvRankingValue;

  @NonNull
  public final android.widget.TextView mTvStudentName;

  @NonNull
  public final android.widget.TextView tvSharePyq;

  @NonNull
  public final android.widget.TextView tvShareWx;

  /**
   * Arguments come in field-name order, and both subclasses reorder their layout-ordered slots to
   * match. A change to this parameter order must be made in both subclasses as well.
   */
  protected PreviewGameReportShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mIvClose,
      android.widget.ImageView mIvPoster,
      android.widget.LinearLayout mLlSharePyq,
      android.widget.LinearLayout mLlShareWx,
      androidx.constraintlayout.widget.ConstraintLayout mPosterView,
      android.widget.TextView mTvClassName,
      android.widget.TextView mTvComboAttacksCountValue,
      android.widget.TextView mTvLearnWordCountValue,
      android.widget.TextView mTvRankingValue,
      android.widget.TextView mTvStudentName,
      android.widget.TextView tvSharePyq,
      android.widget.TextView tvShareWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvClose = mIvClose;
    this.mIvPoster = mIvPoster;
    this.mLlSharePyq = mLlSharePyq;
    this.mLlShareWx = mLlShareWx;
    this.mPosterView = mPosterView;
    this.mTvClassName = mTvClassName;
    this.mTvComboAttacksCountValue = mTvComboAttacksCountValue;
    this.mTvLearnWordCountValue = mTvLearnWordCountValue;
    this.mTvRankingValue = mTvRankingValue;
    this.mTvStudentName = mTvStudentName;
    this.tvSharePyq = tvSharePyq;
    this.tvShareWx = tvShareWx;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout parameters. With attachToRoot
   * true, the inflated view is also added to root.
   */
  @NonNull
  public static PreviewGameReportShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container's layout parameters apply until the view is added
   * somewhere.
   */
  @NonNull
  public static PreviewGameReportShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewGameReportShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewGameReportShareDialogBinding>inflateInternal(inflater, R.layout.preview_game_report_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PreviewGameReportShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviewGameReportShareDialogBinding>inflateInternal(inflater, R.layout.preview_game_report_share_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated preview_game_report_share_dialog. Its existing views
   * are mapped into a binding without inflating again.
   */
  public static PreviewGameReportShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewGameReportShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviewGameReportShareDialogBinding)bind(component, view, R.layout.preview_game_report_share_dialog);
  }
}
