/*
 * Holds the five views of one item_integral_detail_list_layout row as final fields and provides
 * static factories for the binding. The inflate overloads without a component add
 * DataBindingUtil.getDefaultComponent() and reach inflateInternal with
 * R.layout.item_integral_detail_list_layout. bind wraps a view already inflated from that layout.
 * The concrete binding supplies the views through the protected constructor, whose parameter order
 * sets which mapped view lands in which field.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.curriculum.mine.widget.MyCurriculumTitleView2;

/**
 * Binding for item_integral_detail_list_layout: one points record (category and title, source, course, time, amount).
 */
public abstract class ItemIntegralDetailListLayoutBinding extends ViewDataBinding {
  /**
   * A custom view type, so the view under this id in the layout must be a MyCurriculumTitleView2.
   */
  @NonNull
  public final MyCurriculumTitleView2 mSubjectNameAndCurriculumNameView;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMiniClassName;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order is not the slot order: tvMiniClassName comes before tvTeacher here, so the
   * concrete binding passes slot 4 ahead of slot 3.
   */
  protected ItemIntegralDetailListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MyCurriculumTitleView2 mSubjectNameAndCurriculumNameView, TextView tvIntegral, TextView tvMiniClassName, TextView tvTeacher, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSubjectNameAndCurriculumNameView = mSubjectNameAndCurriculumNameView;
    this.tvIntegral = tvIntegral;
    this.tvMiniClassName = tvMiniClassName;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemIntegralDetailListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralDetailListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIntegralDetailListLayoutBinding>inflateInternal(inflater, R.layout.item_integral_detail_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntegralDetailListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralDetailListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIntegralDetailListLayoutBinding>inflateInternal(inflater, R.layout.item_integral_detail_list_layout, null, false, component);
  }

  public static ItemIntegralDetailListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntegralDetailListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout maps to a subclass of this type.
    return (ItemIntegralDetailListLayoutBinding)bind(component, view, R.layout.item_integral_detail_list_layout);
  }
}
