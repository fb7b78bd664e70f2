/*
 * Abstract binding for item_word_follow_read that declares no view fields. The static inflate and
 * bind methods return a handle typed to this layout. Overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which pass
 * R.layout.item_word_follow_read to ViewDataBinding's inflateInternal or bind.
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
 * Binding for item_word_follow_read. It exposes no view fields of its own; only the root view is reachable,
 * through the base class.
 */
public abstract class ItemWordFollowReadBinding extends ViewDataBinding {
  /**
   * Protected, so instances come from the concrete subclass; _localFieldCount is forwarded
   * unchanged.
   */
  protected ItemWordFollowReadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemWordFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWordFollowReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; in both cases root supplies the
    // layout params of the inflated root view.
    return ViewDataBinding.<ItemWordFollowReadBinding>inflateInternal(inflater, R.layout.item_word_follow_read, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWordFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the inflated view without a parent, for the caller to
    // add.
    return ViewDataBinding.<ItemWordFollowReadBinding>inflateInternal(inflater, R.layout.item_word_follow_read, null, false, component);
  }

  public static ItemWordFollowReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWordFollowReadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_word_follow_read.
    return (ItemWordFollowReadBinding)bind(component, view, R.layout.item_word_follow_read);
  }
}
