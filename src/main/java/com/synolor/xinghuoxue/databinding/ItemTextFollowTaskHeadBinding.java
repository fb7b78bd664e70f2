/*
 * Abstract binding for item_text_follow_task_head whose three view fields are filled once, by the
 * subclass constructor. Callers obtain an instance through the static factories: inflate builds a
 * new view tree and bind wraps an existing root. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls ViewDataBinding's
 * inflateInternal or bind with R.layout.item_text_follow_task_head.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Views of item_text_follow_task_head with an id, one public field each, fixed when the binding is made.
 */
public abstract class ItemTextFollowTaskHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView mtvClassName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCompleteProgress;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the views arrive already cast from the
   * subclass's bindings array.
   */
  protected ItemTextFollowTaskHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mtvClassName, ProgressBar progressBar,
      TextView tvCompleteProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mtvClassName = mtvClassName;
    this.progressBar = progressBar;
    this.tvCompleteProgress = tvCompleteProgress;
  }

  @NonNull
  public static ItemTextFollowTaskHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextFollowTaskHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<ItemTextFollowTaskHeadBinding>inflateInternal(inflater, R.layout.item_text_follow_task_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextFollowTaskHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextFollowTaskHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root view gets no layout params from a container and
    // stays detached.
    return ViewDataBinding.<ItemTextFollowTaskHeadBinding>inflateInternal(inflater, R.layout.item_text_follow_task_head, null, false, component);
  }

  public static ItemTextFollowTaskHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextFollowTaskHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_text_follow_task_head.
    return (ItemTextFollowTaskHeadBinding)bind(component, view, R.layout.item_text_follow_task_head);
  }
}
