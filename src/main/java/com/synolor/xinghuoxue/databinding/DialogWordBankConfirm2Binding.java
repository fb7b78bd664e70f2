/*
 * Exposes the four text views of dialog_word_bank_confirm2, covering title, content, negative and
 * positive, as final fields. It also provides static factories to inflate or bind that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated
 * overloads. Those overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_word_bank_confirm2, leaving it to the data binding library to build the concrete
 * binding. A subclass supplies the views once through the protected constructor, in its parameter
 * order.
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
 * Public type for dialog_word_bank_confirm2.
 */
public abstract class DialogWordBankConfirm2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView mNegativeTv;

  @NonNull
  public final android.widget.TextView mPositiveTv;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Views must arrive in parameter order. A subclass that swaps mNegativeTv and mPositiveTv would
   * mislabel the two buttons' fields.
   */
  protected DialogWordBankConfirm2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView mNegativeTv,
      android.widget.TextView mPositiveTv,
      android.widget.TextView tvContent,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNegativeTv = mNegativeTv;
    this.mPositiveTv = mPositiveTv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogWordBankConfirm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. attachToRoot decides whether the new view is added to root or
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWordBankConfirm2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWordBankConfirm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is cast to this type, so the layout id must be the one this type
    // belongs to.
    return ViewDataBinding.<DialogWordBankConfirm2Binding>inflateInternal(inflater, R.layout.dialog_word_bank_confirm2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogWordBankConfirm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<DialogWordBankConfirm2Binding>inflateInternal(inflater, R.layout.dialog_word_bank_confirm2, null, false, component);
  }

  public static DialogWordBankConfirm2Binding bind(@NonNull View view) {
    // view is expected to be the root of a dialog_word_bank_confirm2 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWordBankConfirm2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds view for this layout id, and the cast assumes the library returns this type.
    return (DialogWordBankConfirm2Binding)bind(component, view, R.layout.dialog_word_bank_confirm2);
  }
}
