/*
 * Concrete binding for the own-message chat row. It finds the six id-tagged views once during
 * construction and passes them to ItemLiveRightChatMineBinding. The layout binds no variables, so
 * the only binding work is keeping dirtyFlags. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it, each under the instance lock.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ItemLiveRightChatMineBindingImpl extends ItemLiveRightChatMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout rootLayout;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
    // root, so six ids need the seven slots requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mIvUserAvatar, 1);
    sViewsWithIds.put(R.id.mTvUserAndTime, 2);
    sViewsWithIds.put(R.id.mTvMessage, 3);
    sViewsWithIds.put(R.id.mRlEmote, 4);
    sViewsWithIds.put(R.id.mIvEmote, 5);
    sViewsWithIds.put(R.id.mIvMessage, 6);
  }

  public ItemLiveRightChatMineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemLiveRightChatMineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields, which is why onFieldChange has nothing to react to; the casts pick
    // slots in the parent's parameter order, e.g. mIvEmote is slot 5 and mTvUserAndTime slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets a single dirty bit so the first rebind runs executeBindings, which replaces the
    // all-ones starting value of dirtyFlags with 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // With no expressions to evaluate, clearing the flags is all a rebind does, and it makes
    // hasPendingBindings return false afterwards.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
