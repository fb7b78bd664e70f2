/*
 * Abstract binding for the skeleton title layout. It holds one bindable ObservableFloat and offers
 * the inflate and bind factories. The subclass's setShimmerAlpha stores the observable and listens
 * to it, so every later set on the float redraws the single placeholder bar with the new alpha.
 * Giving the same ObservableFloat to this and other skeleton bindings makes them fade in step.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binding for studio_collection_item_skeleton_title: one placeholder bar whose alpha follows the shared shimmer value.
 */
public abstract class StudioCollectionItemSkeletonTitleBinding extends ViewDataBinding {
  /**
   * Change this only through setShimmerAlpha, which registers the listener and schedules the
   * rebind.
   */
  @Bindable
  protected ObservableFloat mShimmerAlpha;

  /**
   * No view fields are passed because the layout's views carry no ids. The subclass keeps the bar
   * privately and passes its count of observed fields.
   */
  protected StudioCollectionItemSkeletonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static StudioCollectionItemSkeletonTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudioCollectionItemSkeletonTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of this layout.
    return (StudioCollectionItemSkeletonTitleBinding)bind(component, view, R.layout.studio_collection_item_skeleton_title);
  }

  @NonNull
  public static StudioCollectionItemSkeletonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StudioCollectionItemSkeletonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudioCollectionItemSkeletonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout id, a
    // subclass of this type.
    return (StudioCollectionItemSkeletonTitleBinding)inflateInternal(inflater, R.layout.studio_collection_item_skeleton_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StudioCollectionItemSkeletonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (StudioCollectionItemSkeletonTitleBinding)inflateInternal(inflater, R.layout.studio_collection_item_skeleton_title, null, false, component);
  }

  /**
   * May be null. The views are then drawn with alpha 0.0, fully transparent.
   */
  @Nullable
  public ObservableFloat getShimmerAlpha() {
    return mShimmerAlpha;
  }

  /**
   * Passing null unsubscribes from the previous observable, so its later changes stop reaching the
   * bar.
   */
  public abstract void setShimmerAlpha(@Nullable ObservableFloat shimmerAlpha);
}
