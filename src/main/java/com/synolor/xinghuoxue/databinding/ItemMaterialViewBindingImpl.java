/*
 * Concrete binding for the material item row. Unlike the other rows, its root view is a public
 * field, llRoot, so there is no private rootLayout field. Construction fills six slots, passes
 * them to ItemMaterialViewBinding and marks the binding dirty. executeBindings only clears
 * dirtyFlags, because the layout binds no variables.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ItemMaterialViewBindingImpl extends ItemMaterialViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Layout ids are snake_case while fields are camelCase, e.g. stv_line fills stvLine at slot 1
    // and iv_right fills ivRight at slot 5.
    sViewsWithIds.put(R.id.stv_line, 1);
    sViewsWithIds.put(R.id.iv_tag, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_right, 4);
    sViewsWithIds.put(R.id.iv_right, 5);
  }

  public ItemMaterialViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root LinearLayout at 0 plus five id-tagged children at 1 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemMaterialViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (com.coorchice.library.SuperTextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // llRoot is bindings[0], the root itself, so its tag is cleared here before setRootTag
    // attaches this binding to the same view.
    this.llRoot.setTag(null);
    setRootTag(root);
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
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
