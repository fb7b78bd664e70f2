/*
 * Implements the word-bank binding by finding every view with an id in one tree walk and tracking
 * a single dirty bit. mapBindings fills an array whose slots come from sViewsWithIds, and the
 * private constructor casts those slots into the inherited fields. The layout has no variables, so
 * setVariable stores nothing and executeBindings only clears the flag that invalidateAll set.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

public class ItemWordBankBindingImpl extends ItemWordBankBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // maps view ids to their index in the bindings array
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Numbering starts at 1 because index 0 is reserved for the root LinearLayout, which
        // mapBindings finds by its tag.
        sViewsWithIds.put(R.id.fl_bank_one, 1);
        sViewsWithIds.put(R.id.rl_book_one, 2);
        sViewsWithIds.put(R.id.iv_one, 3);
        sViewsWithIds.put(R.id.tv_title_one, 4);
        sViewsWithIds.put(R.id.rl_book_one_open, 5);
        sViewsWithIds.put(R.id.iv_one_open, 6);
        sViewsWithIds.put(R.id.tv_title_one_open, 7);
        sViewsWithIds.put(R.id.ll_progress_one, 8);
        sViewsWithIds.put(R.id.progress_bar_one, 9);
        sViewsWithIds.put(R.id.tv_progress_one, 10);
        sViewsWithIds.put(R.id.fl_bank_two, 11);
        sViewsWithIds.put(R.id.rl_book_two, 12);
        sViewsWithIds.put(R.id.iv_two, 13);
        sViewsWithIds.put(R.id.tv_title_two, 14);
        sViewsWithIds.put(R.id.rl_book_two_open, 15);
        sViewsWithIds.put(R.id.iv_two_open, 16);
        sViewsWithIds.put(R.id.tv_title_two_open, 17);
        sViewsWithIds.put(R.id.ll_progress_two, 18);
        sViewsWithIds.put(R.id.progress_bar_two, 19);
        sViewsWithIds.put(R.id.tv_progress_two, 20);
        sViewsWithIds.put(R.id.view_space, 21);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemWordBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root at 0 plus 21 ids, fl_bank_one at 1 through view_space at 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemWordBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched fields, so onFieldChange never has an observable to react to. Casts follow
        // the id table: R.id.fl_bank_two maps to 11, so bindings[11] becomes flBankTwo.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.synolor.common.widget.MediumTextView) bindings[10]
            , (com.synolor.common.widget.MediumTextView) bindings[20]
            , (com.synolor.common.widget.MediumTextView) bindings[4]
            , (com.synolor.common.widget.MediumTextView) bindings[7]
            , (com.synolor.common.widget.MediumTextView) bindings[14]
            , (com.synolor.common.widget.MediumTextView) bindings[17]
            , (android.view.View) bindings[21]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag from the root once mapBindings has used it.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the view can be mapped back to it later.
        setRootTag(root);
        // Sets the dirty bit so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because 0x1 is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        // Requested after the flag is written, so the scheduled executeBindings finds it set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so nothing is kept and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields means no observable can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset shares a lock with invalidateAll, and no view is updated because nothing
            // is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
