/*
 * Concrete binding for activity_text_follow_read. It maps the FrameLayout root into slot 0 and six
 * id'd descendants into slots 1 to 6, then casts them into the parent's fields. No expression
 * values are set, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear a dirty flag under this object's lock.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityTextFollowReadBindingImpl extends ActivityTextFollowReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The content layout gets slot 1 and the GIF tips view slot 6. Together with the root
        // slot, that makes seven entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mLlContent, 1);
        sViewsWithIds.put(R.id.mTitleView, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.mRecyclerView, 4);
        sViewsWithIds.put(R.id.mCommonTipsView, 5);
        sViewsWithIds.put(R.id.mGifTipsView, 6);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityTextFollowReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 7 as the slot count, one more than the six mapped ids, to leave room for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTextFollowReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in parent field order, for example slot 5 first for the tips view
        // and slot 3 last for the progress bar.
        super(bindingComponent, root, 0
            , (com.synolor.common.widget.tipslayout.CommonTipsView) bindings[5]
            , (com.synolor.common.widget.tipslayout.GifTipsView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.synolor.xinghuoxue.control.tab.learn.wordexercise.widget.TitleBarNew) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root tag is cleared and then replaced by this binding through setRootTag, so the
        // binding can be retrieved from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so the single bit set here is enough to
                // trigger one rebind.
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
        // Ends the pending state. No views are touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
