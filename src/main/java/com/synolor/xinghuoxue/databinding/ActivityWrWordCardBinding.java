/*
 * Declares typed handles for the word card screen's views, plus static entry points that inflate
 * that layout or attach to a view already inflated from it. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.activity_wr_word_card. Overloads
 * without a component supply DataBindingUtil's default component. The data binding library returns
 * one of the concrete subclasses, whose constructors fill these fields. The fields are final and
 * set once, so callers read views from them instead of looking views up by id.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar;

public abstract class ActivityWrWordCardBinding extends ViewDataBinding {
  @NonNull
  public final Guideline lineVpBottom;

  @NonNull
  public final Guideline lineVpTop;

  @NonNull
  public final ConstraintLayout mClCard;

  @NonNull
  public final ConstraintLayout mClCollectWord;

  @NonNull
  public final ConstraintLayout mClPlayAudio;

  @NonNull
  public final ConstraintLayout mClPreWord;

  @NonNull
  public final FrameLayout mFlcardContainer;

  @NonNull
  public final ImageView mIvCollect;

  @NonNull
  public final ImageView mIvINo;

  @NonNull
  public final ImageView mIvIYes;

  @NonNull
  public final ImageView mIvPlayAudio;

  @NonNull
  public final ImageView mIvPreWord;

  @NonNull
  public final ProgressTitleBar mProgressTitleBar;

  @NonNull
  public final BoldTextView mTvPlayAudio;

  /**
   * Only subclass constructors call this, passing the views they mapped from the inflated layout
   * in this parameter order. _localFieldCount tells the base class how many observable fields to
   * track, and both shown subclasses pass 0.
   */
  protected ActivityWrWordCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline lineVpBottom, Guideline lineVpTop, ConstraintLayout mClCard,
      ConstraintLayout mClCollectWord, ConstraintLayout mClPlayAudio, ConstraintLayout mClPreWord,
      FrameLayout mFlcardContainer, ImageView mIvCollect, ImageView mIvINo, ImageView mIvIYes,
      ImageView mIvPlayAudio, ImageView mIvPreWord, ProgressTitleBar mProgressTitleBar,
      BoldTextView mTvPlayAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineVpBottom = lineVpBottom;
    this.lineVpTop = lineVpTop;
    this.mClCard = mClCard;
    this.mClCollectWord = mClCollectWord;
    this.mClPlayAudio = mClPlayAudio;
    this.mClPreWord = mClPreWord;
    this.mFlcardContainer = mFlcardContainer;
    this.mIvCollect = mIvCollect;
    this.mIvINo = mIvINo;
    this.mIvIYes = mIvIYes;
    this.mIvPlayAudio = mIvPlayAudio;
    this.mIvPreWord = mIvPreWord;
    this.mProgressTitleBar = mProgressTitleBar;
    this.mTvPlayAudio = mTvPlayAudio;
  }

  @NonNull
  public static ActivityWrWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one. With attachToRoot true the
    // inflated view is added to root; with false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWrWordCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with no parent and does
    // not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWrWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityWrWordCardBinding>inflateInternal(inflater, R.layout.activity_wr_word_card, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWrWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWrWordCardBinding>inflateInternal(inflater, R.layout.activity_wr_word_card, root, attachToRoot, component);
  }

  public static ActivityWrWordCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWrWordCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the library resolves the view to a binding of this type for the
    // activity_wr_word_card layout id.
    return (ActivityWrWordCardBinding)bind(component, view, R.layout.activity_wr_word_card);
  }
}
