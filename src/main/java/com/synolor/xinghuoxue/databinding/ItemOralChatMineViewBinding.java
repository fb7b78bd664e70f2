/*
 * Exposes the three id-bearing views of item_oral_chat_mine_view, two ImageViews and a TextView,
 * in final public fields set once by the constructor. inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an inflated view. Both use
 * R.layout.item_oral_chat_mine_view and default to DataBindingUtil.getDefaultComponent(). Two
 * subclasses fill the fields, one for the default layout and one for sw600dp, each from slots 1, 2
 * and 3.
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
 * Public type for item_oral_chat_mine_view.
 */
public abstract class ItemOralChatMineViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mIvPlaySounds;

  @NonNull
  public final android.widget.TextView mTvDurations;

  @NonNull
  public final android.widget.ImageView mivSendLoading;

  /**
   * Both subclasses pass slots 1, 2 and 3 in this order, so each layout variant must carry all
   * three ids.
   */
  protected ItemOralChatMineViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mIvPlaySounds,
      android.widget.TextView mTvDurations,
      android.widget.ImageView mivSendLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvPlaySounds = mIvPlaySounds;
    this.mTvDurations = mTvDurations;
    this.mivSendLoading = mivSendLoading;
  }

  @NonNull
  public static ItemOralChatMineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOralChatMineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOralChatMineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only takes root's layout params.
    return ViewDataBinding.<ItemOralChatMineViewBinding>inflateInternal(inflater, R.layout.item_oral_chat_mine_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOralChatMineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOralChatMineViewBinding>inflateInternal(inflater, R.layout.item_oral_chat_mine_view, null, false, component);
  }

  public static ItemOralChatMineViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOralChatMineViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result, whichever of the two subclasses it is.
    return (ItemOralChatMineViewBinding)bind(component, view, R.layout.item_oral_chat_mine_view);
  }
}
