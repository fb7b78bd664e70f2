/*
 * Builds the binding for layout-sw600dp/preview_hd_dialog_rules_layout, exposing its registered
 * views through the base class's fields. mapBindings in the public constructor fills an array
 * indexed by the slots below, and the private constructor casts each entry into its base-class
 * position. mDirtyFlags records whether a rebind is pending, and executeBindings only clears it.
 * The ids, slots and view types must match the default-layout binding, because both feed the same
 * fields.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout-sw600dp/preview_hd_dialog_rules_layout. It has no variables and only passes its views to the base class.
 */
public class PreviewHdDialogRulesLayoutBindingSw600dpImpl extends PreviewHdDialogRulesLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The private constructor reads each slot registered here. For example, tv_content3 is
        // slot 5 and becomes tvContent3 through bindings[5].
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mMaskView, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_close, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_content1, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_content2, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_content3, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_content4, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mPositiveTv, 7);
    }
    /**
     * The root FrameLayout at slot 0 has no base field, so it is kept here to clear its tag.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public PreviewHdDialogRulesLayoutBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slot 0 for the root plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PreviewHdDialogRulesLayoutBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in base-constructor order. For example, mMaskView is second but takes
        // bindings[1], and ivClose is first with bindings[2]. A view of another type at a slot
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Drops the root tag used during mapping, then records this binding on the root with
        // setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set so a rebind is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just bit 0x1, the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, whether -1 or 1, means a rebind is still pending.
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
            // Resets the flag without writing to any view, since no expressions exist.
            mDirtyFlags = 0L;
        }
    }

    /**
     * All bits set at first. Java runs this initializer after super() and before the constructor
     * body, so invalidateAll then makes the value 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
