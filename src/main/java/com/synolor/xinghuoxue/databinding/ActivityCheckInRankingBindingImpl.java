/*
 * Builds a binding over an inflated activity_check_in_ranking view tree. mapBindings fills a
 * 16-slot array from the static include and id tables, and the private constructor casts each slot
 * into a base class field. One of those fields is the included item_ranking_list_layout binding,
 * held as mMyRankingItemView. With no variables, the only state is mDirtyFlags: bit 0 marks a
 * change in the include and 0x2 asks for a full rebind. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings also act on the included binding, so the two stay in step.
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
 * Binding for the default activity_check_in_ranking layout. It declares no variables. Its included layouts are local fields.
 */
public class ActivityCheckInRankingBindingImpl extends ActivityCheckInRankingBinding {

  /**
   * For slot 0 it holds one include, tagged item_ranking_list_layout, which mapBindings stores as
   * a binding in slot 1.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Gives each view with an id a fixed slot from 2 to 15, and the constructor reads the slots by
   * number.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The includes sit directly under the root (slot 0).
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0,
        new String[] {"item_ranking_list_layout"},
        new int[] {1},
        new int[] {R.layout.item_ranking_list_layout});
    // Slot 0 is the root; the count passed to mapBindings is 16, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // Renumbering a slot needs the same change to the cast in the constructor: mBack in slot 2 is
    // read as bindings[2], the third view argument.
    sViewsWithIds.put(R.id.mBack, 2);
    sViewsWithIds.put(R.id.mIvTextRead, 3);
    sViewsWithIds.put(R.id.mIvWordRead, 4);
    sViewsWithIds.put(R.id.mShareView, 5);
    sViewsWithIds.put(R.id.mShareIvView, 6);
    sViewsWithIds.put(R.id.mRulesDesc, 7);
    sViewsWithIds.put(R.id.imageView36, 8);
    sViewsWithIds.put(R.id.mRankingTypeTabView, 9);
    sViewsWithIds.put(R.id.mClContentLayout, 10);
    sViewsWithIds.put(R.id.mRvLecture, 11);
    sViewsWithIds.put(R.id.mRvList, 12);
    sViewsWithIds.put(R.id.mMyRankingView, 13);
    sViewsWithIds.put(R.id.ivEmpty, 14);
    sViewsWithIds.put(R.id.tvEmpty, 15);
  }

  /**
   * The root layout from slot 0, kept so its tag can be cleared.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityCheckInRankingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityCheckInRankingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 1,
        (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[14],
        (android.view.View) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
        (android.widget.ImageView) bindings[3],
        (android.widget.ImageView) bindings[4],
        (com.synolor.xinghuoxue.databinding.ItemRankingListLayoutBinding) bindings[1],
        (android.view.View) bindings[13],
        (com.synolor.xinghuoxue.control.english.widget.RankingTypeTabView) bindings[9],
        (android.view.View) bindings[7],
        (androidx.recyclerview.widget.RecyclerView) bindings[11],
        (androidx.recyclerview.widget.RecyclerView) bindings[12],
        (android.widget.ImageView) bindings[6],
        (android.view.View) bindings[5],
        (android.widget.TextView) bindings[15]);
    // Runs after super because mMyRankingItemView is only assigned there; it registers the include
    // as contained by this binding, so the include's rebind requests reach this one.
    setContainedBinding(this.mMyRankingItemView);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag that mapBindings read; setRootTag then stores this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so any earlier bits are replaced by 0x2, the bit above the
      // include's bit 0.
      mDirtyFlags = 0x2L;
    }
    mMyRankingItemView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even with flags of 0 here, the result is true when the include has work pending.
    if (mMyRankingItemView.hasPendingBindings()) {
      return true;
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mMyRankingItemView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field i is the i-th include; a whole-binding change (fieldId 0) sets its bit.
    if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
      synchronized(this) {
        // Only local field 0 passes the check, so this sets 0x1; any other field or field id
        // leaves the flags alone and returns false.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the include runs; this layout has no expressions of its own to
      // evaluate.
      mDirtyFlags = 0;
    }
    executeBindingsOn(mMyRankingItemView);
  }
}
