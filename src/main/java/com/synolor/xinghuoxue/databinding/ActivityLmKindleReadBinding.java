/*
 * Keeps a typed reference to each view with an id in the activity_lm_kindle_read layout, plus the
 * child binding of the included collect layout. It also offers static factories that inflate that
 * layout or wrap a tree that already exists. A concrete subclass looks up the views and passes
 * them to the protected constructor, which stores each one in a final field once. The inflate
 * overloads differ only in parent, attach flag and component, and all of them end in
 * ViewDataBinding.inflateInternal with the same layout id.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.synolor.common.widget.MediumTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.EmptyView;
import com.synolor.xinghuoxue.control.english.widget.PageAnimLayout;

public abstract class ActivityLmKindleReadBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrev;

  /**
   * This is the binding of the included layout, not a plain view, so that layout's own views are
   * reached through it and not through fields here.
   */
  @NonNull
  public final LmCollectViewLayoutBinding collectLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMenu2;

  @NonNull
  public final ImageView ivMenu3;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final ImageView ivScrollMoreHint;

  @NonNull
  public final ImageView ivSplitOrMerge;

  /**
   * The three guidelines are exposed only as constraint anchors, and a Guideline draws nothing
   * itself.
   */
  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineEnd;

  @NonNull
  public final Guideline lineStart;

  @NonNull
  public final EmptyView mEmptyView;

  @NonNull
  public final LinearLayout nativeBottomBar;

  @NonNull
  public final ConstraintLayout nativeToolbar;

  @NonNull
  public final PageAnimLayout pageAnimLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout readerContainer;

  @NonNull
  public final FrameLayout readerNavLoading;

  @NonNull
  public final SuperTextView stvBack;

  @NonNull
  public final SuperTextView stvMenu;

  @NonNull
  public final SuperTextView stvMenu2;

  @NonNull
  public final SuperTextView stvMenu3;

  @NonNull
  public final SuperTextView stvPlayAudio;

  @NonNull
  public final SuperTextView stvSplitOrMerge;

  @NonNull
  public final ConstraintLayout tocContainer;

  @NonNull
  public final RecyclerView tocRecyclerView;

  @NonNull
  public final MediumTextView tvBookTitle;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final WebView webView;

  /**
   * The parameters follow the field order of this class. A subclass must pass its views in exactly
   * that order, because each argument is stored without any check into the field at the same
   * position. _localFieldCount tells the base class how many observable fields the subclass
   * tracks.
   */
  protected ActivityLmKindleReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnNext, ImageButton btnPrev, LmCollectViewLayoutBinding collectLayout,
      ImageView ivBack, ImageView ivMenu, ImageView ivMenu2, ImageView ivMenu3,
      ImageView ivPlayAudio, ImageView ivScrollMoreHint, ImageView ivSplitOrMerge,
      Guideline lineBottom, Guideline lineEnd, Guideline lineStart, EmptyView mEmptyView,
      LinearLayout nativeBottomBar, ConstraintLayout nativeToolbar, PageAnimLayout pageAnimLayout,
      ProgressBar progressBar, FrameLayout readerContainer, FrameLayout readerNavLoading,
      SuperTextView stvBack, SuperTextView stvMenu, SuperTextView stvMenu2,
      SuperTextView stvMenu3, SuperTextView stvPlayAudio, SuperTextView stvSplitOrMerge,
      ConstraintLayout tocContainer, RecyclerView tocRecyclerView, MediumTextView tvBookTitle,
      TextView tvChapterName, TextView tvProgress, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.collectLayout = collectLayout;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.ivMenu2 = ivMenu2;
    this.ivMenu3 = ivMenu3;
    this.ivPlayAudio = ivPlayAudio;
    this.ivScrollMoreHint = ivScrollMoreHint;
    this.ivSplitOrMerge = ivSplitOrMerge;
    this.lineBottom = lineBottom;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.mEmptyView = mEmptyView;
    this.nativeBottomBar = nativeBottomBar;
    this.nativeToolbar = nativeToolbar;
    this.pageAnimLayout = pageAnimLayout;
    this.progressBar = progressBar;
    this.readerContainer = readerContainer;
    this.readerNavLoading = readerNavLoading;
    this.stvBack = stvBack;
    this.stvMenu = stvMenu;
    this.stvMenu2 = stvMenu2;
    this.stvMenu3 = stvMenu3;
    this.stvPlayAudio = stvPlayAudio;
    this.stvSplitOrMerge = stvSplitOrMerge;
    this.tocContainer = tocContainer;
    this.tocRecyclerView = tocRecyclerView;
    this.tvBookTitle = tvBookTitle;
    this.tvChapterName = tvChapterName;
    this.tvProgress = tvProgress;
    this.webView = webView;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the new tree is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityLmKindleReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The concrete subclass that comes back is chosen by the data-binding mapper from the inflated
   * root view, so callers depend only on this abstract type.
   */
  @Deprecated
  @NonNull
  public static ActivityLmKindleReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLmKindleReadBinding>inflateInternal(inflater, R.layout.activity_lm_kindle_read, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityLmKindleReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLmKindleReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLmKindleReadBinding>inflateInternal(inflater, R.layout.activity_lm_kindle_read, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated from activity_lm_kindle_read, for example by
   * setContentView, instead of inflating a new one.
   */
  public static ActivityLmKindleReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLmKindleReadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. The layout id tells the
    // mapper which binding class to build for this view.
    return (ActivityLmKindleReadBinding)bind(component, view, R.layout.activity_lm_kindle_read);
  }
}
