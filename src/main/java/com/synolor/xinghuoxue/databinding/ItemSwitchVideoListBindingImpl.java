/*
 * Builds the binding for the switch video list item. A static table assigns each child id a slot,
 * the public constructor has mapBindings fill a three-slot array, and the private constructor
 * passes the slots up, tags the root and requests a first rebind. The layout has no variables, so
 * the dirty flag only tracks whether a rebind is pending.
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

public class ItemSwitchVideoListBindingImpl extends ItemSwitchVideoListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the two child ids take slots 1 and 2, and mapBindings is asked for 3
     * slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_poster, 1);
        sViewsWithIds.put(R.id.tv_video_name, 2);
    }
    /**
     * Begins at -1 so the binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemSwitchVideoListBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }
    private ItemSwitchVideoListBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments follow the field order, so slot 2 (tv_video_name) is passed before slot 1
        // (video_poster).
        super(
                bindingComponent,
                root,
                0
            , (RelativeLayout) bindings[0]
            , (SuperTextView) bindings[2]
            , (RoundedImageView) bindings[1]
        );
        // Clears the tag that let mapBindings find the root, then binds this object to the root
        // view before invalidateAll schedules the rebind.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the same lock that executeBindings uses, then requestRebind
        // schedules the rebind outside the lock.
        synchronized (this) {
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
        // Because the layout declares no variables, the argument is dropped and true is returned
        // regardless of id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a rebind just clears the pending flag.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, given the local field count of 0, so changes are never
        // reported.
        return false;
    }
}
