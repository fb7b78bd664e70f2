/*
 * Abstract data binding type for the wr_dialog_word_detail layout, exposing a close ImageView,
 * previous and next ImageViews and a ViewPager2 as final fields. Instances come only from the
 * static inflate and bind methods, which resolve the layout through ViewDataBinding and return a
 * concrete subclass such as WrDialogWordDetailBindingImpl or WrDialogWordDetailBindingSw600dpImpl.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads.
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
 * Public type for wr_dialog_word_detail.
 */
public abstract class WrDialogWordDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivNextWord;

  @NonNull
  public final android.widget.ImageView ivPrevWord;

  /**
   * Being a ViewPager2, any adapter set on it must be a RecyclerView.Adapter.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager2;

  /**
   * Subclasses must pass the four views in alphabetical field order; the three ImageView
   * parameters share a type, so mixing up close, next and previous would compile unnoticed.
   */
  protected WrDialogWordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivNextWord,
      android.widget.ImageView ivPrevWord,
      androidx.viewpager2.widget.ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivNextWord = ivNextWord;
    this.ivPrevWord = ivPrevWord;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static WrDialogWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and the dialog content is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WrDialogWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrDialogWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WrDialogWordDetailBinding>inflateInternal(inflater, R.layout.wr_dialog_word_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WrDialogWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no layout params from a
    // container.
    return ViewDataBinding.<WrDialogWordDetailBinding>inflateInternal(inflater, R.layout.wr_dialog_word_detail, null, false, component);
  }

  public static WrDialogWordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrDialogWordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of wr_dialog_word_detail, or the result cannot be cast to this binding
    // type.
    return (WrDialogWordDetailBinding)bind(component, view, R.layout.wr_dialog_word_detail);
  }
}
