/*
 * Keeps the views of activity_text_follow_read_task that carry an id as public final fields, set
 * by the protected constructor that a subclass calls after mapping the tree. The static inflate
 * and bind methods are the way in, and each ends in a ViewDataBinding call with
 * R.layout.activity_text_follow_read_task. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.common.widget.titlebar.LImageRTextFullScreenTitle;
import com.synolor.xinghuoxue.R;

/**
 * Views of activity_text_follow_read_task with an id, one public field each, fixed when the binding is made.
 */
public abstract class ActivityTextFollowReadTaskBinding extends ViewDataBinding {
  @NonNull
  public final LImageRTextFullScreenTitle mActivityTitleView;

  @NonNull
  public final LImageRTextFullScreenTitle mActivityTitleViewBackground;

  @NonNull
  public final CommonTipsView mCommonTipsView;

  @NonNull
  public final GifTipsView mGifTipsView;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order.
   * mActivityTitleView and mActivityTitleViewBackground share a type, so passing them swapped
   * compiles and silently exchanges the two fields.
   */
  protected ActivityTextFollowReadTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LImageRTextFullScreenTitle mActivityTitleView,
      LImageRTextFullScreenTitle mActivityTitleViewBackground, CommonTipsView mCommonTipsView,
      GifTipsView mGifTipsView, LinearLayout mLlContent, RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mActivityTitleView = mActivityTitleView;
    this.mActivityTitleViewBackground = mActivityTitleViewBackground;
    this.mCommonTipsView = mCommonTipsView;
    this.mGifTipsView = mGifTipsView;
    this.mLlContent = mLlContent;
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public static ActivityTextFollowReadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextFollowReadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false only takes layout parameters from root,
    // and there are none when root is null.
    return ViewDataBinding.<ActivityTextFollowReadTaskBinding>inflateInternal(inflater, R.layout.activity_text_follow_read_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextFollowReadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextFollowReadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the returned root is detached and has no layout parameters.
    return ViewDataBinding.<ActivityTextFollowReadTaskBinding>inflateInternal(inflater, R.layout.activity_text_follow_read_task, null, false, component);
  }

  public static ActivityTextFollowReadTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextFollowReadTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of activity_text_follow_read_task.
    return (ActivityTextFollowReadTaskBinding)bind(component, view, R.layout.activity_text_follow_read_task);
  }
}
