/*
 * Binds the sw600dp variant of the text-reading task list layout. The constructor maps the
 * inflated tree into a 29-slot array, passes the typed views to the base class and then marks the
 * binding dirty. There are no variables and no observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty bit while holding the
 * lock on this object.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

public class ActivityTextReadTaskListBindingSw600dpImpl extends ActivityTextReadTaskListBinding  {

    /**
     * Null because this layout pulls in no included layouts that would need their own slots in the
     * bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 28 and slot 0
        // is left for the root, which is why mapBindings is asked for 29 slots.
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityTextReadTaskListBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and puts each view whose id is in sViewsWithIds at
        // its slot, before the private constructor casts the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityTextReadTaskListBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its id stands for, and the arguments follow the base
        // constructor's parameter order rather than slot order. For example, the four guidelines
        // go in as slots 2, 3, 4, 1. The 0 means no observable fields are tracked.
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
        // Slot 0 is the root view, which the id table never claims.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view, so a later lookup on that view finds it.
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags ends up at 0x1 rather than all
        // bits, and the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds the lock on this object, so a bit set on one
        // thread is seen by the thread that runs executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings clears the bit. With no child
            // bindings, this flag is the only thing checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variable ids, so any id and value are ignored and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given zero observable fields, so there is no field id to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no expressions are bound to any view
            // here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
