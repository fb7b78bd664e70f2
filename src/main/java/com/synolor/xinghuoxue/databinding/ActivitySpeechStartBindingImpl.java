/*
 * Binds the default variant of the speech-start screen layout to typed view fields. A static table
 * gives each view ID a slot number, mapBindings walks the inflated tree once and fills a 42-slot
 * array by those numbers, and the private constructor hands the slots to
 * ActivitySpeechStartBinding as typed fields. The layout has no bound variables or observed
 * fields, so the rebind cycle only tracks a dirty flag. invalidateAll sets the flag and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySpeechStartBindingImpl extends ActivitySpeechStartBinding {

    /**
     * There are no included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to its slot in the bindings array. Slot 0 is never listed because it is
     * reserved for the root view, read back as mboundView0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 41 with no gaps, which is why the constructor asks
        // mapBindings for 42 slots. Adding a view needs a new number here and a larger count
        // there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_top_tab_line, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_bottom_tab_line, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_bottom_tab_line2, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_title_start, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_end, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_bottom, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.imageView12, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClTopLayout, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tab_course_material, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvFullTextSpeech, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvSentenceSpeech, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mGroupSettingLand, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvSetting, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvSetting, 15);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvChangeScreenOrientation, 16);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvChangeScreenOrientation, 17);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mGroupSettingPort, 18);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvSetting2, 19);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvChangeScreenOrientation2, 20);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.cl_bottom_btn_layout, 21);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mAudioPlayIconViewMy, 22);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvStartRecord, 23);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClRecordingLayout, 24);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRecordingGif, 25);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvCountdownTime, 26);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvSubmitRecord, 27);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mScrollView, 28);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvTitle, 29);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mGroupResult, 30);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_cha, 31);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tag_cha, 32);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_liang, 33);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tag_liang, 34);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_you, 35);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tag_you, 36);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mAudioPlayIconViewOrigin, 37);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvContent, 38);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRvSentence, 39);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvCountdown, 40);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.gifTipsView, 41);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit reads as dirty before the first invalidateAll. Only zero versus
     * nonzero is ever checked, since executeBindings has no per-field work.
     */
    private long mDirtyFlags = -1L;

    public ActivitySpeechStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 must be one more than the highest slot number in sViewsWithIds, or the view mapped to
        // slot 41 would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivitySpeechStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the parent constructor expects, in its parameter order, with
        // 0 observable local fields. For example, slot 21 (cl_bottom_btn_layout) goes first and
        // slot 41 (gifTipsView) arrives second as the GifImageView. A slot holding a view of
        // another type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (pl.droidsonroids.gif.GifImageView) bindings[41]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView) bindings[22]
            , (com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (pl.droidsonroids.gif.GifImageView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.core.widget.NestedScrollView) bindings[28]
            , (com.synolor.common.widget.BoldTextView) bindings[16]
            , (com.synolor.common.widget.MediumTextView) bindings[38]
            , (com.synolor.common.widget.BoldTextView) bindings[26]
            , (com.synolor.common.widget.BoldTextView) bindings[11]
            , (com.synolor.common.widget.BoldTextView) bindings[12]
            , (com.synolor.common.widget.BoldTextView) bindings[14]
            , (com.synolor.common.widget.BoldTextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.coorchice.library.SuperTextView) bindings[32]
            , (com.coorchice.library.SuperTextView) bindings[34]
            , (com.coorchice.library.SuperTextView) bindings[36]
            , (com.synolor.common.widget.BoldTextView) bindings[31]
            , (com.synolor.common.widget.BoldTextView) bindings[33]
            , (com.synolor.common.widget.BoldTextView) bindings[35]
            );
        // Slot 0 holds the root ConstraintLayout itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, so the tag is free
        // before the binding stores itself there.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so this write and the reset in executeBindings never interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings, so the flag stays set until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings has set the
            // flags to 0.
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
            mDirtyFlags = 0;
        }
    }
}
