/*
 * Exposes the two id'd views of fragment_lm_my_collection, an ImageView and a RecyclerView, as
 * public final fields. A subclass casts them out of the mapped bindings array and hands them to
 * the protected constructor. The static inflate and bind overloads reach that subclass through
 * inflateInternal or bind with the layout id, and which subclass runs depends on the layout
 * variant that the system inflates.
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
 * Public type for fragment_lm_my_collection.
 */
public abstract class FragmentLmMyCollectionBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor. It is the view in the inflated tree, so changes made through
   * it appear on screen.
   */
  @NonNull
  public final android.widget.ImageView ivScrollMoreHint;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMyCollection;

  /**
   * Subclasses pass the views in this parameter order, whatever slots they were mapped to.
   */
  protected FragmentLmMyCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivScrollMoreHint,
      androidx.recyclerview.widget.RecyclerView rvMyCollection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScrollMoreHint = ivScrollMoreHint;
    this.rvMyCollection = rvMyCollection;
  }

  @NonNull
  public static FragmentLmMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLmMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLmMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLmMyCollectionBinding>inflateInternal(inflater, R.layout.fragment_lm_my_collection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLmMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built with no parent and not attached.
    return ViewDataBinding.<FragmentLmMyCollectionBinding>inflateInternal(inflater, R.layout.fragment_lm_my_collection, null, false, component);
  }

  public static FragmentLmMyCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLmMyCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout, since the layout id picks the class that the
    // cast expects.
    return (FragmentLmMyCollectionBinding)bind(component, view, R.layout.fragment_lm_my_collection);
  }
}
