/*
 * Connects the five id-tagged text views of dialog_unfamilar_word_desc to the fields of
 * DialogUnfamilarWordDescBinding. mapBindings fills a 6-slot array, and the private constructor
 * casts each entry. The root LinearLayout in slot 0 is passed up as a constructor argument rather
 * than held in a field of this class. The class keeps only mDirtyFlags, which invalidateAll sets,
 * hasPendingBindings tests and executeBindings clears under one lock.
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
 * Binding for the default dialog_unfamilar_word_desc layout. It declares no variables.
 */
public class DialogUnfamilarWordDescBindingImpl extends DialogUnfamilarWordDescBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because no include layouts are tracked.
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 6, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // Maps each id to its array index. For example, mPositiveTv is slot 5 and is the first view
    // argument of the private constructor.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tvContent, 2);
    sViewsWithIds.put(R.id.tv_content2, 3);
    sViewsWithIds.put(R.id.tvContent3, 4);
    sViewsWithIds.put(R.id.mPositiveTv, 5);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public DialogUnfamilarWordDescBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot count 6 covers the root at 0 plus indices 1 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * bindings[0] is cast to LinearLayout and passed up, so a root of any other type fails here.
   */
  private DialogUnfamilarWordDescBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (com.synolor.common.widget.MediumTextView) bindings[5],
        (android.widget.LinearLayout) bindings[0],
        (com.synolor.common.widget.BoldTextView) bindings[2],
        (com.synolor.common.widget.BoldTextView) bindings[3],
        (com.synolor.common.widget.BoldTextView) bindings[4],
        (com.synolor.common.widget.BoldTextView) bindings[1]);
    // Uses mRootView because this class has no field of its own for the root. setRootTag then
    // records this binding on it.
    this.mRootView.setTag(null);
    setRootTag(root);
    // Requests the first pass once every field has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the one dirty bit. The initial -1 is also treated as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Guarded by the same lock as the writes in invalidateAll and executeBindings.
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
    // No observed fields exist (the local field count is 0), so no change is reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flag, after which hasPendingBindings returns false until invalidateAll runs
      // again.
      mDirtyFlags = 0;
    }
  }
}
