/*
 * Abstract binding for item_text_follow_task_list that exposes six views as final fields, each set
 * once in the constructor. inflate creates a new view tree for the layout, and bind wraps an
 * existing root. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that names
 * R.layout.item_text_follow_task_list. The concrete subclass decides which inflated view goes into
 * each field.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Views of item_text_follow_task_list with an id, one public field each, fixed when the binding is made.
 */
public abstract class ItemTextFollowTaskListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCompleteTag;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvGoStudy;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order, which differs from the order the views are mapped,
   * so a subclass must pass each cast slot to the matching parameter.
   */
  protected ItemTextFollowTaskListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCompleteTag, RelativeLayout rlRoot, TextView tvGoStudy,
      TextView tvNum, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompleteTag = ivCompleteTag;
    this.rlRoot = rlRoot;
    this.tvGoStudy = tvGoStudy;
    this.tvNum = tvNum;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemTextFollowTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextFollowTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater uses root for layout params and, when attachToRoot is true, as the parent the
    // new view is added to.
    return ViewDataBinding.<ItemTextFollowTaskListBinding>inflateInternal(inflater, R.layout.item_text_follow_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextFollowTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextFollowTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTextFollowTaskListBinding>inflateInternal(inflater, R.layout.item_text_follow_task_list, null, false, component);
  }

  public static ItemTextFollowTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextFollowTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to hold.
    return (ItemTextFollowTaskListBinding)bind(component, view, R.layout.item_text_follow_task_list);
  }
}
