/*
 * Concrete binding for calendar_head_view that resolves its views once and never changes them
 * afterwards, because the layout holds no expressions. mapBindings fills an eight-entry array,
 * with the root LinearLayout at index 0 and each weekday AbdTextView at the index sViewsWithIds
 * assigns to its id. The private constructor passes those entries to the parent in its
 * alphabetical parameter order. Invalidation and execution only set and clear one flag, so a
 * rebind pass does no visible work.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class CalendarHeadViewBindingImpl extends CalendarHeadViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sunday through Saturday map to indices 1 through 7; index 0 stays free for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sunday, 1);
        sViewsWithIds.put(R.id.tv_monday, 2);
        sViewsWithIds.put(R.id.tv_tuesday, 3);
        sViewsWithIds.put(R.id.tv_wednesday, 4);
        sViewsWithIds.put(R.id.tv_thursday, 5);
        sViewsWithIds.put(R.id.tv_friday, 6);
        sViewsWithIds.put(R.id.tv_saturday, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Initialised to -1 so that a binding is pending from the start, before invalidateAll narrows
     * it to a single bit.
     */
    private long mDirtyFlags = -1L;

    public CalendarHeadViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the array size: one root slot and seven weekday slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CalendarHeadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields. The entries are reordered for the alphabetical
        // parameters: Friday from 6, Monday from 2, Saturday from 7, Sunday from 1, Thursday from
        // 5, Tuesday from 3, Wednesday from 4.
        super(bindingComponent, root, 0
            , (com.synolor.common.widget.AbdTextView) bindings[6]
            , (com.synolor.common.widget.AbdTextView) bindings[2]
            , (com.synolor.common.widget.AbdTextView) bindings[7]
            , (com.synolor.common.widget.AbdTextView) bindings[1]
            , (com.synolor.common.widget.AbdTextView) bindings[5]
            , (com.synolor.common.widget.AbdTextView) bindings[3]
            , (com.synolor.common.widget.AbdTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view back to this binding so a later bind call on the same
        // view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty; requestRebind then schedules executeBindings, which
                // clears the flag again.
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
        // Every id is answered with true and no value is kept, because the layout defines no
        // variables.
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
