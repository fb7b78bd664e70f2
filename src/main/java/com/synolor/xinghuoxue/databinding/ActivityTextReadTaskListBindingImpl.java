/*
 * Default-variant binding for the task list layout. The constructor walks the view tree once with
 * mapBindings, using the id table to place the root at slot 0 and twenty-eight views at slots 1 to
 * 28. It then casts each slot into the abstract parent's constructor. After recording itself on
 * the root it calls invalidateAll. The layout has no bound expressions or observed fields, so the
 * later executeBindings pass only clears the dirty flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityTextReadTaskListBindingImpl extends ActivityTextReadTaskListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The constructor casts use these slot numbers. For example, empty_layout at 26 becomes
        // the first argument, emptyLayout, via bindings[26], so renumbering an entry means
        // updating its cast.
        sViewsWithIds.put(R.id.line_rv_top, 1);
        sViewsWithIds.put(R.id.line_rv_bottom, 2);
        sViewsWithIds.put(R.id.line_rv_left, 3);
        sViewsWithIds.put(R.id.line_rv_right, 4);
        sViewsWithIds.put(R.id.imageView36, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.text_class_type, 7);
        sViewsWithIds.put(R.id.text_title, 8);
        sViewsWithIds.put(R.id.mGroupContent, 9);
        sViewsWithIds.put(R.id.mClNoComplete, 10);
        sViewsWithIds.put(R.id.mSVGAImageABViewLayout, 11);
        sViewsWithIds.put(R.id.mSVGAImageABViewBg, 12);
        sViewsWithIds.put(R.id.mSVGAImageABView, 13);
        sViewsWithIds.put(R.id.mSVGAImageViewLayout, 14);
        sViewsWithIds.put(R.id.mSVGAImageViewBg, 15);
        sViewsWithIds.put(R.id.mSVGAImageView, 16);
        sViewsWithIds.put(R.id.mClComplete, 17);
        sViewsWithIds.put(R.id.mSVGAImageABViewLayout2, 18);
        sViewsWithIds.put(R.id.mSVGAImageABViewBg2, 19);
        sViewsWithIds.put(R.id.mSVGAImageABView2, 20);
        sViewsWithIds.put(R.id.mSVGAImageViewLayout2, 21);
        sViewsWithIds.put(R.id.mSVGAImageViewBg2, 22);
        sViewsWithIds.put(R.id.mSVGAImageView2, 23);
        sViewsWithIds.put(R.id.mRvTaskList, 24);
        sViewsWithIds.put(R.id.text_finish_num, 25);
        sViewsWithIds.put(R.id.empty_layout, 26);
        sViewsWithIds.put(R.id.imageView38, 27);
        sViewsWithIds.put(R.id.textView24, 28);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTextReadTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: 28 mapped ids plus the root at index 0. A slot stays null if its id is not
        // found in the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityTextReadTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. Each cast type must match the view
        // mapBindings found, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[13]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[20]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[16]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[23]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[22]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (com.synolor.common.widget.BoldTextView) bindings[25]
            , (com.synolor.common.widget.BoldTextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout marker tag from the root, then attaches this binding to it so later
        // lookups on the same root return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass. hasPendingBindings reports true until that
        // pass clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used. Writes happen under the lock because the 64-bit field can be touched
        // from more than one thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so a concurrent invalidateAll cannot be
            // half-seen.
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
        // Nothing was registered for observation, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to evaluate, clearing the flag completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
