/*
 * Builds the view holder for the wide-screen variant of the extra-material layout and fills the
 * same base class as the default variant. mapBindings fills a 23-slot array, and the constructor
 * passes views in the base class's parameter order. The flag cycle runs once after construction:
 * invalidateAll sets the flag, executeBindings clears it, and each step locks this instance. This
 * layout has no spine_left_line, so that base slot gets null and every id listed after
 * spine_right_line sits one index lower than in the default layout.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

public class ActivityExtraMaterialBindingSw600dpImpl extends ActivityExtraMaterialBinding {

    /**
     * No include tags in this layout, so mapBindings creates no nested bindings.
     */
    private static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // maps view ids to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // From viewpager_left_line on, the indices are one lower than in the default variant. For
        // example, viewpager_left_line is 10 here instead of 11, and iv_viewpager_right is 22
        // instead of 23.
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
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.viewpager_left_line, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.viewpager_top_line, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.viewpager_right_line, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.viewpager_bottom_line, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.spineView, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.viewPager2, 15);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.dots_indicator, 16);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.recyclerView, 17);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.empty_material_layout, 18);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.imageView38, 19);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.textView24, 20);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_viewpager_left, 21);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_viewpager_right, 22);
    }
    /**
     * All bits set at first; invalidateAll in the constructor replaces this with 1.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityExtraMaterialBindingSw600dpImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 23 is the root slot plus the 22 mapped ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityExtraMaterialBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must use this file's index. bindings[16] is the DotsIndicator here but the
        // ViewPager2 in the default variant, so copying the other variant's numbers would throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.synolor.xinghuoxue.common.widget.DotsIndicator) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            // this layout variant has no spine_left_line
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.esotericsoftware.spine.android.SpineView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (com.synolor.common.widget.BoldTextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's layout tag once mapping is done; setRootTag then ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, which marks a single pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or a later invalidateAll until executeBindings clears the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id without storing anything, as the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing outside can make the binding dirty.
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
