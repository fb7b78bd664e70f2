/*
 * Binds the three views of a layout that carry ids, with no variables and no observable fields.
 * The public constructor fills a four-slot array through mapBindings, with the root in slot 0 and
 * the guideline, ViewPager2 and title bar in slots 1 to 3. The private constructor then hands
 * these to the parent's fields. The dirty flag is set on construction and by invalidateAll, and
 * executeBindings clears it without binding any expression.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityPreviewWordTestBindingImpl extends ActivityPreviewWordTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // These slot numbers drive the casts below, so bindings[2] is the ViewPager2 even though
        // it is the last of the parent constructor's view arguments.
        viewIdMap.put(R.id.line_title_bar_bottom, 1);
        viewIdMap.put(R.id.viewPager, 2);
        viewIdMap.put(R.id.mProgressTitleBar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityPreviewWordTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is one root slot plus the three mapped views; a new mapped view needs a new slot
        // and a higher count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private ActivityPreviewWordTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.synolor.xinghuoxue.control.english.widget.ProgressTitleBar) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings put the root in slot 0; its tag is cleared after mapping, and the binding is
        // then attached to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first pass of executeBindings.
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
        // The flag begins with all bits set and is 0x1 once the constructor has run, so this
        // returns true until executeBindings clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
