/*
 * Builds the binding for the normal video item layout. A static table gives each child view id a
 * slot, and the public constructor lets mapBindings fill a five-slot array from the inflated tree.
 * The private constructor then hands those slots to the base class in field order, tags the root
 * and schedules a first rebind. With no variables or expressions in the layout, a rebind only
 * clears the pending flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.synolor.framework.widget.imageview.round.RoundedImageView;
import com.synolor.xinghuoxue.R;

public class ItemStudyMaterialVideoNormalBindingImpl extends ItemStudyMaterialVideoNormalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to its slot in the bindings array; slot 0 belongs to the root, so the ids
     * take slots 1 to 4 and the array size given to mapBindings is 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_poster, 1);
        sViewsWithIds.put(R.id.tv_video_name, 2);
        sViewsWithIds.put(R.id.tv_video_name2, 3);
        sViewsWithIds.put(R.id.view_border, 4);
    }
    /**
     * Non-zero means a rebind is pending; -1 makes a fresh binding report pending until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ItemStudyMaterialVideoNormalBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
        );
    }
    private ItemStudyMaterialVideoNormalBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments are read by slot number from sViewsWithIds, not in array order: for example
        // tvVideoName comes from slot 2 (tv_video_name) while videoPoster, the fourth argument,
        // comes from slot 1.
        super(
                bindingComponent,
                root,
                0
            , (RelativeLayout) bindings[0]
            , (SuperTextView) bindings[2]
            , (SuperTextView) bindings[3]
            , (RoundedImageView) bindings[1]
            , (SuperTextView) bindings[4]
        );
        // Removes the tag mapBindings used to find the root, then setRootTag attaches this binding
        // to it; invalidateAll last so the first rebind runs with all fields set.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock is shared with hasPendingBindings and executeBindings, so flag reads and
            // writes from different threads do not interleave.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
