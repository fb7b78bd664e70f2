/*
 * Declares the eight view fields shared by the layout variants of the meaning card view: a
 * ConstraintLayout card, the zh and en groups, their LinearLayouts and key TextViews, and an
 * ImageView. It also declares the static ways to obtain a binding. Inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which inflate
 * R.layout.wr_meaning_card_view through inflateInternal. The bind overloads wrap an already
 * inflated view the same way.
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
 * Public type for wr_meaning_card_view.
 */
public abstract class WrMeaningCardViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCard;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupEn;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupZh;

  @NonNull
  public final android.widget.ImageView ivWord;

  @NonNull
  public final android.widget.LinearLayout llEn;

  @NonNull
  public final android.widget.LinearLayout llZh;

  @NonNull
  public final android.widget.TextView tvEnKey;

  @NonNull
  public final android.widget.TextView tvZhKey;

  /**
   * Fields are final and assigned once, in parameter order, before the binding is used;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected WrMeaningCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clCard,
      androidx.constraintlayout.widget.Group groupEn,
      androidx.constraintlayout.widget.Group groupZh,
      android.widget.ImageView ivWord,
      android.widget.LinearLayout llEn,
      android.widget.LinearLayout llZh,
      android.widget.TextView tvEnKey,
      android.widget.TextView tvZhKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCard = clCard;
    this.groupEn = groupEn;
    this.groupZh = groupZh;
    this.ivWord = ivWord;
    this.llEn = llEn;
    this.llZh = llZh;
    this.tvEnKey = tvEnKey;
    this.tvZhKey = tvZhKey;
  }

  @NonNull
  public static WrMeaningCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WrMeaningCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Matches the three-argument overload called with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrMeaningCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WrMeaningCardViewBinding>inflateInternal(inflater, R.layout.wr_meaning_card_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WrMeaningCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated tree has no parent, so the caller adds the root to a view group itself.
    return ViewDataBinding.<WrMeaningCardViewBinding>inflateInternal(inflater, R.layout.wr_meaning_card_view, null, false, component);
  }

  public static WrMeaningCardViewBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrMeaningCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds since the layout's implementation classes extend this type.
    return (WrMeaningCardViewBinding)bind(component, view, R.layout.wr_meaning_card_view);
  }
}
