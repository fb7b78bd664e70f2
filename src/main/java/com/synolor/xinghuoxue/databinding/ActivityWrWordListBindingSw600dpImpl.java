/*
 * Binds the same fourteen activity_wr_word_list views to ActivityWrWordListBinding fields, using
 * the same id-to-slot table, slot count and dirty-bit handling as ActivityWrWordListBindingImpl.
 * mapBindings fills an array from the root, and the private constructor casts its slots into the
 * parent's fields. invalidateAll sets a single bit and requests a rebind, which executeBindings
 * answers by only clearing that bit. No observable field is tracked, so only an explicit
 * invalidateAll makes the binding dirty again.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityWrWordListBindingSw600dpImpl extends ActivityWrWordListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 14; slot 0 stays free for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_top_tab_line, 1);
        sViewsWithIds.put(R.id.line_bottom_tab_line, 2);
        sViewsWithIds.put(R.id.line_title_start, 3);
        sViewsWithIds.put(R.id.line_start, 4);
        sViewsWithIds.put(R.id.line_end, 5);
        sViewsWithIds.put(R.id.imageView12, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tab_course_material, 8);
        sViewsWithIds.put(R.id.tv_all_word, 9);
        sViewsWithIds.put(R.id.tv_collection_word, 10);
        sViewsWithIds.put(R.id.rv_word, 11);
        sViewsWithIds.put(R.id.layout_empty, 12);
        sViewsWithIds.put(R.id.iv_empty, 13);
        sViewsWithIds.put(R.id.tv_empty, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public ActivityWrWordListBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 15 covers the root slot plus the 14 id slots and must exceed the highest slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWrWordListBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order. For example, slot 1
        // (R.id.line_top_tab_line) is the ninth view argument, lineTopTabLine.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.synolor.common.widget.BoldTextView) bindings[9]
            , (com.synolor.common.widget.BoldTextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's tag, then setRootTag records this binding on the root so the base
        // bind can later look it up from that view.
        this.rootView.setTag(null);
        setRootTag(root);
        // The first invalidateAll leaves exactly one bit pending until the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag updates happen under the instance lock, matching hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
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
        // Never reports a change, so nothing but invalidateAll schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole binding pass is clearing the flag; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
