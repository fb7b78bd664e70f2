/*
 * Exposes the root ConstraintLayout and two AbdTextView children of
 * R.layout.view_unfamiliar_option_item as final fields. Static factories inflate or bind that
 * layout. The non-deprecated overloads add DataBindingUtil's default component and forward to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or bind with the layout id.
 * Subclasses supply the views through the protected constructor.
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

import com.synolor.common.widget.AbdTextView;
import com.synolor.xinghuoxue.R;

public abstract class ViewUnfamiliarOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mClRoot;

  @NonNull
  public final AbdTextView mTvContent;

  @NonNull
  public final AbdTextView mTvContent2;

  /**
   * mTvContent and mTvContent2 share a type, so swapping them in a subclass's call would compile
   * yet wire the wrong views.
   */
  protected ViewUnfamiliarOptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mClRoot, AbdTextView mTvContent,
      AbdTextView mTvContent2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mClRoot = mClRoot;
    this.mTvContent = mTvContent;
    this.mTvContent2 = mTvContent2;
  }

  @NonNull
  public static ViewUnfamiliarOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUnfamiliarOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so layout parameters on the layout's root view are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUnfamiliarOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to choose the binding class; the type argument only casts
    // the result.
    return ViewDataBinding.<ViewUnfamiliarOptionItemBinding>inflateInternal(inflater, R.layout.view_unfamiliar_option_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewUnfamiliarOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUnfamiliarOptionItemBinding>inflateInternal(inflater, R.layout.view_unfamiliar_option_item, null, false, component);
  }

  public static ViewUnfamiliarOptionItemBinding bind(@NonNull View view) {
    // This binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUnfamiliarOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from view_unfamiliar_option_item, since the layout id
    // chooses the binding class.
    return (ViewUnfamiliarOptionItemBinding)bind(component, view, R.layout.view_unfamiliar_option_item);
  }
}
