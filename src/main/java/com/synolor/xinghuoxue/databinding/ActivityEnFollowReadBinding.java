/*
 * Holds typed references to the views of the activity_en_follow_read layout, plus static factories
 * that either inflate that layout or wrap a view that was already inflated. Every factory passes
 * through ViewDataBinding, which builds the concrete subclass. That subclass then calls the
 * protected constructor with the views in a fixed order, and the constructor stores them in final
 * fields. Callers can then reach the tips views, content container, list, title bar and progress
 * bar without looking them up.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.widget.TitleBarNew;

public abstract class ActivityEnFollowReadBinding extends ViewDataBinding {
  @NonNull
  public final CommonTipsView mCommonTipsView;

  @NonNull
  public final GifTipsView mGifTipsView;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBarNew mTitleView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A subclass must pass the views in exactly this order, and each one lands in the field of the
   * same name; nothing here checks them for null.
   */
  protected ActivityEnFollowReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTipsView mCommonTipsView, GifTipsView mGifTipsView, LinearLayout mLlContent,
      RecyclerView mRecyclerView, TitleBarNew mTitleView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCommonTipsView = mCommonTipsView;
    this.mGifTipsView = mGifTipsView;
    this.mLlContent = mLlContent;
    this.mRecyclerView = mRecyclerView;
    this.mTitleView = mTitleView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityEnFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so a caller that has no custom DataBindingComponent can
    // leave it out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEnFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout parameters for the inflated
    // root view without adding the view to it.
    return ViewDataBinding.<ActivityEnFollowReadBinding>inflateInternal(inflater, R.layout.activity_en_follow_read, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnFollowReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEnFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached, and its root gets no parent
    // layout parameters until it is added somewhere.
    return ViewDataBinding.<ActivityEnFollowReadBinding>inflateInternal(inflater, R.layout.activity_en_follow_read, null, false, component);
  }

  @Deprecated
  public static ActivityEnFollowReadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which concrete binding to build for the view; that call
    // returns a plain ViewDataBinding, hence the cast.
    return (ActivityEnFollowReadBinding)bind(component, view, R.layout.activity_en_follow_read);
  }

  public static ActivityEnFollowReadBinding bind(@NonNull View view) {
    // Same as the overload above, but with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
