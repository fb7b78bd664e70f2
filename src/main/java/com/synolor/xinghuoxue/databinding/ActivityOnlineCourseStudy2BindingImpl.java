/*
 * Concrete binding for the online course study layout. The static table gives each of nine view
 * ids a slot from 1 to 9, mapBindings fills a ten-slot array from the root with the coordinator
 * root at slot 0, and the private constructor casts the slots into the parent's fields. No local
 * fields are observed and no expressions are evaluated, so the dirty flags only record whether a
 * rebind has been requested.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOnlineCourseStudy2BindingImpl extends ActivityOnlineCourseStudy2Binding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings only has to resolve plain view ids.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mStatusBarView, 1);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTitleView, 2);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mSuperPlayerView, 3);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_tltle, 4);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_desc, 5);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_progress, 6);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.recyclerView, 7);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mLoadingLL, 8);
    sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mGifTipsView, 9);
  }

  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

  private long mDirtyFlags = -1L;

  public ActivityOnlineCourseStudy2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at 0 plus the nine ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityOnlineCourseStudy2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero observed fields. The arguments follow the parent constructor's order, not slot
    // order, so slot 9 becomes mGifTipsView and slot 4 becomes tvTltle.
    super(bindingComponent, root, 0
        , (com.synolor.common.widget.tipslayout.GifTipsView) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.view.View) bindings[1]
        , (com.tencent.liteav.demo.superplayer.xh.XhSuperPlayerView) bindings[3]
        , (com.synolor.common.widget.titlebar.LImageRImageTitle) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find the root, before setRootTag stores this
    // binding on the view.
    this.coordinatorRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; any nonzero value makes hasPendingBindings return true.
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
    // Always false, because there are no observed fields to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only resets the flags; this pass writes nothing to the views.
        mDirtyFlags = 0;
    }
  }
}
