/*
 * Builds the binding for live_right_chat_layout. mapBindings walks the inflated tree once into an
 * eight-slot array, with the root LinearLayout at slot 0 and the seven views with ids at slots 1
 * to 7. The private constructor casts each slot to its type and passes them to the base fields.
 * With no variables or observed fields, invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear mDirtyFlags.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binds live_right_chat_layout. It declares no variables or expressions, so it only maps the views.
 */
public class LiveRightChatLayoutBindingImpl extends LiveRightChatLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put gives an id its array slot; views whose ids are absent here are skipped by
        // mapBindings.
        sViewsWithIds.put(R.id.mTvRightChatTitle, 1);
        sViewsWithIds.put(R.id.mIvCloseRightChat, 2);
        sViewsWithIds.put(R.id.mRvRightChat, 3);
        sViewsWithIds.put(R.id.mEmoteLayout2, 4);
        sViewsWithIds.put(R.id.mEditTextRight, 5);
        sViewsWithIds.put(R.id.mBtnSendEmote2, 6);
        sViewsWithIds.put(R.id.mBtnSendRight, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LiveRightChatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus seven mapped views, one above the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LiveRightChatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's name order; for example, slot 6 becomes
        // mBtnSendEmote2 and slot 3 becomes mRvRightChat. A slot cast to the wrong type fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (com.synolor.xinghuoxue.control.tab.learn.live.widget.EmoteLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist, and the variable argument is neither stored nor checked.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
