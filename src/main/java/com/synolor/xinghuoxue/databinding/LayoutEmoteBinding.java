/*
 * Gives typed access to the four ImageViews of layout_emote, and provides the static ways to get a
 * binding for that layout. Inflating goes through ViewDataBinding.inflateInternal and binding an
 * existing view goes through ViewDataBinding.bind, both keyed by R.layout.layout_emote. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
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

import com.synolor.xinghuoxue.R;

/**
 * Views of layout_emote with an id, one public field each, fixed when the binding is made.
 */
public abstract class LayoutEmoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mIvbx;

  @NonNull
  public final ImageView mIvdz;

  @NonNull
  public final ImageView mIvgz;

  @NonNull
  public final ImageView mIvxh;

  /**
   * Only subclasses call this, passing views already cast from the mapped array; _localFieldCount
   * is the number of observed fields the subclass tracks, which is 0 in LayoutEmoteBindingImpl.
   */
  protected LayoutEmoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mIvbx, ImageView mIvdz, ImageView mIvgz, ImageView mIvxh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvbx = mIvbx;
    this.mIvdz = mIvdz;
    this.mIvgz = mIvgz;
    this.mIvxh = mIvxh;
  }

  @NonNull
  public static LayoutEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmoteBinding>inflateInternal(inflater, R.layout.layout_emote, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root gets no layout parameters from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static LayoutEmoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEmoteBinding>inflateInternal(inflater, R.layout.layout_emote, null, false, component);
  }

  /**
   * view should be the root of an inflated layout_emote; the framework's result is cast to this
   * type.
   */
  public static LayoutEmoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEmoteBinding)bind(component, view, R.layout.layout_emote);
  }
}
