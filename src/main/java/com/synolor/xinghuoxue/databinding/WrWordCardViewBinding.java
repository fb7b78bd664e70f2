/*
 * Declares the 18 view fields of wr_word_card_view and the static factories that produce a binding
 * for it. The fields cover the front and back ConstraintLayouts, a NestedScrollView, two Groups,
 * LinearLayouts, ImageViews and TextViews. Each factory resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.wr_word_card_view, so callers see only
 * this abstract type. A subclass in this package fills every field from its mapped slots. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * Public type for wr_word_card_view.
 */
public abstract class WrWordCardViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCheckMeaning;

  /**
   * groupEn and groupZh are ConstraintLayout Groups, so a visibility set on either applies to
   * every view it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupEn;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupZh;

  @NonNull
  public final android.widget.ImageView ivPlayAudio;

  @NonNull
  public final android.widget.ImageView ivWord;

  @NonNull
  public final android.widget.LinearLayout llEn;

  @NonNull
  public final android.widget.LinearLayout llZh;

  /**
   * mBackLayout is the only scrolling container among the fields.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView mBackLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mBackLayoutCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mClCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mFrontLayout;

  @NonNull
  public final android.widget.ImageView mIvScore;

  /**
   * In both implementations mRootView receives slot 0, the layout root, and is the view the
   * constructor untags. So this layout keeps no separate private root field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mRootView;

  @NonNull
  public final android.widget.TextView tvEnKey;

  @NonNull
  public final android.widget.TextView tvMyPhonetic;

  @NonNull
  public final android.widget.TextView tvStandardPhonetic;

  @NonNull
  public final android.widget.TextView tvWord;

  @NonNull
  public final android.widget.TextView tvZhKey;

  /**
   * Takes all 18 views in field-name order. Swapping two arguments of the same type still compiles
   * but wires the wrong view, so each subclass's slot list must follow this order.
   */
  protected WrWordCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clCheckMeaning,
      androidx.constraintlayout.widget.Group groupEn,
      androidx.constraintlayout.widget.Group groupZh,
      android.widget.ImageView ivPlayAudio,
      android.widget.ImageView ivWord,
      android.widget.LinearLayout llEn,
      android.widget.LinearLayout llZh,
      androidx.core.widget.NestedScrollView mBackLayout,
      androidx.constraintlayout.widget.ConstraintLayout mBackLayoutCard,
      androidx.constraintlayout.widget.ConstraintLayout mClCard,
      androidx.constraintlayout.widget.ConstraintLayout mFrontLayout,
      android.widget.ImageView mIvScore,
      androidx.constraintlayout.widget.ConstraintLayout mRootView,
      android.widget.TextView tvEnKey,
      android.widget.TextView tvMyPhonetic,
      android.widget.TextView tvStandardPhonetic,
      android.widget.TextView tvWord,
      android.widget.TextView tvZhKey) {
    // The subclasses pass 0 here, so the base class observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCheckMeaning = clCheckMeaning;
    this.groupEn = groupEn;
    this.groupZh = groupZh;
    this.ivPlayAudio = ivPlayAudio;
    this.ivWord = ivWord;
    this.llEn = llEn;
    this.llZh = llZh;
    this.mBackLayout = mBackLayout;
    this.mBackLayoutCard = mBackLayoutCard;
    this.mClCard = mClCard;
    this.mFrontLayout = mFrontLayout;
    this.mIvScore = mIvScore;
    this.mRootView = mRootView;
    this.tvEnKey = tvEnKey;
    this.tvMyPhonetic = tvMyPhonetic;
    this.tvStandardPhonetic = tvStandardPhonetic;
    this.tvWord = tvWord;
    this.tvZhKey = tvZhKey;
  }

  @NonNull
  public static WrWordCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the new root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WrWordCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrWordCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is returned whether or not the root was attached.
    return ViewDataBinding.<WrWordCardViewBinding>inflateInternal(inflater, R.layout.wr_word_card_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WrWordCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the root has no layout parameters until the
    // caller adds it to a container.
    return ViewDataBinding.<WrWordCardViewBinding>inflateInternal(inflater, R.layout.wr_word_card_view, null, false, component);
  }

  public static WrWordCardViewBinding bind(@NonNull View view) {
    // Takes a view already inflated from this layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrWordCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type.
    return (WrWordCardViewBinding)bind(component, view, R.layout.wr_word_card_view);
  }
}
