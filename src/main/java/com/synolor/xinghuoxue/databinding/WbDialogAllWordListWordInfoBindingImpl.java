/*
 * Binds the word-info dialog. mapBindings puts the root RelativeLayout in slot 0 and the two views
 * with ids in slots 1 and 2. The private constructor passes those views to the parent's fields,
 * tags the root and sets a single dirty bit. That bit is the only state. executeBindings just
 * clears it, because this binding holds no variables and watches no fields.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WbDialogAllWordListWordInfoBindingImpl extends WbDialogAllWordListWordInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are array indexes. The count of 3 passed to mapBindings is the root
        // slot plus these two.
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mWbWordDetailView, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvClose, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public WbDialogAllWordListWordInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WbDialogAllWordListWordInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order is used here, so slot 2 (mIvClose) comes before slot 1
        // (mWbWordDetailView).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.synolor.xinghuoxue.control.wordbank.widget.WbWordDetailView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, though nothing is kept.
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
            mDirtyFlags = 0L;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll lowers the value to 0x1.
     * executeBindings brings it to 0 under the same lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
