/*
 * Concrete binding for calendar_head_view2 that only locates views, because the layout holds no
 * binding expressions and there is nothing to evaluate after construction. mapBindings walks the
 * inflated tree and fills an eight-slot array: the root LinearLayout goes in slot 0, and the seven
 * weekday TextViews go in the slots that sViewsWithIds gives them. The private constructor then
 * hands those slots to the parent's fields. The dirty flag exists only so the framework's rebind
 * cycle can run once and clear it.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class CalendarHeadView2BindingImpl extends CalendarHeadView2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 7 run Sunday to Saturday, and mapBindings stores each view found with one
        // of these ids at its index.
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
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public CalendarHeadView2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven indices declared in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CalendarHeadView2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots to the parent's alphabetical parameters. tv_friday was mapped to
        // 6, so bindings[6] comes first, while Sunday at slot 1 goes fourth. The leading 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the weekday views are found by id and their tags
        // are left as they are.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there are no variables to track separately.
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
        // No variables are declared, so the value is discarded and nothing is stored for any id.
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
