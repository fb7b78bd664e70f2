/*
 * Exposes the views of the activity_text_read_free layout as typed public fields and offers static
 * ways to obtain them. The inflate overloads create the layout, and the bind overloads wrap a view
 * that already exists. Every path ends in ViewDataBinding, which builds a concrete subclass whose
 * constructor hands each view to this class's constructor. The fields are final, so each keeps the
 * view it got at construction for the binding's whole life.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.PlayMyRecordView;

public abstract class ActivityTextReadFreeBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationViewActive;

  @NonNull
  public final LottieAnimationView animationViewDefault;

  @NonNull
  public final LottieAnimationView animationViewYinfu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Guideline lineAnimationviewBottom;

  @NonNull
  public final Guideline lineAnimationviewTop;

  @NonNull
  public final Guideline lineBtnMenuBottom;

  @NonNull
  public final Guideline lineBtnMenuTop;

  /**
   * The only nullable field: the Sw600dp subclass passes null here because its id table has no
   * line_title_start entry, so callers must check before using it.
   */
  @Nullable
  public final Guideline lineTitleStart;

  @NonNull
  public final Guideline lineTopBgBottom;

  @NonNull
  public final PlayMyRecordView mClPlayRecord;

  @NonNull
  public final ImageView mReadRecordView;

  @NonNull
  public final BoldTextView tvDuration;

  /**
   * Stores the views in field order without checking them; _localFieldCount is how many observable
   * fields the subclass watches, and both subclasses shown pass 0.
   */
  protected ActivityTextReadFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationViewActive, LottieAnimationView animationViewDefault,
      LottieAnimationView animationViewYinfu, ImageView ivBack, Guideline lineAnimationviewBottom,
      Guideline lineAnimationviewTop, Guideline lineBtnMenuBottom, Guideline lineBtnMenuTop,
      Guideline lineTitleStart, Guideline lineTopBgBottom, PlayMyRecordView mClPlayRecord,
      ImageView mReadRecordView, BoldTextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationViewActive = animationViewActive;
    this.animationViewDefault = animationViewDefault;
    this.animationViewYinfu = animationViewYinfu;
    this.ivBack = ivBack;
    this.lineAnimationviewBottom = lineAnimationviewBottom;
    this.lineAnimationviewTop = lineAnimationviewTop;
    this.lineBtnMenuBottom = lineBtnMenuBottom;
    this.lineBtnMenuTop = lineBtnMenuTop;
    this.lineTitleStart = lineTitleStart;
    this.lineTopBgBottom = lineTopBgBottom;
    this.mClPlayRecord = mClPlayRecord;
    this.mReadRecordView = mReadRecordView;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public static ActivityTextReadFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent so callers need not have one; root and
    // attachToRoot keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTextReadFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextReadFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.activity_text_read_free and returns the binding built for
    // it, typed as this class.
    return ViewDataBinding.<ActivityTextReadFreeBinding>inflateInternal(inflater, R.layout.activity_text_read_free, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTextReadFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTextReadFreeBinding>inflateInternal(inflater, R.layout.activity_text_read_free, null, false, component);
  }

  public static ActivityTextReadFreeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextReadFreeBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id and view to ViewDataBinding.bind and casts its result to this type.
    return (ActivityTextReadFreeBinding)bind(component, view, R.layout.activity_text_read_free);
  }
}
