/*
 * Holds typed references to the nine id-bearing views of the activity_word_follow_read_result
 * layout, and offers static factories that either inflate that layout or wrap a view already
 * inflated from it. The inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those hand the
 * layout id to ViewDataBinding, which builds the concrete binding. The fields are final and are
 * set once in the constructor, so callers read them after inflation and never swap them.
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

public abstract class ActivityWordFollowReadResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final CommonTipsView mCommonTipsView;

  @NonNull
  public final GifTipsView mGifTipsView;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LImageRImageTitle mTitleView;

  @NonNull
  public final SuperTextView stvResetStudy;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvStudyCount;

  /**
   * Hands the binding component, root view and count of observed local fields to ViewDataBinding,
   * then stores each view. Parameters come in field-name order, not layout order, so a subclass
   * must cast each mapped slot to the matching parameter type.
   */
  protected ActivityWordFollowReadResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, CommonTipsView mCommonTipsView,
      GifTipsView mGifTipsView, LinearLayout mLlContent, RecyclerView mRecyclerView,
      LImageRImageTitle mTitleView, SuperTextView stvResetStudy, TextView textView2,
      TextView tvStudyCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.mCommonTipsView = mCommonTipsView;
    this.mGifTipsView = mGifTipsView;
    this.mLlContent = mLlContent;
    this.mRecyclerView = mRecyclerView;
    this.mTitleView = mTitleView;
    this.stvResetStudy = stvResetStudy;
    this.textView2 = textView2;
    this.tvStudyCount = tvStudyCount;
  }

  @NonNull
  public static ActivityWordFollowReadResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, Object) overload, so the layout is inflated with no parent and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWordFollowReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordFollowReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, and the binding still refers
    // to the layout's own root view.
    return ViewDataBinding.<ActivityWordFollowReadResultBinding>inflateInternal(inflater, R.layout.activity_word_follow_read_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWordFollowReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent; the caller
    // must add it to a container or set it as content.
    return ViewDataBinding.<ActivityWordFollowReadResultBinding>inflateInternal(inflater, R.layout.activity_word_follow_read_result, null, false, component);
  }

  public static ActivityWordFollowReadResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordFollowReadResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the cast then
    // narrows it to this type.
    return (ActivityWordFollowReadResultBinding)bind(component, view, R.layout.activity_word_follow_read_result);
  }
}
