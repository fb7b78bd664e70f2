/*
 * Holds typed references to the thirteen id-carrying views of the activity_wr_word_read layout.
 * These are four Guidelines, a card ConstraintLayout, a FrameLayout container, an ImageView, three
 * LottieAnimationView fields and the PlayMyRecordView, ProgressTitleBar and ReadRecordView
 * widgets. Static factories either inflate R.layout.activity_wr_word_read through
 * ViewDataBinding.inflateInternal or wrap an existing root through the base bind. A concrete
 * subclass supplies the views through the protected constructor, and each one is kept in a final
 * field for the binding's whole life.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.PlayMyRecordView;
import com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar;
import com.synolor.xinghuoxue.control.english.widget.ReadRecordView;

public abstract class ActivityWrWordReadBinding extends ViewDataBinding {
  @NonNull
  public final Guideline lineBtnMenuBottom;

  @NonNull
  public final Guideline lineBtnMenuTop;

  @NonNull
  public final Guideline lineVpBottom;

  @NonNull
  public final Guideline lineVpTop;

  @NonNull
  public final ConstraintLayout mClCard;

  @NonNull
  public final PlayMyRecordView mClPlayRecord;

  @NonNull
  public final FrameLayout mFlcardContainer;

  @NonNull
  public final ImageView mIvToResult;

  @NonNull
  public final ProgressTitleBar mProgressTitleBar;

  @NonNull
  public final ReadRecordView mReadRecordView;

  @NonNull
  public final LottieAnimationView mStartAnimationView;

  @NonNull
  public final LottieAnimationView nextView;

  @NonNull
  public final LottieAnimationView prevView;

  /**
   * Subclasses must pass views in this parameter order. The four Guidelines, and also the three
   * LottieAnimationView fields, share a type, so a swapped argument still compiles but sets the
   * wrong field.
   */
  protected ActivityWrWordReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline lineBtnMenuBottom, Guideline lineBtnMenuTop, Guideline lineVpBottom,
      Guideline lineVpTop, ConstraintLayout mClCard, PlayMyRecordView mClPlayRecord,
      FrameLayout mFlcardContainer, ImageView mIvToResult, ProgressTitleBar mProgressTitleBar,
      ReadRecordView mReadRecordView, LottieAnimationView mStartAnimationView,
      LottieAnimationView nextView, LottieAnimationView prevView) {
    // The local field count given here is how many observable fields the base class tracks; both
    // read-layout subclasses pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBtnMenuBottom = lineBtnMenuBottom;
    this.lineBtnMenuTop = lineBtnMenuTop;
    this.lineVpBottom = lineVpBottom;
    this.lineVpTop = lineVpTop;
    this.mClCard = mClCard;
    this.mClPlayRecord = mClPlayRecord;
    this.mFlcardContainer = mFlcardContainer;
    this.mIvToResult = mIvToResult;
    this.mProgressTitleBar = mProgressTitleBar;
    this.mReadRecordView = mReadRecordView;
    this.mStartAnimationView = mStartAnimationView;
    this.nextView = nextView;
    this.prevView = prevView;
  }

  @NonNull
  public static ActivityWrWordReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil. With attachToRoot false, root
    // only provides layout params and the new tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWrWordReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWrWordReadBinding>inflateInternal(inflater, R.layout.activity_wr_word_read, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWrWordReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached and lacks parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWrWordReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give the same result as the one-argument overload.
    return ViewDataBinding.<ActivityWrWordReadBinding>inflateInternal(inflater, R.layout.activity_wr_word_read, null, false, component);
  }

  public static ActivityWrWordReadBinding bind(@NonNull View view) {
    // Wraps a view that is already the root of an inflated activity_wr_word_read, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWrWordReadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind is asked for R.layout.activity_wr_word_read, whose
    // bindings extend this class.
    return (ActivityWrWordReadBinding)bind(component, view, R.layout.activity_wr_word_read);
  }
}
