/*
 * Exposes the six views of activity_text_follow_read: a tips view, a GIF tips view, a content
 * LinearLayout, a RecyclerView, a TitleBarNew title bar and a ProgressBar. Callers get them as
 * typed fields instead of looking them up by id. The bind overloads wrap an existing hierarchy,
 * and the inflate overloads create one from R.layout.activity_text_follow_read first. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * call the library and cast to this type.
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

public abstract class ActivityTextFollowReadBinding extends ViewDataBinding {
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
   * The parameter order follows the field names alphabetically, so it differs from the order of
   * the views in the layout.
   */
  protected ActivityTextFollowReadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTipsView mCommonTipsView, GifTipsView mGifTipsView,
      LinearLayout mLlContent, RecyclerView mRecyclerView, TitleBarNew mTitleView,
      ProgressBar progressBar) {
    // Passes zero observable fields up from the subclass, so the superclass watches nothing on
    // this binding's behalf.
    super(_bindingComponent, _root, _localFieldCount);
    this.mCommonTipsView = mCommonTipsView;
    this.mGifTipsView = mGifTipsView;
    this.mLlContent = mLlContent;
    this.mRecyclerView = mRecyclerView;
    this.mTitleView = mTitleView;
    this.progressBar = progressBar;
  }

  public static ActivityTextFollowReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTextFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextFollowReadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the base binding returned by the
    // library.
    return (ActivityTextFollowReadBinding)bind(component, view, R.layout.activity_text_follow_read);
  }

  @Deprecated
  @NonNull
  public static ActivityTextFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the hierarchy is added to root, and the binding still points at
    // the inflated layout root.
    return (ActivityTextFollowReadBinding)inflateInternal(inflater, R.layout.activity_text_follow_read, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextFollowReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTextFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the content root stays detached and its layout_* attributes go
    // unresolved.
    return (ActivityTextFollowReadBinding)inflateInternal(inflater, R.layout.activity_text_follow_read, null, false, component);
  }
}
