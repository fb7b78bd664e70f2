/*
 * Declares the view fields that every implementation of one layout shares, namely a guideline, a
 * progress title bar and a ViewPager2, and adds static factories. The inflate overloads all end in
 * inflateInternal with R.layout.activity_preview_word_test, filling in a null parent, false for
 * attaching or the default component when the caller leaves them out. The bind overloads wrap a
 * view that is already inflated.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar;

public abstract class ActivityPreviewWordTestBinding extends ViewDataBinding {
  @NonNull
  public final Guideline lineTitleBarBottom;

  @NonNull
  public final ProgressTitleBar mProgressTitleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses pass views already cast from their bindings array; the fields are final, so each
   * view stays fixed for the life of the binding.
   */
  protected ActivityPreviewWordTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline lineTitleBarBottom, ProgressTitleBar mProgressTitleBar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineTitleBarBottom = lineTitleBarBottom;
    this.mProgressTitleBar = mProgressTitleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPreviewWordTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the new root is added to parent; with false, parent only supplies
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityPreviewWordTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewWordTestBinding>inflateInternal(inflater, R.layout.activity_preview_word_test, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityPreviewWordTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewWordTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes have no container to be resolved against, and
    // the root is not attached anywhere.
    return ViewDataBinding.<ActivityPreviewWordTestBinding>inflateInternal(inflater, R.layout.activity_preview_word_test, null, false, component);
  }

  public static ActivityPreviewWordTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewWordTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of activity_preview_word_test, since the layout id is passed to
    // bind and the result is cast to this type.
    return (ActivityPreviewWordTestBinding)bind(component, view, R.layout.activity_preview_word_test);
  }
}
