/*
 * Declares the binding type for text_read_card_view, exposing four views that the protected
 * constructor sets once. TextReadCardViewBindingImpl and TextReadCardViewBindingSw600dpImpl both
 * extend it and supply those views from their own slot arrays. Callers get an instance from the
 * inflate overloads, which add the default component and a null parent when omitted, or from bind
 * on a view already inflated from this layout.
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
 * Public type for text_read_card_view.
 */
public abstract class TextReadCardViewBinding extends ViewDataBinding {
  /**
   * Both shown subclasses fill this from slot 2.
   */
  @NonNull
  public final android.widget.ImageView ivPlayAudio;

  /**
   * Slot 1 in both subclasses. This ConstraintLayout sits below the root, which is a separate
   * ConstraintLayout in slot 0.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mClCard;

  /**
   * Slot 4 in both subclasses.
   */
  @NonNull
  public final android.widget.ImageView mIvScore;

  /**
   * Slot 3 in both subclasses.
   */
  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * Parameters are in alphabetical order of field name, not slot order, so subclasses pass slots
   * 2, 1, 4 and 3.
   */
  protected TextReadCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPlayAudio,
      androidx.constraintlayout.widget.ConstraintLayout mClCard,
      android.widget.ImageView mIvScore,
      android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayAudio = ivPlayAudio;
    this.mClCard = mClCard;
    this.mIvScore = mIvScore;
    this.tvContent = tvContent;
  }

  @NonNull
  public static TextReadCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then takes the same path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextReadCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextReadCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<TextReadCardViewBinding>inflateInternal(inflater, R.layout.text_read_card_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextReadCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root with no parent and no parent layout
    // parameters.
    return ViewDataBinding.<TextReadCardViewBinding>inflateInternal(inflater, R.layout.text_read_card_view, null, false, component);
  }

  public static TextReadCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextReadCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of text_read_card_view, or the cast of the returned binding fails.
    return (TextReadCardViewBinding)bind(component, view, R.layout.text_read_card_view);
  }
}
