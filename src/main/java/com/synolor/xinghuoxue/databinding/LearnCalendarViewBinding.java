/*
 * Holds typed references to the seven LearnCalendarItemView children of the learn calendar layout,
 * together with the static inflate and bind entry points for it. The root is not exposed as a
 * field, so callers reach it through getRoot(). Overloads that omit the component forward with
 * DataBindingUtil.getDefaultComponent(), and all inflation ends in inflateInternal with
 * R.layout.learn_calendar_view.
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
import com.synolor.xinghuoxue.control.tab.learn.widget.LearnCalendarItemView;

public abstract class LearnCalendarViewBinding extends ViewDataBinding {
  @NonNull
  public final LearnCalendarItemView calendarItem1;

  @NonNull
  public final LearnCalendarItemView calendarItem2;

  @NonNull
  public final LearnCalendarItemView calendarItem3;

  @NonNull
  public final LearnCalendarItemView calendarItem4;

  @NonNull
  public final LearnCalendarItemView calendarItem5;

  @NonNull
  public final LearnCalendarItemView calendarItem6;

  @NonNull
  public final LearnCalendarItemView calendarItem7;

  protected LearnCalendarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LearnCalendarItemView calendarItem1, LearnCalendarItemView calendarItem2,
      LearnCalendarItemView calendarItem3, LearnCalendarItemView calendarItem4,
      LearnCalendarItemView calendarItem5, LearnCalendarItemView calendarItem6,
      LearnCalendarItemView calendarItem7) {
    // Only views are stored here; _localFieldCount is passed through so the base class can size
    // its observed-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarItem1 = calendarItem1;
    this.calendarItem2 = calendarItem2;
    this.calendarItem3 = calendarItem3;
    this.calendarItem4 = calendarItem4;
    this.calendarItem5 = calendarItem5;
    this.calendarItem6 = calendarItem6;
    this.calendarItem7 = calendarItem7;
  }

  @NonNull
  public static LearnCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root is used only for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.learn_calendar_view, root, attachToRoot, component);
  }

  @NonNull
  public static LearnCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no layout parameters from a container until
    // the caller adds it.
    return ViewDataBinding.<LearnCalendarViewBinding>inflateInternal(inflater, R.layout.learn_calendar_view, null, false, component);
  }

  public static LearnCalendarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnCalendarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from learn_calendar_view.
    return (LearnCalendarViewBinding)bind(component, view, R.layout.learn_calendar_view);
  }
}
