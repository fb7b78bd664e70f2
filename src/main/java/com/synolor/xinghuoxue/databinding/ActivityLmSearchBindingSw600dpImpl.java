/*
 * Binds the sw600dp variant of activity_lm_search to the same base fields as the default variant.
 * This variant has one more guideline, line_top_tab_line, so the ID table, the slot count and the
 * argument casts all differ. A static map assigns view IDs to array slots, and mapBindings fills
 * the array from the inflated tree. The private constructor casts each slot into the base
 * constructor, and the dirty-flag cycle mirrors the default variant: invalidateAll sets 0x1 and
 * requests a rebind, and executeBindings clears the flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLmSearchBindingSw600dpImpl extends ActivityLmSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_start, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_end, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_top_layout_bottom, 3);
        // line_top_tab_line takes slot 4, which moves every later ID up by one compared with the
        // default variant. For example, et_search is slot 11 here instead of 10.
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_top_tab_line, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_bottom_tab_line, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_bottom, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_search_icon, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.stv_search, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_clean, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.et_search, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_list_start, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_list_end, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRvRightMaterial, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_scroll_more_hint, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityLmSearchBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the root in slot 0 plus the 15 ID slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLmSearchBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order. Unlike the default variant,
        // lineTopTabLine receives bindings[4], so the field is non-null for this layout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.coorchice.library.SuperTextView) bindings[9]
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
                // Set under the instance lock; requestRebind then asks the data binding framework
                // to run executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag, including the initial all-ones value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing; no variable is read anywhere in this class.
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
            // Only resets the flag, because no expressions exist to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
