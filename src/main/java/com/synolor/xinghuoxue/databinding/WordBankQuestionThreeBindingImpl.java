/*
 * Gives typed access to the views of one inflated layout whose root is a RelativeLayout, with 22
 * id-named views beneath it. The static table assigns each view id a slot number. The public
 * constructor has mapBindings fill a 23-slot array from the root view. The private constructor
 * casts those slots into the parent constructor's parameter order and then tags the root. No
 * variables or observable fields are bound, so the dirty flags only record whether a pass is
 * pending: invalidateAll raises them and executeBindings clears them.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WordBankQuestionThreeBindingImpl extends WordBankQuestionThreeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include slots to fill in.
        sIncludes = null;
        // Each put links an R.id to its index in the bindings array. Index 0 is kept for the root
        // layout, and every value from 1 to 22 must be distinct and below the array size of 23
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.rl_image, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_word, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.no_img_space, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.ll_word, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_word, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.play_word, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_standard_phonetic, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_my_phonetic, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.cl_record, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRecordBtnContainer, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_record, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_progress_quan, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mProgressBar, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_guide_record, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.cl_play_record, 15);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_play_record_default, 16);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_play_record_active_bg, 17);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_play_record_active, 18);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_guide_play_record, 19);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.bottomBtn, 20);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_correct_gif, 21);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_greate, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public WordBankQuestionThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root once and returns an array of 23 entries,
        // placing each view whose id is in sViewsWithIds at its mapped index and the layout root
        // at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private WordBankQuestionThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches onFieldChange having nothing to handle.
        // Each cast reads the slot that its id received above. For example, the first argument is
        // bindings[20] because R.id.bottomBtn was put with 20. Arguments follow the parent
        // constructor's parameter order, not slot order, so renumbering an id means changing its
        // cast here as well.
        super(bindingComponent, root, 0
            , (com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (pl.droidsonroids.gif.GifImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.synolor.xinghuoxue.control.english.widget.WodkBankRoundProgressbar) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[3]
            , (com.synolor.xinghuoxue.control.english.widget.PlayWordBankView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.synolor.common.widget.BoldTextView) bindings[8]
            , (com.synolor.common.widget.BoldTextView) bindings[7]
            , (com.synolor.common.widget.BoldTextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag the layout root carried so the root no longer holds that value once it
        // is bound.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view finds this
        // instance instead of creating a new binding.
        setRootTag(root);
        // Runs last so every field is assigned before the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending, and 0x1 is the only bit this class
                // uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the data binding library instead of running it in this
        // call.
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
        // With zero local fields, nothing is ever observed, so no change callback can mark this
        // binding dirty or trigger a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
