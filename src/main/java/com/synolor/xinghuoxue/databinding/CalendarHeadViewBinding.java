/*
 * Declares the binding contract for the calendar_head_view layout, whose seven weekday headers are
 * AbdTextView instances held as final fields. bind attaches to a view already inflated from this
 * layout, and inflate creates one. The overloads without a component resolve DataBindingUtil's
 * default component first, then forward to deprecated overloads that pass it together with
 * R.layout.calendar_head_view into ViewDataBinding. The returned base type is cast to this class.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.AbdTextView;
import com.synolor.xinghuoxue.R;

public abstract class CalendarHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final AbdTextView tvFriday;

  @NonNull
  public final AbdTextView tvMonday;

  @NonNull
  public final AbdTextView tvSaturday;

  @NonNull
  public final AbdTextView tvSunday;

  @NonNull
  public final AbdTextView tvThursday;

  @NonNull
  public final AbdTextView tvTuesday;

  @NonNull
  public final AbdTextView tvWednesday;

  /**
   * Views must be supplied in alphabetical order, Friday first and Wednesday last, matching the
   * assignments below; a different order silently swaps the headers.
   */
  protected CalendarHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbdTextView tvFriday, AbdTextView tvMonday, AbdTextView tvSaturday, AbdTextView tvSunday,
      AbdTextView tvThursday, AbdTextView tvTuesday, AbdTextView tvWednesday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  public static CalendarHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the framework building this binding type for R.layout.calendar_head_view.
    return (CalendarHeadViewBinding)bind(component, view, R.layout.calendar_head_view);
  }

  @NonNull
  public static CalendarHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false for attachToRoot returns the tree unattached, and root is then used only to
    // produce its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CalendarHeadViewBinding)inflateInternal(inflater, R.layout.calendar_head_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CalendarHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither parent nor attaching is used here, which suits callers that add the root to a
    // container themselves.
    return (CalendarHeadViewBinding)inflateInternal(inflater, R.layout.calendar_head_view, null, false, component);
  }
}
