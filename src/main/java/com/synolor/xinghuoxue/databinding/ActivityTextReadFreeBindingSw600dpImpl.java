/*
 * Concrete binding for the Sw600dp variant of activity_text_read_free, with the same flow as the
 * default one: mapBindings fills an array from the id table, the private constructor passes the
 * slots to the parent, and a flag tracks a pending binding pass. It has no line_title_start view,
 * so its slots run one lower from iv_back onward and lineTitleStart stays null.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

public class ActivityTextReadFreeBindingSw600dpImpl extends ActivityTextReadFreeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Without line_title_start, iv_back takes slot 6 instead of 7 and each later view moves
        // down by one, ending with mClPlayRecord at 12.
        sViewsWithIds.put(R.id.line_top_bg_bottom, 1);
        sViewsWithIds.put(R.id.line_animationview_top, 2);
        sViewsWithIds.put(R.id.line_animationview_bottom, 3);
        sViewsWithIds.put(R.id.line_btn_menu_top, 4);
        sViewsWithIds.put(R.id.line_btn_menu_bottom, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tvDuration, 7);
        sViewsWithIds.put(R.id.animation_view_default, 8);
        sViewsWithIds.put(R.id.animation_view_active, 9);
        sViewsWithIds.put(R.id.animation_view_yinfu, 10);
        sViewsWithIds.put(R.id.mReadRecordView, 11);
        sViewsWithIds.put(R.id.mClPlayRecord, 12);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1, becomes 1 once invalidateAll runs in the constructor, and is 0 only after
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityTextReadFreeBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13: the root in slot 0 plus the 12 ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityTextReadFreeBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order; lineTitleStart gets null
        // because this layout maps no such view.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.synolor.xinghuoxue.control.english.widget.PlayMyRecordView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (com.synolor.common.widget.BoldTextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout before the binding is stored on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are set so the first scheduled pass sees a complete binding.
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
            // Reports pending work until executeBindings has reset the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and dropped, and true is returned.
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
}
