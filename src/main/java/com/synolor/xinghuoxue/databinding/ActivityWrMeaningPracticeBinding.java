/*
 * Exposes typed fields for the five id-bearing views of the activity_wr_meaning_practice layout: a
 * submit image, a ProgressTitleBar, an SVGAImageView, a LottieAnimationView and a ViewPager2. It
 * also offers static factories that inflate the layout or bind an existing view of it. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and forward to those taking
 * one, which pass R.layout.activity_wr_meaning_practice to ViewDataBinding.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar;

public abstract class ActivityWrMeaningPracticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final ProgressTitleBar mProgressTitleBar;

  @NonNull
  public final SVGAImageView mSVGAImageViewResult;

  @NonNull
  public final LottieAnimationView nextView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then assigns the five
   * views once; parameters are in field-name order, which callers constructing this must follow.
   */
  protected ActivityWrMeaningPracticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnSubmit, ProgressTitleBar mProgressTitleBar,
      SVGAImageView mSVGAImageViewResult, LottieAnimationView nextView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.mProgressTitleBar = mProgressTitleBar;
    this.mSVGAImageViewResult = mSVGAImageViewResult;
    this.nextView = nextView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityWrMeaningPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, Object) overload, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWrMeaningPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWrMeaningPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root adds the tree there, while the binding still refers to the layout's own
    // root view.
    return ViewDataBinding.<ActivityWrMeaningPracticeBinding>inflateInternal(inflater, R.layout.activity_wr_meaning_practice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWrMeaningPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view is unparented until the
    // caller places it.
    return ViewDataBinding.<ActivityWrMeaningPracticeBinding>inflateInternal(inflater, R.layout.activity_wr_meaning_practice, null, false, component);
  }

  public static ActivityWrMeaningPracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWrMeaningPracticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so ViewDataBinding builds the binding that matches view, then narrows
    // the result to this type.
    return (ActivityWrMeaningPracticeBinding)bind(component, view, R.layout.activity_wr_meaning_practice);
  }
}
