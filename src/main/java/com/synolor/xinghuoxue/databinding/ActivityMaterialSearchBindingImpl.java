/*
 * Implements the material search binding for a layout with no variables and no observed fields. A
 * static table assigns each of six view ids a slot from 1 to 6 in the array that mapBindings
 * fills. Slot 0 holds the root ConstraintLayout. The private constructor casts those slots into
 * the superclass fields. The only mutable state is the dirty-flag word, read and written under
 * synchronized(this). Construction sets its single flag and requests a rebind, and executeBindings
 * only clears it.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityMaterialSearchBindingImpl extends ActivityMaterialSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the index in the bindings array where mapBindings stores the view with
        // that id. For example, iv_back goes to bindings[1], which the constructor passes as
        // ivBack.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_search_icon, 2);
        sViewsWithIds.put(R.id.stv_search, 3);
        sViewsWithIds.put(R.id.iv_clean, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.rvRight, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMaterialSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the bindings array length: slot 0 for the root plus six id slots. It must
        // exceed the largest slot number, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMaterialSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing here is observed. The casts follow the
        // superclass parameter order, not slot order; for example, bindings[5] (et_search) comes
        // first, as etSearch.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment sets flag 0 (0x1L), the only flag this class uses. It also
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag word means a pass is still due. Only executeBindings sets it back to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and ignores the value, because the layout declares no
        // variables to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags. No view is updated, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
