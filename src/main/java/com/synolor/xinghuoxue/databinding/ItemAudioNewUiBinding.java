/*
 * Holds typed references to the eight views of item_audio_new_ui that have an id, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in one of two base-class calls, inflateInternal or bind, both keyed by
 * R.layout.item_audio_new_ui. The concrete subclass the library builds fills the final fields in
 * its constructor. The overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to the overloads that take one, which are marked deprecated.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Views of item_audio_new_ui with an id, one public field each, fixed when the binding is made.
 */
public abstract class ItemAudioNewUiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icClassOpenStatus;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView textBeforeIndex;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Only subclasses call this, passing the views they found; _localFieldCount tells the base class
   * how many observable fields the binding tracks.
   */
  protected ItemAudioNewUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icClassOpenStatus, ImageView ivLock, ImageView ivPlaying, LinearLayout llRoot,
      TextView textBeforeIndex, TextView textNum, TextView textTime, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClassOpenStatus = icClassOpenStatus;
    this.ivLock = ivLock;
    this.ivPlaying = ivPlaying;
    this.llRoot = llRoot;
    this.textBeforeIndex = textBeforeIndex;
    this.textNum = textNum;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ItemAudioNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, and root and attachToRoot keep their LayoutInflater
    // meaning: with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioNewUiBinding>inflateInternal(inflater, R.layout.item_audio_new_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is not attached and its layout params are not
    // resolved against any parent, so the caller must add it to a container itself.
    return ViewDataBinding.<ItemAudioNewUiBinding>inflateInternal(inflater, R.layout.item_audio_new_ui, null, false, component);
  }

  public static ItemAudioNewUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioNewUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning a binding made for R.layout.item_audio_new_ui, the layout
    // id it is given here.
    return (ItemAudioNewUiBinding)bind(component, view, R.layout.item_audio_new_ui);
  }
}
