/*
 * Binds the sw600dp variant of wr_word_card_view to the same WrWordCardViewBinding fields, using
 * the default implementation's id-to-slot table unchanged. mapBindings fills 18 slots from the
 * inflated tree. The constructor then hands all 18 to the base class in field-name order, with
 * slot 0 becoming mRootView. The binding starts dirty and requests a rebind. executeBindings
 * resets the flag only, because the layout declares no variables or observed fields.
 */
package com.synolor.xinghuoxue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.R;

/**
 * Binding for the sw600dp wr_word_card_view layout. It declares no variables.
 */
public class WrWordCardViewBindingSw600dpImpl extends WrWordCardViewBinding {

  /**
   * No include tags are mapped, so this stays null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 18, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    // mClCard takes slot 1 but is the tenth base argument, because the base arguments follow field
    // names, not slots.
    sViewsWithIds.put(R.id.mClCard, 1);
    sViewsWithIds.put(R.id.mFrontLayout, 2);
    sViewsWithIds.put(R.id.tvWord, 3);
    sViewsWithIds.put(R.id.ivPlayAudio, 4);
    sViewsWithIds.put(R.id.tvStandardPhonetic, 5);
    sViewsWithIds.put(R.id.tvMyPhonetic, 6);
    sViewsWithIds.put(R.id.mIvScore, 7);
    // cl_check_meaning in slot 8 becomes the first base argument, clCheckMeaning, and group_en in
    // slot 17 becomes the second, groupEn.
    sViewsWithIds.put(R.id.cl_check_meaning, 8);
    sViewsWithIds.put(R.id.mBackLayout, 9);
    sViewsWithIds.put(R.id.mBackLayoutCard, 10);
    sViewsWithIds.put(R.id.iv_word, 11);
    sViewsWithIds.put(R.id.tvZhKey, 12);
    sViewsWithIds.put(R.id.ll_zh, 13);
    sViewsWithIds.put(R.id.group_zh, 14);
    sViewsWithIds.put(R.id.tvEnKey, 15);
    sViewsWithIds.put(R.id.ll_en, 16);
    sViewsWithIds.put(R.id.group_en, 17);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public WrWordCardViewBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private WrWordCardViewBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
        (androidx.constraintlayout.widget.Group) bindings[17],
        (androidx.constraintlayout.widget.Group) bindings[14],
        (android.widget.ImageView) bindings[4],
        (android.widget.ImageView) bindings[11],
        (android.widget.LinearLayout) bindings[16],
        (android.widget.LinearLayout) bindings[13],
        (androidx.core.widget.NestedScrollView) bindings[9],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
        (android.widget.ImageView) bindings[7],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.TextView) bindings[15],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[12]);
    // The root arrives as mRootView from slot 0, so its tag is cleared through that base field.
    this.mRootView.setTag(null);
    // Links the root to this binding once its mapping tag is cleared.
    setRootTag(root);
    // Starts the binding dirty with a rebind requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used, since no variable exists.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The initial -1 is also nonzero and so reads as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed because the local field count is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flag, and no view is updated.
      mDirtyFlags = 0;
    }
  }
}
