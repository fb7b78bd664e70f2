/*
 * Builder collects the title, the message, the two button texts and one callback, and build()
 * hands it to the private constructor. The constructor inflates the layout, shows or hides each
 * text view and wires both clicks. Text given as a string resource is resolved at set time through
 * the builder's context. The colour setters work on the built dialog, so they are called after
 * build().
 */
package com.synolor.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.synolor.common.R;

/**
 * Confirm dialog with a title, a message and up to two buttons; a button tells the callback, then
 * closes the dialog. A button without text is not shown.
 */
public class KDialog extends Dialog {
    private final TextView positiveButton;
    private final TextView negativeButton;
    private final View buttonsDivider;
    private final View buttonDivider;

    private KDialog(Builder builder) {
        super(builder.context);
        // The window feature must be requested before setContentView, or Dialog throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_k);
        // An empty ColorDrawable is transparent, so the layout's own background shapes the dialog
        // instead of the default window frame.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        TextView titleView = findViewById(R.id.k_dialog_title);
        TextView messageView = findViewById(R.id.k_dialog_message);
        positiveButton = findViewById(R.id.k_dialog_positive);
        negativeButton = findViewById(R.id.k_dialog_negative);
        buttonsDivider = findViewById(R.id.k_dialog_buttons_divider);
        buttonDivider = findViewById(R.id.k_dialog_button_divider);

        showText(titleView, builder.title);
        showText(messageView, builder.message);
        showText(positiveButton, builder.positiveText);
        showText(negativeButton, builder.negativeText);
        // The divider between the buttons shows only when both buttons do: with both texts set it
        // is VISIBLE, and with only one set it is GONE.
        buttonDivider.setVisibility(positiveButton.getVisibility() == View.VISIBLE
                && negativeButton.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        // The callback is read once here, so a callback set on the builder after build() does not
        // reach this dialog.
        final ButtonCallback callback = builder.callback;
        positiveButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onPositive(this);
            }
            // dismiss() runs after the callback, so the callback still sees the dialog showing.
            dismiss();
        });
        negativeButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onNegative(this);
            }
            dismiss();
        });
    }

    private static void showText(TextView view, CharSequence text) {
        view.setText(text);
        // Null and "" both hide the view, so a builder setter left unused removes that part from
        // the layout.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setPositiveColor(int color) {
        positiveButton.setTextColor(color);
    }

    public void setNegativeColor(int color) {
        negativeButton.setTextColor(color);
    }

    /**
     * The colour of the lines above and between the buttons.
     */
    public void setNeutralColor(int color) {
        buttonsDivider.setBackgroundColor(color);
        buttonDivider.setBackgroundColor(color);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private ButtonCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            // Resolves the resource at once with the builder's context, so the dialog holds plain
            // text.
            return setTitle(context.getString(title));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            return setMessage(context.getString(message));
        }

        public Builder setPositiveButton(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder setPositiveButton(@StringRes int text) {
            return setPositiveButton(context.getString(text));
        }

        public Builder setNegativeButton(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder setNegativeButton(@StringRes int text) {
            return setNegativeButton(context.getString(text));
        }

        public Builder setButtonCallback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current fields, so one builder can make
         * several dialogs.
         */
        public KDialog build() {
            return new KDialog(this);
        }
    }

    /**
     * Both methods do nothing by default, so a callback overrides only the buttons it needs.
     */
    public abstract static class ButtonCallback {
        /**
         * Called before the dialog is dismissed, with this dialog as the argument.
         */
        public void onPositive(DialogInterface dialog) {
        }

        public void onNegative(DialogInterface dialog) {
        }
    }
}
