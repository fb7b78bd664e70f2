/*
 * Provides a second concrete binding for the same home layout. Its slot table, constructor
 * argument order and dirty-flag handling are identical to ActivityAiOralPracticeHomeBindingImpl.
 * Views are located once through mapBindings into an 18-entry array and assigned to the base
 * class's final fields. After that, invalidateAll marks the binding dirty and executeBindings just
 * clears the flag. If the two id tables drift apart, the same field will point to different views
 * depending on which variant was inflated.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.common.widget.BoldTextView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.widget.EmptyView;
import com.synolor.xinghuoxue.control.english.widget.ModeCardView;

public class ActivityAiOralPracticeHomeBindingSw600dpImpl extends ActivityAiOralPracticeHomeBinding {

    /**
     * No included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Same ids and slots as the other home binding: guidelines in 1 to 6, empty_layout in 17, and
     * slot 0 reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_rv_top, 1);
        sViewsWithIds.put(R.id.line_rv_bottom, 2);
        sViewsWithIds.put(R.id.line_card_top, 3);
        sViewsWithIds.put(R.id.line_card_bottom, 4);
        sViewsWithIds.put(R.id.line_tag_top, 5);
        sViewsWithIds.put(R.id.line_tag_bottom, 6);
        sViewsWithIds.put(R.id.imageView36, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.text_class_type, 9);
        sViewsWithIds.put(R.id.text_title, 10);
        sViewsWithIds.put(R.id.mClModeRead, 11);
        sViewsWithIds.put(R.id.mClModeReadTag, 12);
        sViewsWithIds.put(R.id.mClModeOralPractice, 13);
        sViewsWithIds.put(R.id.mClModeOralPracticeTag, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.mOralPracticeReportBtn, 16);
        sViewsWithIds.put(R.id.empty_layout, 17);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits set, so the binding is pending from construction until executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ActivityAiOralPracticeHomeBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 18 entries: the root plus 17 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityAiOralPracticeHomeBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the slot numbers: for example,
        // mClModeOralPractice is slot 13 but the tenth argument. Each cast must match the view's
        // real type in this layout.
        super(bindingComponent, root, 0, (EmptyView) bindings[17]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (Guideline) bindings[4]
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (Guideline) bindings[6]
            , (Guideline) bindings[5]
            , (ModeCardView) bindings[13]
            , (ImageView) bindings[14]
            , (ModeCardView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[16]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[9]
            , (BoldTextView) bindings[10]
            );
        // The root in slot 0 is cast to ConstraintLayout, its tag is cleared, and setRootTag
        // attaches this binding to it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // Setting the flag before requestRebind ensures the scheduled pass sees work pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a pass is still due; there are no child bindings to check.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, as there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observable fields, this callback never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag under the same lock that invalidateAll uses, so a concurrent
            // invalidate is not lost between the read and the write.
            this.dirtyFlags = 0;
        }
    }
}
