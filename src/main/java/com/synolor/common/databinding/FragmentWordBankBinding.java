/*
 * Gives typed access to the four views with ids in the word bank fragment layout, as an abstract
 * data binding base. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_word_bank, so the layout id lives only here. The overloads that take no
 * component pass DataBindingUtil's default component. The concrete subclass finds the views and
 * passes them up through the constructor.
 */
package com.synolor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.R;
import com.synolor.common.widget.tipslayout.CommonTipsView;

public abstract class FragmentWordBankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentItem;

  @NonNull
  public final LinearLayout llStudyMaterialItem;

  @NonNull
  public final CommonTipsView mCommonTipsView;

  /**
   * The subclass calls this with views it has already found. The fields are final, so they are set
   * once here and cannot be swapped later.
   */
  protected FragmentWordBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, LinearLayout llContentItem, LinearLayout llStudyMaterialItem,
      CommonTipsView mCommonTipsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.llContentItem = llContentItem;
    this.llStudyMaterialItem = llStudyMaterialItem;
    this.mCommonTipsView = mCommonTipsView;
  }

  @NonNull
  public static FragmentWordBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload below, which inflates with a null parent and no
    // attaching. The returned root view therefore has no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWordBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null. That is the usual LayoutInflater rule,
    // since the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWordBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWordBankBinding>inflateInternal(inflater, R.layout.fragment_word_bank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWordBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<FragmentWordBankBinding>inflateInternal(inflater, R.layout.fragment_word_bank, null, false, component);
  }

  public static FragmentWordBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWordBankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that is registered for this layout id being a
    // FragmentWordBankBinding subclass.
    return (FragmentWordBankBinding)bind(component, view, R.layout.fragment_word_bank);
  }
}
