/*
 * Exposes the close icon and the word-detail view of the word-info dialog layout as final fields.
 * A concrete subclass sets them once through the protected constructor. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * wb_dialog_all_word_list_word_info layout, and uses DataBindingUtil's default component when the
 * caller gives none.
 */
package com.synolor.xinghuoxue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synolor.xinghuoxue.control.wordbank.widget.WbWordDetailView;

public abstract class WbDialogAllWordListWordInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView mIvClose;
    @NonNull
    public final WbWordDetailView mWbWordDetailView;
    /**
     * Subclasses pass the close icon before the detail view, and _localFieldCount is handed to
     * ViewDataBinding unchanged.
     */
    protected WbDialogAllWordListWordInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mIvClose
        , WbWordDetailView mWbWordDetailView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIvClose = mIvClose;
        this.mWbWordDetailView = mWbWordDetailView;
    }

    @NonNull
    public static WbDialogAllWordListWordInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component. If attachToRoot is
        // true, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WbDialogAllWordListWordInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Has the same effect as inflate(inflater, null, false): nothing is attached, and the
        // caller must add getRoot() itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WbDialogAllWordListWordInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WbDialogAllWordListWordInfoBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.wb_dialog_all_word_list_word_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WbDialogAllWordListWordInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, LayoutInflater applies no parent layout params to the inflated root.
        return ViewDataBinding.<WbDialogAllWordListWordInfoBinding>inflateInternal(inflater, com.synolor.xinghuoxue.R.layout.wb_dialog_all_word_list_word_info, null, false, component);
    }

    public static WbDialogAllWordListWordInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WbDialogAllWordListWordInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from this dialog layout.
        return (WbDialogAllWordListWordInfoBinding)bind(bindingComponent, view, com.synolor.xinghuoxue.R.layout.wb_dialog_all_word_list_word_info);
    }
}
