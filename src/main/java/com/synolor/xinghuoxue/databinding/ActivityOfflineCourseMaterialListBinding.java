/*
 * Declares the binding type for activity_offline_course_material_list. It exposes a title bar, a
 * RecyclerView and topLayout, which is a nested binding for an included item_offline_course
 * layout. Static factories inflate the layout or bind an existing view. Each short overload adds
 * the default component and hands off to the one that calls inflateInternal or the base bind with
 * this layout's id. The concrete subclass supplies all three references through the protected
 * constructor.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.xinghuoxue.R;

public abstract class ActivityOfflineCourseMaterialListBinding extends ViewDataBinding {
  @NonNull
  public final LImageRImageTitle mTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding, not a View. Its own fields hold the included item's views, and the subclass
   * registers it as contained so its work runs inside this binding's passes.
   */
  @NonNull
  public final ItemOfflineCourseBinding topLayout;

  /**
   * Stores references the subclass has already resolved. _localFieldCount is 1 in the concrete
   * class, for topLayout.
   */
  protected ActivityOfflineCourseMaterialListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LImageRImageTitle mTitleView, RecyclerView recyclerView,
      ItemOfflineCourseBinding topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleView = mTitleView;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityOfflineCourseMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfflineCourseMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must place the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineCourseMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineCourseMaterialListBinding>inflateInternal(inflater, R.layout.activity_offline_course_material_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineCourseMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent. Unlike the overload above, it ignores no caller choice
    // because there is none to pass.
    return ViewDataBinding.<ActivityOfflineCourseMaterialListBinding>inflateInternal(inflater, R.layout.activity_offline_course_material_list, null, false, component);
  }

  public static ActivityOfflineCourseMaterialListBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineCourseMaterialListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base class maps R.layout.activity_offline_course_material_list to this
    // binding type.
    return (ActivityOfflineCourseMaterialListBinding)bind(component, view, R.layout.activity_offline_course_material_list);
  }
}
