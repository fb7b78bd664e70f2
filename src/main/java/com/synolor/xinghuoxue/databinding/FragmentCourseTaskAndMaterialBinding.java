/*
 * Provides inflate and bind entry points for fragment_course_task_and_material, and the binding
 * holds no view fields beyond the root that the base class keeps. The two inflate overloads
 * without a component forward DataBindingUtil's default component to the deprecated overloads,
 * which call inflateInternal with the layout id. Bind works the same way for a view that is
 * already inflated.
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
 * Binding for fragment_course_task_and_material. It exposes no view fields of its own; only the root view is reachable,
 * through the base class.
 */
public abstract class FragmentCourseTaskAndMaterialBinding extends ViewDataBinding {
  protected FragmentCourseTaskAndMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount tells the base how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCourseTaskAndMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseTaskAndMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseTaskAndMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, that parent's layout params are applied, and attachToRoot true also
    // adds the view to it.
    return ViewDataBinding.<FragmentCourseTaskAndMaterialBinding>inflateInternal(inflater, R.layout.fragment_course_task_and_material, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCourseTaskAndMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result is detached from any parent.
    return ViewDataBinding.<FragmentCourseTaskAndMaterialBinding>inflateInternal(inflater, R.layout.fragment_course_task_and_material, null, false, component);
  }

  public static FragmentCourseTaskAndMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseTaskAndMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created, so the view should be the root of this
    // layout for the cast to hold.
    return (FragmentCourseTaskAndMaterialBinding)bind(component, view, R.layout.fragment_course_task_and_material);
  }
}
