/*
 * Declares the binding type for the activity_lm_search layout. Its public final fields expose the
 * search screen's views: the search EditText, the back, clear and icon ImageViews, the
 * ConstraintLayout guidelines, a RecyclerView and a SuperTextView. The static bind and inflate
 * methods build an instance either from an existing view or by inflating the layout. Every one of
 * them ends in ViewDataBinding.bind or inflateInternal with R.layout.activity_lm_search, and the
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). Concrete subclasses
 * pass the looked-up views to the protected constructor, which is the only place the fields are
 * assigned.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.synolor.xinghuoxue.R;

public abstract class ActivityLmSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivScrollMoreHint;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineBottomTabLine;

  @NonNull
  public final Guideline lineEnd;

  @NonNull
  public final Guideline lineListEnd;

  @NonNull
  public final Guideline lineListStart;

  @NonNull
  public final Guideline lineStart;

  @NonNull
  public final Guideline lineTopLayoutBottom;

  /**
   * Nullable because a layout variant can lack this guideline. The default-layout subclass passes
   * null here while the sw600dp subclass passes a view, so callers must check it before use.
   */
  @Nullable
  public final Guideline lineTopTabLine;

  @NonNull
  public final RecyclerView mRvRightMaterial;

  @NonNull
  public final SuperTextView stvSearch;

  public static ActivityLmSearchBinding bind(@NonNull View view) {
    // Convenience overload that binds an already inflated view with the default component, without
    // inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLmSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if ViewDataBinding.bind finds that the view was inflated from
    // R.layout.activity_lm_search and returns a subclass of this type.
    return (ActivityLmSearchBinding)bind(component, view, R.layout.activity_lm_search);
  }

  @Deprecated
  @NonNull
  public static ActivityLmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLmSearchBinding)inflateInternal(inflater, R.layout.activity_lm_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLmSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not added to any
    // ViewGroup. The caller must attach it, for example through setContentView.
    return (ActivityLmSearchBinding)inflateInternal(inflater, R.layout.activity_lm_search, null, false, component);
  }

  protected ActivityLmSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivClean, ImageView ivScrollMoreHint,
      ImageView ivSearchIcon, Guideline lineBottom, Guideline lineBottomTabLine, Guideline lineEnd,
      Guideline lineListEnd, Guideline lineListStart, Guideline lineStart,
      Guideline lineTopLayoutBottom, Guideline lineTopTabLine, RecyclerView mRvRightMaterial,
      SuperTextView stvSearch) {
    // _localFieldCount sizes the superclass's table of observed fields; both subclasses for this
    // layout pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.ivScrollMoreHint = ivScrollMoreHint;
    this.ivSearchIcon = ivSearchIcon;
    this.lineBottom = lineBottom;
    this.lineBottomTabLine = lineBottomTabLine;
    this.lineEnd = lineEnd;
    this.lineListEnd = lineListEnd;
    this.lineListStart = lineListStart;
    this.lineStart = lineStart;
    this.lineTopLayoutBottom = lineTopLayoutBottom;
    this.lineTopTabLine = lineTopTabLine;
    this.mRvRightMaterial = mRvRightMaterial;
    this.stvSearch = stvSearch;
  }
}
