/*
 * Concrete binding for a second variant of the view_preview_activity_notification layout, built
 * the same way as ViewPreviewActivityNotificationBindingImpl. Its id table, its slot count of 18
 * and the slot each superclass parameter is cast from all match that class entry for entry. Code
 * holding the abstract type therefore sees the same seventeen views whichever variant was
 * inflated. No variables or observed fields exist here either, so the only state is a dirty flag
 * set on construction and cleared by executeBindings.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.synolor.xinghuoxue.R;

public class ViewPreviewActivityNotificationBindingSw600dpImpl extends ViewPreviewActivityNotificationBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Keep these pairs in step with the other implementation, since the super call below depends
    // on this exact slot numbering, for example mTvName at slot 16.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.mClContent, 1);
    sViewsWithIds.put(R.id.tv, 2);
    sViewsWithIds.put(R.id.tv2, 3);
    sViewsWithIds.put(R.id.tv3, 4);
    sViewsWithIds.put(R.id.mIvPoint, 5);
    sViewsWithIds.put(R.id.tv4, 6);
    sViewsWithIds.put(R.id.tv5, 7);
    sViewsWithIds.put(R.id.mTvRemainingDays, 8);
    sViewsWithIds.put(R.id.mTvDetail, 9);
    sViewsWithIds.put(R.id.mTvChaoYueDesc, 10);
    sViewsWithIds.put(R.id.mProgressBarViewBg, 11);
    sViewsWithIds.put(R.id.mProgressBarView, 12);
    sViewsWithIds.put(R.id.mTvProgress, 13);
    sViewsWithIds.put(R.id.iv_left, 14);
    sViewsWithIds.put(R.id.iv_right, 15);
    sViewsWithIds.put(R.id.mTvName, 16);
    sViewsWithIds.put(R.id.mIvCompleted, 17);
  }

  private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

  public ViewPreviewActivityNotificationBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 goes to the root and slots 1 to 17 to the table ids, giving 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ViewPreviewActivityNotificationBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[5]
        , (com.synolor.common.widget.StripedProgressBarView) bindings[12]
        , (com.coorchice.library.SuperTextView) bindings[11]
        , (com.synolor.common.widget.MediumTextView) bindings[10]
        , (com.synolor.common.widget.BoldTextView) bindings[9]
        , (com.synolor.common.widget.BoldTextView) bindings[16]
        , (com.synolor.common.widget.MediumTextView) bindings[13]
        , (com.synolor.common.widget.MediumTextView) bindings[8]
        , (com.synolor.common.widget.MediumTextView) bindings[2]
        , (com.synolor.common.widget.MediumTextView) bindings[3]
        , (com.synolor.common.widget.MediumTextView) bindings[4]
        , (com.synolor.common.widget.MediumTextView) bindings[6]
        , (com.synolor.common.widget.MediumTextView) bindings[7]
        );
      // The root layout is held privately; the abstract type exposes only the child views.
      this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mRootLayout.setTag(null);
    // Stores this binding on the root view so a later lookup by view can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since there are no expressions to push into the
            // views.
            mDirtyFlags = 0;
        }
    }
}
