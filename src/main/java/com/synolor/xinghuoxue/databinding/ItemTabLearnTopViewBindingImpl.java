/*
 * Builds the binding for item_tab_learn_top_view. The static block maps eight view ids to slots 1
 * to 8 of the array that mapBindings fills, with slot 0 left for the root LinearLayout. The
 * private constructor casts each slot and passes it to the base class's view fields. The
 * dirty-flag methods then run a bind pass that only clears the flag, since the layout declares no
 * variables.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binds item_tab_learn_top_view. It declares no variables or expressions, so it only maps the views.
 */
public class ItemTabLearnTopViewBindingImpl extends ItemTabLearnTopViewBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The order of the puts sets the slots: a view with id iv_arrow lands in bindings[4],
        // which the constructor casts to ImageView and passes as ivArrow.
        sViewsWithIds.put(R.id.mLearnCalendarView, 1);
        sViewsWithIds.put(R.id.ll_schedule, 2);
        sViewsWithIds.put(R.id.tv_schedule, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.ll_live, 5);
        sViewsWithIds.put(R.id.tv_libe_desc, 6);
        sViewsWithIds.put(R.id.ll_content, 7);
        sViewsWithIds.put(R.id.mCommonTipsView, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTabLearnTopViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot 0 plus the eight id slots; the count has to cover the highest slot,
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTabLearnTopViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slots 4, 7, 5,
        // 2, 8, 1, 6, 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.LearnCalendarView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The root has no id entry, so it is found through its layout tag and kept only here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so a later lookup on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value; field initializers run right after the
                // super call and before invalidateAll, so declaring the field at the end of the
                // class changes nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the scheduled executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any id is accepted and nothing is stored or rebound.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so no observable ever reports a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag, because no view takes a value from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
