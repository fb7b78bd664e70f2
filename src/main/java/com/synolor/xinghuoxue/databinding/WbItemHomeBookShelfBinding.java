/*
 * Typed handle over the book-shelf item layout, which shows books in a left and a right position
 * and, in one layout variant, a middle position. Each position has a background, cover, current
 * marker, point tag, gray background, name, progress bar and progress text. The fields are final
 * and set once from the subclass constructor. The middle fields are @Nullable because one subclass
 * passes null for them, so any code that touches them must check for null first. The static bind
 * and inflate overloads all end in the base bind or inflateInternal with this layout's id, and the
 * data binding mapper decides which concrete subclass is returned.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.AbdTextView;
import com.synolor.common.widget.StripedProgressBarView;
import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;

/**
 * 书架item
 */
public abstract class WbItemHomeBookShelfBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mClLeftBook;

  /**
   * Null when the inflated variant has no middle book, because that subclass passes null here. The
   * same holds for every other Middle field below.
   */
  @Nullable
  public final ConstraintLayout mClMiddleBook;

  @NonNull
  public final ConstraintLayout mClRightBook;

  @NonNull
  public final ImageView mIvLeftBookBg;

  @NonNull
  public final RoundedImageView mIvLeftCover;

  @NonNull
  public final ImageView mIvLeftCurrent;

  @NonNull
  public final ImageView mIvLeftPointTag;

  @Nullable
  public final ImageView mIvMiddleBookBg;

  @Nullable
  public final RoundedImageView mIvMiddleCover;

  @Nullable
  public final ImageView mIvMiddleCurrent;

  @Nullable
  public final ImageView mIvMiddlePointTag;

  @NonNull
  public final ImageView mIvPlank;

  @NonNull
  public final ImageView mIvRightBookBg;

  @NonNull
  public final RoundedImageView mIvRightCover;

  @NonNull
  public final ImageView mIvRightCurrent;

  @NonNull
  public final ImageView mIvRightPointTag;

  @NonNull
  public final StripedProgressBarView mPbLeft;

  @NonNull
  public final View mPbLeftBg;

  @Nullable
  public final StripedProgressBarView mPbMiddle;

  @Nullable
  public final View mPbMiddleBg;

  @NonNull
  public final StripedProgressBarView mPbRight;

  @NonNull
  public final View mPbRightBg;

  @NonNull
  public final ImageView mTvLeftGrayBg;

  @NonNull
  public final AbdTextView mTvLeftName;

  @NonNull
  public final AbdTextView mTvLeftProgress;

  @Nullable
  public final ImageView mTvMiddleGrayBg;

  @Nullable
  public final AbdTextView mTvMiddleName;

  @Nullable
  public final AbdTextView mTvMiddleProgress;

  @NonNull
  public final ImageView mTvRightGrayBg;

  @NonNull
  public final AbdTextView mTvRightName;

  @NonNull
  public final AbdTextView mTvRightProgress;

  @NonNull
  public final View mViewSpzce;

  /**
   * The argument order follows alphabetical field order, not the slot order of any subclass id
   * map. Swapping two arguments of the same type still compiles but puts views into the wrong
   * fields.
   */
  protected WbItemHomeBookShelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mClLeftBook, ConstraintLayout mClMiddleBook, ConstraintLayout mClRightBook,
      ImageView mIvLeftBookBg, RoundedImageView mIvLeftCover, ImageView mIvLeftCurrent,
      ImageView mIvLeftPointTag, ImageView mIvMiddleBookBg, RoundedImageView mIvMiddleCover,
      ImageView mIvMiddleCurrent, ImageView mIvMiddlePointTag, ImageView mIvPlank,
      ImageView mIvRightBookBg, RoundedImageView mIvRightCover, ImageView mIvRightCurrent,
      ImageView mIvRightPointTag, StripedProgressBarView mPbLeft, View mPbLeftBg,
      StripedProgressBarView mPbMiddle, View mPbMiddleBg, StripedProgressBarView mPbRight,
      View mPbRightBg, ImageView mTvLeftGrayBg, AbdTextView mTvLeftName, AbdTextView mTvLeftProgress,
      ImageView mTvMiddleGrayBg, AbdTextView mTvMiddleName, AbdTextView mTvMiddleProgress,
      ImageView mTvRightGrayBg, AbdTextView mTvRightName, AbdTextView mTvRightProgress,
      View mViewSpzce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mClLeftBook = mClLeftBook;
    this.mClMiddleBook = mClMiddleBook;
    this.mClRightBook = mClRightBook;
    this.mIvLeftBookBg = mIvLeftBookBg;
    this.mIvLeftCover = mIvLeftCover;
    this.mIvLeftCurrent = mIvLeftCurrent;
    this.mIvLeftPointTag = mIvLeftPointTag;
    this.mIvMiddleBookBg = mIvMiddleBookBg;
    this.mIvMiddleCover = mIvMiddleCover;
    this.mIvMiddleCurrent = mIvMiddleCurrent;
    this.mIvMiddlePointTag = mIvMiddlePointTag;
    this.mIvPlank = mIvPlank;
    this.mIvRightBookBg = mIvRightBookBg;
    this.mIvRightCover = mIvRightCover;
    this.mIvRightCurrent = mIvRightCurrent;
    this.mIvRightPointTag = mIvRightPointTag;
    this.mPbLeft = mPbLeft;
    this.mPbLeftBg = mPbLeftBg;
    this.mPbMiddle = mPbMiddle;
    this.mPbMiddleBg = mPbMiddleBg;
    this.mPbRight = mPbRight;
    this.mPbRightBg = mPbRightBg;
    this.mTvLeftGrayBg = mTvLeftGrayBg;
    this.mTvLeftName = mTvLeftName;
    this.mTvLeftProgress = mTvLeftProgress;
    this.mTvMiddleGrayBg = mTvMiddleGrayBg;
    this.mTvMiddleName = mTvMiddleName;
    this.mTvMiddleProgress = mTvMiddleProgress;
    this.mTvRightGrayBg = mTvRightGrayBg;
    this.mTvRightName = mTvRightName;
    this.mTvRightProgress = mTvRightProgress;
    this.mViewSpzce = mViewSpzce;
  }

  /**
   * Binds an already-inflated root with the default component. The returned object may be either
   * subclass, so its middle fields may be null.
   */
  public static WbItemHomeBookShelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static WbItemHomeBookShelfBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WbItemHomeBookShelfBinding)bind(component, view, R.layout.wb_item_home_book_shelf);
  }

  @NonNull
  public static WbItemHomeBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the parent with attachToRoot false lets the root's layout params be built from the
   * parent without adding the view to it.
   */
  @NonNull
  public static WbItemHomeBookShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WbItemHomeBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WbItemHomeBookShelfBinding)inflateInternal(inflater, R.layout.wb_item_home_book_shelf, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static WbItemHomeBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached and its layout params are not built from a
    // parent.
    return (WbItemHomeBookShelfBinding)inflateInternal(inflater, R.layout.wb_item_home_book_shelf, null, false, component);
  }
}
