/*
 * Holds typed references to the views of the activity_ai_read layout, including several custom
 * widgets and three LottieAnimationView instances. It offers static inflate and bind entry points
 * that delegate to ViewDataBinding. ViewDataBinding builds the concrete subclass, which passes the
 * found views to the protected constructor for storage in final fields. lineCardLeft and
 * lineCardRight are marked @Nullable, so a layout variant may leave them out.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.PlayMyRecordView;
import com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar;
import com.synolor.xinghuoxue.control.english.widget.ReadRecordView;

/**
 * Abstract so that each variant of activity_ai_read can supply its own subclass behind one type.
 */
public abstract class ActivityAiReadBinding extends ViewDataBinding {
  @NonNull
  public final Guideline lineBtnMenuBottom;

  @NonNull
  public final Guideline lineBtnMenuTop;

  @NonNull
  public final Guideline lineCardBottom;

  @NonNull
  public final Guideline lineCardTop;

  @NonNull
  public final Guideline lineTopBgBottom;

  @NonNull
  public final ConstraintLayout mClCard;

  @NonNull
  public final PlayMyRecordView mClPlayRecord;

  @NonNull
  public final FrameLayout mFlcardContainer;

  @NonNull
  public final ImageView mIvSetting;

  @NonNull
  public final BoldTextView mIvToResult;

  @NonNull
  public final ProgressTitleBar mProgressTitleBar;

  @NonNull
  public final ReadRecordView mReadRecordView;

  @NonNull
  public final LottieAnimationView mStartAnimationView;

  @NonNull
  public final TextView mTvEmpty;

  @NonNull
  public final BoldTextView mTvSetting;

  @NonNull
  public final LottieAnimationView nextView;

  @NonNull
  public final LottieAnimationView prevView;

  /**
   * May be null; callers must check before constraining other views against it.
   */
  @Nullable
  public final Guideline lineCardLeft;

  /**
   * Nullable for the same reason as lineCardLeft.
   */
  @Nullable
  public final Guideline lineCardRight;

  /**
   * In this parameter list, lineCardLeft and lineCardRight sit between lineCardBottom and
   * lineCardTop, unlike the field order. A subclass must follow this exact sequence, because
   * swapping two Guideline or LottieAnimationView arguments still compiles.
   */
  protected ActivityAiReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline lineBtnMenuBottom, Guideline lineBtnMenuTop, Guideline lineCardBottom,
      Guideline lineCardLeft, Guideline lineCardRight,
      Guideline lineCardTop, Guideline lineTopBgBottom, ConstraintLayout mClCard,
      PlayMyRecordView mClPlayRecord, FrameLayout mFlcardContainer, ImageView mIvSetting,
      BoldTextView mIvToResult, ProgressTitleBar mProgressTitleBar, ReadRecordView mReadRecordView,
      LottieAnimationView mStartAnimationView, TextView mTvEmpty, BoldTextView mTvSetting,
      LottieAnimationView nextView, LottieAnimationView prevView) {
    // The local field count sets how many observable objects the base class tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBtnMenuBottom = lineBtnMenuBottom;
    this.lineBtnMenuTop = lineBtnMenuTop;
    this.lineCardBottom = lineCardBottom;
    this.lineCardTop = lineCardTop;
    this.lineTopBgBottom = lineTopBgBottom;
    this.mClCard = mClCard;
    this.mClPlayRecord = mClPlayRecord;
    this.mFlcardContainer = mFlcardContainer;
    this.mIvSetting = mIvSetting;
    this.mIvToResult = mIvToResult;
    this.mProgressTitleBar = mProgressTitleBar;
    this.mReadRecordView = mReadRecordView;
    this.mStartAnimationView = mStartAnimationView;
    this.mTvEmpty = mTvEmpty;
    this.mTvSetting = mTvSetting;
    this.nextView = nextView;
    this.prevView = prevView;
    this.lineCardLeft = lineCardLeft;
    this.lineCardRight = lineCardRight;
  }

  @NonNull
  public static ActivityAiReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_ai_read and returns the subclass for the resolved resource
    // variant, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityAiReadBinding>inflateInternal(inflater, R.layout.activity_ai_read, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root, whose parent-dependent layout parameters
    // are not applied yet.
    return ViewDataBinding.<ActivityAiReadBinding>inflateInternal(inflater, R.layout.activity_ai_read, null, false, component);
  }

  public static ActivityAiReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiReadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns a general binding; the view is
    // expected to be the root of activity_ai_read.
    return (ActivityAiReadBinding)bind(component, view, R.layout.activity_ai_read);
  }
}
