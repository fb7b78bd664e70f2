/*
 * Supplies the concrete binding for the report word list row. A static table gives each view with
 * an id a slot in an array. The constructor asks mapBindings to fill an 11-slot array and passes
 * the views to the parent constructor. One dirty-flag field records whether a bind pass is due.
 * The layout binds no variables and watches no observable fields, so executeBindings only clears
 * that flag and writes nothing to the views.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WbItemReportWordListLayoutBindingImpl extends WbItemReportWordListLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is absent
     * because the root fills it, which is why 11 slots are requested for 10 ids.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClTag, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mGroupNewWord, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvNewTag, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvNewTag, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mGroupUnFamiliarWord, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvUnFamiliarTag, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvUnFamiliarTag, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_word, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_word_learn_statue, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.view_line, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public WbItemReportWordListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WbItemReportWordListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order, so each one picks its
        // slot from the table above. For example, mGroupNewWord is registered at slot 2 and
        // receives bindings[2]. Renumbering a slot means changing the matching index here. The 0
        // tells the parent that there are no observable fields to track.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.synolor.common.widget.AbdTextView) bindings[3]
            , (com.synolor.common.widget.AbdTextView) bindings[6]
            , (com.synolor.common.widget.AbdTextView) bindings[8]
            , (com.synolor.common.widget.AbdTextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag now that the views have been collected into the array.
        this.mRootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and requests a pass. hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, since there is no variable whose change needs its own bit.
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
            // Resetting the flag is the entire bind pass. After it, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
