/*
 * Declares the binding contract for the calendar_head_view2 layout: a row of seven TextView
 * weekday headers, each exposed as a final field. Callers get an instance either from bind, which
 * wraps a view already inflated from this layout, or from inflate, which builds the layout first.
 * The overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads that take it explicitly. Both paths end in ViewDataBinding's bind or
 * inflateInternal with R.layout.calendar_head_view2, and the result is cast to this type.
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

public abstract class CalendarHeadView2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * Parameters arrive in alphabetical field order, not weekday order, so a subclass must pass the
   * views in exactly this sequence or each header lands in the wrong field.
   */
  protected CalendarHeadView2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFriday, TextView tvMonday, TextView tvSaturday, TextView tvSunday,
      TextView tvThursday, TextView tvTuesday, TextView tvWednesday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  public static CalendarHeadView2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarHeadView2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding class to build for the view; the cast is
    // needed because the shared helper returns the base ViewDataBinding type.
    return (CalendarHeadView2Binding)bind(component, view, R.layout.calendar_head_view2);
  }

  @NonNull
  public static CalendarHeadView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarHeadView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; root may be null, in which case
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarHeadView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CalendarHeadView2Binding)inflateInternal(inflater, R.layout.calendar_head_view2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CalendarHeadView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root has no layout params from a
    // container; use the overload with a ViewGroup when one exists.
    return (CalendarHeadView2Binding)inflateInternal(inflater, R.layout.calendar_head_view2, null, false, component);
  }
}
