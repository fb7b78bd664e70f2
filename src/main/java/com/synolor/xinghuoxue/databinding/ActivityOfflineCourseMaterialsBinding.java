/*
 * Declares the binding type for activity_offline_course_materials. It exposes eleven references:
 * loading, empty and reload widgets, a status bar view, a title bar, a RecyclerView, two text
 * views, and topLayout, a nested ItemOfflineCourseBinding for an included item. Static factories
 * inflate the layout or bind an existing view. The short overloads fill in DataBindingUtil's
 * default component and hand off to the ones that call inflateInternal or the base bind with this
 * layout's id. Every field value comes from the subclass through the protected constructor.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.xinghuoxue.R;

public abstract class ActivityOfflineCourseMaterialsBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView btnReload;

  /**
   * Shares a type with the mGifTipsView field of the course detail binding, so code that drives
   * that view can be used with either screen.
   */
  @NonNull
  public final GifTipsView mGifTipsView;

  @NonNull
  public final LinearLayout mLlEmpty;

  /**
   * A TextView, despite the name it shares with the mLlEmpty container above it.
   */
  @NonNull
  public final TextView mLlEmptyDesc;

  @NonNull
  public final LinearLayout mLoadingLL;

  /**
   * A plain View, so only generic View properties are reachable without a cast.
   */
  @NonNull
  public final View mStatusBarView;

  @NonNull
  public final LImageRImageTitle mTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding of the same type the material list binding holds in its own topLayout field, so
   * code that fills an ItemOfflineCourseBinding can serve both screens.
   */
  @NonNull
  public final ItemOfflineCourseBinding topLayout;

  @NonNull
  public final TextView tvClassMaterial;

  @NonNull
  public final TextView tvCourseMaterial;

  /**
   * Assigns every reference as passed. The parameter order after _localFieldCount must match the
   * order in which a subclass casts its bindings array entries.
   */
  protected ActivityOfflineCourseMaterialsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperTextView btnReload, GifTipsView mGifTipsView, LinearLayout mLlEmpty,
      TextView mLlEmptyDesc, LinearLayout mLoadingLL, View mStatusBarView,
      LImageRImageTitle mTitleView, RecyclerView recyclerView, ItemOfflineCourseBinding topLayout,
      TextView tvClassMaterial, TextView tvCourseMaterial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReload = btnReload;
    this.mGifTipsView = mGifTipsView;
    this.mLlEmpty = mLlEmpty;
    this.mLlEmptyDesc = mLlEmptyDesc;
    this.mLoadingLL = mLoadingLL;
    this.mStatusBarView = mStatusBarView;
    this.mTitleView = mTitleView;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.tvClassMaterial = tvClassMaterial;
    this.tvCourseMaterial = tvCourseMaterial;
  }

  @NonNull
  public static ActivityOfflineCourseMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfflineCourseMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineCourseMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineCourseMaterialsBinding>inflateInternal(inflater, R.layout.activity_offline_course_materials, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineCourseMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return a detached root, which the caller must add to a
    // hierarchy.
    return ViewDataBinding.<ActivityOfflineCourseMaterialsBinding>inflateInternal(inflater, R.layout.activity_offline_course_materials, null, false, component);
  }

  public static ActivityOfflineCourseMaterialsBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineCourseMaterialsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning this type for
    // R.layout.activity_offline_course_materials.
    return (ActivityOfflineCourseMaterialsBinding)bind(component, view, R.layout.activity_offline_course_materials);
  }
}
