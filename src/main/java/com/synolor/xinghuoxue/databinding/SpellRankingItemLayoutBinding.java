/*
 * Public abstract type for spell_ranking_item_layout, holding ten id-carrying views as final
 * fields and offering static inflate and bind entry points. The overloads without a component fill
 * in DataBindingUtil's default component and delegate to deprecated overloads that inflate the
 * layout resource through inflateInternal; bind wraps a tree that is already inflated. Besides
 * standing alone, this binding is the type of the included item inside SpellRankingDialogBinding,
 * where the dialog binding creates it and passes lifecycle and rebind calls down to it.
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
 * Public type for spell_ranking_item_layout.
 */
public abstract class SpellRankingItemLayoutBinding extends ViewDataBinding {
  /**
   * Assigned from slot 5 in both concrete bindings, although it is the first constructor argument.
   */
  @NonNull
  public final android.widget.ImageView mAvatar;

  /**
   * Taken from slot 6, the slot right after mAvatar's.
   */
  @NonNull
  public final android.widget.ImageView mIvAvatarBorder;

  /**
   * Slot 3; it is an ImageView while mTvPlaceTag in slot 2 is a TextView.
   */
  @NonNull
  public final android.widget.ImageView mIvPlaceTag;

  /**
   * Slot 4, filled from the view with id mIvTag.
   */
  @NonNull
  public final android.widget.ImageView mIvTag;

  /**
   * Slot 9; it comes fifth in the constructor because parameters are ordered by name.
   */
  @NonNull
  public final android.widget.TextView mTvNoInRanking;

  /**
   * Slot 2, a TextView next to the ImageView mIvPlaceTag.
   */
  @NonNull
  public final android.widget.TextView mTvPlaceTag;

  /**
   * Slot 7, the TextView with id mTvStudentName.
   */
  @NonNull
  public final android.widget.TextView mTvStudentName;

  /**
   * Slot 8, the TextView with id mTvWordReadCount.
   */
  @NonNull
  public final android.widget.TextView mTvWordReadCount;

  /**
   * Typed as plain View from slot 1, so widget-specific methods need a cast.
   */
  @NonNull
  public final android.view.View mViewBg;

  /**
   * Plain View from slot 10, the highest slot, which is why subclasses size the slot array at 11.
   */
  @NonNull
  public final android.view.View mViewDivider;

  /**
   * Subclasses must pass views in this parameter order, alphabetical by field name; a swap between
   * two views of the same type would still compile.
   */
  protected SpellRankingItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mAvatar,
      android.widget.ImageView mIvAvatarBorder,
      android.widget.ImageView mIvPlaceTag,
      android.widget.ImageView mIvTag,
      android.widget.TextView mTvNoInRanking,
      android.widget.TextView mTvPlaceTag,
      android.widget.TextView mTvStudentName,
      android.widget.TextView mTvWordReadCount,
      android.view.View mViewBg,
      android.view.View mViewDivider) {
    // _localFieldCount sizes the base class's observed-field table; both concrete bindings pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatar = mAvatar;
    this.mIvAvatarBorder = mIvAvatarBorder;
    this.mIvPlaceTag = mIvPlaceTag;
    this.mIvTag = mIvTag;
    this.mTvNoInRanking = mTvNoInRanking;
    this.mTvPlaceTag = mTvPlaceTag;
    this.mTvStudentName = mTvStudentName;
    this.mTvWordReadCount = mTvWordReadCount;
    this.mViewBg = mViewBg;
    this.mViewDivider = mViewDivider;
  }

  @NonNull
  public static SpellRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the item root is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpellRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters reach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpellRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and builds the matching binding; component may be
    // null.
    return ViewDataBinding.<SpellRankingItemLayoutBinding>inflateInternal(inflater, R.layout.spell_ranking_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpellRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root null and attachToRoot false.
    return ViewDataBinding.<SpellRankingItemLayoutBinding>inflateInternal(inflater, R.layout.spell_ranking_item_layout, null, false, component);
  }

  public static SpellRankingItemLayoutBinding bind(@NonNull View view) {
    // view must be the root of a spell_ranking_item_layout tree, matched against this layout's
    // resource id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpellRankingItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's resource id.
    return (SpellRankingItemLayoutBinding)bind(component, view, R.layout.spell_ranking_item_layout);
  }
}
