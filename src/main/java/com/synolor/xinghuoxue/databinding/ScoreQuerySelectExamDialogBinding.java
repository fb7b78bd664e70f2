/*
 * Gives typed access to four views of the score_query_select_exam_dialog layout: a list, cancel
 * and confirm labels, and a title. The static inflate and bind methods go through the data binding
 * library, which builds the matching concrete subclass and calls the protected constructor with
 * those views. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take one.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.BoldTextView;
import com.synolor.common.widget.MediumTextView;
import com.synolor.xinghuoxue.R;

public abstract class ScoreQuerySelectExamDialogBinding extends ViewDataBinding {
  /**
   * Matches view id recyclerView; the text fields match tv_cancel, tv_confirm and tv_title, whose
   * underscores are dropped in the field names.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MediumTextView tvCancel;

  @NonNull
  public final MediumTextView tvConfirm;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * The subclass passes 0 for _localFieldCount and supplies the views in this exact parameter
   * order.
   */
  protected ScoreQuerySelectExamDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, MediumTextView tvCancel,
      MediumTextView tvConfirm, BoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ScoreQuerySelectExamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScoreQuerySelectExamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScoreQuerySelectExamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, returning the concrete subclass.
    return ViewDataBinding.<ScoreQuerySelectExamDialogBinding>inflateInternal(inflater, R.layout.score_query_select_exam_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScoreQuerySelectExamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScoreQuerySelectExamDialogBinding>inflateInternal(inflater, R.layout.score_query_select_exam_dialog, null, false, component);
  }

  /**
   * The view must be the root of this layout for the library to find the matching binding.
   */
  public static ScoreQuerySelectExamDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreQuerySelectExamDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ScoreQuerySelectExamDialogBinding)bind(component, view, R.layout.score_query_select_exam_dialog);
  }
}
