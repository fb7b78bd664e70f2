/*
 * Builds the binding for the default video player layout. The public constructor has mapBindings
 * fill eleven slots: sIncludes puts the included collect layout's binding in slot 1, and
 * sViewsWithIds puts the views with ids in slots 2 to 10. The private constructor passes them to
 * the base class and registers the include as contained. This binding binds no values itself, so
 * its job is to keep the include in step: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to collectLayout.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

/**
 * Concrete binding for the activity_xh_super_player layout. It holds view references
 * only, with no variables or expressions; its included layouts are local fields.
 */
public class ActivityXhSuperPlayerBindingImpl extends ActivityXhSuperPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; includes take slots 1 to 1, and the views with ids follow.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The first argument is the slot of the view that holds the include, here the root; the
        // name, slot 1 and layout id describe the single included layout.
        sIncludes.setIncludes(0, 
            new String[] {"lm_collect_view_layout"},
            new int[] {1},
            new int[] {R.layout.lm_collect_view_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids start at slot 2 because slot 1 holds the include, and the count of 11
        // passed to mapBindings is one above slot 10.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.text_class_type, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.spineView, 5);
        sViewsWithIds.put(R.id.mSuperPlayerViewLayout, 6);
        sViewsWithIds.put(R.id.mSuperPlayerView, 7);
        sViewsWithIds.put(R.id.rightRecyclerView, 8);
        sViewsWithIds.put(R.id.bottomRecyclerView, 9);
        sViewsWithIds.put(R.id.empty_material_layout, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityXhSuperPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count, matching the single include that onFieldChange accepts as
     * localFieldId 0.
     */
    private ActivityXhSuperPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.synolor.xinghuoxue.databinding.LmCollectViewLayoutBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.tencent.liteav.demo.superplayer.xh.XhSuperPlayerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.esotericsoftware.spine.android.SpineView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.synolor.common.widget.BoldTextView) bindings[4]
            );
        // Marks collectLayout as nested in this binding, so its rebind requests go through this
        // one; it must follow super, which assigns the field.
        setContainedBinding(this.collectLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full rebind, and bit 0 is left for the include's change flag
                // from onFieldChange.
                mDirtyFlags = 0x2L;
        }
        collectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are 0.
        if (collectLayout.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        collectLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the i-th include; a whole-binding change (fieldId 0) sets its bit.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                // For localFieldId 0 this sets 0x1; any other id or a nonzero fieldId is ignored
                // and returns false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass, after this binding's flags are
        // reset.
        executeBindingsOn(collectLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
