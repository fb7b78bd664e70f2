/*
 * Binds the default activity_word_bank_check_in_calendar layout. The static table gives each view
 * id a slot, mapBindings fills a ten-slot array from the root using it, and the private
 * constructor passes the slots to the base class and keeps the root ConstraintLayout. With no
 * variables or expressions, the dirty flag is the only state: invalidateAll sets it, requestRebind
 * schedules a pass, and executeBindings clears it.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

/**
 * Concrete binding for the activity_word_bank_check_in_calendar layout. It holds view references
 * only, with no variables or expressions.
 */
public class ActivityWordBankCheckInCalendarBindingImpl extends ActivityWordBankCheckInCalendarBinding  {

    /**
     * No included layouts are mapped, so mapBindings gets null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so these 9 ids need the size 10 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array from mapBindings; the constructor reads slot 1 as the title
        // bar, so a renumbering here needs the matching cast changed there.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.tvStudiedWordCount, 2);
        sViewsWithIds.put(R.id.tvPlanCount, 3);
        sViewsWithIds.put(R.id.tvConsecutiveDays, 4);
        sViewsWithIds.put(R.id.tvTotalSignInDays, 5);
        sViewsWithIds.put(R.id.ivPrevMonth, 6);
        sViewsWithIds.put(R.id.tvMonth, 7);
        sViewsWithIds.put(R.id.ivNextMonth, 8);
        sViewsWithIds.put(R.id.mRvCalendar, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWordBankCheckInCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are found in the this(...) argument so the slot array exists before super
        // runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWordBankCheckInCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.synolor.xinghuoxue.control.english.widget.WordBankTitlebar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.synolor.common.widget.BoldTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The root has no public field, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognize the root, leaving the view tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; there are no variables needing their own bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observable is registered and no change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flag is all that makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
