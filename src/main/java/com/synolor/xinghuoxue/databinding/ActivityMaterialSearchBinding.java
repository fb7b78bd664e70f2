/*
 * Declares the binding type for the activity_material_search layout. It exposes six of the
 * layout's views as final fields and offers static factories that either inflate the layout or
 * attach to a view that is already inflated. Each short factory overload fills in
 * DataBindingUtil's default component and hands off to the overload that takes a component. The
 * inflate paths end in ViewDataBinding.inflateInternal with this layout's id. The bind path casts
 * whatever the base bind lookup returns for that id. A concrete subclass finds the views and
 * passes them up through the protected constructor.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.synolor.xinghuoxue.R;

public abstract class ActivityMaterialSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final SuperTextView stvSearch;

  /**
   * Receives views the subclass has already looked up, so no view lookup happens here.
   * _localFieldCount is the number of observed fields the base class tracks for change callbacks.
   */
  protected ActivityMaterialSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivClean, ImageView ivSearchIcon,
      RecyclerView rvRight, SuperTextView stvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.ivSearchIcon = ivSearchIcon;
    this.rvRight = rvRight;
    this.stvSearch = stvSearch;
  }

  @NonNull
  public static ActivityMaterialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through unchanged. Only the component is filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMaterialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, which inflates with a null parent and no attachment.
    // The caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaterialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMaterialSearchBinding>inflateInternal(inflater, R.layout.activity_material_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMaterialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root unattached. LayoutInflater then
    // has no parent from which to build layout params for it.
    return ViewDataBinding.<ActivityMaterialSearchBinding>inflateInternal(inflater, R.layout.activity_material_search, null, false, component);
  }

  public static ActivityMaterialSearchBinding bind(@NonNull View view) {
    // Binds to a view the caller inflated earlier, using the default component instead of
    // inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaterialSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding the base class resolves for R.layout.activity_material_search
    // is of this type.
    return (ActivityMaterialSearchBinding)bind(component, view, R.layout.activity_material_search);
  }
}
