/*
 * Gives typed access to the four views of one calendar entry: a root RelativeLayout, a
 * SuperTextView dot and two TextViews. It also offers static inflate and bind entry points for
 * R.layout.learn_calendar_item_view. Each overload without a component argument forwards with
 * DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or in the base bind
 * call for this layout id.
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

public abstract class LearnCalendarItemViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SuperTextView stvDot;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  protected LearnCalendarItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlRoot, SuperTextView stvDot, TextView tvKey, TextView tvValue) {
    // Fields are final and assigned only here, after the base constructor has run, so they stay
    // fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
    this.stvDot = stvDot;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @NonNull
  public static LearnCalendarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated entry to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnCalendarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.learn_calendar_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LearnCalendarItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnCalendarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LearnCalendarItemViewBinding>inflateInternal(inflater, R.layout.learn_calendar_item_view, null, false, component);
  }

  public static LearnCalendarItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnCalendarItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from this layout for the cast to hold.
    return (LearnCalendarItemViewBinding)bind(component, view, R.layout.learn_calendar_item_view);
  }
}
