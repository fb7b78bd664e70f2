/*
 * Gives callers a typed handle on live_right_chat_layout, whose seven views with ids are exposed
 * as final public fields: two ImageViews, two TextViews, an EditText, a RecyclerView and an
 * EmoteLayout. All static factories end in ViewDataBinding.inflateInternal or bind with
 * R.layout.live_right_chat_layout. The subclass built for that layout fills the fields through the
 * protected constructor. Calls without a component use DataBindingUtil.getDefaultComponent().
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.live.widget.EmoteLayout;

/**
 * Views of live_right_chat_layout with an id, one public field each, fixed when the binding is made.
 */
public abstract class LiveRightChatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mBtnSendEmote2;

  @NonNull
  public final TextView mBtnSendRight;

  @NonNull
  public final EditText mEditTextRight;

  /**
   * EmoteLayout is the app's own view class from the live widget package; the subclass casts slot
   * 4 to it.
   */
  @NonNull
  public final EmoteLayout mEmoteLayout2;

  @NonNull
  public final ImageView mIvCloseRightChat;

  @NonNull
  public final RecyclerView mRvRightChat;

  @NonNull
  public final TextView mTvRightChatTitle;

  /**
   * Parameters are in name order, not slot order: LiveRightChatLayoutBindingImpl passes slot 6 as
   * mBtnSendEmote2, slot 7 as mBtnSendRight and slot 1 last as mTvRightChatTitle. Reordering a
   * parameter therefore means reordering those casts too.
   */
  protected LiveRightChatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mBtnSendEmote2, TextView mBtnSendRight, EditText mEditTextRight,
      EmoteLayout mEmoteLayout2, ImageView mIvCloseRightChat, RecyclerView mRvRightChat,
      TextView mTvRightChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnSendEmote2 = mBtnSendEmote2;
    this.mBtnSendRight = mBtnSendRight;
    this.mEditTextRight = mEditTextRight;
    this.mEmoteLayout2 = mEmoteLayout2;
    this.mIvCloseRightChat = mIvCloseRightChat;
    this.mRvRightChat = mRvRightChat;
    this.mTvRightChatTitle = mTvRightChatTitle;
  }

  @NonNull
  public static LiveRightChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRightChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveRightChatLayoutBinding>inflateInternal(inflater, R.layout.live_right_chat_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LiveRightChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveRightChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attachToRoot, so the view comes back detached.
    return ViewDataBinding.<LiveRightChatLayoutBinding>inflateInternal(inflater, R.layout.live_right_chat_layout, null, false, component);
  }

  public static LiveRightChatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveRightChatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a live_right_chat_layout; if a binding is already stored on it,
    // that one is returned.
    return (LiveRightChatLayoutBinding)bind(component, view, R.layout.live_right_chat_layout);
  }
}
