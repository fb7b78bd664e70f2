/*
 * Binds the default activity_lm_search layout. A static table maps each view ID to a slot in an
 * array, the public constructor fills that array from the inflated tree, and the private
 * constructor hands the slots to the base fields. The class has no variables or observed fields,
 * so its rebind cycle only sets and clears mDirtyFlags. The constructor's call to invalidateAll
 * marks the binding dirty and requests a rebind, and executeBindings then resets the flag to zero.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLmSearchBindingImpl extends ActivityLmSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers decide which bindings[] entry each view lands in, and slot 0 is the
        // root layout. There is no line_top_tab_line entry, so that field ends up null in this
        // variant.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_start, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_end, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_top_layout_bottom, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_bottom_tab_line, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_bottom, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_search_icon, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.stv_search, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_clean, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.et_search, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_list_start, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_list_end, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRvRightMaterial, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_scroll_more_hint, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityLmSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root in slot 0 plus the 14 ID slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLmSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // et_search was put at slot 10, so bindings[10] becomes etSearch. The null argument fills
        // lineTopTabLine.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.coorchice.library.SuperTextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared before setRootTag(root) associates this binding with it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the instance lock, the same lock that hasPendingBindings and
                // executeBindings take, so no thread sees a half-updated flag.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag, because there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
