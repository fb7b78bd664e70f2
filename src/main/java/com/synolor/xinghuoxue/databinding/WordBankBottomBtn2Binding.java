/*
 * Declares typed handles for the six views of the word_bank_bottom_btn2 layout and the ways to
 * obtain them. The overloads without a component argument use DataBindingUtil's default component
 * and forward to deprecated overloads that pass the layout id to inflateInternal or bind. The
 * constructor only stores the views a subclass supplies.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public abstract class WordBankBottomBtn2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomBtnNormal;

  @NonNull
  public final ImageView bottomBtnNormal2;

  @NonNull
  public final ImageView bottomBtnPress;

  @NonNull
  public final ImageView bottomBtnPress2;

  @NonNull
  public final RelativeLayout rlLayout1;

  @NonNull
  public final RelativeLayout rlLayout2;

  /**
   * Parameters follow the field names in sorted order, not layout order, and are stored after the
   * parent constructor returns.
   */
  protected WordBankBottomBtn2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomBtnNormal, ImageView bottomBtnNormal2, ImageView bottomBtnPress,
      ImageView bottomBtnPress2, RelativeLayout rlLayout1, RelativeLayout rlLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtnNormal = bottomBtnNormal;
    this.bottomBtnNormal2 = bottomBtnNormal2;
    this.bottomBtnPress = bottomBtnPress;
    this.bottomBtnPress2 = bottomBtnPress2;
    this.rlLayout1 = rlLayout1;
    this.rlLayout2 = rlLayout2;
  }

  @NonNull
  public static WordBankBottomBtn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Forwards with the default component fetched at call time.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordBankBottomBtn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the inflated root to root; false keeps it detached while still
    // using root for layout parameters if it is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.word_bank_bottom_btn2, root, attachToParent, component);
  }

  @NonNull
  public static WordBankBottomBtn2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordBankBottomBtn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the result is detached and has no parent-derived layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.word_bank_bottom_btn2, null, false, component);
  }

  public static WordBankBottomBtn2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordBankBottomBtn2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that is the root of word_bank_bottom_btn2.
    return (WordBankBottomBtn2Binding)bind(component, view, R.layout.word_bank_bottom_btn2);
  }
}
