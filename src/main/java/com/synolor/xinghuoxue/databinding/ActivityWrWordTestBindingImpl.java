/*
 * Builds the binding for the default word test layout. The public constructor has mapBindings fill
 * a four-slot array from the root's view tree, with sViewsWithIds giving each id its slot. The
 * private constructor passes slots 1 to 3 to the base class and keeps slot 0, the root, itself.
 * With no variables, the only state is a dirty flag that invalidateAll sets, hasPendingBindings
 * reads and executeBindings clears.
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
 * Binding for the default activity_wr_word_test layout. It declares no variables.
 */
public class ActivityWrWordTestBindingImpl extends ActivityWrWordTestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 4, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // The slots fix the casts below: btn_submit in slot 3 becomes the first view argument, because
    // the base constructor takes btnSubmit first.
    sViewsWithIds.put(R.id.mProgressTitleBar, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.btn_submit, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityWrWordTestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityWrWordTestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[3],
        (com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar) bindings[1],
        (androidx.viewpager2.widget.ViewPager2) bindings[2]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind is scheduled only after every field is assigned.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so this only clears the flag, and hasPendingBindings returns
      // false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
