/*
 * Abstract binding for activity_course_video_replay with no view fields of its own; its static
 * methods inflate or wrap that layout and return the subclass the data binding runtime picks. The
 * short inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which do the work through inflateInternal or the base bind with the layout id.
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
 * Binding for activity_course_video_replay. It exposes no view fields of its own; only the root view is reachable,
 * through the base class.
 */
public abstract class ActivityCourseVideoReplayBinding extends ViewDataBinding {
  /**
   * Passes the local field count through; the shown subclass gives 0.
   */
  protected ActivityCourseVideoReplayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCourseVideoReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseVideoReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseVideoReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root and attachToRoot act as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityCourseVideoReplayBinding>inflateInternal(inflater, R.layout.activity_course_video_replay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCourseVideoReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back unattached.
    return ViewDataBinding.<ActivityCourseVideoReplayBinding>inflateInternal(inflater, R.layout.activity_course_video_replay, null, false, component);
  }

  public static ActivityCourseVideoReplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseVideoReplayBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on view and casts it to this type.
    return (ActivityCourseVideoReplayBinding)bind(component, view, R.layout.activity_course_video_replay);
  }
}
