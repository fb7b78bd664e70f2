/*
 * Declares typed fields for the ten views of the item_offline_course layout. These are a teacher
 * image and texts, date and progress texts, a status text with a companion View, mNoMoreTv, and a
 * MyCurriculumTitleView from the app's own curriculum widget package. The constructor stores each
 * view once in a final field. Every bind or inflate overload funnels into ViewDataBinding.bind or
 * inflateInternal with R.layout.item_offline_course. The overloads lacking a component argument
 * first fetch DataBindingUtil.getDefaultComponent().
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.curriculum.mine.widget.MyCurriculumTitleView;

public abstract class ItemOfflineCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final TextView mNoMoreTv;

  @NonNull
  public final MyCurriculumTitleView mSubjectNameAndCurriculumNameView;

  @NonNull
  public final TextView mTvCourseStatus;

  @NonNull
  public final TextView tvCourseDate;

  @NonNull
  public final TextView tvCourseProgress;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTeacherType;

  @NonNull
  public final View viewStatusDot;

  /**
   * Parameters are in alphabetical order of field name, and a subclass must match it. Seven of
   * them are TextViews, so passing two of those in swapped positions still compiles but sends text
   * such as a date into the progress field.
   */
  protected ItemOfflineCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTeacher, TextView mNoMoreTv,
      MyCurriculumTitleView mSubjectNameAndCurriculumNameView, TextView mTvCourseStatus,
      TextView tvCourseDate, TextView tvCourseProgress, TextView tvStartDate, TextView tvTeacher,
      TextView tvTeacherType, View viewStatusDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeacher = ivTeacher;
    this.mNoMoreTv = mNoMoreTv;
    this.mSubjectNameAndCurriculumNameView = mSubjectNameAndCurriculumNameView;
    this.mTvCourseStatus = mTvCourseStatus;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseProgress = tvCourseProgress;
    this.tvStartDate = tvStartDate;
    this.tvTeacher = tvTeacher;
    this.tvTeacherType = tvTeacherType;
    this.viewStatusDot = viewStatusDot;
  }

  /**
   * Binds a view already inflated from item_offline_course, for example one handed to a list
   * adapter, without inflating again.
   */
  public static ItemOfflineCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfflineCourseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemOfflineCourseBinding) bind(bindingComponent, view, R.layout.item_offline_course);
  }

  @NonNull
  public static ItemOfflineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfflineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the root supplies layout params but the view is
    // left for the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfflineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemOfflineCourseBinding)inflateInternal(inflater, R.layout.item_offline_course, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemOfflineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the three-argument form with a null root and attachToRoot false, except that the
    // caller supplies the binding component.
    return (ItemOfflineCourseBinding)inflateInternal(inflater, R.layout.item_offline_course, null, false, bindingComponent);
  }
}
