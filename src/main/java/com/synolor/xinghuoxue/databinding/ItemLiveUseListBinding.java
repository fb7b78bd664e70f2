/*
 * Exposes the views of the item_live_use_list layout as typed final fields. Besides ordinary
 * ImageView, TextView and View children, it includes a TXCloudVideoView and a GifImageView from
 * the android-gif-drawable library. All bind and inflate overloads resolve through ViewDataBinding
 * with R.layout.item_live_use_list. The shorter overloads add
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.synolor.xinghuoxue.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ItemLiveUseListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMicro;

  @NonNull
  public final GifImageView mIvHandGif;

  @NonNull
  public final TXCloudVideoView mTXCloudVideoView;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvTeacherName;

  @NonNull
  public final View mViewStr;

  /**
   * Parameter order is alphabetical by field name, and the subclass passes views in that order;
   * mTvName and mTvTeacherName are both TextViews, so swapping them would compile but attach each
   * field to the other's view.
   */
  protected ItemLiveUseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMicro, GifImageView mIvHandGif, TXCloudVideoView mTXCloudVideoView,
      TextView mTvName, TextView mTvTeacherName, View mViewStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMicro = ivMicro;
    this.mIvHandGif = mIvHandGif;
    this.mTXCloudVideoView = mTXCloudVideoView;
    this.mTvName = mTvName;
    this.mTvTeacherName = mTvTeacherName;
    this.mViewStr = mViewStr;
  }

  public static ItemLiveUseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveUseListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemLiveUseListBinding) bind(bindingComponent, view, R.layout.item_live_use_list);
  }

  @NonNull
  public static ItemLiveUseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveUseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false behaves like the one-argument overload; a non-null root
    // gives the inflated view its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveUseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemLiveUseListBinding)inflateInternal(inflater, R.layout.item_live_use_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemLiveUseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes null and false explicitly, so the result is a detached view whose binding must be
    // added to a parent by the caller.
    return (ItemLiveUseListBinding)inflateInternal(inflater, R.layout.item_live_use_list, null, false, bindingComponent);
  }
}
