/*
 * Maps activity_text_follow_read_task onto its typed base. The id table assigns slots 1 to 6,
 * mapBindings fills a seven-slot array from the root RelativeLayout, and the private constructor
 * casts each slot into a base field. The only state is one dirty flag under this object's monitor:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binds activity_text_follow_read_task. It declares no variables or expressions, so it only maps the views.
 */
public class ActivityTextFollowReadTaskBindingImpl extends ActivityTextFollowReadTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the bindings[] index that the private constructor reads; slot 0 is the
        // root, so the seven slots cover it plus these six.
        sViewsWithIds.put(R.id.mLlContent, 1);
        sViewsWithIds.put(R.id.mRecyclerView, 2);
        sViewsWithIds.put(R.id.mActivityTitleViewBackground, 3);
        sViewsWithIds.put(R.id.mActivityTitleView, 4);
        sViewsWithIds.put(R.id.mCommonTipsView, 5);
        sViewsWithIds.put(R.id.mGifTipsView, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTextFollowReadTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTextFollowReadTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the base parameter order: slot 4 (mActivityTitleView) comes before slot 3
        // (mActivityTitleViewBackground). Both casts name the same type, so a crossed pair would
        // still compile.
        super(bindingComponent, root, 0
            , (com.synolor.common.widget.titlebar.LImageRTextFullScreenTitle) bindings[4]
            , (com.synolor.common.widget.titlebar.LImageRTextFullScreenTitle) bindings[3]
            , (com.synolor.common.widget.tipslayout.CommonTipsView) bindings[5]
            , (com.synolor.common.widget.tipslayout.GifTipsView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, because it schedules the rebind.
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
        // Reports true for any id, although the layout declares no variables.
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
