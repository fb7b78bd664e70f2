/*
 * Exposes nine views of dialog_word_bank_share as final fields: two share containers with their
 * labels, a RelativeLayout for the poster, a cancel label and three text views. It also offers
 * static factories that inflate or bind that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those overloads hand
 * R.layout.dialog_word_bank_share to ViewDataBinding's inflateInternal or bind, and the data
 * binding library builds the concrete binding. That binding assigns every field once through the
 * protected constructor.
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
 * Public type for dialog_word_bank_share.
 */
public abstract class DialogWordBankShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llSharePyq;

  @NonNull
  public final android.widget.LinearLayout llShareWx;

  @NonNull
  public final android.widget.RelativeLayout rlPosterView;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvMaxConsecutiveDays;

  @NonNull
  public final android.widget.TextView tvSharePyq;

  @NonNull
  public final android.widget.TextView tvShareWx;

  @NonNull
  public final android.widget.TextView tvTotalLearnedWord2;

  /**
   * Fields are assigned by parameter position. Six of the parameters are TextView, so a subclass
   * that passes them out of order still compiles and binds the wrong views.
   */
  protected DialogWordBankShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llSharePyq,
      android.widget.LinearLayout llShareWx,
      android.widget.RelativeLayout rlPosterView,
      android.widget.TextView tvCancel,
      android.widget.TextView tvDesc,
      android.widget.TextView tvMaxConsecutiveDays,
      android.widget.TextView tvSharePyq,
      android.widget.TextView tvShareWx,
      android.widget.TextView tvTotalLearnedWord2) {
    // The base class receives the root and the count of observed local fields before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.llSharePyq = llSharePyq;
    this.llShareWx = llShareWx;
    this.rlPosterView = rlPosterView;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvMaxConsecutiveDays = tvMaxConsecutiveDays;
    this.tvSharePyq = tvSharePyq;
    this.tvShareWx = tvShareWx;
    this.tvTotalLearnedWord2 = tvTotalLearnedWord2;
  }

  @NonNull
  public static DialogWordBankShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. With attachToRoot true the view joins root; otherwise root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWordBankShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWordBankShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast unchecked to this type, so the layout id must be this binding's.
    return ViewDataBinding.<DialogWordBankShareBinding>inflateInternal(inflater, R.layout.dialog_word_bank_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogWordBankShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<DialogWordBankShareBinding>inflateInternal(inflater, R.layout.dialog_word_bank_share, null, false, component);
  }

  public static DialogWordBankShareBinding bind(@NonNull View view) {
    // view should be the root of a dialog_word_bank_share layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWordBankShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view for this layout id, and the cast assumes the library returns this type.
    return (DialogWordBankShareBinding)bind(component, view, R.layout.dialog_word_bank_share);
  }
}
