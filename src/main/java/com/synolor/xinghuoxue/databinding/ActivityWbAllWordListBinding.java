/*
 * Exposes typed references to the views and included tab bar bindings of the
 * activity_wb_all_word_list layout and creates instances for it. Each bind and inflate overload
 * that takes no component fills in DataBindingUtil's default component and forwards to the
 * overload that does take one. Those overloads call ViewDataBinding.bind or inflateInternal with
 * this layout's id and cast the result, so the cast holds only if the binding built for this
 * layout is of this type.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.WordBankTitlebar;

public abstract class ActivityWbAllWordListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * This is the binding of an included tab bar layout, not a view. All three tab bar fields share
   * this binding type.
   */
  @NonNull
  public final TabbarAllWordListBinding tabbarAll;

  @NonNull
  public final TabbarAllWordListBinding tabbarIsStudy;

  @NonNull
  public final TabbarAllWordListBinding tabbarNoStudy;

  @NonNull
  public final WordBankTitlebar titlebar;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. A subclass passes the number of
   * observable fields it tracks.
   */
  protected ActivityWbAllWordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, LinearLayout tabLayout, TabbarAllWordListBinding tabbarAll,
      TabbarAllWordListBinding tabbarIsStudy, TabbarAllWordListBinding tabbarNoStudy,
      WordBankTitlebar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.tabLayout = tabLayout;
    this.tabbarAll = tabbarAll;
    this.tabbarIsStudy = tabbarIsStudy;
    this.tabbarNoStudy = tabbarNoStudy;
    this.titlebar = titlebar;
  }

  public static ActivityWbAllWordListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_wb_all_word_list layout, or the cast in
    // the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWbAllWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWbAllWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent is used only to build the root's layout params and does
    // not receive the view.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWbAllWordListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWbAllWordListBinding)bind(component, view, R.layout.activity_wb_all_word_list);
  }

  @NonNull
  @Deprecated
  public static ActivityWbAllWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityWbAllWordListBinding)inflateInternal(inflater, R.layout.activity_wb_all_word_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWbAllWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root is inflated without layout params from
    // any container.
    return (ActivityWbAllWordListBinding)inflateInternal(inflater, R.layout.activity_wb_all_word_list, null, false, component);
  }
}
