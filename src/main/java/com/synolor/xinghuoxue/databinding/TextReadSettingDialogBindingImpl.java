/*
 * Builds the binding for the default variant of the settings dialog. The public constructor scans
 * root once via mapBindings with the eleven id-to-slot pairs from the static block. The private
 * constructor casts each slot to its widget type and hands the widgets to
 * TextReadSettingDialogBinding, keeping the root ConstraintLayout in its own field. The long dirty
 * flag only records whether a rebind is pending, because executeBindings writes no view, and
 * setVariable and onFieldChange change nothing since no variables exist.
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
 * Binding for the default text_read_setting_dialog layout. It declares no variables.
 */
public class TextReadSettingDialogBindingImpl extends TextReadSettingDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the count passed to mapBindings is 12, one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.tvSpeedKey, 2);
    sViewsWithIds.put(R.id.mRdSpeed, 3);
    sViewsWithIds.put(R.id.mRbSpeed06, 4);
    sViewsWithIds.put(R.id.mRbSpeed10, 5);
    sViewsWithIds.put(R.id.mRbSpeed14, 6);
    sViewsWithIds.put(R.id.tvSizeKey, 7);
    sViewsWithIds.put(R.id.mRgTextSize, 8);
    sViewsWithIds.put(R.id.mRbSizeSmall, 9);
    sViewsWithIds.put(R.id.mRbSizeMiddle, 10);
    sViewsWithIds.put(R.id.mRbSizeLarge, 11);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public TextReadSettingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Worked example: mRbSizeLarge takes slot 11 and is the first RadioButton passed up, while
    // mRbSizeSmall in slot 9 is the third, matching the base parameter order large, middle, small.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private TextReadSettingDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor order, not slot order.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[1],
        (android.widget.RadioButton) bindings[11],
        (android.widget.RadioButton) bindings[10],
        (android.widget.RadioButton) bindings[9],
        (android.widget.RadioButton) bindings[4],
        (android.widget.RadioButton) bindings[5],
        (android.widget.RadioButton) bindings[6],
        (android.widget.RadioGroup) bindings[3],
        (android.widget.RadioGroup) bindings[8],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[2]);
    // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
    // ClassCastException here.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after the fields are assigned; hasPendingBindings then returns true until
    // executeBindings runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, and true is returned for any id.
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
