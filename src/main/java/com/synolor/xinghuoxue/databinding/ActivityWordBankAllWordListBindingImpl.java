/*
 * Connects the activity_word_bank_all_word_list layout to its title bar and its list. The
 * constructor finds the root and the two views by id in one tree walk, passes them to the base
 * class and schedules a pass. With no variables or observables, every pass only resets
 * mDirtyFlags. The flag field starts with all bits set, so work counts as pending even before
 * invalidateAll runs.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

/**
 * Concrete binding for the activity_word_bank_all_word_list layout. It holds view references
 * only, with no variables or expressions.
 */
public class ActivityWordBankAllWordListBindingImpl extends ActivityWordBankAllWordListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so these 2 ids need the size 3 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar is slot 1 and the list is slot 2, so the base class receives them in
        // reverse order.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.mRecyclerView, 2);
    }
    /**
     * This is the root in slot 0, stored only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWordBankAllWordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWordBankAllWordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.synolor.xinghuoxue.control.english.widget.WordBankTitlebar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag was only a marker for mapping, so it is cleared once the view is held.
        this.mboundView0.setTag(null);
        // Tags the root with this binding before the first rebind is asked for.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags is declared at the end of the class, but Java runs its initializer
                // as soon as super returns. So here the all-ones value is replaced by 0x1, the
                // single bit for the whole binding.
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
        // No variables exist, so no id is stored, and each id is answered with true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, since the count passed to super is 0, so this always
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset is all the pass does, because no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
