/*
 * Creates the binding for the follow-read result item, whose fields live in
 * ItemEnFollowReadResultBinding. mapBindings walks the inflated tree and fills a 15-slot array:
 * slot 0 holds the LinearLayout root, and slots 1 to 14 hold the views whose ids sViewsWithIds
 * maps. The private constructor casts those slots into the base fields. mDirtyFlags marks a
 * pending rebind: invalidateAll sets it and requests a rebind, executeBindings clears it and
 * hasPendingBindings reads it. No expressions exist, so executing bindings changes no view.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binds item_en_follow_read_result. It declares no variables or expressions, so it only maps the views.
 */
public class ItemEnFollowReadResultBindingImpl extends ItemEnFollowReadResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mClContent, 1);
        sViewsWithIds.put(R.id.tv_word, 2);
        sViewsWithIds.put(R.id.stv_standard_soundmark, 3);
        sViewsWithIds.put(R.id.tv_my_soundmark, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_translation, 6);
        sViewsWithIds.put(R.id.mStandardPronounceView, 7);
        sViewsWithIds.put(R.id.iv_standard_pronounce, 8);
        sViewsWithIds.put(R.id.tv_standard_pronounce, 9);
        sViewsWithIds.put(R.id.mMyPronounceView, 10);
        sViewsWithIds.put(R.id.iv_my_pronounce, 11);
        sViewsWithIds.put(R.id.tv_my_pronounce, 12);
        sViewsWithIds.put(R.id.tv_score, 13);
        sViewsWithIds.put(R.id.iv_score, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemEnFollowReadResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is one more than the largest slot, 14, because slot 0 is the root. Adding an
        // id to sViewsWithIds means raising this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemEnFollowReadResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and follow the base constructor's order, which groups the views
        // by type rather than by slot. The image views come first (slots 11, 14, 8), then the
        // constraint layouts (1, 10, 7), then the SuperTextView (3) and the text views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings is true until executeBindings runs.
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
        // No variables exist, so the id is ignored and true is returned for any call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (0 is passed to super), so no change requests a rebind.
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
