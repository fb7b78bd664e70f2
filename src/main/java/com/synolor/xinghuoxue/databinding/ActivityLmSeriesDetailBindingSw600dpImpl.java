/*
 * Binds the sw600dp variant of activity_lm_series_detail, and its slot table matches the default
 * variant entry for entry. mapBindings fills 16 slots with the root at 0, the included
 * lm_collect_view_layout binding at 1 and ID-mapped views at 2 to 15, and the private constructor
 * passes them to the base fields. collectLayout is registered as a contained binding, and after
 * that invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach
 * the child. Bit 0x1 of mDirtyFlags records a child change on fieldId 0, and bit 0x2 records a
 * full invalidate.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLmSeriesDetailBindingSw600dpImpl extends ActivityLmSeriesDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is attached to the root in slot 0, and the binding for
        // lm_collect_view_layout lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"lm_collect_view_layout"},
            new int[] {1},
            new int[] {com.synolor.xinghuoxue.R.layout.lm_collect_view_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slot 1 belongs to the include. The values are identical to
        // the default variant, so both classes cast the same indices.
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_start, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_end, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_list_start, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_list_end, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_content_top, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_bottom, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.stv_content_bg, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.stv_content_bg2, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRvSeriesList, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mEmptyView, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.stv_titlle_bg, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_title, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_scroll_more_hint, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityLmSeriesDetailBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the root, the include and the 14 ID slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLmSeriesDetailBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, local field 0, for collectLayout. For example,
        // bindings[1] becomes collectLayout and bindings[14] becomes tvTitle.
        super(bindingComponent, root, 1
            , (com.synolor.xinghuoxue.databinding.LmCollectViewLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.synolor.xinghuoxue.control.english.widget.EmptyView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.coorchice.library.SuperTextView) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[9]
            , (com.coorchice.library.SuperTextView) bindings[13]
            , (com.synolor.common.widget.BoldTextView) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // collectLayout must already be assigned by super here, and it must be registered before
        // invalidateAll touches it.
        setContainedBinding(this.collectLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidate bit 0x2 under the lock, then invalidates the child so
                // it rebinds as well.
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
        // Pending child work keeps the parent pending even when its own flags are 0.
        if (collectLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing; no variable is used in this class.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its observers follow this
        // screen's lifecycle.
        collectLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, collectLayout, is observed; any other id returns false.
                return onChangeCollectLayout((com.synolor.xinghuoxue.databinding.LmCollectViewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollectLayout(LmCollectViewLayoutBinding CollectLayout, int fieldId) {
        switch (fieldId) {
            // A fieldId of 0 from the child sets bit 0x1 and returns true. Any other fieldId
            // changes nothing and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both bits without checking them, then executeBindingsOn runs the child's
            // pending bindings in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(collectLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
