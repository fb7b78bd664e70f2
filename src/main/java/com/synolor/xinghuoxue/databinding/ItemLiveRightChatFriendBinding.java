/*
 * Gives typed, final access to six views of item_live_right_chat_friend: two ImageViews, a
 * RelativeLayout, two TextViews and a SuperTextView. Instances come from inflating the layout
 * through ViewDataBinding.inflateInternal or from binding an already inflated root through
 * ViewDataBinding.bind, both keyed by R.layout.item_live_right_chat_friend. The shorter overloads
 * supply DataBindingUtil.getDefaultComponent() and delegate, so every inflate path ends in
 * inflateInternal.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.synolor.xinghuoxue.R;

/**
 * Views of item_live_right_chat_friend with an id, one public field each, fixed when the binding is made.
 */
public abstract class ItemLiveRightChatFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mIvEmote;

  @NonNull
  public final ImageView mIvMessage;

  @NonNull
  public final RelativeLayout mRlEmote;

  @NonNull
  public final TextView mTvMessage;

  @NonNull
  public final TextView mTvUserAndTime;

  @NonNull
  public final SuperTextView stvReacherTag;

  /**
   * Views arrive already cast by the subclass in this parameter order, which is alphabetical by
   * field name, and stay fixed for the life of the binding.
   */
  protected ItemLiveRightChatFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mIvEmote, ImageView mIvMessage, RelativeLayout mRlEmote,
      TextView mTvMessage, TextView mTvUserAndTime, SuperTextView stvReacherTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvEmote = mIvEmote;
    this.mIvMessage = mIvMessage;
    this.mRlEmote = mRlEmote;
    this.mTvMessage = mTvMessage;
    this.mTvUserAndTime = mTvUserAndTime;
    this.stvReacherTag = stvReacherTag;
  }

  @NonNull
  public static ItemLiveRightChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRightChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveRightChatFriendBinding>inflateInternal(inflater, R.layout.item_live_right_chat_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveRightChatFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRightChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated without parent layout parameters and is not
    // attached.
    return ViewDataBinding.<ItemLiveRightChatFriendBinding>inflateInternal(inflater, R.layout.item_live_right_chat_friend, null, false, component);
  }

  public static ItemLiveRightChatFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRightChatFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated item_live_right_chat_friend; the cast narrows the
    // binding the library builds for that layout id.
    return (ItemLiveRightChatFriendBinding)bind(component, view, R.layout.item_live_right_chat_friend);
  }
}
