/*
 * Gives typed, final handles to the six views of the item_live_right_chat_mine layout: user
 * avatar, name-and-time text, message text, message image, and an emote container with its image.
 * Callers get an instance by inflating the layout or by binding a view already inflated from it.
 * Every overload ends in ViewDataBinding.bind or inflateInternal with this same layout resource.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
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

import com.synolor.xinghuoxue.R;

public abstract class ItemLiveRightChatMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mIvEmote;

  @NonNull
  public final ImageView mIvMessage;

  @NonNull
  public final ImageView mIvUserAvatar;

  @NonNull
  public final RelativeLayout mRlEmote;

  @NonNull
  public final TextView mTvMessage;

  @NonNull
  public final TextView mTvUserAndTime;

  /**
   * Parameters follow the field names in alphabetical order, and a subclass must pass its views in
   * exactly that order; swapping the two TextViews would still compile but point mTvMessage and
   * mTvUserAndTime at each other's views.
   */
  protected ItemLiveRightChatMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mIvEmote, ImageView mIvMessage, ImageView mIvUserAvatar, RelativeLayout mRlEmote,
      TextView mTvMessage, TextView mTvUserAndTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvEmote = mIvEmote;
    this.mIvMessage = mIvMessage;
    this.mIvUserAvatar = mIvUserAvatar;
    this.mRlEmote = mRlEmote;
    this.mTvMessage = mTvMessage;
    this.mTvUserAndTime = mTvUserAndTime;
  }

  /**
   * Use this when the view was already inflated from this layout; the lookup is keyed by
   * R.layout.item_live_right_chat_mine, not by the view's class.
   */
  public static ItemLiveRightChatMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRightChatMineBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemLiveRightChatMineBinding) bind(bindingComponent, view, R.layout.item_live_right_chat_mine);
  }

  @NonNull
  public static ItemLiveRightChatMineBinding inflate(@NonNull LayoutInflater inflater) {
    // The chain ends in inflateInternal with a null root and attachToRoot false, so the inflated
    // root's layout_ attributes have no parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveRightChatMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveRightChatMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemLiveRightChatMineBinding)inflateInternal(inflater, R.layout.item_live_right_chat_mine, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemLiveRightChatMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemLiveRightChatMineBinding)inflateInternal(inflater, R.layout.item_live_right_chat_mine, null, false, bindingComponent);
  }
}
