/*
 * Exposes the six views of dialog_word_bank_confirm as final fields: a mask ConstraintLayout,
 * title, two content lines, and negative and positive text views. It also provides static
 * factories that inflate or bind the layout. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those overloads pass
 * R.layout.dialog_word_bank_confirm to ViewDataBinding's inflateInternal or bind. The data binding
 * library then builds the concrete binding, which sets the fields once through the protected
 * constructor.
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
 * Public type for dialog_word_bank_confirm.
 */
public abstract class DialogWordBankConfirmBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mMaskView;

  @NonNull
  public final android.widget.TextView mNegativeTv;

  @NonNull
  public final android.widget.TextView mPositiveTv;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvContent2;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Assigns views strictly by parameter position. tvContent and tvContent2 share a type, so
   * swapping them in a subclass would not be caught by the compiler.
   */
  protected DialogWordBankConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout mMaskView,
      android.widget.TextView mNegativeTv,
      android.widget.TextView mPositiveTv,
      android.widget.TextView tvContent,
      android.widget.TextView tvContent2,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mMaskView = mMaskView;
    this.mNegativeTv = mNegativeTv;
    this.mPositiveTv = mPositiveTv;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogWordBankConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated view is added to root;
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWordBankConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWordBankConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast unchecked to this type, so the layout id must match this binding.
    return ViewDataBinding.<DialogWordBankConfirmBinding>inflateInternal(inflater, R.layout.dialog_word_bank_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogWordBankConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and no attaching.
    return ViewDataBinding.<DialogWordBankConfirmBinding>inflateInternal(inflater, R.layout.dialog_word_bank_confirm, null, false, component);
  }

  public static DialogWordBankConfirmBinding bind(@NonNull View view) {
    // view should be the root of a dialog_word_bank_confirm layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWordBankConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view for this layout id. The cast assumes the returned binding is this type.
    return (DialogWordBankConfirmBinding)bind(component, view, R.layout.dialog_word_bank_confirm);
  }
}
