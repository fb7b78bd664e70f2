/*
 * Hooks the views of fragment_lm_recent_record up to the base binding type without binding any
 * data. The public constructor has mapBindings walk the root into a seven-slot array, using the id
 * table built in the static block. The private constructor casts those slots into the base
 * constructor, tags the root and marks itself dirty. The dirty flag is the only mutable state in
 * the class, and executeBindings just clears it.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binding for the default fragment_lm_recent_record layout. It declares no variables.
 */
public class FragmentLmRecentRecordBindingImpl extends FragmentLmRecentRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its array slot, e.g. R.id.rv_recent_record to slot 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 7, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line_record_list_start, 1);
    sViewsWithIds.put(R.id.line_record_list_end, 2);
    sViewsWithIds.put(R.id.line_bottom, 3);
    sViewsWithIds.put(R.id.rv_recent_record, 4);
    sViewsWithIds.put(R.id.mEmptyView, 5);
    sViewsWithIds.put(R.id.iv_scroll_more_hint, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentLmRecentRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 7 gives slots 0 to 6, so iv_scroll_more_hint at slot 6 still fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentLmRecentRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[6],
        (androidx.constraintlayout.widget.Guideline) bindings[3],
        (androidx.constraintlayout.widget.Guideline) bindings[2],
        (androidx.constraintlayout.widget.Guideline) bindings[1],
        (com.synolor.xinghuoxue.control.english.widget.EmptyView) bindings[5],
        (androidx.recyclerview.widget.RecyclerView) bindings[4]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag; setRootTag then stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value counts as pending, so hasPendingBindings stays true until
      // executeBindings clears it.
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
    // A local field count of 0 registers nothing to observe, so there is no change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
