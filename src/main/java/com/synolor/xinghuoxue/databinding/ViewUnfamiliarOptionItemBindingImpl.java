/*
 * Wires the option item's root and two text views into ViewUnfamiliarOptionItemBinding and tracks
 * pending binds with one long flag. A static table puts mTvContent in slot 1 and mTvContent2 in
 * slot 2, and mapBindings fills a three-slot array from root. The root at slot 0 becomes mClRoot.
 * invalidateAll sets the flag under the instance lock and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ViewUnfamiliarOptionItemBindingImpl extends ViewUnfamiliarOptionItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here decide which cast below each view reaches: 1 goes to mTvContent and 2
     * goes to mTvContent2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvContent, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvContent2, 2);
    }

    public ViewUnfamiliarOptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // A size of 3 is the root slot plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewUnfamiliarOptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.synolor.common.widget.AbdTextView) bindings[1]
            , (com.synolor.common.widget.AbdTextView) bindings[2]
            );
        // The root is exposed as mClRoot, so its tag is cleared through that field before
        // setRootTag records this binding on root.
        this.mClRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the layout dirty; nothing else reads further bits.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bind pass has no expressions to apply and only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
