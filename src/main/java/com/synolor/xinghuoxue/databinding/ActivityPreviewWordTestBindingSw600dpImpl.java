/*
 * Binds the same three views with ids as the other implementation of this layout, also with no
 * variables or observable fields. mapBindings fills four slots: slot 0 is the root
 * ConstraintLayout, and slots 1 to 3 hold the guideline, ViewPager2 and title bar, which the
 * private constructor passes to the parent in its parameter order. Construction and invalidateAll
 * set the dirty flag and request a rebind, and executeBindings only resets the flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityPreviewWordTestBindingSw600dpImpl extends ActivityPreviewWordTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The same three ids and slots as the other implementation, so both build the parent's
        // fields the same way.
        viewIdMap.put(R.id.line_title_bar_bottom, 1);
        viewIdMap.put(R.id.viewPager, 2);
        viewIdMap.put(R.id.mProgressTitleBar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityPreviewWordTestBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four entries cover slot 0 for the root and slots 1 to 3 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private ActivityPreviewWordTestBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes before slot 2 to follow the parent's order of guideline, title bar, then
        // ViewPager2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and the next line attaches this binding to the
        // root instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the single dirty bit under this object's lock; the rebind is requested
                // only after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction, when the flag is narrowed from all bits to 0x1, until
        // executeBindings sets it to 0.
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
        // Clearing the flag is the whole pass, because this binding has no expressions to apply to
        // its views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
