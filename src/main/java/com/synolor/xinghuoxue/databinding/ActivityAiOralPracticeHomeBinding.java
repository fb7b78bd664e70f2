/*
 * Declares typed handles for the views of the oral-practice home layout, plus static entry points
 * that inflate or bind that layout. A subclass constructor fills each public field once with a
 * view it has already located in the tree. The overloads without a component argument fetch the
 * default DataBindingComponent and forward to the deprecated overloads. Those overloads call into
 * ViewDataBinding with R.layout.activity_ai_oral_practice_home, which returns one of the concrete
 * subclasses.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.EmptyView;
import com.synolor.xinghuoxue.control.english.widget.ModeCardView;

/**
 * Abstract, so each layout variant supplies its own view lookup; callers hold this type and read
 * the fields without knowing which variant was inflated.
 */
public abstract class ActivityAiOralPracticeHomeBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyLayout;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Guideline lineCardBottom;

  @NonNull
  public final Guideline lineCardTop;

  @NonNull
  public final Guideline lineRvBottom;

  @NonNull
  public final Guideline lineRvTop;

  @NonNull
  public final Guideline lineTagBottom;

  @NonNull
  public final Guideline lineTagTop;

  @NonNull
  public final ModeCardView mClModeOralPractice;

  @NonNull
  public final ImageView mClModeOralPracticeTag;

  @NonNull
  public final ModeCardView mClModeRead;

  @NonNull
  public final ImageView mClModeReadTag;

  @NonNull
  public final ImageView mOralPracticeReportBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textClassType;

  @NonNull
  public final BoldTextView textTitle;

  /**
   * Stores each view exactly as the subclass passes it, so the argument order in the subclass call
   * decides which view lands in which field. _localFieldCount tells ViewDataBinding how many
   * observable fields to track; both subclasses shown pass 0.
   */
  protected ActivityAiOralPracticeHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyLayout, ImageView imageView36, ImageView ivBack, Guideline lineCardBottom,
      Guideline lineCardTop, Guideline lineRvBottom, Guideline lineRvTop, Guideline lineTagBottom,
      Guideline lineTagTop, ModeCardView mClModeOralPractice, ImageView mClModeOralPracticeTag,
      ModeCardView mClModeRead, ImageView mClModeReadTag, ImageView mOralPracticeReportBtn,
      RecyclerView recyclerView, TextView textClassType, BoldTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.imageView36 = imageView36;
    this.ivBack = ivBack;
    this.lineCardBottom = lineCardBottom;
    this.lineCardTop = lineCardTop;
    this.lineRvBottom = lineRvBottom;
    this.lineRvTop = lineRvTop;
    this.lineTagBottom = lineTagBottom;
    this.lineTagTop = lineTagTop;
    this.mClModeOralPractice = mClModeOralPractice;
    this.mClModeOralPracticeTag = mClModeOralPracticeTag;
    this.mClModeRead = mClModeRead;
    this.mClModeReadTag = mClModeReadTag;
    this.mOralPracticeReportBtn = mOralPracticeReportBtn;
    this.recyclerView = recyclerView;
    this.textClassType = textClassType;
    this.textTitle = textTitle;
  }

  public static ActivityAiOralPracticeHomeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; it must come from activity_ai_oral_practice_home,
    // because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiOralPracticeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides the layout params; with attachToRoot false the inflated view is returned
    // without being added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiOralPracticeHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns a binding for this layout id; a view from another
    // layout yields a different binding class and the cast fails.
    return (ActivityAiOralPracticeHomeBinding)bind(component, view, R.layout.activity_ai_oral_practice_home);
  }

  @NonNull
  @Deprecated
  public static ActivityAiOralPracticeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step, using the given
    // component.
    return ViewDataBinding.<ActivityAiOralPracticeHomeBinding>inflateInternal(inflater, R.layout.activity_ai_oral_practice_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiOralPracticeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached
    // anywhere until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiOralPracticeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout parameters declared on the XML root are not applied until the
    // view is added to a container.
    return ViewDataBinding.<ActivityAiOralPracticeHomeBinding>inflateInternal(inflater, R.layout.activity_ai_oral_practice_home, null, false, component);
  }
}
