/*
 * Declares the close icon, positive button, content and title views of dialog_ranking_rules as
 * final public fields. It also provides the inflate and bind entry points that return them typed.
 * Each path passes R.layout.dialog_ranking_rules to the base, and the overloads that lack a
 * component argument use DataBindingUtil.getDefaultComponent().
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
 * Public type for dialog_ranking_rules.
 */
public abstract class DialogRankingRulesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mIvClose;

  @NonNull
  public final android.widget.TextView mPositiveTv;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The subclass maps these from slots 1, 4, 3 and 2, so argument order and slot order differ.
   */
  protected DialogRankingRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mIvClose,
      android.widget.TextView mPositiveTv,
      android.widget.TextView tvContent,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvClose = mIvClose;
    this.mPositiveTv = mPositiveTv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRankingRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRankingRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRankingRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated root.
    return ViewDataBinding.<DialogRankingRulesBinding>inflateInternal(inflater, R.layout.dialog_ranking_rules, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRankingRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so attaching the returned root is left to the caller.
    return ViewDataBinding.<DialogRankingRulesBinding>inflateInternal(inflater, R.layout.dialog_ranking_rules, null, false, component);
  }

  public static DialogRankingRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRankingRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid for a view inflated from dialog_ranking_rules.
    return (DialogRankingRulesBinding)bind(component, view, R.layout.dialog_ranking_rules);
  }
}
