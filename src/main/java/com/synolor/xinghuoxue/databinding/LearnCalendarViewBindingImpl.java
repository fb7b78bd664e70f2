/*
 * Connects the learn calendar layout's views to LearnCalendarViewBinding. mapBindings fills an
 * eight-slot array, and the seven calendar items go to the parent in slot order 1 to 7. The root
 * LinearLayout in slot 0 is kept in a private field because the parent declares no field for it.
 * The constructor then clears the root's tag, stores the binding on the root and sets the single
 * dirty bit; executeBindings only clears that bit, since no values are bound.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class LearnCalendarViewBindingImpl extends LearnCalendarViewBinding  { 

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each item id maps to the slot matching its number, for example calendar_item4 to slot 4,
        // which leaves slot 0 for the root.
        sViewsWithIds.put(R.id.calendar_item1, 1);
        sViewsWithIds.put(R.id.calendar_item2, 2);
        sViewsWithIds.put(R.id.calendar_item3, 3);
        sViewsWithIds.put(R.id.calendar_item4, 4);
        sViewsWithIds.put(R.id.calendar_item5, 5);
        sViewsWithIds.put(R.id.calendar_item6, 6);
        sViewsWithIds.put(R.id.calendar_item7, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LearnCalendarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LearnCalendarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.synolor.xinghuoxue.control.tab.learn.widget.LearnCalendarItemView) bindings[1]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.LearnCalendarItemView) bindings[2]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.LearnCalendarItemView) bindings[3]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.LearnCalendarItemView) bindings[4]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.LearnCalendarItemView) bindings[5]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.LearnCalendarItemView) bindings[6]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.LearnCalendarItemView) bindings[7]
            );
        // Assigned after super because Java requires the base constructor call first; bindings[0]
        // is the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 keeps hasPendingBindings true until executeBindings resets it to 0.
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
        // Every id is accepted and the value dropped, so setting any variable has no effect on the
        // views.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
