/*
 * Binds the sw600dp variant of the speech-start screen, the layout Android picks on screens at
 * least 600dp wide, in the same way as the default binding. A static ID-to-slot table drives
 * mapBindings into a 41-slot array, the private constructor casts the slots into the shared
 * ActivitySpeechStartBinding fields, and a single dirty flag tracks an empty rebind cycle. This
 * layout has no line_bottom_tab_line2 view, so that field receives null. Every slot after it is
 * one lower than in the default variant.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySpeechStartBindingSw600dpImpl extends ActivitySpeechStartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers differ from the default variant, so the two tables cannot be swapped. For
     * example, line_title_start is 3 here but 4 there, because line_bottom_tab_line2 is missing.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbers run from 1 to 40 with no gaps, matching the 41-slot request in the public
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_top_tab_line, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_bottom_tab_line, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_title_start, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_end, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.line_bottom, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.imageView12, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClTopLayout, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_back, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tab_course_material, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvFullTextSpeech, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvSentenceSpeech, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mGroupSettingLand, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvSetting, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvSetting, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvChangeScreenOrientation, 15);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvChangeScreenOrientation, 16);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mGroupSettingPort, 17);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvSetting2, 18);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvChangeScreenOrientation2, 19);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.cl_bottom_btn_layout, 20);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mAudioPlayIconViewMy, 21);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvStartRecord, 22);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mClRecordingLayout, 23);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRecordingGif, 24);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvCountdownTime, 25);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvSubmitRecord, 26);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mScrollView, 27);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvTitle, 28);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mGroupResult, 29);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_cha, 30);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tag_cha, 31);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_liang, 32);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tag_liang, 33);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_you, 34);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tag_you, 35);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mAudioPlayIconViewOrigin, 36);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mTvContent, 37);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mRvSentence, 38);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.mIvCountdown, 39);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.gifTipsView, 40);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Begins at -1 so the binding counts as dirty before invalidateAll runs. Only zero versus
     * nonzero is ever checked.
     */
    private long mDirtyFlags = -1L;

    public ActivitySpeechStartBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is one more than the highest slot, gifTipsView at 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivitySpeechStartBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, with 0 observable local
        // fields, but the slots differ from the default variant; cl_bottom_btn_layout, for
        // example, is read from slot 20 instead of 21. The seventh view argument is null because
        // this layout has no line_bottom_tab_line2, so code reading that field must handle null on
        // wide screens.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (pl.droidsonroids.gif.GifImageView) bindings[40]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView) bindings[21]
            , (com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (pl.droidsonroids.gif.GifImageView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (com.synolor.common.widget.BoldTextView) bindings[15]
            , (com.synolor.common.widget.MediumTextView) bindings[37]
            , (com.synolor.common.widget.BoldTextView) bindings[25]
            , (com.synolor.common.widget.BoldTextView) bindings[10]
            , (com.synolor.common.widget.BoldTextView) bindings[11]
            , (com.synolor.common.widget.BoldTextView) bindings[13]
            , (com.synolor.common.widget.BoldTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.coorchice.library.SuperTextView) bindings[31]
            , (com.coorchice.library.SuperTextView) bindings[33]
            , (com.coorchice.library.SuperTextView) bindings[35]
            , (com.synolor.common.widget.BoldTextView) bindings[30]
            , (com.synolor.common.widget.BoldTextView) bindings[32]
            , (com.synolor.common.widget.BoldTextView) bindings[34]
            );
        // Slot 0 holds the root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag that mapBindings relied on, freeing the root's tag before
        // setRootTag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from the view again.
        setRootTag(root);
        // First invalidation: the flags become 1 and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded so this write and the reset in executeBindings cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules the pass, so hasPendingBindings stays true until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings resets the flags.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
