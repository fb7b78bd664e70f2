/*
 * Gives typed access to the twenty id-bearing views of the activity_wr_home layout: seven
 * Guidelines, image and text views, two RelativeLayouts, a RecyclerView, a ViewPager2, a SpineView
 * and a DotsIndicator. It also offers static factories that inflate that layout or wrap an
 * existing view of it. Calls without a component get DataBindingUtil.getDefaultComponent() and
 * fall through to the component-taking overloads. Those pass R.layout.activity_wr_home to
 * ViewDataBinding, which builds the binding. Two concrete classes in this package extend this one
 * with the same slot table. Code that holds an ActivityWrHomeBinding can therefore read the same
 * fields whichever of them was built.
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

public abstract class ActivityWrHomeBinding extends ViewDataBinding {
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

  /**
   * The Guideline fields are ConstraintLayout helpers that draw nothing and only serve as anchors
   * that other views are constrained to.
   */
  @NonNull
  public final Guideline lineRvBottom;

  @NonNull
  public final Guideline lineRvTop;

  @NonNull
  public final Guideline lineSpineRight;

  @NonNull
  public final Guideline lineViewpagerBottom;

  @NonNull
  public final Guideline lineViewpagerLeft;

  @NonNull
  public final Guideline lineViewpagerRight;

  @NonNull
  public final Guideline lineViewpagerTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAllWord;

  @NonNull
  public final RelativeLayout rlCollectWord;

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

  /**
   * Parameters follow alphabetical field order, so dotsIndicator comes first even though its slot
   * in the mapped array is 16; subclasses must cast in this same order.
   */
  protected ActivityWrHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotsIndicator dotsIndicator, RelativeLayout emptyMaterialLayout, ImageView imageView36,
      ImageView imageView38, ImageView ivBack, Guideline lineRvBottom, Guideline lineRvTop,
      Guideline lineSpineRight, Guideline lineViewpagerBottom, Guideline lineViewpagerLeft,
      Guideline lineViewpagerRight, Guideline lineViewpagerTop, RecyclerView recyclerView,
      RelativeLayout rlAllWord, RelativeLayout rlCollectWord, SpineView spineView,
      TextView textClassType, BoldTextView textTitle, TextView textView24, ViewPager2 viewPager2) {
    // The local field count controls how many observable fields ViewDataBinding tracks; both
    // subclasses pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIndicator = dotsIndicator;
    this.emptyMaterialLayout = emptyMaterialLayout;
    this.imageView36 = imageView36;
    this.imageView38 = imageView38;
    this.ivBack = ivBack;
    this.lineRvBottom = lineRvBottom;
    this.lineRvTop = lineRvTop;
    this.lineSpineRight = lineSpineRight;
    this.lineViewpagerBottom = lineViewpagerBottom;
    this.lineViewpagerLeft = lineViewpagerLeft;
    this.lineViewpagerRight = lineViewpagerRight;
    this.lineViewpagerTop = lineViewpagerTop;
    this.recyclerView = recyclerView;
    this.rlAllWord = rlAllWord;
    this.rlCollectWord = rlCollectWord;
    this.spineView = spineView;
    this.textClassType = textClassType;
    this.textTitle = textTitle;
    this.textView24 = textView24;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static ActivityWrHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, Object) overload, so the layout is inflated with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWrHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets a caller supply a parent so the root view's layout params are resolved against it, with
    // or without attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWrHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; the binding still describes the
    // layout's own root view.
    return ViewDataBinding.<ActivityWrHomeBinding>inflateInternal(inflater, R.layout.activity_wr_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWrHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns an unparented root view, which the caller must
    // add or set as content.
    return ViewDataBinding.<ActivityWrHomeBinding>inflateInternal(inflater, R.layout.activity_wr_home, null, false, component);
  }

  public static ActivityWrHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWrHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class for view, and the result is cast
    // to this abstract type.
    return (ActivityWrHomeBinding)bind(component, view, R.layout.activity_wr_home);
  }
}
