/*
 * Exposes ten views of activity_text_follow_read_result as typed final fields: two tips views, a
 * top ImageView, a content LinearLayout, a RecyclerView, an LImageRImageTitle title bar, a
 * SuperTextView and three TextViews. Code using it reads and writes these views directly instead
 * of calling findViewById. Six static factories lead to two library calls. bind wraps a view
 * inflated earlier, and inflate creates the hierarchy from
 * R.layout.activity_text_follow_read_result first. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which are the only ones that
 * name the layout id and cast the base binding to this type. The concrete subclass supplies every
 * view through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.common.widget.titlebar.LImageRImageTitle;
import com.synolor.xinghuoxue.R;

public abstract class ActivityTextFollowReadResultBinding extends ViewDataBinding {
  @NonNull
  public final CommonTipsView mCommonTipsView;

  @NonNull
  public final GifTipsView mGifTipsView;

  @NonNull
  public final ImageView mIvTop;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LImageRImageTitle mTitleView;

  @NonNull
  public final SuperTextView stvResetStudy;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvStudyCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * All ten views arrive from the subclass in alphabetical field order. Three TextView parameters
   * sit side by side, so swapping two of them compiles without error but wires the wrong views.
   */
  protected ActivityTextFollowReadResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTipsView mCommonTipsView, GifTipsView mGifTipsView,
      ImageView mIvTop, LinearLayout mLlContent, RecyclerView mRecyclerView,
      LImageRImageTitle mTitleView, SuperTextView stvResetStudy, TextView tvClassName,
      TextView tvStudyCount, TextView tvTitle) {
    // Lets the superclass record the binding component and root before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mCommonTipsView = mCommonTipsView;
    this.mGifTipsView = mGifTipsView;
    this.mIvTop = mIvTop;
    this.mLlContent = mLlContent;
    this.mRecyclerView = mRecyclerView;
    this.mTitleView = mTitleView;
    this.stvResetStudy = stvResetStudy;
    this.tvClassName = tvClassName;
    this.tvStudyCount = tvStudyCount;
    this.tvTitle = tvTitle;
  }

  public static ActivityTextFollowReadResultBinding bind(@NonNull View view) {
    // Uses the default component. A view inflated from another layout does not resolve to this
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTextFollowReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextFollowReadResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view by this layout's id and narrows the result with a cast.
    return (ActivityTextFollowReadResultBinding)bind(component, view, R.layout.activity_text_follow_read_result);
  }

  @Deprecated
  @NonNull
  public static ActivityTextFollowReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false but a parent given, the parent still supplies layout parameters for
    // the root without adding it.
    return (ActivityTextFollowReadResultBinding)inflateInternal(inflater, R.layout.activity_text_follow_read_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextFollowReadResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the two-argument inflate path with a null parent and no attachment, using the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTextFollowReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, so the caller must add binding.getRoot() somewhere before it
    // can be shown.
    return (ActivityTextFollowReadResultBinding)inflateInternal(inflater, R.layout.activity_text_follow_read_result, null, false, component);
  }
}
