/*
 * Exposes the four id-bearing views of one item_curriculum_schedule_calendar cell (a
 * RelativeLayout, two SuperTextViews and a TextView) and the static factories that create or
 * attach the binding. Overloads without a component forward DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads. Those pass the layout id to ViewDataBinding.inflateInternal or
 * bind. Two subclasses are shown, one for the default layout and one for the sw600dp variant. Both
 * find the views and hand them to the protected constructor.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.synolor.xinghuoxue.R;

/**
 * Views of item_curriculum_schedule_calendar with an id, one public field each, fixed when the binding is made.
 */
public abstract class ItemCurriculumScheduleCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SuperTextView stvCheckedBg;

  @NonNull
  public final SuperTextView stvDot;

  @NonNull
  public final TextView tvValue;

  /**
   * The parameter order is rlRoot, stvCheckedBg, stvDot, tvValue. This differs from the slot order
   * of the subclasses, where tv_value is slot 3 and stv_dot is slot 4.
   */
  protected ItemCurriculumScheduleCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlRoot, SuperTextView stvCheckedBg, SuperTextView stvDot,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
    this.stvCheckedBg = stvCheckedBg;
    this.stvDot = stvDot;
    this.tvValue = tvValue;
  }

  /**
   * If attachToRoot is true, the new view is added to root. Otherwise root, when non-null, only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemCurriculumScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurriculumScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCurriculumScheduleCalendarBinding>inflateInternal(inflater, R.layout.item_curriculum_schedule_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCurriculumScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurriculumScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCurriculumScheduleCalendarBinding>inflateInternal(inflater, R.layout.item_curriculum_schedule_calendar, null, false, component);
  }

  public static ItemCurriculumScheduleCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurriculumScheduleCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_curriculum_schedule_calendar, as the result is cast to this
    // binding type.
    return (ItemCurriculumScheduleCalendarBinding)bind(component, view, R.layout.item_curriculum_schedule_calendar);
  }
}
