/*
 * Declares typed handles for the fifteen views of the word_bank_bottom_btn layout and the static
 * methods that inflate or bind it. Calls without a component use DataBindingUtil's default
 * component and forward to deprecated overloads that pass the layout id to inflateInternal or
 * bind. The constructor stores the views it receives after the parent constructor runs. Six of its
 * field names also appear in WordBankBottomBtn2Binding, but both classes extend ViewDataBinding
 * directly, so neither can stand in for the other.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public abstract class WordBankBottomBtnBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters are sorted by name, so a subclass must match each view to
   * its parameter by name.
   */
  @NonNull
  public final ImageView bottomBtnErrorWord;

  @NonNull
  public final ImageView bottomBtnLeftNormal;

  @NonNull
  public final ImageView bottomBtnLeftPress;

  @NonNull
  public final ImageView bottomBtnNormal;

  @NonNull
  public final ImageView bottomBtnNormal2;

  @NonNull
  public final ImageView bottomBtnPress;

  @NonNull
  public final ImageView bottomBtnPress2;

  @NonNull
  public final ImageView bottomBtnRightNormal;

  @NonNull
  public final ImageView bottomBtnRightPress;

  @NonNull
  public final ConstraintLayout mLlTwoBtn;

  @NonNull
  public final RelativeLayout mRlOneBtn;

  @NonNull
  public final RelativeLayout rlLayout1;

  @NonNull
  public final RelativeLayout rlLayout2;

  @NonNull
  public final RelativeLayout rlLeftBtn;

  @NonNull
  public final RelativeLayout rlRightBtn;

  /**
   * _localFieldCount tells the parent how many observable fields this binding watches.
   */
  protected WordBankBottomBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomBtnErrorWord, ImageView bottomBtnLeftNormal, ImageView bottomBtnLeftPress,
      ImageView bottomBtnNormal, ImageView bottomBtnNormal2, ImageView bottomBtnPress,
      ImageView bottomBtnPress2, ImageView bottomBtnRightNormal, ImageView bottomBtnRightPress,
      ConstraintLayout mLlTwoBtn, RelativeLayout mRlOneBtn, RelativeLayout rlLayout1,
      RelativeLayout rlLayout2, RelativeLayout rlLeftBtn, RelativeLayout rlRightBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtnErrorWord = bottomBtnErrorWord;
    this.bottomBtnLeftNormal = bottomBtnLeftNormal;
    this.bottomBtnLeftPress = bottomBtnLeftPress;
    this.bottomBtnNormal = bottomBtnNormal;
    this.bottomBtnNormal2 = bottomBtnNormal2;
    this.bottomBtnPress = bottomBtnPress;
    this.bottomBtnPress2 = bottomBtnPress2;
    this.bottomBtnRightNormal = bottomBtnRightNormal;
    this.bottomBtnRightPress = bottomBtnRightPress;
    this.mLlTwoBtn = mLlTwoBtn;
    this.mRlOneBtn = mRlOneBtn;
    this.rlLayout1 = rlLayout1;
    this.rlLayout2 = rlLayout2;
    this.rlLeftBtn = rlLeftBtn;
    this.rlRightBtn = rlRightBtn;
  }

  @NonNull
  public static WordBankBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Fetches the default component at call time, then forwards.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordBankBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the new root to root; false leaves it detached, with a non-null
    // root only supplying layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.word_bank_bottom_btn, root, attachToParent, component);
  }

  @NonNull
  public static WordBankBottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordBankBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false: the view is returned detached and must be added to a container by the
    // caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.word_bank_bottom_btn, null, false, component);
  }

  public static WordBankBottomBtnBinding bind(@NonNull View view) {
    // Forwards with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordBankBottomBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that is the root of word_bank_bottom_btn.
    return (WordBankBottomBtnBinding)bind(component, view, R.layout.word_bank_bottom_btn);
  }
}
