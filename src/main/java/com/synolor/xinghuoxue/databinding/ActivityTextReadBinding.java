/*
 * Exposes the ten views of activity_text_read that carry an id as public final fields, filled once
 * by the protected constructor that a concrete subclass calls after mapping the tree. The static
 * inflate and bind methods are the entry points, and each ends in ViewDataBinding with
 * R.layout.activity_text_read. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The field types mix platform widgets, LottieAnimationView
 * and classes from the english widget package.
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
 * Public type for activity_text_read.
 */
public abstract class ActivityTextReadBinding extends ViewDataBinding {
  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.PlayMyRecordView mClPlayRecord;

  @NonNull
  public final android.widget.FrameLayout mFlcardContainer;

  @NonNull
  public final android.widget.ImageView mIvSetting;

  @NonNull
  public final android.widget.ImageView mIvToResult;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar mProgressTitleBar;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.ReadRecordView mReadRecordView;

  /**
   * mStartAnimationView, nextView and prevView are all LottieAnimationView, so only argument
   * position decides which view lands in which of them.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView mStartAnimationView;

  @NonNull
  public final android.widget.TextView mTvSetting;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView nextView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView prevView;

  /**
   * Parameters run in alphabetical order of field name. With two ImageView and three
   * LottieAnimationView parameters, a swapped pair compiles and silently crosses the fields.
   */
  protected ActivityTextReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.synolor.xinghuoxue.control.english.widget.PlayMyRecordView mClPlayRecord,
      android.widget.FrameLayout mFlcardContainer,
      android.widget.ImageView mIvSetting,
      android.widget.ImageView mIvToResult,
      com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar mProgressTitleBar,
      com.synolor.xinghuoxue.control.english.widget.ReadRecordView mReadRecordView,
      com.airbnb.lottie.LottieAnimationView mStartAnimationView,
      android.widget.TextView mTvSetting,
      com.airbnb.lottie.LottieAnimationView nextView,
      com.airbnb.lottie.LottieAnimationView prevView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mClPlayRecord = mClPlayRecord;
    this.mFlcardContainer = mFlcardContainer;
    this.mIvSetting = mIvSetting;
    this.mIvToResult = mIvToResult;
    this.mProgressTitleBar = mProgressTitleBar;
    this.mReadRecordView = mReadRecordView;
    this.mStartAnimationView = mStartAnimationView;
    this.mTvSetting = mTvSetting;
    this.nextView = nextView;
    this.prevView = prevView;
  }

  @NonNull
  public static ActivityTextReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTextReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false, root only lends layout parameters,
    // and a null root lends none.
    return ViewDataBinding.<ActivityTextReadBinding>inflateInternal(inflater, R.layout.activity_text_read, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTextReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no layout parameters.
    return ViewDataBinding.<ActivityTextReadBinding>inflateInternal(inflater, R.layout.activity_text_read, null, false, component);
  }

  public static ActivityTextReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextReadBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_text_read, because the result is cast to this type.
    return (ActivityTextReadBinding)bind(component, view, R.layout.activity_text_read);
  }
}
