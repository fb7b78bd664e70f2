/*
 * Gives typed access to the word-detail views. The public constructor has mapBindings walk the
 * view tree into a 19-slot array. The private constructor casts each slot into the parent's
 * fields, keeps slot 0 as the root ConstraintLayout, tags the root with this binding and marks it
 * dirty. The only shared state is mDirtyFlags, read and written under this binding's lock:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without writing to any view.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewWbWordDetailLayoutBindingImpl extends ViewWbWordDetailLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Indexes start at 1 because slot 0
     * belongs to the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.rl_top, 1);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_word, 2);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_word, 3);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.ll_phonetic, 4);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.play_word, 5);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_phonetic, 6);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.ll_my_audio, 7);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.play_my_audio, 8);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_my_audio, 9);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_paraphrase_zh, 10);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_paraphrase_zh, 11);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.paraphraseViewZh, 12);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_paraphrase_en, 13);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_paraphrase_en, 14);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.paraphraseViewEN, 15);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.tv_example_sentence, 16);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.iv_example_sentence, 17);
        sViewsWithIds.put(com.synolor.xinghuoxue.R.id.exampleSentenceView, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewWbWordDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root in slot 0 plus the 18 id slots above. A new id needs slot
        // 19 and this count raised to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewWbWordDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so
        // bindings[18] (exampleSentenceView) is passed first. If a view with one of these ids is
        // not the widget type cast here, binding the layout throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.synolor.xinghuoxue.control.english.widget.ExampleSentenceView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.synolor.xinghuoxue.control.english.widget.ParaphraseView) bindings[15]
            , (com.synolor.xinghuoxue.control.english.widget.ParaphraseView) bindings[12]
            , (com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView) bindings[8]
            , (com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.synolor.common.widget.AbdTextView) bindings[16]
            , (com.synolor.common.widget.AbdTextView) bindings[9]
            , (com.synolor.common.widget.AbdTextView) bindings[13]
            , (com.synolor.common.widget.AbdTextView) bindings[10]
            , (com.synolor.common.widget.AbdTextView) bindings[6]
            , (com.synolor.common.widget.AbdTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        // Replaces the all-ones starting flags with the single bit 0x1 and schedules the first
        // executeBindings.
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

    /**
     * Accepts any id and value without storing either, and returns true every time.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The super call passes 0 as the local field count, so no observable field is watched and
     * every change callback is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty bit. Once this has run, hasPendingBindings returns false until
     * invalidateAll is called again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction. The
     * constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
