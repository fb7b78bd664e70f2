/*
 * Public abstract type for spell_ranking_dialog whose fields are four views plus the binding of an
 * included ranking item layout. Static inflate overloads without a component fill in
 * DataBindingUtil's default component and delegate to deprecated overloads that inflate the layout
 * resource through inflateInternal, and bind wraps a tree that is already inflated. The concrete
 * subclass handed back depends on the layout variant used at inflation, and it takes care of
 * passing lifecycle, invalidation and rebinds on to the nested item binding.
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
 * Public type for spell_ranking_dialog.
 */
public abstract class SpellRankingDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mIvClose;

  @NonNull
  public final android.widget.ImageView mIvTopIcon;

  /**
   * A binding, not a view: the included spell_ranking_item_layout is reached through this object's
   * own fields, such as mMyRankingItemView.mTvStudentName.
   */
  @NonNull
  public final com.synolor.xinghuoxue.databinding.SpellRankingItemLayoutBinding mMyRankingItemView;

  /**
   * A RecyclerView, so it shows nothing until a layout manager and adapter are set on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRvRanking;

  @NonNull
  public final android.widget.TextView mTvDesc;

  /**
   * Subclasses pass the arguments in this order, alphabetical by field name, and the nested
   * binding sits third among them.
   */
  protected SpellRankingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mIvClose,
      android.widget.ImageView mIvTopIcon,
      com.synolor.xinghuoxue.databinding.SpellRankingItemLayoutBinding mMyRankingItemView,
      androidx.recyclerview.widget.RecyclerView mRvRanking,
      android.widget.TextView mTvDesc) {
    // Both concrete subclasses pass 1 here, giving the included binding the single observed field
    // slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvClose = mIvClose;
    this.mIvTopIcon = mIvTopIcon;
    this.mMyRankingItemView = mMyRankingItemView;
    this.mRvRanking = mRvRanking;
    this.mTvDesc = mTvDesc;
  }

  @NonNull
  public static SpellRankingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the dialog root is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpellRankingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpellRankingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and builds the matching binding, including the nested
    // one; component may be null.
    return ViewDataBinding.<SpellRankingDialogBinding>inflateInternal(inflater, R.layout.spell_ranking_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpellRankingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root null and attachToRoot false.
    return ViewDataBinding.<SpellRankingDialogBinding>inflateInternal(inflater, R.layout.spell_ranking_dialog, null, false, component);
  }

  public static SpellRankingDialogBinding bind(@NonNull View view) {
    // view must be the root of a spell_ranking_dialog tree, checked against this layout's resource
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpellRankingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's resource id.
    return (SpellRankingDialogBinding)bind(component, view, R.layout.spell_ranking_dialog);
  }
}
