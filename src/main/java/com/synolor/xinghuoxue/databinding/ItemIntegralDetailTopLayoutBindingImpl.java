/*
 * Concrete binding for item_integral_detail_top_layout: it collects the laid-out views into an
 * array once, hands them to the base class, and keeps a dirty-flag word that says whether a rebind
 * is pending. The layout declares no variables or observables, so setVariable, onFieldChange and
 * executeBindings do no view work, and executeBindings only clears the flag that invalidateAll
 * set. Every read and write of mDirtyFlags happens under synchronized(this), because requestRebind
 * can run the pending pass later than the call that set the flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ItemIntegralDetailTopLayoutBindingImpl extends ItemIntegralDetailTopLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the six ids
        // take slots 1 to 6 and the array needs 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mAvatarImage, 1);
        sViewsWithIds.put(R.id.tvStudentName, 2);
        sViewsWithIds.put(R.id.tvPoint, 3);
        sViewsWithIds.put(R.id.tvExpirePoint, 4);
        sViewsWithIds.put(R.id.mRvImage, 5);
        sViewsWithIds.put(R.id.tvNOCard, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    public ItemIntegralDetailTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills a 7-entry array: the root at 0
        // and each id from sViewsWithIds at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemIntegralDetailTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order; for example
        // tvNOCard sits in slot 6 but is the fourth view argument. The local field count of 0
        // means no observable is tracked.
        super(bindingComponent, root, 0
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker used to find it while mapping, and setRootTag
        // then stores this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this layout uses; setting it before requestRebind keeps
                // hasPendingBindings true until executeBindings clears it.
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
        // No variable ids exist for this layout, so any id, known or not, is reported as set and
        // nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so an invalidateAll arriving after
            // this point sets the bit again and asks for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
