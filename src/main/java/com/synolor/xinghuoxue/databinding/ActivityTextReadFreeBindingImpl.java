/*
 * Concrete binding for the default activity_text_read_free layout: it finds the layout's views,
 * passes them up to the parent's fields, and tracks whether a binding pass is pending. The static
 * id table tells mapBindings which array slot each view id fills, and the private constructor
 * reads those slots back by index. It keeps no variables or observed fields, so a binding pass
 * only clears the pending flag.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityTextReadFreeBindingImpl extends ActivityTextReadFreeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.line_top_bg_bottom, 1);
        sViewsWithIds.put(R.id.line_animationview_top, 2);
        sViewsWithIds.put(R.id.line_animationview_bottom, 3);
        sViewsWithIds.put(R.id.line_btn_menu_top, 4);
        sViewsWithIds.put(R.id.line_btn_menu_bottom, 5);
        sViewsWithIds.put(R.id.line_title_start, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tvDuration, 8);
        sViewsWithIds.put(R.id.animation_view_default, 9);
        sViewsWithIds.put(R.id.animation_view_active, 10);
        sViewsWithIds.put(R.id.animation_view_yinfu, 11);
        sViewsWithIds.put(R.id.mReadRecordView, 12);
        sViewsWithIds.put(R.id.mClPlayRecord, 13);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Nonzero means a pass is pending; it starts at -1, is set to 1 by invalidateAll in the
     * constructor and returns to 0 in executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityTextReadFreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 covers the root in slot 0 plus the 13 ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityTextReadFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.synolor.xinghuoxue.control.english.widget.PlayMyRecordView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.synolor.common.widget.BoldTextView) bindings[8]
            );
        // Slot 0 holds the root, which must be a ConstraintLayout for this cast to succeed.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Runs last so every field is set before the first pass is scheduled.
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
        // Accepts any id, ignores the value and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
