/*
 * Exposes the single id-bearing child of the item_curriculum_schedule_course layout, a
 * TodayCourseItemView, along with static factories that inflate the layout or wrap an existing
 * root. Overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding.inflateInternal or bind. The
 * view field is final and is set once by the protected constructor, which a concrete subclass
 * calls with the view it has found.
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
 * Binding for item_curriculum_schedule_course: one TodayCourseItemView in a LinearLayout.
 */
public abstract class ItemCurriculumScheduleCourseBinding extends ViewDataBinding {
  /**
   * Final, so it refers to the same view for the whole life of the binding.
   */
  @NonNull
  public final com.synolor.xinghuoxue.control.tab.learn.widget.TodayCourseItemView mTodayCourseItemView;

  protected ItemCurriculumScheduleCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.synolor.xinghuoxue.control.tab.learn.widget.TodayCourseItemView mTodayCourseItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTodayCourseItemView = mTodayCourseItemView;
  }

  /**
   * With attachToRoot true, the new view is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemCurriculumScheduleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCurriculumScheduleCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurriculumScheduleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCurriculumScheduleCourseBinding>inflateInternal(inflater, R.layout.item_curriculum_schedule_course, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCurriculumScheduleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCurriculumScheduleCourseBinding>inflateInternal(inflater, R.layout.item_curriculum_schedule_course, null, false, component);
  }

  public static ItemCurriculumScheduleCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurriculumScheduleCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_curriculum_schedule_course, as the result is cast to this
    // binding type.
    return (ItemCurriculumScheduleCourseBinding)bind(component, view, R.layout.item_curriculum_schedule_course);
  }
}
