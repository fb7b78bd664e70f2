/*
 * Declares the typed view holder for layout_live_portraint_layout: eleven public final view
 * fields, each set once by the protected constructor that a subclass calls after locating the
 * views. The static methods are the entry points. Each overload without a component argument fills
 * in DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. The twin either
 * inflates R.layout.layout_live_portraint_layout through inflateInternal or wraps an existing view
 * through bind.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.live.widget.EmoteLayout;
import pl.droidsonroids.gif.GifImageView;

/**
 * Views of layout_live_portraint_layout with an id, one public field each, fixed when the binding is made.
 */
public abstract class LayoutLivePortraintLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView mBtnRaiseHandFGifPor;

  @NonNull
  public final ImageView mBtnRaiseHandPor;

  @NonNull
  public final ImageView mBtnSendEmote3;

  @NonNull
  public final ImageView mEditIvPor;

  @NonNull
  public final EditText mEditTextPor;

  @NonNull
  public final EmoteLayout mEmoteLayout3;

  @NonNull
  public final ImageView mIvSelectImgPor;

  @NonNull
  public final LinearLayout mLlInputView;

  @NonNull
  public final RecyclerView mRvPortraitChat;

  @NonNull
  public final TextView mTvTitle;

  /**
   * This is a LinearLayout field named root. It differs from the _root View handed to the base
   * class, and from the parent ViewGroup that the inflate methods also call root.
   */
  @NonNull
  public final LinearLayout root;

  protected LayoutLivePortraintLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GifImageView mBtnRaiseHandFGifPor, ImageView mBtnRaiseHandPor,
      ImageView mBtnSendEmote3, ImageView mEditIvPor, EditText mEditTextPor,
      EmoteLayout mEmoteLayout3, ImageView mIvSelectImgPor, LinearLayout mLlInputView,
      RecyclerView mRvPortraitChat, TextView mTvTitle, LinearLayout root) {
    // super must run first in Java; _localFieldCount tells the base class how many observable
    // fields it will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnRaiseHandFGifPor = mBtnRaiseHandFGifPor;
    this.mBtnRaiseHandPor = mBtnRaiseHandPor;
    this.mBtnSendEmote3 = mBtnSendEmote3;
    this.mEditIvPor = mEditIvPor;
    this.mEditTextPor = mEditTextPor;
    this.mEmoteLayout3 = mEmoteLayout3;
    this.mIvSelectImgPor = mIvSelectImgPor;
    this.mLlInputView = mLlInputView;
    this.mRvPortraitChat = mRvPortraitChat;
    this.mTvTitle = mTvTitle;
    // Each argument is stored as given, so a subclass must pass the views in this parameter order.
    this.root = root;
  }

  @NonNull
  public static LayoutLivePortraintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to the parent root; the binding is
    // returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLivePortraintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here ties this binding type to layout_live_portraint_layout.
    return ViewDataBinding.<LayoutLivePortraintLayoutBinding>inflateInternal(inflater, R.layout.layout_live_portraint_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLivePortraintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent and with attachToRoot false, so the caller must add the root
    // view to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLivePortraintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null as the parent and false for attaching, the new views stay detached.
    return ViewDataBinding.<LayoutLivePortraintLayoutBinding>inflateInternal(inflater, R.layout.layout_live_portraint_layout, null, false, component);
  }

  public static LayoutLivePortraintLayoutBinding bind(@NonNull View view) {
    // The view must be the top of a layout_live_portraint_layout tree, and the default component
    // is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLivePortraintLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for this layout id; the cast narrows it to this type.
    return (LayoutLivePortraintLayoutBinding)bind(component, view, R.layout.layout_live_portraint_layout);
  }
}
