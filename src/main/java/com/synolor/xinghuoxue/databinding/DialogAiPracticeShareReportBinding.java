/*
 * Holds the six id-bearing views of the dialog_ai_practice_share_report layout as final public
 * fields: an ImageView, two LinearLayouts and three TextViews. Static inflate and bind methods
 * produce the binding; the shorter overloads supply DataBindingUtil's default component and
 * forward to the deprecated overloads, which call the ViewDataBinding helpers with
 * R.layout.dialog_ai_practice_share_report.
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
 * Public type for dialog_ai_practice_share_report.
 */
public abstract class DialogAiPracticeShareReportBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mIvPoster;

  @NonNull
  public final android.widget.LinearLayout mLlSharePyq;

  @NonNull
  public final android.widget.LinearLayout mLlShareWx;

  @NonNull
  public final android.widget.TextView mTvCancel;

  @NonNull
  public final android.widget.TextView tvSharePyq;

  @NonNull
  public final android.widget.TextView tvShareWx;

  /**
   * Parameters follow alphabetical field order, and subclasses must pass views in that sequence;
   * the two LinearLayouts, and likewise the three TextViews, can be swapped without a compile
   * error.
   */
  protected DialogAiPracticeShareReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mIvPoster,
      android.widget.LinearLayout mLlSharePyq,
      android.widget.LinearLayout mLlShareWx,
      android.widget.TextView mTvCancel,
      android.widget.TextView tvSharePyq,
      android.widget.TextView tvShareWx) {
    // _localFieldCount is the number of observable fields the subclass watches; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvPoster = mIvPoster;
    this.mLlSharePyq = mLlSharePyq;
    this.mLlShareWx = mLlShareWx;
    this.mTvCancel = mTvCancel;
    this.tvSharePyq = tvSharePyq;
    this.tvShareWx = tvShareWx;
  }

  @NonNull
  public static DialogAiPracticeShareReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAiPracticeShareReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiPracticeShareReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<DialogAiPracticeShareReportBinding>inflateInternal(inflater, R.layout.dialog_ai_practice_share_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAiPracticeShareReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout params until it is added to a parent.
    return ViewDataBinding.<DialogAiPracticeShareReportBinding>inflateInternal(inflater, R.layout.dialog_ai_practice_share_report, null, false, component);
  }

  public static DialogAiPracticeShareReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiPracticeShareReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper returns a plain ViewDataBinding, so the result is cast to this type.
    return (DialogAiPracticeShareReportBinding)bind(component, view, R.layout.dialog_ai_practice_share_report);
  }
}
