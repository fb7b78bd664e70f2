/*
 * Holds typed references to the 29 views of the preview_hd_share_dialog_layout resource that the
 * binding tracks: three guidelines, three constraint containers, eight images and fifteen text
 * views. Callers reach these views without findViewById. The static inflate and bind methods go
 * through the data binding library, which picks a concrete subclass for the layout variant and
 * calls the protected constructor with views it has already found. Overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take one. Every field is final and set once, so a binding stays tied to the views of the
 * single tree it was built from.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;

public abstract class PreviewHdShareDialogLayoutBinding extends ViewDataBinding {
  /**
   * line1 matches the view id line_1, and line2 and line3 follow the same pattern, so search the
   * layout for the underscored id, not the field name.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final Guideline line3;

  /**
   * This is an inner container, not the layout root; the root ConstraintLayout is kept privately
   * by the subclasses and is reached through getRoot().
   */
  @NonNull
  public final ConstraintLayout mClContentLayout;

  @NonNull
  public final ConstraintLayout mClGetPointLayout;

  @NonNull
  public final ConstraintLayout mClRemainDayLayout;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final ImageView mIvGetPoint;

  @NonNull
  public final ImageView mIvLeftYellowIcon;

  @NonNull
  public final ImageView mIvQrcode;

  @NonNull
  public final ImageView mIvRemainDays;

  @NonNull
  public final ImageView mIvRightYellowIcon;

  @NonNull
  public final ImageView mIvStudentAvatar;

  @NonNull
  public final ImageView mIvTop;

  /**
   * Fourteen of the text fields are BoldTextView; code that sets text or style on them works
   * against that widget type.
   */
  @NonNull
  public final BoldTextView mTvActivityName;

  @NonNull
  public final BoldTextView mTvDesc1;

  @NonNull
  public final BoldTextView mTvDesc2;

  @NonNull
  public final BoldTextView mTvDesc3;

  @NonNull
  public final BoldTextView mTvDesc4;

  @NonNull
  public final BoldTextView mTvDesc5;

  @NonNull
  public final BoldTextView mTvDesc6;

  @NonNull
  public final BoldTextView mTvGetPoint;

  @NonNull
  public final BoldTextView mTvInviteFriends;

  @NonNull
  public final BoldTextView mTvPreviewStatus;

  /**
   * Declared as a plain TextView, unlike every other text field here, so BoldTextView members need
   * a cast through this field.
   */
  @NonNull
  public final TextView mTvQrcode;

  @NonNull
  public final BoldTextView mTvRemainDays;

  @NonNull
  public final BoldTextView mTvShareFriends;

  @NonNull
  public final BoldTextView mTvSharePyq;

  @NonNull
  public final BoldTextView mTvStudentName;

  /**
   * _localFieldCount sizes the base class's slots for observable fields, and both subclasses pass
   * 0. The parameter order is a contract: each subclass passes entries of its bindings array in
   * exactly this sequence, so adding or reordering a view means changing the super call in both
   * subclasses.
   */
  protected PreviewHdShareDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline line1, Guideline line2, Guideline line3,
      ConstraintLayout mClContentLayout, ConstraintLayout mClGetPointLayout,
      ConstraintLayout mClRemainDayLayout, ImageView mIvClose, ImageView mIvGetPoint,
      ImageView mIvLeftYellowIcon, ImageView mIvQrcode, ImageView mIvRemainDays,
      ImageView mIvRightYellowIcon, ImageView mIvStudentAvatar, ImageView mIvTop,
      BoldTextView mTvActivityName, BoldTextView mTvDesc1, BoldTextView mTvDesc2,
      BoldTextView mTvDesc3, BoldTextView mTvDesc4, BoldTextView mTvDesc5, BoldTextView mTvDesc6,
      BoldTextView mTvGetPoint, BoldTextView mTvInviteFriends, BoldTextView mTvPreviewStatus,
      TextView mTvQrcode, BoldTextView mTvRemainDays, BoldTextView mTvShareFriends,
      BoldTextView mTvSharePyq, BoldTextView mTvStudentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.mClContentLayout = mClContentLayout;
    this.mClGetPointLayout = mClGetPointLayout;
    this.mClRemainDayLayout = mClRemainDayLayout;
    this.mIvClose = mIvClose;
    this.mIvGetPoint = mIvGetPoint;
    this.mIvLeftYellowIcon = mIvLeftYellowIcon;
    this.mIvQrcode = mIvQrcode;
    this.mIvRemainDays = mIvRemainDays;
    this.mIvRightYellowIcon = mIvRightYellowIcon;
    this.mIvStudentAvatar = mIvStudentAvatar;
    this.mIvTop = mIvTop;
    this.mTvActivityName = mTvActivityName;
    this.mTvDesc1 = mTvDesc1;
    this.mTvDesc2 = mTvDesc2;
    this.mTvDesc3 = mTvDesc3;
    this.mTvDesc4 = mTvDesc4;
    this.mTvDesc5 = mTvDesc5;
    this.mTvDesc6 = mTvDesc6;
    this.mTvGetPoint = mTvGetPoint;
    this.mTvInviteFriends = mTvInviteFriends;
    this.mTvPreviewStatus = mTvPreviewStatus;
    this.mTvQrcode = mTvQrcode;
    this.mTvRemainDays = mTvRemainDays;
    this.mTvShareFriends = mTvShareFriends;
    this.mTvSharePyq = mTvSharePyq;
    this.mTvStudentName = mTvStudentName;
  }

  /**
   * Behaves like inflate(inflater, null, false) with the default component. The tree is created
   * with no parent, so the layout params declared on the XML root are not resolved until a caller
   * adds the view to a container.
   */
  @NonNull
  public static PreviewHdShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. getRoot() on the returned binding
   * still gives this layout's own root view, not the parent.
   */
  @NonNull
  public static PreviewHdShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout id and then binds the result through DataBindingUtil, so
   * the returned object is one of the concrete subclasses rather than this abstract type.
   */
  @Deprecated
  @NonNull
  public static PreviewHdShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewHdShareDialogLayoutBinding>inflateInternal(inflater, R.layout.preview_hd_share_dialog_layout, root, attachToRoot, component);
  }

  /**
   * The parent is fixed to null and attachToRoot to false.
   */
  @Deprecated
  @NonNull
  public static PreviewHdShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviewHdShareDialogLayoutBinding>inflateInternal(inflater, R.layout.preview_hd_share_dialog_layout, null, false, component);
  }

  /**
   * Wraps a tree that is already inflated. view must be the root of this layout so the library can
   * match it to a subclass by the layout id.
   */
  public static PreviewHdShareDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewHdShareDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The downcast holds as long as the library returns a binding built for
    // preview_hd_share_dialog_layout.
    return (PreviewHdShareDialogLayoutBinding)bind(component, view, R.layout.preview_hd_share_dialog_layout);
  }
}
