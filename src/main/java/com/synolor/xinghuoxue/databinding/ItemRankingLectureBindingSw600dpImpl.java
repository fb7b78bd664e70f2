/*
 * Wires the sw600dp variant of item_ranking_lecture into the shared ItemRankingLectureBinding
 * type, using the same eight-slot mapping as the default variant. mapBindings fills the array from
 * the root and the ids in sViewsWithIds. The private constructor casts slots 1 to 7 into the base
 * fields and keeps slot 0 as the root, and invalidateAll then leaves the binding dirty with value
 * 1. executeBindings only resets the flag to 0, because no variables or observed fields exist.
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
 * Binding for the sw600dp item_ranking_lecture layout. It declares no variables.
 */
public class ItemRankingLectureBindingSw600dpImpl extends ItemRankingLectureBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 8, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // Both variants assign the same slots, so the casts below fit this layout as long as its ids
    // and view types match the base fields.
    sViewsWithIds.put(R.id.mClSelectedView, 1);
    sViewsWithIds.put(R.id.mTvSelectedCourseNum, 2);
    sViewsWithIds.put(R.id.mTvCompleteCourseNum, 3);
    sViewsWithIds.put(R.id.mIvComplete, 4);
    sViewsWithIds.put(R.id.mGroupComplete, 5);
    sViewsWithIds.put(R.id.mIvNoComplete, 6);
    sViewsWithIds.put(R.id.mIvNoCompleteSelected, 7);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ItemRankingLectureBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array gets 8 entries: index 0 for the root and 1 to 7 for the ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemRankingLectureBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (androidx.constraintlayout.widget.Group) bindings[5],
        (android.widget.ImageView) bindings[4],
        (android.widget.ImageView) bindings[6],
        (android.widget.ImageView) bindings[7],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[2]);
    // Slot 0 is not passed to the base. It is kept here as the root ConstraintLayout, and its tag
    // is cleared before setRootTag stores this binding on the root.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
        // Nonzero means dirty: 1 after construction or invalidateAll, 0 after executeBindings.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
