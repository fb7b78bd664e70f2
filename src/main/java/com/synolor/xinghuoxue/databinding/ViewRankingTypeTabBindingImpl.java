/*
 * Concrete binding for view_ranking_type_tab that maps the two tabs' eight child views plus the
 * root. mapBindings fills a nine-slot array from the static table, with slot 0 being the root
 * ConstraintLayout. The private constructor hands slots 8 down to 1 to the superclass in its
 * parameter order. There are no variables or observed fields, so binding work is limited to one
 * dirty flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.synolor.xinghuoxue.R;

public class ViewRankingTypeTabBindingImpl extends ViewRankingTypeTabBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The lecture tab's views take slots 1 to 4 and the class tab's slots 5 to 8, each group
    // ordered as container, selected text, normal text, indicator. The super call reads them in
    // reverse so they match the class-first parameter order.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.mLectureTabView, 1);
    sViewsWithIds.put(R.id.mLectureTabSelected, 2);
    sViewsWithIds.put(R.id.mLectureTabNormal, 3);
    sViewsWithIds.put(R.id.mLectureTabIndicator, 4);
    sViewsWithIds.put(R.id.mClassTabView, 5);
    sViewsWithIds.put(R.id.mClassTabSelected, 6);
    sViewsWithIds.put(R.id.mClassTabNoraml, 7);
    sViewsWithIds.put(R.id.mClassTabIndicator, 8);
  }

  private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

  public ViewRankingTypeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ViewRankingTypeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[8]
        , (com.synolor.common.widget.BoldTextView) bindings[7]
        , (com.synolor.common.widget.BoldTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.view.View) bindings[4]
        , (com.synolor.common.widget.BoldTextView) bindings[3]
        , (com.synolor.common.widget.BoldTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
      this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mRootLayout.setTag(null);
    setRootTag(root);
    // Leaves a pass queued; hasPendingBindings stays true until executeBindings resets the flag to
    // 0.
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
    // Nothing is stored; any id yields true.
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
