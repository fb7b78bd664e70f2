/*
 * Exposes the three id-bearing TextViews of the course_type_tab_view layout as final public fields
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. The non-deprecated inflate and bind overloads fill in DataBindingUtil's default component
 * and forward to the deprecated overloads, which call the ViewDataBinding helpers with
 * R.layout.course_type_tab_view.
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

/**
 * Views of course_type_tab_view with an id, one public field each, fixed when the binding is made.
 */
public abstract class CourseTypeTabViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvStudying;

  @NonNull
  public final TextView tvWaitStudy;

  /**
   * Subclasses must pass the views in this parameter order; all three share the TextView type, so
   * a swapped argument compiles and binds the wrong view.
   */
  protected CourseTypeTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvComplete, TextView tvStudying, TextView tvWaitStudy) {
    // _localFieldCount is the number of observable fields the subclass watches; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvComplete = tvComplete;
    this.tvStudying = tvStudying;
    this.tvWaitStudy = tvWaitStudy;
  }

  @NonNull
  public static CourseTypeTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseTypeTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<CourseTypeTabViewBinding>inflateInternal(inflater, R.layout.course_type_tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static CourseTypeTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseTypeTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout params until it is added to a parent.
    return ViewDataBinding.<CourseTypeTabViewBinding>inflateInternal(inflater, R.layout.course_type_tab_view, null, false, component);
  }

  public static CourseTypeTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseTypeTabViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper returns a plain ViewDataBinding, so the result is cast to this type.
    return (CourseTypeTabViewBinding)bind(component, view, R.layout.course_type_tab_view);
  }
}
