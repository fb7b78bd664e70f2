/*
 * Gives typed access to eight views of item_tab_learn_top_view. The constructor stores each view,
 * handed in by the generated subclass, in a final public field. The static inflate and bind
 * overloads create or attach a binding for that layout, and the short forms supply
 * DataBindingUtil's default component. Callers read fields such as llSchedule or
 * mLearnCalendarView straight off the binding rather than searching the view tree.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.widget.LearnCalendarView;

/**
 * Views of item_tab_learn_top_view with an id, one public field each, fixed when the binding is made.
 */
public abstract class ItemTabLearnTopViewBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned once, in the constructor, and never changes afterwards.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final LinearLayout mCommonTipsView;

  /**
   * The field's type is the app's LearnCalendarView, so the subclass's cast needs the layout to
   * declare that class for this id.
   */
  @NonNull
  public final LearnCalendarView mLearnCalendarView;

  @NonNull
  public final TextView tvLibeDesc;

  @NonNull
  public final TextView tvSchedule;

  /**
   * The parameter order must match the subclass's super call, which passes each view by its slot;
   * swapping two arguments of the same type, such as the LinearLayouts, would compile but store
   * the wrong views.
   */
  protected ItemTabLearnTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, LinearLayout llContent, LinearLayout llLive, LinearLayout llSchedule,
      LinearLayout mCommonTipsView, LearnCalendarView mLearnCalendarView, TextView tvLibeDesc,
      TextView tvSchedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.llContent = llContent;
    this.llLive = llLive;
    this.llSchedule = llSchedule;
    this.mCommonTipsView = mCommonTipsView;
    this.mLearnCalendarView = mLearnCalendarView;
    this.tvLibeDesc = tvLibeDesc;
    this.tvSchedule = tvSchedule;
  }

  @NonNull
  public static ItemTabLearnTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which names the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabLearnTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree joins root; with false, root only shapes the layout
    // params.
    return ViewDataBinding.<ItemTabLearnTopViewBinding>inflateInternal(inflater, R.layout.item_tab_learn_top_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabLearnTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabLearnTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root view's layout_ attributes unresolved.
    return ViewDataBinding.<ItemTabLearnTopViewBinding>inflateInternal(inflater, R.layout.item_tab_learn_top_view, null, false, component);
  }

  public static ItemTabLearnTopViewBinding bind(@NonNull View view) {
    // Wraps an existing tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabLearnTopViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for this layout id, and the cast narrows it to this type so
    // the view fields are reachable.
    return (ItemTabLearnTopViewBinding)bind(component, view, R.layout.item_tab_learn_top_view);
  }
}
