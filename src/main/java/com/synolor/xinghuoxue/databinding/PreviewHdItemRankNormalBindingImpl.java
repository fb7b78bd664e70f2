/*
 * Maps the registered views of preview_hd_item_rank_normal into the base class's fields and keeps
 * a dirty flag for the data binding framework. The public constructor has mapBindings gather the
 * views by slot. The private one casts them in base-constructor order. executeBindings only clears
 * the flag, because nothing is bound to data.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binds preview_hd_item_rank_normal. It declares no variables or expressions, so it only maps the views.
 */
public class PreviewHdItemRankNormalBindingImpl extends PreviewHdItemRankNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are registered in this order, not field order. mTvRank is slot 1 and is read as
        // the third constructor argument.
        sViewsWithIds.put(R.id.mTvRank, 1);
        sViewsWithIds.put(R.id.mIvAvatar, 2);
        sViewsWithIds.put(R.id.mTvName, 3);
        sViewsWithIds.put(R.id.mTvTime, 4);
        sViewsWithIds.put(R.id.tip, 5);
    }
    /**
     * The root LinearLayout at slot 0 has no base field and is kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PreviewHdItemRankNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than the highest slot, 5, so the array holds the root plus the five
        // registered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PreviewHdItemRankNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, mIvAvatar takes bindings[2] and mTvRank takes bindings[1]. A view of
        // another type at a slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag only ever holds -1, 1 or 0, and this sets 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still pending.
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
            // No views are written. A rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
