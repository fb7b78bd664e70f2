/*
 * Abstract binding for activity_curriculum_schedule that exposes three views as final fields: the
 * back image, the date text and a StickyTopRecycleView. They are set once in the constructor,
 * which subclasses call with views from the layout. The static inflate and bind methods load or
 * wrap the layout with the default component, or with a given one in the deprecated overloads.
 * They return the subclass that matches the layout variant.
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
import com.synolor.xinghuoxue.common.widget.StickyTopRecycleView;

/**
 * Views of activity_curriculum_schedule with an id, one public field each, fixed when the binding is made.
 */
public abstract class ActivityCurriculumScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StickyTopRecycleView stickyTopRecycleView;

  @NonNull
  public final TextView tvDate;

  /**
   * Views arrive in the order ivBack, stickyTopRecycleView, tvDate, while the subclasses keep them
   * in slots 1, 3 and 2, so callers must match by parameter, not by slot.
   */
  protected ActivityCurriculumScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, StickyTopRecycleView stickyTopRecycleView,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.stickyTopRecycleView = stickyTopRecycleView;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ActivityCurriculumScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCurriculumScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its id, with root and attachToRoot acting as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityCurriculumScheduleBinding>inflateInternal(inflater, R.layout.activity_curriculum_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCurriculumScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCurriculumScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is not attached.
    return ViewDataBinding.<ActivityCurriculumScheduleBinding>inflateInternal(inflater, R.layout.activity_curriculum_schedule, null, false, component);
  }

  public static ActivityCurriculumScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCurriculumScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id on view.
    return (ActivityCurriculumScheduleBinding)bind(component, view, R.layout.activity_curriculum_schedule);
  }
}
