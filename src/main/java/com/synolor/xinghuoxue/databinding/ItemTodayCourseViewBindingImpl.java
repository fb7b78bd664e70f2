/*
 * Implements the today-course binding by finding every view with an id once and keeping a dirty
 * flag that the ViewDataBinding rebind cycle reads and clears. The public constructor has
 * mapBindings walk the inflated tree into an array indexed by the sViewsWithIds table, and the
 * private constructor casts each slot to its field's type. The layout declares no variables or
 * expressions, so a rebind only resets the flag and executeBindings changes no view.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

public class ItemTodayCourseViewBindingImpl extends ItemTodayCourseViewBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // maps view ids to their index in the bindings array
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indices start at 1 because slot 0 holds the root LinearLayout, which is found through
        // its tag rather than by id.
        sViewsWithIds.put(R.id.stv_dot, 1);
        sViewsWithIds.put(R.id.stv_line, 2);
        sViewsWithIds.put(R.id.tv_course_time, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.cl_item, 5);
        sViewsWithIds.put(R.id.tv_course_type, 6);
        sViewsWithIds.put(R.id.iv_live_tag, 7);
        sViewsWithIds.put(R.id.tv_course_num, 8);
        sViewsWithIds.put(R.id.tv_course_name, 9);
        sViewsWithIds.put(R.id.tv_enter_classroom, 10);
        sViewsWithIds.put(R.id.iv_enter_classroom, 11);
        sViewsWithIds.put(R.id.rl_address, 12);
        sViewsWithIds.put(R.id.iv_address, 13);
        sViewsWithIds.put(R.id.tv_address, 14);
        sViewsWithIds.put(R.id.ll_teacher_avatar, 15);
        sViewsWithIds.put(R.id.iv_teacher, 16);
        sViewsWithIds.put(R.id.tv_teacher, 17);
        sViewsWithIds.put(R.id.rl_preview, 18);
        sViewsWithIds.put(R.id.iv_task_preview_tag, 19);
        sViewsWithIds.put(R.id.rl_text_follow, 20);
        sViewsWithIds.put(R.id.iv_task_text_follow_tag, 21);
        sViewsWithIds.put(R.id.rl_word_experice, 22);
        sViewsWithIds.put(R.id.iv_task_word_experice_tag, 23);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemTodayCourseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 24 is slot 0 for the root plus the 23 ids mapped above, so adding an id
        // needs a new index and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemTodayCourseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange
        // returns false. Each cast reads the slot the id table gives: R.id.cl_item maps to 5, so
        // bindings[5] becomes clItem.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (pl.droidsonroids.gif.GifImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to recognise the root.
        this.rootLayout.setTag(null);
        // Stores this binding as the root view's tag so the view can later be mapped back to its
        // binding.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses, so it is assigned rather than OR-ed in.
                mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock before the rebind is requested, so the scheduled pass
        // sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero from construction or invalidateAll until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables to store, this returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset, under the same lock as invalidateAll and hasPendingBindings,
        // because no view takes bound values.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
