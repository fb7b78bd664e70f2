/*
 * Exposes three views of the recording layout as final fields: the root ConstraintLayout, an
 * ImageView and a CircularProgressBarView. Static factories inflate or bind
 * R.layout.view_recording_layout. The non-deprecated overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones, which call ViewDataBinding.inflateInternal or
 * bind with that layout id. Subclasses hand the views in through the protected constructor.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.common.widget.CircularProgressBarView;

public abstract class ViewRecordingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final CircularProgressBarView mProgressBar;

  /**
   * _localFieldCount goes to the superclass as the number of observed fields;
   * ViewRecordingLayoutBindingImpl passes 0.
   */
  protected ViewRecordingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRecord, ImageView ivRecord, CircularProgressBarView mProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecord = clRecord;
    this.ivRecord = ivRecord;
    this.mProgressBar = mProgressBar;
  }

  @NonNull
  public static ViewRecordingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRecordingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This route inflates with no parent and no attachment, so layout parameters on the layout's
    // root view are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecordingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to build, and the generic type casts
    // the result.
    return ViewDataBinding.<ViewRecordingLayoutBinding>inflateInternal(inflater, R.layout.view_recording_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewRecordingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecordingLayoutBinding>inflateInternal(inflater, R.layout.view_recording_layout, null, false, component);
  }

  public static ViewRecordingLayoutBinding bind(@NonNull View view) {
    // This binds a view that is already inflated, reusing the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecordingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class created for view, and the cast relies on that id
    // matching this class.
    return (ViewRecordingLayoutBinding)bind(component, view, R.layout.view_recording_layout);
  }
}
