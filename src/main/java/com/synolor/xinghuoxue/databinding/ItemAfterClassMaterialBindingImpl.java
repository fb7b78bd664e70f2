/*
 * Builds the binding for item_after_class_material from an inflated view tree whose root is a
 * LinearLayout. mapBindings walks the tree and drops each id-bearing view into the slot the static
 * table gives it, and the private constructor hands the 21 non-root slots to the base class in its
 * alphabetical parameter order. The dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it under the same lock.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binds item_after_class_material. It declares no variables or expressions, so it only maps the views.
 */
public class ItemAfterClassMaterialBindingImpl extends ItemAfterClassMaterialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No <include> layouts, so every slot comes from the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 through 21 in layout order; slot 0 is the root, which has no id entry.
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.tv_num, 2);
        sViewsWithIds.put(R.id.iv_course_type, 3);
        sViewsWithIds.put(R.id.iv_tiaoke_tag, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.tv_course_time, 6);
        sViewsWithIds.put(R.id.tv_turn_class_name, 7);
        sViewsWithIds.put(R.id.tv_task_num, 8);
        sViewsWithIds.put(R.id.tv_material_num, 9);
        sViewsWithIds.put(R.id.ll_child_view, 10);
        sViewsWithIds.put(R.id.preview_item_view, 11);
        sViewsWithIds.put(R.id.word_exercise_item_view, 12);
        sViewsWithIds.put(R.id.text_follow_item_view, 13);
        sViewsWithIds.put(R.id.study_report_item_view, 14);
        sViewsWithIds.put(R.id.course_material_item_view, 15);
        sViewsWithIds.put(R.id.ll_course_material_child_view, 16);
        sViewsWithIds.put(R.id.ll_replay_item, 17);
        sViewsWithIds.put(R.id.ll_node_item, 18);
        sViewsWithIds.put(R.id.ll_hear_item, 19);
        sViewsWithIds.put(R.id.ll_after_class_item, 20);
        sViewsWithIds.put(R.id.ll_extra_item, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAfterClassMaterialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 = root slot 0 plus the 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemAfterClassMaterialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first argument, courseMaterialItemView, is slot 15
        // (course_material_item_view), and tvNum is slot 2. Changing a slot number means changing
        // the matching cast here too.
        super(bindingComponent, root, 0
            , (com.synolor.xinghuoxue.control.tab.learn.widget.MaterialItemView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.MaterialItemView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.MaterialItemView) bindings[14]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.MaterialItemView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.synolor.xinghuoxue.control.tab.learn.widget.MaterialItemView) bindings[12]
            );
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping has read it; setRootTag records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag moves from its all-ones initial value to 0x1, and a pass is scheduled.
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, nothing outside invalidateAll can make the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass because no expressions write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
