/*
 * Fills WordBankQuestionOneBinding from an inflated word_bank_question_one tree. The static
 * sViewsWithIds table gives each of 32 view ids a slot from 1 to 32. mapBindings walks the tree
 * into a 33-slot array whose slot 0 is the ConstraintLayout root, and the private constructor
 * casts slots into the superclass's alphabetical parameter order. No variables or observable
 * fields exist, so after construction the dirty flag shared by invalidateAll, hasPendingBindings
 * and executeBindings is only set to 1 or cleared.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.xinghuoxue.R;

public class WordBankQuestionOneBindingImpl extends WordBankQuestionOneBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Worked lookup: R.id.iv_option_image_one maps to 17, and bindings[17] becomes the fifth
    // superclass argument, ivOptionImageOne.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.line_content_bottom, 1);
    sViewsWithIds.put(R.id.line_bottom_btn_top, 2);
    sViewsWithIds.put(R.id.rl_image, 3);
    sViewsWithIds.put(R.id.iv_word, 4);
    sViewsWithIds.put(R.id.tv_word, 5);
    sViewsWithIds.put(R.id.ll_phonetic, 6);
    sViewsWithIds.put(R.id.tv_phonetic, 7);
    sViewsWithIds.put(R.id.play_word, 8);
    sViewsWithIds.put(R.id.ll_option_type_text, 9);
    sViewsWithIds.put(R.id.tv_options_one, 10);
    sViewsWithIds.put(R.id.tv_options_two, 11);
    sViewsWithIds.put(R.id.tv_options_three, 12);
    sViewsWithIds.put(R.id.tv_options_four, 13);
    sViewsWithIds.put(R.id.ll_option_type_image, 14);
    sViewsWithIds.put(R.id.rl_option_image_one, 15);
    sViewsWithIds.put(R.id.iv_option_select_tag_one, 16);
    sViewsWithIds.put(R.id.iv_option_image_one, 17);
    sViewsWithIds.put(R.id.rl_option_image_two, 18);
    sViewsWithIds.put(R.id.iv_option_select_tag_two, 19);
    sViewsWithIds.put(R.id.iv_option_image_two, 20);
    sViewsWithIds.put(R.id.rl_option_image_three, 21);
    sViewsWithIds.put(R.id.iv_option_select_tag_three, 22);
    sViewsWithIds.put(R.id.iv_option_image_three, 23);
    sViewsWithIds.put(R.id.rl_option_image_four, 24);
    sViewsWithIds.put(R.id.iv_option_select_tag_four, 25);
    sViewsWithIds.put(R.id.iv_option_image_four, 26);
    sViewsWithIds.put(R.id.tv_option_image_four_text, 27);
    sViewsWithIds.put(R.id.rl_bottom, 28);
    sViewsWithIds.put(R.id.tv_see_answer, 29);
    sViewsWithIds.put(R.id.bottomBtn, 30);
    sViewsWithIds.put(R.id.iv_correct_gif, 31);
    sViewsWithIds.put(R.id.iv_greate, 32);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public WordBankQuestionOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 33 is the highest slot, 32, plus one for the root. Adding a view means a new table entry at
    // 33, a size of 34 and a cast in the matching constructor position.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  private WordBankQuestionOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's real type or construction fails with ClassCastException. The
    // indices jump around because arguments follow the alphabetical field order; bottomBtn comes
    // first, from slot 30.
    super(bindingComponent, root, 0
        , (com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn) bindings[30]
        , (pl.droidsonroids.gif.GifImageView) bindings[31]
        , (android.widget.ImageView) bindings[32]
        , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[26]
        , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[17]
        , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[23]
        , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[20]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[19]
        , (com.synolor.framework.widget.imageview.round.RoundedImageView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (android.widget.RelativeLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (com.synolor.xinghuoxue.control.english.widget.PlayWordBankView) bindings[8]
        , (android.widget.RelativeLayout) bindings[28]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[18]
        , (com.synolor.common.widget.BoldTextView) bindings[27]
        , (com.synolor.common.widget.BoldTextView) bindings[13]
        , (com.synolor.common.widget.BoldTextView) bindings[10]
        , (com.synolor.common.widget.BoldTextView) bindings[12]
        , (com.synolor.common.widget.BoldTextView) bindings[11]
        , (com.synolor.common.widget.BoldTextView) bindings[7]
        , (com.synolor.common.widget.BoldTextView) bindings[29]
        , (com.synolor.common.widget.BoldTextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the next frame runs executeBindings and clears the flag.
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
      // No variables are declared, so any id and value are accepted without effect.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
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
