/*
 * Holds typed, final references to the 14 views of the follow-read result item, which the
 * protected constructor sets once. Callers get an instance through the static inflate or bind
 * methods. Overloads that omit a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that inflate or bind R.layout.item_en_follow_read_result.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.synolor.xinghuoxue.R;

public abstract class ItemEnFollowReadResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMyPronounce;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ImageView ivStandardPronounce;

  /**
   * Three fields share the ConstraintLayout type, so swapped constructor arguments would still
   * compile; keep positions matched to names.
   */
  @NonNull
  public final ConstraintLayout mClContent;

  @NonNull
  public final ConstraintLayout mMyPronounceView;

  @NonNull
  public final ConstraintLayout mStandardPronounceView;

  @NonNull
  public final SuperTextView stvStandardSoundmark;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMyPronounce;

  @NonNull
  public final TextView tvMySoundmark;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStandardPronounce;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvWord;

  /**
   * Parameters come in alphabetical order of field name. _localFieldCount goes to the base class
   * unchanged as the number of observable fields it tracks.
   */
  protected ItemEnFollowReadResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMyPronounce, ImageView ivScore, ImageView ivStandardPronounce,
      ConstraintLayout mClContent, ConstraintLayout mMyPronounceView,
      ConstraintLayout mStandardPronounceView, SuperTextView stvStandardSoundmark,
      TextView tvContent, TextView tvMyPronounce, TextView tvMySoundmark, TextView tvScore,
      TextView tvStandardPronounce, TextView tvTranslation, TextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMyPronounce = ivMyPronounce;
    this.ivScore = ivScore;
    this.ivStandardPronounce = ivStandardPronounce;
    this.mClContent = mClContent;
    this.mMyPronounceView = mMyPronounceView;
    this.mStandardPronounceView = mStandardPronounceView;
    this.stvStandardSoundmark = stvStandardSoundmark;
    this.tvContent = tvContent;
    this.tvMyPronounce = tvMyPronounce;
    this.tvMySoundmark = tvMySoundmark;
    this.tvScore = tvScore;
    this.tvStandardPronounce = tvStandardPronounce;
    this.tvTranslation = tvTranslation;
    this.tvWord = tvWord;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the new view is also added
   * to it right away.
   */
  @NonNull
  public static ItemEnFollowReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEnFollowReadResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEnFollowReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root element's layout parameters have no parent to resolve
    // against, and the view is left unattached.
    return ViewDataBinding.<ItemEnFollowReadResultBinding>inflateInternal(inflater, R.layout.item_en_follow_read_result, null, false, component);
  }

  @Deprecated
  public static ItemEnFollowReadResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating one; the result is cast
    // to this type.
    return (ItemEnFollowReadResultBinding)bind(component, view, R.layout.item_en_follow_read_result);
  }

  @Deprecated
  @NonNull
  public static ItemEnFollowReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEnFollowReadResultBinding>inflateInternal(inflater, R.layout.item_en_follow_read_result, root, attachToRoot, component);
  }

  /**
   * Uses the default component, as the other overloads without a component argument do.
   */
  public static ItemEnFollowReadResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
