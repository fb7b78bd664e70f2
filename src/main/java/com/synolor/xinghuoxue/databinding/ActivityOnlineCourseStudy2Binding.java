/*
 * Declares the view references for the online course study screen and the static entry points that
 * create them from the activity_online_course_study2 layout. Each inflate overload ends in
 * inflateInternal with that layout id, and each bind overload ends in the base class bind with the
 * same id. When no component is given, the default binding component is used. A concrete subclass
 * then fills the final fields through the protected constructor.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.superplayer.xh.XhSuperPlayerView;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.xinghuoxue.R;

/**
 * 在线课程学习
 */
public abstract class ActivityOnlineCourseStudy2Binding extends ViewDataBinding {
  @NonNull
  public final GifTipsView mGifTipsView;

  @NonNull
  public final LinearLayout mLoadingLL;

  @NonNull
  public final View mStatusBarView;

  @NonNull
  public final XhSuperPlayerView mSuperPlayerView;

  @NonNull
  public final LImageRImageTitle mTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  /**
   * Filled from the view with id tv_tltle.
   */
  @NonNull
  public final TextView tvTltle;

  /**
   * Keeps each view as passed. The observed-field count goes straight to the base class, and the
   * subclass passes 0 because it observes nothing.
   */
  protected ActivityOnlineCourseStudy2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, GifTipsView mGifTipsView, LinearLayout mLoadingLL, View mStatusBarView,
      XhSuperPlayerView mSuperPlayerView, LImageRImageTitle mTitleView, RecyclerView recyclerView,
      TextView tvDesc, TextView tvProgress, TextView tvTltle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mGifTipsView = mGifTipsView;
    this.mLoadingLL = mLoadingLL;
    this.mStatusBarView = mStatusBarView;
    this.mSuperPlayerView = mSuperPlayerView;
    this.mTitleView = mTitleView;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvTltle = tvTltle;
  }

  @NonNull
  public static ActivityOnlineCourseStudy2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload that passes a null root and false for
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnlineCourseStudy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineCourseStudy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineCourseStudy2Binding>inflateInternal(inflater, R.layout.activity_online_course_study2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineCourseStudy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with a null root, so the root view is returned unattached.
    return ViewDataBinding.<ActivityOnlineCourseStudy2Binding>inflateInternal(inflater, R.layout.activity_online_course_study2, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_online_course_study2, using the default component.
   */
  public static ActivityOnlineCourseStudy2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineCourseStudy2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the view up against the activity_online_course_study2 layout id and narrows the result
    // to this type.
    return (ActivityOnlineCourseStudy2Binding)bind(component, view, R.layout.activity_online_course_study2);
  }
}
