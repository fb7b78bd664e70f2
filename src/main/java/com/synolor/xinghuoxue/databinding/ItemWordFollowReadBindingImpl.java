/*
 * Concrete binding that holds only the ConstraintLayout root of item_word_follow_read, with no
 * variables, expressions or observed fields. The constructor maps a one-slot array, clears the
 * root's tag, links the root to this binding and calls invalidateAll. The rebind that call
 * requests ends with executeBindings resetting the dirty flag to 0.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the default item_word_follow_read layout. It declares no variables.
 */
public class ItemWordFollowReadBindingImpl extends ItemWordFollowReadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ItemWordFollowReadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 1 holds only the root at slot 0, as no view ids or includes are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemWordFollowReadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The initializer has already set mDirtyFlags to -1. invalidateAll makes it 0x1, and
    // hasPendingBindings reports true until executeBindings runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A local field count of 0 registers nothing to observe, so there is no change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
