/*
 * Connects the default item_ranking_list_layout to ItemRankingListLayoutBinding by placing the
 * root and nine id'd views into ten slots. sViewsWithIds assigns the slots once per class load.
 * The public constructor has mapBindings fill the array from the view tree, and the private
 * constructor casts slots 1 to 9 into the base fields and keeps slot 0 as the root. Nothing is
 * bound from data: invalidateAll sets the dirty flag to 1, and executeBindings resets it to 0
 * without touching a view.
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
 * Binding for the default item_ranking_list_layout layout. It declares no variables.
 */
public class ItemRankingListLayoutBindingImpl extends ItemRankingListLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 10, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers differ from the base constructor order; for example, mTvNoInRanking is slot 8
    // but is the fifth base argument, read as bindings[8].
    sViewsWithIds.put(R.id.mMyRankingView, 1);
    sViewsWithIds.put(R.id.mTvPlaceTag, 2);
    sViewsWithIds.put(R.id.mIvPlaceTag, 3);
    sViewsWithIds.put(R.id.mAvatar, 4);
    sViewsWithIds.put(R.id.mIvAvatarBorder, 5);
    sViewsWithIds.put(R.id.mTvStudentName, 6);
    sViewsWithIds.put(R.id.mTvWordReadCount, 7);
    sViewsWithIds.put(R.id.mTvNoInRanking, 8);
    sViewsWithIds.put(R.id.mViewDivider, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ItemRankingListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten entries: index 0 for the root and 1 to 9 for the ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemRankingListLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[4],
        (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[3],
        (android.view.View) bindings[1],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[7],
        (android.view.View) bindings[9]);
    // A view found for any slot with a different type makes its cast throw ClassCastException, so
    // layout type changes must be mirrored in these casts.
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
    // No local fields were registered (count 0), so no change can reach this.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
