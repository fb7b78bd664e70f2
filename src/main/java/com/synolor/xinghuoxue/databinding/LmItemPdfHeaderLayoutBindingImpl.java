/*
 * Binds the pdf-header item layout: six views and one included lm_book_view_layout binding, book1,
 * under a ConstraintLayout root. The include is this binding's single local field, so its state is
 * threaded through each step. invalidateAll and setLifecycleOwner pass on to book1, and
 * hasPendingBindings checks this binding's flags and then book1's. onFieldChange records a change
 * from book1 as bit 0x1, and executeBindings clears the flags and then runs book1's pending
 * bindings.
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
 * Binding for the default lm_item_pdf_header_layout layout. It declares no variables. Its included layouts are local fields.
 */
public class LmItemPdfHeaderLayoutBindingImpl extends LmItemPdfHeaderLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The includes sit directly under the root (slot 0).
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // Index 0 is the parent slot; the include tagged lm_book_view_layout goes to slot 1 and is
    // inflated from R.layout.lm_book_view_layout, so bindings[1] holds a binding rather than a
    // View.
    sIncludes.setIncludes(0,
        new String[] {"lm_book_view_layout"},
        new int[] {1},
        new int[] {R.layout.lm_book_view_layout});
    // Slot 0 is the root; the count passed to mapBindings is 8, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 7 follow the include, so the last slot is 7 and both array sizes are 8.
    sViewsWithIds.put(R.id.tvSeriesName, 2);
    sViewsWithIds.put(R.id.tvAuthor, 3);
    sViewsWithIds.put(R.id.tvIntroduction, 4);
    sViewsWithIds.put(R.id.mFlTypeList, 5);
    sViewsWithIds.put(R.id.tvBookInformation, 6);
    sViewsWithIds.put(R.id.ivRead, 7);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public LmItemPdfHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The private constructor casts each slot, so if these tables and the layout disagree, the
    // mismatch shows up there as a ClassCastException.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LmItemPdfHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 1,
        (com.synolor.xinghuoxue.databinding.LmBookViewLayoutBinding) bindings[1],
        (android.widget.ImageView) bindings[7],
        (com.google.android.flexbox.FlexboxLayout) bindings[5],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[2]);
    // Marks book1 as contained in this binding, so its rebind requests go through this binding.
    setContainedBinding(this.book1);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 belongs to local field 0 (book1), so the rebind-everything flag sits one bit
      // higher, at 0x2.
      mDirtyFlags = 0x2L;
    }
    // Invalidating book1 as well makes a full rebind refresh the included views too.
    book1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A clean parent can still have work waiting inside book1, so the check falls through to it.
    if (book1.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so book1 observes under the same lifecycle as this binding.
    book1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field i is the i-th include; a whole-binding change (fieldId 0) sets its bit.
    if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before the child pass, so a change that arrives
      // during executeBindingsOn sets a fresh bit instead of being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(book1);
  }
}
