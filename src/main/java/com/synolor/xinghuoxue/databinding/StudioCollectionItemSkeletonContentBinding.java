/*
 * Abstract binding for the skeleton content layout. It holds one bindable ObservableFloat and
 * offers the inflate and bind factories. The subclass's setShimmerAlpha stores the observable and
 * subscribes to it, so each later set call on that float makes the bound views redraw with the new
 * alpha. One ObservableFloat can be given to many bindings so that they fade together.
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
 * Binding for studio_collection_item_skeleton_content: a placeholder cover and two text bars whose alpha follows the shared shimmer value.
 */
public abstract class StudioCollectionItemSkeletonContentBinding extends ViewDataBinding {
  /**
   * Change this only through setShimmerAlpha, which registers the listener and schedules the
   * rebind.
   */
  @Bindable
  protected ObservableFloat mShimmerAlpha;

  /**
   * No view fields are passed because the layout's views have no ids. The subclass keeps those
   * views privately and passes the number of observed fields.
   */
  protected StudioCollectionItemSkeletonContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static StudioCollectionItemSkeletonContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudioCollectionItemSkeletonContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of this layout.
    return (StudioCollectionItemSkeletonContentBinding)bind(component, view, R.layout.studio_collection_item_skeleton_content);
  }

  @NonNull
  public static StudioCollectionItemSkeletonContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StudioCollectionItemSkeletonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudioCollectionItemSkeletonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout id,
    // which is a subclass of this type.
    return (StudioCollectionItemSkeletonContentBinding)inflateInternal(inflater, R.layout.studio_collection_item_skeleton_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StudioCollectionItemSkeletonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (StudioCollectionItemSkeletonContentBinding)inflateInternal(inflater, R.layout.studio_collection_item_skeleton_content, null, false, component);
  }

  /**
   * May be null. The views are then drawn with alpha 0.0, fully transparent.
   */
  @Nullable
  public ObservableFloat getShimmerAlpha() {
    return mShimmerAlpha;
  }

  /**
   * Passing null unsubscribes from any previous observable, so later changes to that observable no
   * longer reach these views.
   */
  public abstract void setShimmerAlpha(@Nullable ObservableFloat shimmerAlpha);
}
