/*
 * Exposes the back button and title text of R.layout.word_bank_title_bar_view as two final fields,
 * together with factory methods that produce them. The inflate overloads pass that layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind.
 * Overloads without a component use DataBindingUtil's default component.
 * WordBankTitleBarViewBindingImpl supplies the looked-up views to the constructor here.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.AbdTextView;
import com.synolor.xinghuoxue.R;

public abstract class WordBankTitleBarViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AbdTextView tvTitle;

  /**
   * Receives the views from the subclass in this order, back button then title, and stores them
   * once.
   */
  protected WordBankTitleBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, AbdTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static WordBankTitleBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the title bar is added to root, and the binding still returns the
    // title bar's own root from getRoot.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordBankTitleBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (WordBankTitleBarViewBinding)androidx.databinding.ViewDataBinding.<WordBankTitleBarViewBinding>inflateInternal(inflater, R.layout.word_bank_title_bar_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WordBankTitleBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordBankTitleBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WordBankTitleBarViewBinding)androidx.databinding.ViewDataBinding.<WordBankTitleBarViewBinding>inflateInternal(inflater, R.layout.word_bank_title_bar_view, null, false, bindingComponent);
  }

  public static WordBankTitleBarViewBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout, for example a title bar inflated as part of
    // another layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordBankTitleBarViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (WordBankTitleBarViewBinding)bind(bindingComponent, view, R.layout.word_bank_title_bar_view);
  }
}
