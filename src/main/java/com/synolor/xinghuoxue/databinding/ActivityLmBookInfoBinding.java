/*
 * Declares typed references to every view in the book-info layout and static factories that
 * inflate that layout or bind an existing view to it. The inflate and bind forms with no component
 * argument pass DataBindingUtil.getDefaultComponent() on to the forms that take one. The concrete
 * subclass's constructor fills the final fields once from the mapped views, so callers read views
 * here instead of searching by id.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.synolor.common.widget.BoldTextView;
import com.synolor.common.widget.MediumTextView;
import com.synolor.xinghuoxue.R;

public abstract class ActivityLmBookInfoBinding extends ViewDataBinding {
  /**
   * Binding of the included book view layout, not a plain view; its own views are reached through
   * it.
   */
  @NonNull
  public final LmBookViewLayoutBinding book1;

  @NonNull
  public final ConstraintLayout clBook;

  @NonNull
  public final ImageView ivBack;

  /**
   * Guidelines are held as views too, so code can read or move them through these fields.
   */
  @NonNull
  public final Guideline lineContentStart;

  @NonNull
  public final Guideline lineEnd;

  @NonNull
  public final Guideline lineStart;

  @NonNull
  public final FlexboxLayout mFlTypeList;

  @NonNull
  public final SuperTextView stvRightContentBg;

  @NonNull
  public final MediumTextView tvAuthor;

  @NonNull
  public final BoldTextView tvAuthorKey;

  @NonNull
  public final MediumTextView tvCopyright;

  @NonNull
  public final BoldTextView tvCopyrightKey;

  @NonNull
  public final BoldTextView tvDoiKey;

  @NonNull
  public final MediumTextView tvDoiValue;

  @NonNull
  public final BoldTextView tvFileFormat;

  @NonNull
  public final MediumTextView tvFileFormatValue;

  @NonNull
  public final BoldTextView tvInformationName;

  @NonNull
  public final MediumTextView tvIntroduction;

  @NonNull
  public final BoldTextView tvIsbn;

  @NonNull
  public final MediumTextView tvIsbnValue;

  @NonNull
  public final BoldTextView tvLanguage;

  @NonNull
  public final MediumTextView tvLanguageValue;

  @NonNull
  public final MediumTextView tvPublishYear;

  @NonNull
  public final BoldTextView tvPublishYearKey;

  @NonNull
  public final MediumTextView tvPublisher;

  @NonNull
  public final BoldTextView tvPublisherKey;

  @NonNull
  public final MediumTextView tvSeriesName;

  @NonNull
  public final MediumTextView tvSourceType;

  @NonNull
  public final BoldTextView tvSourceTypeKey;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observed fields the
   * subclass can report through onFieldChange; the view arguments arrive in the order the subclass
   * casts them.
   */
  protected ActivityLmBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LmBookViewLayoutBinding book1, ConstraintLayout clBook, ImageView ivBack,
      Guideline lineContentStart, Guideline lineEnd, Guideline lineStart,
      FlexboxLayout mFlTypeList, SuperTextView stvRightContentBg, MediumTextView tvAuthor,
      BoldTextView tvAuthorKey, MediumTextView tvCopyright, BoldTextView tvCopyrightKey,
      BoldTextView tvDoiKey, MediumTextView tvDoiValue, BoldTextView tvFileFormat,
      MediumTextView tvFileFormatValue, BoldTextView tvInformationName,
      MediumTextView tvIntroduction, BoldTextView tvIsbn, MediumTextView tvIsbnValue,
      BoldTextView tvLanguage, MediumTextView tvLanguageValue, MediumTextView tvPublishYear,
      BoldTextView tvPublishYearKey, MediumTextView tvPublisher, BoldTextView tvPublisherKey,
      MediumTextView tvSeriesName, MediumTextView tvSourceType, BoldTextView tvSourceTypeKey,
      BoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.book1 = book1;
    this.clBook = clBook;
    this.ivBack = ivBack;
    this.lineContentStart = lineContentStart;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.mFlTypeList = mFlTypeList;
    this.stvRightContentBg = stvRightContentBg;
    this.tvAuthor = tvAuthor;
    this.tvAuthorKey = tvAuthorKey;
    this.tvCopyright = tvCopyright;
    this.tvCopyrightKey = tvCopyrightKey;
    this.tvDoiKey = tvDoiKey;
    this.tvDoiValue = tvDoiValue;
    this.tvFileFormat = tvFileFormat;
    this.tvFileFormatValue = tvFileFormatValue;
    this.tvInformationName = tvInformationName;
    this.tvIntroduction = tvIntroduction;
    this.tvIsbn = tvIsbn;
    this.tvIsbnValue = tvIsbnValue;
    this.tvLanguage = tvLanguage;
    this.tvLanguageValue = tvLanguageValue;
    this.tvPublishYear = tvPublishYear;
    this.tvPublishYearKey = tvPublishYearKey;
    this.tvPublisher = tvPublisher;
    this.tvPublisherKey = tvPublisherKey;
    this.tvSeriesName = tvSeriesName;
    this.tvSourceType = tvSourceType;
    this.tvSourceTypeKey = tvSourceTypeKey;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLmBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLmBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters when attachToRoot is false; when it is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLmBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_lm_book_info and returns the binding created for
    // it, typed through the explicit type argument.
    return ViewDataBinding.<ActivityLmBookInfoBinding>inflateInternal(inflater, R.layout.activity_lm_book_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLmBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no layout parameters
    // from one.
    return ViewDataBinding.<ActivityLmBookInfoBinding>inflateInternal(inflater, R.layout.activity_lm_book_info, null, false, component);
  }

  public static ActivityLmBookInfoBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLmBookInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here makes the lookup pick the binding class for activity_lm_book_info;
    // the cast assumes the view came from that layout.
    return (ActivityLmBookInfoBinding)bind(component, view, R.layout.activity_lm_book_info);
  }
}
