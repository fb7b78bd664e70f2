/*
 * Gives typed access to three views of the word test layout: the btnSubmit text view, the
 * ProgressTitleBar and a ViewPager2. A subclass for each layout variant finds the views and passes
 * them to the protected constructor, which stores them after the base class is set up. The static
 * inflate methods inflate activity_wr_word_test and return its binding, and bind wraps a view
 * already inflated from that layout. Overloads without a component take the default one from
 * DataBindingUtil.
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
 * Public type for activity_wr_word_test.
 */
public abstract class ActivityWrWordTestBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSubmit;

  @NonNull
  public final com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar mProgressTitleBar;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; both subclasses here
   * pass 0.
   */
  protected ActivityWrWordTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnSubmit,
      com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar mProgressTitleBar,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.mProgressTitleBar = mProgressTitleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityWrWordTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWrWordTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the root are not applied, and the view is
    // returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWrWordTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWrWordTestBinding>inflateInternal(inflater, R.layout.activity_wr_word_test, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWrWordTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWrWordTestBinding>inflateInternal(inflater, R.layout.activity_wr_word_test, null, false, component);
  }

  public static ActivityWrWordTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWrWordTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_wr_word_test, since the result is cast to this type.
    return (ActivityWrWordTestBinding)bind(component, view, R.layout.activity_wr_word_test);
  }
}
