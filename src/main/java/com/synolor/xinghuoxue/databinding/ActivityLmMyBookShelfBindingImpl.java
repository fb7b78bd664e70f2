/*
 * Binds the default activity_lm_my_book_shelf layout, which has ten slots: the root in slot 0 and
 * the nine id-bearing views listed in the static block in slots 1 to 9. The private constructor
 * hands those nine views to the base class in its parameter order and keeps the root. It then
 * starts a dirty-flag pass that has no values to write, since no variables exist.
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
 * Binding for the default activity_lm_my_book_shelf layout. It declares no variables.
 */
public class ActivityLmMyBookShelfBindingImpl extends ActivityLmMyBookShelfBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Id-to-slot map read by mapBindings, built once when the class loads.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 10, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lineStart, 1);
    sViewsWithIds.put(R.id.lineTopLayoutBottom, 2);
    sViewsWithIds.put(R.id.lineTopTabLine, 3);
    sViewsWithIds.put(R.id.lineBottomTabLine, 4);
    sViewsWithIds.put(R.id.iv_back, 5);
    sViewsWithIds.put(R.id.clTabLayout, 6);
    // Example: tv_my_avorite is slot 7, so bindings[7] is cast to BoldTextView and becomes the
    // eighth view argument below.
    sViewsWithIds.put(R.id.tv_my_avorite, 7);
    sViewsWithIds.put(R.id.tv_recent_record, 8);
    sViewsWithIds.put(R.id.fl_content, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityLmMyBookShelfBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings must run before the private constructor so that its result can be passed through
    // this(...).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityLmMyBookShelfBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
        (android.widget.FrameLayout) bindings[9],
        (android.widget.ImageView) bindings[5],
        (androidx.constraintlayout.widget.Guideline) bindings[4],
        (androidx.constraintlayout.widget.Guideline) bindings[1],
        (androidx.constraintlayout.widget.Guideline) bindings[2],
        (androidx.constraintlayout.widget.Guideline) bindings[3],
        (com.synolor.common.widget.BoldTextView) bindings[7],
        (com.synolor.common.widget.BoldTextView) bindings[8]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's plain tag is not needed once mapping is done, so it is cleared; setRootTag then
    // stores this binding under its own key.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial -1 with the single bit this binding uses.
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
    // Nothing observable is tracked, so a change notice never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass has nothing to apply, so resetting the flags is all it does.
      mDirtyFlags = 0;
    }
  }
}
