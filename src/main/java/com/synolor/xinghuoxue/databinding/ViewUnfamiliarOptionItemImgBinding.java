/*
 * Exposes a ConstraintLayout and two RoundedImageView children of
 * R.layout.view_unfamiliar_option_item_img as final fields. Static factories inflate or bind that
 * layout. The non-deprecated overloads add DataBindingUtil's default component and forward to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or bind with the layout id. In this
 * layout mClRoot is not the root view: the concrete class keeps the root separately, so callers
 * should not assume mClRoot is getRoot().
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;

public abstract class ViewUnfamiliarOptionItemImgBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final RoundedImageView mIvContent;

  @NonNull
  public final RoundedImageView mIvContent2;

  /**
   * mIvContent and mIvContent2 share a type, so their order in a subclass's call must match the
   * fields or the images would land in the wrong views.
   */
  protected ViewUnfamiliarOptionItemImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mClRoot, RoundedImageView mIvContent,
      RoundedImageView mIvContent2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mClRoot = mClRoot;
    this.mIvContent = mIvContent;
    this.mIvContent2 = mIvContent2;
  }

  @NonNull
  public static ViewUnfamiliarOptionItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUnfamiliarOptionItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the layout's root view are not resolved against
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUnfamiliarOptionItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class that inflateInternal builds.
    return ViewDataBinding.<ViewUnfamiliarOptionItemImgBinding>inflateInternal(inflater, R.layout.view_unfamiliar_option_item_img, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewUnfamiliarOptionItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUnfamiliarOptionItemImgBinding>inflateInternal(inflater, R.layout.view_unfamiliar_option_item_img, null, false, component);
  }

  public static ViewUnfamiliarOptionItemImgBinding bind(@NonNull View view) {
    // This binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUnfamiliarOptionItemImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from view_unfamiliar_option_item_img.
    return (ViewUnfamiliarOptionItemImgBinding)bind(component, view, R.layout.view_unfamiliar_option_item_img);
  }
}
