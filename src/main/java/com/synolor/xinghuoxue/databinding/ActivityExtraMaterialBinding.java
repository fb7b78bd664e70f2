/*
 * Exposes the id-bearing views of the extra material activity layout as final fields and offers
 * static factories that inflate or bind that layout. A concrete subclass maps the view tree and
 * calls the protected constructor, which assigns each view to its field; the fields never change
 * after that. The shorter inflate and bind overloads supply the default component and forward to
 * the versions that take a component. Those call into ViewDataBinding or the library bind with
 * R.layout.activity_extra_material.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.esotericsoftware.spine.android.SpineView;
import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.common.widget.DotsIndicator;

/**
 * Views of activity_extra_material with an id, one public field each, fixed when the binding is made.
 */
public abstract class ActivityExtraMaterialBinding extends ViewDataBinding {
  /**
   * Guideline fields, such as this one and the spine and viewpager lines, are layout anchors with
   * no content of their own.
   */
  @NonNull
  public final Guideline backLeftLine;

  @NonNull
  public final Guideline bottomRecycleLine;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final RelativeLayout emptyMaterialLayout;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivViewpagerLeft;

  @NonNull
  public final ImageView ivViewpagerRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline spineBottomLine;

  @NonNull
  public final Guideline spineLeftLine;

  @NonNull
  public final Guideline spineRightLine;

  @NonNull
  public final Guideline spineTopLine;

  /**
   * A view from the Spine runtime library; this binding only holds the reference and does nothing
   * else with it.
   */
  @NonNull
  public final SpineView spineView;

  @NonNull
  public final TextView textClassType;

  @NonNull
  public final BoldTextView textTitle;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final Guideline viewpagerBottomLine;

  @NonNull
  public final Guideline viewpagerLeftLine;

  @NonNull
  public final Guideline viewpagerRightLine;

  @NonNull
  public final Guideline viewpagerTopLine;

  /**
   * Parameters arrive in the same order as the fields are declared, sorted by name, and each is
   * stored as-is with no null check.
   */
  protected ActivityExtraMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline backLeftLine, Guideline bottomRecycleLine, DotsIndicator dotsIndicator,
      RelativeLayout emptyMaterialLayout, ImageView imageView36, ImageView imageView38,
      ImageView ivBack, ImageView ivViewpagerLeft, ImageView ivViewpagerRight,
      RecyclerView recyclerView, Guideline spineBottomLine, Guideline spineLeftLine,
      Guideline spineRightLine, Guideline spineTopLine, SpineView spineView, TextView textClassType,
      BoldTextView textTitle, TextView textView24, ViewPager2 viewPager2,
      Guideline viewpagerBottomLine, Guideline viewpagerLeftLine, Guideline viewpagerRightLine,
      Guideline viewpagerTopLine) {
    // _localFieldCount is passed through unchanged; this class keeps no count of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLeftLine = backLeftLine;
    this.bottomRecycleLine = bottomRecycleLine;
    this.dotsIndicator = dotsIndicator;
    this.emptyMaterialLayout = emptyMaterialLayout;
    this.imageView36 = imageView36;
    this.imageView38 = imageView38;
    this.ivBack = ivBack;
    this.ivViewpagerLeft = ivViewpagerLeft;
    this.ivViewpagerRight = ivViewpagerRight;
    this.recyclerView = recyclerView;
    this.spineBottomLine = spineBottomLine;
    this.spineLeftLine = spineLeftLine;
    this.spineRightLine = spineRightLine;
    this.spineTopLine = spineTopLine;
    this.spineView = spineView;
    this.textClassType = textClassType;
    this.textTitle = textTitle;
    this.textView24 = textView24;
    this.viewPager2 = viewPager2;
    this.viewpagerBottomLine = viewpagerBottomLine;
    this.viewpagerLeftLine = viewpagerLeftLine;
    this.viewpagerRightLine = viewpagerRightLine;
    this.viewpagerTopLine = viewpagerTopLine;
  }

  @NonNull
  public static ActivityExtraMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtraMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_extra_material into root, attaching it only when attachToRoot is true, and
    // returns the binding made for the inflated view.
    return ViewDataBinding.<ActivityExtraMaterialBinding>inflateInternal(inflater, R.layout.activity_extra_material, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExtraMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtraMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and its layout params
    // are not taken from any container.
    return ViewDataBinding.<ActivityExtraMaterialBinding>inflateInternal(inflater, R.layout.activity_extra_material, null, false, component);
  }

  public static ActivityExtraMaterialBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtraMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // The library decides the concrete binding from the view and this layout id; the cast narrows
    // it to this type.
    return (ActivityExtraMaterialBinding)bind(component, view, R.layout.activity_extra_material);
  }
}
