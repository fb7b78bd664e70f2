/*
 * Typed access to the views of lm_item_series_header_layout. Besides a FlexboxLayout, several text
 * views and a spacer, it holds five nested bindings of type LmBookViewLayoutBinding. A concrete
 * subclass supplies every field once through the protected constructor. The static inflate
 * overloads pass this layout id to inflateInternal, and the bind overloads wrap an already
 * inflated view. Overloads without a component fetch DataBindingUtil.getDefaultComponent() before
 * forwarding.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.synolor.common.widget.BoldTextView;
import com.synolor.common.widget.MediumTextView;
import com.synolor.xinghuoxue.R;

public abstract class LmItemSeriesHeaderLayoutBinding extends ViewDataBinding {
  /**
   * book1 to book5 are bindings, not views. Their own fields reach the views inside each nested
   * layout, and getRoot() returns each nested root view.
   */
  @NonNull
  public final LmBookViewLayoutBinding book1;

  @NonNull
  public final LmBookViewLayoutBinding book2;

  @NonNull
  public final LmBookViewLayoutBinding book3;

  @NonNull
  public final LmBookViewLayoutBinding book4;

  @NonNull
  public final LmBookViewLayoutBinding book5;

  @NonNull
  public final FlexboxLayout mFlTypeList;

  @NonNull
  public final MediumTextView tvBookInformation;

  @NonNull
  public final MediumTextView tvIntroduction;

  @NonNull
  public final BoldTextView tvSeriesName;

  @NonNull
  public final MediumTextView tvSourcetypeAndAuthor;

  @NonNull
  public final View viewTopSpace;

  /**
   * Stores eleven references in the order received. The subclass must pass the five nested
   * bindings first, then the plain views, matching this parameter list.
   */
  protected LmItemSeriesHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LmBookViewLayoutBinding book1, LmBookViewLayoutBinding book2,
      LmBookViewLayoutBinding book3, LmBookViewLayoutBinding book4, LmBookViewLayoutBinding book5,
      FlexboxLayout mFlTypeList, MediumTextView tvBookInformation, MediumTextView tvIntroduction,
      BoldTextView tvSeriesName, MediumTextView tvSourcetypeAndAuthor, View viewTopSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.book1 = book1;
    this.book2 = book2;
    this.book3 = book3;
    this.book4 = book4;
    this.book5 = book5;
    this.mFlTypeList = mFlTypeList;
    this.tvBookInformation = tvBookInformation;
    this.tvIntroduction = tvIntroduction;
    this.tvSeriesName = tvSeriesName;
    this.tvSourcetypeAndAuthor = tvSourcetypeAndAuthor;
    this.viewTopSpace = viewTopSpace;
  }

  @NonNull
  public static LmItemSeriesHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component. When attachToRoot is false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmItemSeriesHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmItemSeriesHeaderLayoutBinding>inflateInternal(inflater, R.layout.lm_item_series_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LmItemSeriesHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmItemSeriesHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the root view comes back detached, and the nested book bindings are
    // created along with it.
    return ViewDataBinding.<LmItemSeriesHeaderLayoutBinding>inflateInternal(inflater, R.layout.lm_item_series_header_layout, null, false, component);
  }

  public static LmItemSeriesHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmItemSeriesHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's general result to this type. The view passed in is expected to be the
    // root of this layout for the cast to succeed.
    return (LmItemSeriesHeaderLayoutBinding)bind(component, view, R.layout.lm_item_series_header_layout);
  }
}
