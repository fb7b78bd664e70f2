/*
 * Concrete binding for the word-list item layout, which declares no variables, observable fields
 * or included layouts. The constructor walks the view tree once with mapBindings, casts the found
 * views into the parent's fields, tags the root with this binding and marks it dirty. The later
 * rebind only clears the dirty flag, because there is nothing to set.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class WbItemAllWordListBindingImpl extends WbItemAllWordListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array that mapBindings fills, with slot 0
        // holding the root LinearLayout. The cast list in the private constructor must use the
        // same slot numbers: for example, view_space is in slot 1, so bindings[1] becomes
        // viewSpace.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_space, 1);
        sViewsWithIds.put(R.id.mPlayYellowAudioView, 2);
        sViewsWithIds.put(R.id.tv_word, 3);
        sViewsWithIds.put(R.id.iv_status, 4);
        sViewsWithIds.put(R.id.view_line, 5);
    }

    /**
     * Pending-rebind bits. The value starts with all bits set, invalidateAll narrows it to 0x1,
     * and executeBindings clears it to 0; hasPendingBindings reports whether it is non-zero.
     */
    private long mDirtyFlags = -1L;

    public WbItemAllWordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are the root in slot 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WbItemAllWordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.synolor.xinghuoxue.control.wordbank.widget.PlayYellowAudioView) bindings[2]
            , (com.synolor.common.widget.AbdTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.llRoot.setTag(null);

        setRootTag(root);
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
