/*
 * Binds the word bank layout, which has no variables and no observable fields, so a binding pass
 * only clears its dirty flags. Construction maps the layout's views into a five-slot array: slot 0
 * is the root FrameLayout and slots 1 to 4 are the id'd views. These views are handed to the base
 * class, the binding is tagged on the root, and a first rebind is scheduled.
 */
package com.synolor.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.R;
import com.synolor.common.widget.tipslayout.CommonTipsView;

public class FragmentWordBankBindingImpl extends FragmentWordBankBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array built by mapBindings. The slot numbers must match
   * the bindings[i] casts in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll_content, 1);
    sViewsWithIds.put(R.id.ll_content_item, 2);
    sViewsWithIds.put(R.id.ll_study_material_item, 3);
    sViewsWithIds.put(R.id.mCommonTipsView, 4);
  }
  @NonNull
  private final FrameLayout rootFrameLayout;

  public FragmentWordBankBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 5 covers the root in slot 0 plus the four id'd views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentWordBankBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 matches onFieldChange below, which observes nothing.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[1]
      , (LinearLayout) bindings[2]
      , (LinearLayout) bindings[3]
      , (CommonTipsView) bindings[4]
      );
    this.rootFrameLayout = (FrameLayout) bindings[0];
    // Clears the tag the inflated layout put on the root. setRootTag then records this binding on
    // the root view so that a later bind on the same view can find it.
    this.rootFrameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the single dirty bit, then asks for a rebind.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any id without storing anything, because the layout declares no
    // variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions to evaluate, so a pass only resets the flags, and hasPendingBindings then
      // returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
