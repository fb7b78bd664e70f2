/*
 * Exposes the RecyclerView of live_left_bottom_chat_layout as a final public field, along with the
 * static methods that build a binding around that layout. inflate overloads delegate to
 * ViewDataBinding.inflateInternal and bind overloads to ViewDataBinding.bind, both keyed by
 * R.layout.live_left_bottom_chat_layout. DataBindingUtil's default component is used when none is
 * given.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.xinghuoxue.R;

/**
 * Views of live_left_bottom_chat_layout with an id, one public field each, fixed when the binding is made.
 */
public abstract class LiveLeftBottomChatLayoutBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the binding attaches no adapter or layout manager, so the caller
   * must add them before the list shows anything.
   */
  @NonNull
  public final RecyclerView mRvLeftBottomChat;

  protected LiveLeftBottomChatLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mRvLeftBottomChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRvLeftBottomChat = mRvLeftBottomChat;
  }

  /**
   * root supplies layout parameters, and when attachToRoot is true the inflated view is also added
   * to root.
   */
  @NonNull
  public static LiveLeftBottomChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveLeftBottomChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveLeftBottomChatLayoutBinding>inflateInternal(inflater, R.layout.live_left_bottom_chat_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, which leaves the caller to add getRoot() to a
   * container.
   */
  @NonNull
  public static LiveLeftBottomChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveLeftBottomChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveLeftBottomChatLayoutBinding>inflateInternal(inflater, R.layout.live_left_bottom_chat_layout, null, false, component);
  }

  public static LiveLeftBottomChatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gets the binding for view with the given component and casts it; view is expected to be the
   * root of live_left_bottom_chat_layout.
   */
  @Deprecated
  public static LiveLeftBottomChatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveLeftBottomChatLayoutBinding)bind(component, view, R.layout.live_left_bottom_chat_layout);
  }
}
