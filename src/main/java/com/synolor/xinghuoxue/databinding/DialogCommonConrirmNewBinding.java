/*
 * Declares the typed view fields of dialog_common_conrirm_new and the static ways to obtain them.
 * Every inflate overload ends in inflateInternal with R.layout.dialog_common_conrirm_new, and
 * every bind overload ends in the base bind with the same id. So the data binding mapper, not this
 * class, chooses the concrete subclass. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.synolor.xinghuoxue.R;

/**
 * Views of dialog_common_conrirm_new with an id, one public field each, fixed when the binding is made.
 */
public abstract class DialogCommonConrirmNewBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView mNegativeTv;

  @NonNull
  public final SuperTextView mPositiveTv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass views found in the inflated tree in this parameter order; _localFieldCount
   * tells the base how many observed fields to track.
   */
  protected DialogCommonConrirmNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperTextView mNegativeTv, SuperTextView mPositiveTv,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNegativeTv = mNegativeTv;
    this.mPositiveTv = mPositiveTv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCommonConrirmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent yields the component set on DataBindingUtil, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonConrirmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned root is not
    // added to it.
    return ViewDataBinding.<DialogCommonConrirmNewBinding>inflateInternal(inflater, R.layout.dialog_common_conrirm_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonConrirmNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonConrirmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonConrirmNewBinding>inflateInternal(inflater, R.layout.dialog_common_conrirm_new, null, false, component);
  }

  public static DialogCommonConrirmNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonConrirmNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper pick the concrete binding for the view; the cast narrows its
    // ViewDataBinding result.
    return (DialogCommonConrirmNewBinding)bind(component, view, R.layout.dialog_common_conrirm_new);
  }
}
