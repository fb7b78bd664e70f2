/*
 * Holds typed references to the two TextViews, mTv1 and mTv2, of the item_live_right_chat_other
 * layout. The bind overloads wrap a view already inflated from that layout, and the inflate
 * overloads create a new one. All of them end in ViewDataBinding.bind or inflateInternal with
 * R.layout.item_live_right_chat_other. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public abstract class ItemLiveRightChatOtherBinding extends ViewDataBinding {
  @NonNull
  public final TextView mTv1;

  @NonNull
  public final TextView mTv2;

  /**
   * mTv1 and mTv2 share a type, so a subclass passing them in the wrong order would compile yet
   * swap the fields; the parameter order here is the contract.
   */
  protected ItemLiveRightChatOtherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mTv1, TextView mTv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTv1 = mTv1;
    this.mTv2 = mTv2;
  }

  public static ItemLiveRightChatOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRightChatOtherBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemLiveRightChatOtherBinding) bind(bindingComponent, view, R.layout.item_live_right_chat_other);
  }

  @NonNull
  public static ItemLiveRightChatOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveRightChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root. Either way, a non-null root
    // supplies the layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveRightChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemLiveRightChatOtherBinding)inflateInternal(inflater, R.layout.item_live_right_chat_other, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemLiveRightChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemLiveRightChatOtherBinding)inflateInternal(inflater, R.layout.item_live_right_chat_other, null, false, bindingComponent);
  }
}
