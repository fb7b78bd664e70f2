/*
 * Implements ActivityWrHomeBinding with the same id-to-slot table, slot count, casts and rebind
 * cycle as ActivityWrHomeBindingImpl. Either class can therefore fill the same twenty parent
 * fields from a ConstraintLayout root. Construction maps the views, tags the root and marks one
 * dirty bit. Since no variables or expressions exist, the rebind that follows only clears that
 * bit.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityWrHomeBindingSw600dpImpl extends ActivityWrHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table must stay in step with the constructor's casts; for example, R.id.viewPager2
        // maps to 14, and bindings[14] is cast to ViewPager2 for viewPager2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_spine_right, 1);
        sViewsWithIds.put(R.id.line_viewpager_left, 2);
        sViewsWithIds.put(R.id.line_viewpager_right, 3);
        sViewsWithIds.put(R.id.line_viewpager_top, 4);
        sViewsWithIds.put(R.id.line_viewpager_bottom, 5);
        sViewsWithIds.put(R.id.line_rv_top, 6);
        sViewsWithIds.put(R.id.line_rv_bottom, 7);
        sViewsWithIds.put(R.id.imageView36, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.rl_collect_word, 10);
        sViewsWithIds.put(R.id.rl_all_word, 11);
        sViewsWithIds.put(R.id.text_class_type, 12);
        sViewsWithIds.put(R.id.text_title, 13);
        sViewsWithIds.put(R.id.viewPager2, 14);
        sViewsWithIds.put(R.id.spineView, 15);
        sViewsWithIds.put(R.id.dots_indicator, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.empty_material_layout, 18);
        sViewsWithIds.put(R.id.imageView38, 19);
        sViewsWithIds.put(R.id.textView24, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWrHomeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one root slot plus the twenty ids in sViewsWithIds; a new id needs a new slot
        // index and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityWrHomeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's alphabetical order, for example dotsIndicator
        // from slot 16 then emptyMaterialLayout from slot 18, so a cast mismatch here fails with
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.synolor.xinghuoxue.common.widget.DotsIndicator) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.esotericsoftware.spine.android.SpineView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (com.synolor.common.widget.BoldTextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag after mapping and then calling setRootTag makes the root view
        // resolve back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards mDirtyFlags, which executeBindings may clear from another call
                // path; requestRebind runs outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has cleared the flags.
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
        // Returns false because this binding watches no observables, so nothing is rebound on
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags only, since there is no bound data to push into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
