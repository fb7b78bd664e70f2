/*
 * Concrete binding for the other-user chat row. Construction locates the root LinearLayout and the
 * two text views by id, then hands the texts to ItemLiveRightChatOtherBinding. The layout has no
 * variables or expressions, so binding reduces to a dirtyFlags value: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it, all under the instance lock.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ItemLiveRightChatOtherBindingImpl extends ItemLiveRightChatOtherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mTv1, 1);
    sViewsWithIds.put(R.id.mTv2, 2);
  }

  public ItemLiveRightChatOtherBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root at 0, mTv1 at 1 and mTv2 at 2, matching the ids placed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemLiveRightChatOtherBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on root so that a later bind on
    // the same view can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value counts as pending; 1 is enough because the layout has no separate
        // expressions to track.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
