/*
 * Builds the view holder for the default extra-material layout. The static table gives each view
 * with an id a slot, mapBindings fills a 24-slot array from the inflated root, and the private
 * constructor hands those views to the base class in that class's parameter order. The layout
 * binds no variables or observable fields, so the dirty flag only drives the rebind cycle. The
 * constructor ends in invalidateAll, which sets bit 0 and requests a rebind, and executeBindings
 * later clears the flag. Every read or write of the flag locks on this instance.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

public class ActivityExtraMaterialBindingImpl extends ActivityExtraMaterialBinding {

    /**
     * Null because the layout has no include tags, so mapBindings has no nested binding to create.
     */
    private static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // maps view ids to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root layout, so the ids run from 1 to 23. Each index here must
        // match the bindings[] read for that view in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.imageView36, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.back_left_line, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.text_class_type, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.text_title, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.spine_bottom_line, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.bottom_recycle_line, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.spine_top_line, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.spine_right_line, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.spine_left_line, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.viewpager_left_line, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.viewpager_top_line, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.viewpager_right_line, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.viewpager_bottom_line, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.spineView, 15);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.viewPager2, 16);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.dots_indicator, 17);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.recyclerView, 18);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.empty_material_layout, 19);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.imageView38, 20);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.textView24, 21);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_viewpager_left, 22);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_viewpager_right, 23);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 1 before
     * any rebind runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityExtraMaterialBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 24 is one root slot plus the 23 mapped ids; a mapped view missing from the inflated
        // layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityExtraMaterialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The views follow the base constructor's
        // order, not index order: the first is bindings[2] (back_left_line), and the third, the
        // DotsIndicator, is bindings[17].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.synolor.xinghuoxue.common.widget.DotsIndicator) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.esotericsoftware.spine.android.SpineView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (com.synolor.common.widget.BoldTextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's layout tag once mapBindings has read it; setRootTag then attaches
        // this binding to the root view so later bind calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so repeated calls before a rebind leave a single pending
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings runs, so this is true only in that
            // window or after a later invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound expressions; only clear the dirty flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
