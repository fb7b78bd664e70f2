/*
 * Holds direct references to the views of R.layout.item_word_bank. The views form two parallel
 * groups with the suffixes One and Two, each with a FrameLayout, closed and Open RelativeLayout
 * variants with their image and title, a ProgressBar and its text, plus a spacer View. Fields are
 * final and set only by the protected constructor, which a concrete subclass calls after finding
 * the views. The bind and inflate overloads use DataBindingUtil's default component when none is
 * given, then pass it to the inherited bind or to inflateInternal with the item_word_bank layout
 * id.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.MediumTextView;
import com.synolor.xinghuoxue.R;

/**
 * Abstract, so concrete instances come from a subclass that locates each view.
 */
public abstract class ItemWordBankBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBankOne;

  @NonNull
  public final FrameLayout flBankTwo;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivOneOpen;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivTwoOpen;

  @NonNull
  public final RelativeLayout llProgressOne;

  @NonNull
  public final RelativeLayout llProgressTwo;

  @NonNull
  public final ProgressBar progressBarOne;

  @NonNull
  public final ProgressBar progressBarTwo;

  @NonNull
  public final RelativeLayout rlBookOne;

  @NonNull
  public final RelativeLayout rlBookOneOpen;

  @NonNull
  public final RelativeLayout rlBookTwo;

  @NonNull
  public final RelativeLayout rlBookTwoOpen;

  @NonNull
  public final MediumTextView tvProgressOne;

  @NonNull
  public final MediumTextView tvProgressTwo;

  @NonNull
  public final MediumTextView tvTitleOne;

  @NonNull
  public final MediumTextView tvTitleOneOpen;

  @NonNull
  public final MediumTextView tvTitleTwo;

  @NonNull
  public final MediumTextView tvTitleTwoOpen;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Runs of same-typed parameters, six MediumTextView and six RelativeLayout, mean a swapped
   * argument compiles silently, so the order must match the subclass call exactly.
   * _localFieldCount sizes the base class's table of watched observables.
   */
  protected ItemWordBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBankOne, FrameLayout flBankTwo, ImageView ivOne, ImageView ivOneOpen,
      ImageView ivTwo, ImageView ivTwoOpen, RelativeLayout llProgressOne,
      RelativeLayout llProgressTwo, ProgressBar progressBarOne, ProgressBar progressBarTwo,
      RelativeLayout rlBookOne, RelativeLayout rlBookOneOpen, RelativeLayout rlBookTwo,
      RelativeLayout rlBookTwoOpen, MediumTextView tvProgressOne, MediumTextView tvProgressTwo,
      MediumTextView tvTitleOne, MediumTextView tvTitleOneOpen, MediumTextView tvTitleTwo,
      MediumTextView tvTitleTwoOpen, View viewSpace) {
    // The base constructor must run before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBankOne = flBankOne;
    this.flBankTwo = flBankTwo;
    this.ivOne = ivOne;
    this.ivOneOpen = ivOneOpen;
    this.ivTwo = ivTwo;
    this.ivTwoOpen = ivTwoOpen;
    this.llProgressOne = llProgressOne;
    this.llProgressTwo = llProgressTwo;
    this.progressBarOne = progressBarOne;
    this.progressBarTwo = progressBarTwo;
    this.rlBookOne = rlBookOne;
    this.rlBookOneOpen = rlBookOneOpen;
    this.rlBookTwo = rlBookTwo;
    this.rlBookTwoOpen = rlBookTwoOpen;
    this.tvProgressOne = tvProgressOne;
    this.tvProgressTwo = tvProgressTwo;
    this.tvTitleOne = tvTitleOne;
    this.tvTitleOneOpen = tvTitleOneOpen;
    this.tvTitleTwo = tvTitleTwo;
    this.tvTitleTwoOpen = tvTitleTwoOpen;
    this.viewSpace = viewSpace;
  }

  /**
   * For a view already inflated from item_word_bank, using the default component.
   */
  public static ItemWordBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemWordBankBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind checks the view against this layout id, and the cast narrows the returned
    // ViewDataBinding.
    return (ItemWordBankBinding)bind(component, view, R.layout.item_word_bank);
  }

  @NonNull
  public static ItemWordBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflation with no parent and no attach, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWordBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the item's root view layout params from that parent, and attachToRoot
    // true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemWordBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout attributes without parent layout params.
    return inflate(inflater, null, false, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemWordBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_word_bank and builds its binding in one call.
    return ViewDataBinding.<ItemWordBankBinding>inflateInternal(inflater, R.layout.item_word_bank, root, attachToRoot, component);
  }
}
