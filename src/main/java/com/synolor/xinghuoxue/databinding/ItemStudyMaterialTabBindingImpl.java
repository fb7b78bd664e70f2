/*
 * Builds the binding for the title tab layout. The public constructor maps the inflated tree into
 * a one-slot array, and the private one hands slot 0 up as tvTitle, tags the root and marks
 * everything dirty. The layout declares no variables or expressions, so the dirty flag only
 * records whether a rebind is pending, and executeBindings simply clears it.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.common.widget.BoldTextView;

public class ItemStudyMaterialTabBindingImpl extends ItemStudyMaterialTabBinding {

    /**
     * Both lookups are null because the layout includes no other layouts and has no views apart
     * from the root to find by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so hasPendingBindings reports true before the first executeBindings; any
     * non-zero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ItemStudyMaterialTabBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
        );
    }
    private ItemStudyMaterialTabBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (BoldTextView) bindings[0]
        );
        // Clears the tag that mapBindings used to locate the view, then setRootTag links this
        // binding to the root so it can be looked up from the view later.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable fields are registered and there
        // is never a change to react to.
        return false;
    }
}
