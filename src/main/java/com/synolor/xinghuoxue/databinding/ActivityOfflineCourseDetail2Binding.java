/*
 * Declares the binding type for activity_offline_course_detail2. It holds seven references: six
 * are views and one, headView, is itself a binding for an included header layout. Static factories
 * inflate the layout or bind an existing view. The short overloads supply DataBindingUtil's
 * default component and hand off to the overloads that call inflateInternal or the base bind with
 * this layout's id. Field values arrive through the protected constructor from the concrete
 * subclass. That subclass also registers headView as a contained binding, so the header's pending
 * work runs inside this binding's passes.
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

import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.widget.TabLearnCurriculumFlagView2;

public abstract class ActivityOfflineCourseDetail2Binding extends ViewDataBinding {
  /**
   * A nested binding rather than a View. Code outside reaches the header's own views through this
   * object.
   */
  @NonNull
  public final OfflineLearnDetailHeadViewBinding headView;

  @NonNull
  public final CommonTipsView mCommonTipsView;

  @NonNull
  public final GifTipsView mGifTipsView;

  /**
   * Typed as a plain View, so callers can change only generic properties such as size or
   * visibility without a cast.
   */
  @NonNull
  public final View mStatusBarView;

  @NonNull
  public final TabLearnCurriculumFlagView2 mTabLearnCurriculumFlagView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LImageRImageTitle title;

  /**
   * Stores the references as given. _localFieldCount tells the base class how many observed fields
   * it must track; the concrete subclass passes 1 for headView.
   */
  protected ActivityOfflineCourseDetail2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, OfflineLearnDetailHeadViewBinding headView,
      CommonTipsView mCommonTipsView, GifTipsView mGifTipsView, View mStatusBarView,
      TabLearnCurriculumFlagView2 mTabLearnCurriculumFlagView, RecyclerView recyclerView,
      LImageRImageTitle title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.mCommonTipsView = mCommonTipsView;
    this.mGifTipsView = mGifTipsView;
    this.mStatusBarView = mStatusBarView;
    this.mTabLearnCurriculumFlagView = mTabLearnCurriculumFlagView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static ActivityOfflineCourseDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and fills in only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfflineCourseDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineCourseDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineCourseDetail2Binding>inflateInternal(inflater, R.layout.activity_offline_course_detail2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineCourseDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root is returned detached, and the caller is responsible
    // for adding it.
    return ViewDataBinding.<ActivityOfflineCourseDetail2Binding>inflateInternal(inflater, R.layout.activity_offline_course_detail2, null, false, component);
  }

  public static ActivityOfflineCourseDetail2Binding bind(@NonNull View view) {
    // Wraps a view the caller already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineCourseDetail2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning this type for
    // R.layout.activity_offline_course_detail2.
    return (ActivityOfflineCourseDetail2Binding)bind(component, view, R.layout.activity_offline_course_detail2);
  }
}
