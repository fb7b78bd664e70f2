/*
 * Lets the user type a name and returns it to the calling activity as the "name" result extra.
 * startForResult passes in the current name and a name type; the type only decides whether the
 * modify tip is shown. Typing is limited to digits, ASCII letters and CJK ideographs, with at most
 * 20 characters. The text watcher enables the OK button for lengths 2 to 20, and submitName
 * applies the final checks before setResult. Leaving through back or the title bar's left image
 * asks for confirmation whenever the trimmed text differs from the original.
 */
package com.synolor.common.biz.user.view.userinfo.modify;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.util.KDialog;
import com.synolor.common.widget.input.search.InputNameClearEditxt;
import com.synolor.common.widget.titlebar.LImageRTextTitle;
import com.synolor.framework.util.CheckUtil;
import com.synolor.framework.util.KeyBoardUtil;
import com.synolor.framework.widget.OnSingleClickListener;

public class ModifyNameActivity extends CommonActivity implements TextWatcher {

    private LImageRTextTitle titleBar;
    private InputNameClearEditxt nameEditText;
    private TextView okButton;
    private String originalName;
    private TextView checkTipText;
    private TextView modifyTipText;

    private int nameType;
    public static final int NAME_TYPE_EDITE = 0;
    public static final int NAME_TYPE_SEARCH = 1;

    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            FTAutoTrack.trackViewOnClick(getClass(), view);
            if (view == titleBar.getLeftImageView()) {
                confirmExit();
            } else if (view == okButton) {
                submitName();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // nameEditText is read right after super.onCreate, so it must already be assigned by then.
        nameEditText.requestFocus();
    }

    //只允许输入数字、字母和汉字
    InputFilter nameFilter = new InputFilter() {

        // Rejects the whole inserted range when any character in it is invalid: returning an empty
        // string drops the insertion, while returning null keeps it. For example, pasting "ab!"
        // inserts nothing, not "ab".
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            boolean isLegal = true;
            for (int i = start; i < end; i++) {
                if (!isValidChar(source.charAt(i))) {
                    isLegal = false;
                    break;
                }
            }
            if (isLegal) {
                return null;
            }
            return "";
        }
    };

    /**
     * Finishes at once when both the original and the trimmed text are empty, or when they are
     * equal. For example, original "Tom" and text "Tom " finish directly. Otherwise it shows a
     * dialog: the negative button finishes, and the positive button only closes the dialog so
     * editing can continue.
     */
    private void confirmExit() {
        KeyBoardUtil.hideKeyboard(this);
        if (TextUtils.isEmpty(originalName) && TextUtils.isEmpty(nameEditText.getText().toString().trim())) {
            finish();
        } else if (!TextUtils.isEmpty(originalName) && originalName.equals(nameEditText.getText().toString().trim())) {
            finish();
        } else {
            KDialog.Builder builder = new KDialog.Builder(this);
            builder.setTitle(R.string.tips);
            builder.setMessage(R.string.are_you_sure_to_give_up);
            builder.setPositiveButton(R.string.no_to_give_up);
            builder.setNegativeButton(R.string.sure_to_give_up);
            builder.setButtonCallback(new KDialog.ButtonCallback() {
                @Override
                public void onNegative(DialogInterface dialogInterface) {
                    finish();
                }
            });
            KDialog kDialog = builder.build();
            kDialog.show();
            kDialog.setNegativeColor(getResources().getColor(R.color.dialog_give_up));
        }
    }

    /**
     * The name is trimmed, its length must lie within the integer resources, and
     * CheckUtil.isNameLeggle must accept it. If any check fails, nothing happens and the screen
     * stays open, so an enabled OK button does not guarantee acceptance.
     */
    private void submitName() {
        String name = nameEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(name)
                && name.length() >= getResources().getInteger(R.integer.username_min_length)
                && name.length() <= getResources().getInteger(R.integer.new_username_max_length)
                && CheckUtil.isNameLeggle(name)) {
            Intent intent = new Intent();
            intent.putExtra("name", name);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private boolean isValidChar(char v) {
        // Tests a single character against digits, ASCII letters and the CJK unified ideograph
        // range.
        if (String.valueOf(v).matches("[0-9a-zA-Z\\u4e00-\\u9fa5]+")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The caller receives the result in onActivityResult under RequestCode.CODE_MODIFY_NAME.
     */
    public static void startForResult(Activity activity, String name, int nameType) {
        Intent intent = new Intent(activity, ModifyNameActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("name_type", nameType);
        activity.startActivityForResult(intent, RequestCode.CODE_MODIFY_NAME);
    }

    @Override
    protected String getStatisticTag() {
        return "ModifyNameActivity";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        originalName = getIntent().getStringExtra("name");
        // Defaults to the edit type when the extra is absent, which keeps the modify tip visible.
        nameType = getIntent().getIntExtra("name_type", NAME_TYPE_EDITE);
    }

    @Override
    public void initializeViews() {
        titleBar = (LImageRTextTitle) findViewById(R.id.title_view);
        nameEditText = (InputNameClearEditxt) findViewById(R.id.edittext);
        okButton = (TextView) findViewById(R.id.ok_tv);
        checkTipText = (TextView) findViewById(R.id.check_tip_tv);
        modifyTipText = (TextView) findViewById(R.id.modify_tip_tv);

        ColorStateList csl = getResources().getColorStateList(R.color.selector_theme_green);
        titleBar.getRightTextView().setTextColor(csl);

        // Installs the character filter first, then a hard limit of 20 characters.
        nameEditText.setFilters(new InputFilter[]{nameFilter, new InputFilter.LengthFilter(20)});

        modifyTipText.setVisibility(nameType == NAME_TYPE_SEARCH ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_name;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            //恢复之前输入的内容
            String editContent = savedInstanceState.getString("mEditText");
            if (!TextUtils.isEmpty(editContent)) {
                // While the saved text is put back, only the length limit applies, so the
                // character filter cannot reject it. The full filter pair is installed again
                // afterwards, and the cursor is placed at the end of the text.
                nameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                nameEditText.setText(editContent);
                nameEditText.requestFocus();
                nameEditText.setSelection(editContent.length());
                nameEditText.setFilters(new InputFilter[]{nameFilter, new InputFilter.LengthFilter(20)});

            }
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the trimmed text, so trailing spaces are not restored.
        outState.putString("mEditText", nameEditText.getText().toString().trim());
    }


    @Override
    public void setViewListeners() {
        titleBar.getLeftImageView().setOnClickListener(clickListener);
        // The right text view shares clickListener, but that listener only reacts to the left
        // image and okButton, so a tap on it is just tracked.
        titleBar.getRightTextView().setOnClickListener(clickListener);
        okButton.setOnClickListener(clickListener);
        if (!TextUtils.isEmpty(originalName)) {
            // Prefills the original name before the watcher is added. Because of that,
            // updataCheckTip is called once by hand to set the initial button state.
            nameEditText.setText(originalName);
            nameEditText.requestFocus();
        }

        nameEditText.addTextChangedListener(this);
        updataCheckTip(nameEditText.getText().length() >= 2 && nameEditText.getText().length() <= 20 ? true : false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts the untrimmed length, while submitName trims. For example, "a " enables the
        // button, but the trimmed "a" is shorter than 2.
        updataCheckTip(s.length() >= 2 && s.length() <= 20 ? true : false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Enabled shows the active background and a grey tip. Disabled shows the disabled background
     * and a red tip.
     */
    public void updataCheckTip(boolean enable) {
        if (enable) {
            okButton.setEnabled(true);
            okButton.setBackground(getResources().getDrawable(R.drawable.common_sel_btn));
            checkTipText.setTextColor(Color.parseColor("#ffaaacb6"));
        } else {
            okButton.setEnabled(false);
            okButton.setBackground(getResources().getDrawable(R.drawable.common_bg_btn_dis));
            checkTipText.setTextColor(Color.parseColor("#ffff6452"));
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same confirmation as the title bar's left image.
        confirmExit();
    }
}
