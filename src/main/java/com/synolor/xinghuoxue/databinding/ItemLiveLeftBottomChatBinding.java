/*
 * Wraps the item_live_left_bottom_chat layout with two public view fields, an ImageView and a
 * TextView, and offers the factory methods to get a binding for it. Each inflate overload inflates
 * R.layout.item_live_left_bottom_chat through ViewDataBinding.inflateInternal, and each bind
 * overload attaches to a root already inflated from that layout. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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

import com.synolor.xinghuoxue.R;

/**
 * Views of item_live_left_bottom_chat with an id, one public field each, fixed when the binding is made.
 */
public abstract class ItemLiveLeftBottomChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mIvEmote;

  @NonNull
  public final TextView mTvMsg;

  /**
   * Only subclasses call this; the two views arrive already found and are fixed in final fields,
   * while _localFieldCount is handed to the base class.
   */
  protected ItemLiveLeftBottomChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mIvEmote, TextView mTvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvEmote = mIvEmote;
    this.mTvMsg = mTvMsg;
  }

  @NonNull
  public static ItemLiveLeftBottomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new root is added to root at once; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveLeftBottomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is declared as Object; the base class expects it to be a DataBindingComponent or
    // null.
    return ViewDataBinding.<ItemLiveLeftBottomChatBinding>inflateInternal(inflater, R.layout.item_live_left_bottom_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveLeftBottomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveLeftBottomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveLeftBottomChatBinding>inflateInternal(inflater, R.layout.item_live_left_bottom_chat, null, false, component);
  }

  public static ItemLiveLeftBottomChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveLeftBottomChatBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated item_live_left_bottom_chat for this cast to hold.
    return (ItemLiveLeftBottomChatBinding)bind(component, view, R.layout.item_live_left_bottom_chat);
  }
}
