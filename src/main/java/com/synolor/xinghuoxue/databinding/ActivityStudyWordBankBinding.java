/*
 * Exposes the seven views of the activity_study_word_bank layout as final fields, so callers reach
 * the back image, the progress row, the marquee progress view, the progress text, the
 * non-scrolling pager and the two bottom button images without id lookups. Every static factory
 * ends in one of two library calls: bind wraps a hierarchy that already exists, while inflate
 * builds it from the layout resource. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() into the deprecated ones, which are the only ones that
 * name the layout id. The views themselves reach the fields through the protected constructor,
 * called by the concrete subclass.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.viewpager.NoScrollViewPager;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.common.widget.MarqueeProgressView;

public abstract class ActivityStudyWordBankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomBtnNormal;

  @NonNull
  public final ImageView bottomBtnPress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final MarqueeProgressView viewProgress;

  /**
   * The views come from the subclass after it has mapped the tree. The parameters follow
   * field-name order, not their order in the layout, so any change must match each one by name and
   * type.
   */
  protected ActivityStudyWordBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomBtnNormal, ImageView bottomBtnPress, ImageView ivBack,
      RelativeLayout rlProgress, TextView tvProgress, NoScrollViewPager viewPager,
      MarqueeProgressView viewProgress) {
    // _localFieldCount is the number of observable fields the superclass watches. The concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtnNormal = bottomBtnNormal;
    this.bottomBtnPress = bottomBtnPress;
    this.ivBack = ivBack;
    this.rlProgress = rlProgress;
    this.tvProgress = tvProgress;
    this.viewPager = viewPager;
    this.viewProgress = viewProgress;
  }

  public static ActivityStudyWordBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudyWordBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudyWordBankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call returns the base ViewDataBinding type, so the result is cast to this
    // layout's binding.
    return (ActivityStudyWordBankBinding)bind(component, view, R.layout.activity_study_word_bank);
  }

  @Deprecated
  @NonNull
  public static ActivityStudyWordBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityStudyWordBankBinding)inflateInternal(inflater, R.layout.activity_study_word_bank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudyWordBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudyWordBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the root's layout_* attributes with no
    // parent to resolve against. Use the overload that takes a ViewGroup when those attributes
    // matter.
    return (ActivityStudyWordBankBinding)inflateInternal(inflater, R.layout.activity_study_word_bank, null, false, component);
  }
}
