/*
 * Declares the binding contract for choose_main_skeleton_content, exposing eight plain views and
 * one RecyclerView as final fields, plus a bindable ObservableFloat named chooseShimmerAlpha.
 * Instances come from bind, for a view already inflated from this layout, or from inflate, which
 * builds it. The overloads without a component substitute DataBindingUtil's default and forward to
 * the deprecated ones. Those call into ViewDataBinding with R.layout.choose_main_skeleton_content
 * and cast the result to this type. The float is read through the getter and assigned through the
 * abstract setter, leaving its effect on the views to the concrete subclass.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.xinghuoxue.R;

public abstract class ChooseMainSkeletonContentBinding extends ViewDataBinding {
  /**
   * Holds whatever the setter last stored, including null; it stays null until a setter call
   * assigns it.
   */
  @Bindable
  protected ObservableFloat mChooseShimmerAlpha;

  @NonNull
  public final View left1;

  /**
   * The only typed child beyond plain View; callers reach its adapter and layout manager through
   * this field.
   */
  @NonNull
  public final RecyclerView mSkeletonRv;

  @NonNull
  public final View smallCircleView;

  @NonNull
  public final View top1View;

  @NonNull
  public final View top2;

  @NonNull
  public final View top3;

  @NonNull
  public final View top4;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Parameters follow alphabetical field order with mSkeletonRv second, so a subclass must pass
   * the views in exactly this sequence or each lands in the wrong field.
   */
  protected ChooseMainSkeletonContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View left1, RecyclerView mSkeletonRv, View smallCircleView,
      View top1View, View top2, View top3, View top4, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.left1 = left1;
    this.mSkeletonRv = mSkeletonRv;
    this.smallCircleView = smallCircleView;
    this.top1View = top1View;
    this.top2 = top2;
    this.top3 = top3;
    this.top4 = top4;
    this.view2 = view2;
    this.view3 = view3;
  }

  public static ChooseMainSkeletonContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseMainSkeletonContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the framework builds, and the base-type result is
    // cast here.
    return (ChooseMainSkeletonContentBinding)bind(component, view, R.layout.choose_main_skeleton_content);
  }

  @NonNull
  public static ChooseMainSkeletonContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseMainSkeletonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root, and the binding still refers
    // to the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseMainSkeletonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChooseMainSkeletonContentBinding)inflateInternal(inflater, R.layout.choose_main_skeleton_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChooseMainSkeletonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no container layout params are applied
    // to the root.
    return (ChooseMainSkeletonContentBinding)inflateInternal(inflater, R.layout.choose_main_skeleton_content, null, false, component);
  }

  @Nullable
  public ObservableFloat getChooseShimmerAlpha() {
    return mChooseShimmerAlpha;
  }

  /**
   * The value may be null, and a subclass decides how the views respond to it.
   */
  public abstract void setChooseShimmerAlpha(@Nullable ObservableFloat chooseShimmerAlpha);
}
