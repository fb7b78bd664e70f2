/*
 * Holds the five id-bearing views of item_online_course (an image, a progress bar and three text
 * views) in final public fields filled once by the constructor. inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and bind overloads wrap a view that is already
 * inflated. Both use R.layout.item_online_course and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given. Callers then write content
 * into the views through these fields.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Views of item_online_course with an id, one public field each, fixed when the binding is made.
 */
public abstract class ItemOnlineCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in field order, which is alphabetical by name rather than by place in the layout,
   * so a subclass must hand each view to the parameter of matching name and type.
   */
  protected ItemOnlineCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ProgressBar progressBar, TextView tvDesc, TextView tvProgress, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return ViewDataBinding.<ItemOnlineCourseBinding>inflateInternal(inflater, R.layout.item_online_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnlineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineCourseBinding>inflateInternal(inflater, R.layout.item_online_course, null, false, component);
  }

  public static ItemOnlineCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind result to this type.
    return (ItemOnlineCourseBinding)bind(component, view, R.layout.item_online_course);
  }
}
