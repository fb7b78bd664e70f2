/*
 * Binds one variant of a player screen layout to typed view fields. A static table maps 24 view
 * ids, plus one included layout, to slots in a 26-entry array. The library's mapBindings fills
 * that array from the inflated root, and the private constructor hands each slot to the parent
 * class. Pending work is a long of dirty bits, read and written while synchronized on the binding:
 * 0x1 marks a change in the included collect layout and 0x2 marks a full invalidation.
 * Invalidation, pending checks, lifecycle owner and binding execution are each passed on to the
 * included binding, so it is refreshed along with this one.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.synolor.xinghuoxue.R;

public class ActivitySingleSuperPlayerXhBindingSw600dpImpl extends ActivitySingleSuperPlayerXhBinding {

    /**
     * Describes the single include: the collect view layout sits under the root view and its
     * binding goes to slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1 (the
     * include) are not listed because they are filled by other means.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0, kept here because the parent class has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // 26 is the slot count: root, include and 24 id'd views. It must equal the size passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Index 0 is the root view. The include binding is placed at slot 1 and inflated from the
        // collect view layout.
        sIncludes.setIncludes(0
                , new String[]{"lm_collect_view_layout"}
                , new int[]{1}
                , new int[]{R.layout.lm_collect_view_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView36, 2);
        sViewsWithIds.put(R.id.back_left_line, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.text_class_type, 5);
        sViewsWithIds.put(R.id.text_title, 6);
        sViewsWithIds.put(R.id.spine_bottom_line, 7);
        sViewsWithIds.put(R.id.spine_left_line, 8);
        sViewsWithIds.put(R.id.spine_right_line, 9);
        sViewsWithIds.put(R.id.spine_top_line, 10);
        sViewsWithIds.put(R.id.spineView, 11);
        sViewsWithIds.put(R.id.bottom_recycle_bottom_line, 12);
        sViewsWithIds.put(R.id.bottom_recycle_top_line, 13);
        sViewsWithIds.put(R.id.mSuperPlayerViewLayout, 14);
        sViewsWithIds.put(R.id.mSuperPlayerView, 15);
        sViewsWithIds.put(R.id.iv_finish_recourse_gif, 16);
        sViewsWithIds.put(R.id.layout_finish_next, 17);
        sViewsWithIds.put(R.id.iv_close_tips, 18);
        sViewsWithIds.put(R.id.text_top_tips, 19);
        sViewsWithIds.put(R.id.text_content_tips, 20);
        sViewsWithIds.put(R.id.text_tips_stay, 21);
        sViewsWithIds.put(R.id.text_tips_next, 22);
        sViewsWithIds.put(R.id.empty_material_layout, 23);
        sViewsWithIds.put(R.id.imageView38, 24);
        sViewsWithIds.put(R.id.textView24, 25);
    }

    public ActivitySingleSuperPlayerXhBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an Object[26]: the root at 0, the
        // include's binding at 1, and each id'd view at the slot given by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivitySingleSuperPlayerXhBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, only collectLayout (local id 0 in
        // onFieldChange). Arguments follow the parent constructor's parameter order, not slot
        // order; for example slot 3 (back_left_line) is passed first and slot 1 fifth.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (LmCollectViewLayoutBinding) bindings[1]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (com.tencent.liteav.demo.superplayer.xh.XhSuperPlayerView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (com.esotericsoftware.spine.android.SpineView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (com.synolor.common.widget.BoldTextView) bindings[6]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[25]
        );
        // Registers the include as a child of this binding, so its rebind requests go through this
        // one.
        this.setContainedBinding(this.collectLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that identified the root to mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 bit is dropped. The include is
            // invalidated directly on the next line instead.
            mDirtyFlags = 0x2L;
        }
        collectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include keeps its own flags, so it must be asked separately.
        if (collectLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables. Every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets the include observe LiveData with the same owner as this binding.
        collectLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the collectLayout registered at construction.
                return onChangeCollectLayout((LmCollectViewLayoutBinding) object, fieldId);
        }
        return false;
    }

    // Field id 0 means any property of the included layout changed
    private boolean onChangeCollectLayout(LmCollectViewLayoutBinding ViewModel, int fieldId) {
        // Other field ids return false, so they schedule no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps a pending 0x2 bit from invalidateAll.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the include runs, so a change that arrives during execution
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(collectLayout);
    }
    /* flag mapping
        flag 0 (0x1L): collectLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
