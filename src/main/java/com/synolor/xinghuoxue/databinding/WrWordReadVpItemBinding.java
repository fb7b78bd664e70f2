/*
 * Exposes tvWord, the only id-bearing view of wr_word_read_vp_item, and gives static factories to
 * inflate or bind that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). They funnel into inflateInternal or the base bind with
 * R.layout.wr_word_read_vp_item, which return the implementation that suits the layout variant.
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
 * Public type for wr_word_read_vp_item.
 */
public abstract class WrWordReadVpItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvWord;

  /**
   * Subclasses pass the view mapped to slot 1 as tvWord and declare 0 local fields.
   */
  protected WrWordReadVpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWord = tvWord;
  }

  @NonNull
  public static WrWordReadVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; a non-null root supplies
    // layout parameters either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WrWordReadVpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrWordReadVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WrWordReadVpItemBinding>inflateInternal(inflater, R.layout.wr_word_read_vp_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WrWordReadVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot leave the tree detached; the caller adds getRoot() to a
    // parent.
    return ViewDataBinding.<WrWordReadVpItemBinding>inflateInternal(inflater, R.layout.wr_word_read_vp_item, null, false, component);
  }

  public static WrWordReadVpItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrWordReadVpItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class wraps the given view.
    return (WrWordReadVpItemBinding)bind(component, view, R.layout.wr_word_read_vp_item);
  }
}
