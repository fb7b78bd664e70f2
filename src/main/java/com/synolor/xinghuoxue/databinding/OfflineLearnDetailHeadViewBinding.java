/*
 * Gives typed access to the ten id-bearing views of the offline_learn_detail_head_view layout,
 * held in public final fields that only the constructor assigns. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both with that
 * layout's resource id, so the data-binding library chooses the concrete subclass that builds the
 * instance. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * Callers only read the fields after one of these factories returns.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Views of offline_learn_detail_head_view with an id, one public field each, fixed when the binding is made.
 */
public abstract class OfflineLearnDetailHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final ImageView ivCourseStatus;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final LinearLayout llCourseStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubname;

  @NonNull
  public final TextView tvTeacher;

  /**
   * A subclass passes the views in field-name order, which is not the order they sit in the
   * layout, so its slot indexes must be matched to these parameters one by one. _localFieldCount
   * is the number of observable fields the base class tracks.
   */
  protected OfflineLearnDetailHeadViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCourse, ImageView ivCourseStatus, ImageView ivTeacher,
      LinearLayout llCourseStatus, TextView tvAddress, TextView tvCourseName,
      TextView tvCourseStatus, TextView tvDate, TextView tvSubname, TextView tvTeacher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourse = ivCourse;
    this.ivCourseStatus = ivCourseStatus;
    this.ivTeacher = ivTeacher;
    this.llCourseStatus = llCourseStatus;
    this.tvAddress = tvAddress;
    this.tvCourseName = tvCourseName;
    this.tvCourseStatus = tvCourseStatus;
    this.tvDate = tvDate;
    this.tvSubname = tvSubname;
    this.tvTeacher = tvTeacher;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters for the
   * inflated view. With attachToRoot true, the inflated view is also added to root.
   */
  @NonNull
  public static OfflineLearnDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineLearnDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfflineLearnDetailHeadViewBinding>inflateInternal(inflater, R.layout.offline_learn_detail_head_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container's layout parameters apply until the view is added to
   * one.
   */
  @NonNull
  public static OfflineLearnDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineLearnDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OfflineLearnDetailHeadViewBinding>inflateInternal(inflater, R.layout.offline_learn_detail_head_view, null, false, component);
  }

  /**
   * The view must be the root of an already inflated offline_learn_detail_head_view. Its existing
   * children are mapped into a binding, and nothing is inflated again.
   */
  public static OfflineLearnDetailHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfflineLearnDetailHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (OfflineLearnDetailHeadViewBinding)bind(component, view, R.layout.offline_learn_detail_head_view);
  }
}
