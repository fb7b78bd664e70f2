/*
 * Offers typed access to the card image and close button of dialog_preview_card, produced either
 * by inflating the layout or by binding a view already inflated from it. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binding for dialog_preview_card: a points card shown full screen with a close button.
 */
public abstract class DialogPreviewCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivClose;

  /**
   * ivCard comes before ivClose, matching slots 1 and 2 in the subclass, so argument order and
   * slot order agree here.
   */
  protected DialogPreviewCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCard, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCard = ivCard;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogPreviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; when it is true, the inflated
    // views are also added to it.
    return ViewDataBinding.<DialogPreviewCardBinding>inflateInternal(inflater, R.layout.dialog_preview_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPreviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves attaching the root to the caller.
    return ViewDataBinding.<DialogPreviewCardBinding>inflateInternal(inflater, R.layout.dialog_preview_card, null, false, component);
  }

  public static DialogPreviewCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPreviewCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from dialog_preview_card.
    return (DialogPreviewCardBinding)bind(component, view, R.layout.dialog_preview_card);
  }
}
