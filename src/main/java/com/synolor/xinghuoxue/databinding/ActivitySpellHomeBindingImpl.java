/*
 * Binds the default variant of activity_spell_home. mapBindings fills a 7-slot array from the ID
 * table and the constructor passes those slots to ActivitySpellHomeBinding. A dirty flag drives an
 * empty rebind cycle, since there are no variables or observed fields.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySpellHomeBindingImpl extends ActivitySpellHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 6 hold the two guidelines and four images. Slot 0 is the root, so 7 slots are
     * requested.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_start, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_end, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_letters, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_letters_practice, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_produence, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 marks the binding dirty before the first invalidateAll; only a nonzero value matters.
     */
    private long mDirtyFlags = -1L;

    public ActivitySpellHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySpellHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: slots 3 to 6 are ivBack through ivProduence,
        // then lineEnd comes from slot 2 and lineStart from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays nonzero until executeBindings has run.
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
            mDirtyFlags = 0;
        }
    }
}
