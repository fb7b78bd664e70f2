/*
 * Binding for the smallest-width-600dp variant of the text-read result layout, where the left,
 * right and list-top guidelines are absent. It maps ten ids plus the root into an eleven-slot
 * array and passes null for the three missing guidelines. Otherwise it follows the same dirty-flag
 * cycle as the default variant: invalidateAll marks the flag, requestRebind schedules the pass,
 * and executeBindings clears the flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityTextReadResultBindingSw600dpImpl extends ActivityTextReadResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indices differ from the default variant. For example, iv_back is slot 2 here rather than
        // 5, so each cast in this constructor must follow this table and not the other one.
        sViewsWithIds.put(R.id.line_top_bg_bottom, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title1, 3);
        sViewsWithIds.put(R.id.tv_learn_word_count, 4);
        sViewsWithIds.put(R.id.tv_title2, 5);
        sViewsWithIds.put(R.id.tv_title3, 6);
        sViewsWithIds.put(R.id.tv_learn_complete_count, 7);
        sViewsWithIds.put(R.id.tv_title4, 8);
        sViewsWithIds.put(R.id.tv_practice_again, 9);
        sViewsWithIds.put(R.id.mRecyclerView, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTextReadResultBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: ten mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTextReadResultBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three null literals fill lineLeft, lineRight and lineRvTop, so any code reading
        // those fields on this variant gets null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.synolor.common.widget.BoldTextView) bindings[9]
            , (com.synolor.common.widget.BoldTextView) bindings[3]
            , (com.synolor.common.widget.BoldTextView) bindings[5]
            , (com.synolor.common.widget.BoldTextView) bindings[6]
            , (com.synolor.common.widget.BoldTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Same root handling as the default variant: drop the layout marker tag, then store this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. Any non-zero value makes hasPendingBindings return
                // true.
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
        // Every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so a change callback never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind, because there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
