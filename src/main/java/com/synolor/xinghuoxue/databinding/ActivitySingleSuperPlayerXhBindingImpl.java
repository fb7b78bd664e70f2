/*
 * Connects an inflated activity_single_super_player_xh tree to ActivitySingleSuperPlayerXhBinding,
 * including a nested binding for the included lm_collect_view_layout. Static tables describe the
 * include and the views with ids. mapBindings fills a 26-slot array from these tables, and the
 * constructor casts each slot into the base constructor. The parent keeps the child in step:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * collectLayout, and a change reported by the child sets a dirty bit here so that a rebind
 * follows.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.synolor.xinghuoxue.R;

public class ActivitySingleSuperPlayerXhBindingImpl extends ActivitySingleSuperPlayerXhBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 26 slots as the bindings array. setIncludes(0,
        // ...) says that the root, slot 0, holds an include tagged lm_collect_view_layout whose
        // binding goes into slot 1, which is why the view ids below start at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"lm_collect_view_layout"},
            new int[] {1},
            new int[] {R.layout.lm_collect_view_layout});
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.spineView maps to 11, so bindings[11] is cast to SpineView and passed as
        // the spineView argument.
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
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySingleSuperPlayerXhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivitySingleSuperPlayerXhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: collectLayout is the one observed field, at local id 0.
        // bindings[1] holds a LmCollectViewLayoutBinding rather than a View because of the include
        // entry.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.synolor.xinghuoxue.databinding.LmCollectViewLayoutBinding) bindings[1]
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
        // Registers this binding as the child's container, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.collectLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock and after this binding's own flags; pending work on either side
        // makes the answer true.
        if (collectLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout uses the same lifecycle owner as this binding.
        collectLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, and bit 0x1 stays reserved for changes
                // reported by collectLayout.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so one call refreshes both bindings.
        collectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is collectLayout, the only observed field; any other id reports no
                // change.
                return onChangeCollectLayout((com.synolor.xinghuoxue.databinding.LmCollectViewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollectLayout(LmCollectViewLayoutBinding CollectLayout, int fieldId) {
        switch (fieldId) {
            // 0 means every property of the included binding changed
            case 0: {
                synchronized(this) {
                        // Sets the collectLayout bit; returning true tells the base class that the
                        // change counts, so it can schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Property ids other than 0 are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before the child runs, so a change reported while the child
        // executes sets a fresh bit instead of being wiped. The child's pending bindings then run
        // within this same pass.
        executeBindingsOn(collectLayout);
    }
    // dirty flag; bit 0x1 is set when collectLayout changes
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
