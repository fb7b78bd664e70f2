/*
 * Builds the binding for the sw600dp variant of dailog_en_point_por. Its id-to-slot table and
 * constructor match the default-layout binding, so both fill the same base fields from the same
 * slots. mapBindings fills the array from the inflated tree and the private constructor casts each
 * slot into the base class. A rebind only resets the dirty flag: invalidateAll sets it to 1 and
 * requests a rebind, and executeBindings sets it to 0.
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
 * Binding for the sw600dp dailog_en_point_por layout. It declares no variables.
 */
public class DailogEnPointPorBindingSw600dpImpl extends DailogEnPointPorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 12, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_root, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.mClNoramlView, 3);
    sViewsWithIds.put(R.id.mClTopView, 4);
    sViewsWithIds.put(R.id.tv_point, 5);
    sViewsWithIds.put(R.id.mClTotalPoint, 6);
    sViewsWithIds.put(R.id.tv_total_point, 7);
    sViewsWithIds.put(R.id.tv_continuous_days, 8);
    sViewsWithIds.put(R.id.tv_extra_point_tip, 9);
    sViewsWithIds.put(R.id.mClLimitlView, 10);
    sViewsWithIds.put(R.id.animation_view_limit, 11);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public DailogEnPointPorBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings searches the tree under root and returns the slot array the private constructor
    // reads; for example, slot 8 holds the view with id tv_continuous_days.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  /**
   * Worked case: tvContinuousDays receives bindings[8], the slot of R.id.tv_continuous_days, and
   * mClTopView receives bindings[4]. Each cast throws ClassCastException if this layout variant
   * has a view of another type under that id.
   */
  private DailogEnPointPorBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (com.airbnb.lottie.LottieAnimationView) bindings[11],
        (android.widget.ImageView) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[7]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's plain tag is cleared once mapping is done, and setRootTag then ties the root view
    // to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first rebind, so hasPendingBindings is true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1 is the only flag bit used; any nonzero value counts as pending.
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
    // With a local field count of 0 nothing is observed, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is written; clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }
}
