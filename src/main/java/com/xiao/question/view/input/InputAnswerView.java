/*
 * Shows an answer input panel on request and reports what was typed when it closes.
 * showInputLayout fills the text box and attaches the caller's text watcher. It also stores the
 * dismiss listener, shows two touch areas around the panel and opens the keyboard, while a
 * keyboard monitor resizes the lower touch area. hideInputLayout undoes all of this, then gives
 * the trimmed text to the stored listener: isSure is true for the confirm button or the keyboard's
 * done action, and false for a touch on either touch area. The listener and watcher are carried
 * between the two calls in view tags, and an input filter caps the text at MAX_TEXT_COUNT
 * characters.
 */
package com.xiao.question.view.input;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ft.sdk.FTAutoTrack;
import com.xiao.question.R;
import com.synolor.common.util.KLog;
import com.synolor.common.util.XToast;
import com.synolor.framework.util.AnimationUtil;
import com.synolor.framework.util.KeyBoardUtil;
import com.synolor.framework.util.KeyBoradJudge;

/**
 * The panel is inflated from view_input_answer into this layout, and callers drive it only through
 * showInputLayout, hideInputLayout and isShowingInput.
 */
public class InputAnswerView extends FrameLayout {

    // 最大输入字数
    private static final int MAX_TEXT_COUNT = 100;
    // 上方触点馆
    private View topTouchView;
    // 中间或下方触点馆，需高度动态设定
    private View bottomTouchView;
    // 包括文字和输入框
    private View inputLayout;
    // 确定
    private TextView sureTextView;
    // 输入框
    private EditText inputEditText;
    // 根布局
    private View rootLayout;
    // 监听键盘变化
    private KeyBoradJudge keyBoradJudge;

    public InputAnswerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public InputAnswerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InputAnswerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public InputAnswerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_input_answer, this, true);
        rootLayout = findViewById(R.id.mInputRootLayout);
        topTouchView = findViewById(R.id.mInputTouchTopView);
        bottomTouchView = findViewById(R.id.mInputTouchBottomView);
        inputLayout = findViewById(R.id.mInputLayout);
        sureTextView = findViewById(R.id.mSureTv);
        inputEditText = findViewById(R.id.mInputEt);

        // Everything starts hidden, so isShowingInput is false and hideInputLayout returns at once
        // until the first showInputLayout.
        topTouchView.setVisibility(GONE);
        bottomTouchView.setVisibility(GONE);
        inputLayout.setVisibility(GONE);
        bindListeners();
    }

    private void bindListeners() {
        topTouchView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FTAutoTrack.trackViewOnTouch(v,event);
                // The first event of a gesture closes the panel as a dismissal. That makes this
                // view GONE, so later events of the same gesture take the else branch and are not
                // consumed.
                if (topTouchView.getVisibility() == VISIBLE) {
                    hideInputLayout(false);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Same dismissal as the upper area. This area's height is set by showInputLayout and by
        // the keyboard callbacks.
        bottomTouchView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FTAutoTrack.trackViewOnTouch(v,event);
                if (bottomTouchView.getVisibility() == VISIBLE) {
                    hideInputLayout(false);
                    return true;
                } else {
                    return false;
                }
            }
        });

        sureTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                // The confirm button closes the panel and reports isSure true.
                hideInputLayout(true);
            }
        });

        // 监听输入法完成按钮
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action confirms. Other actions return false so the keyboard's
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideInputLayout(true);
                    return true;
                }
                return false;
            }
        });

        // 禁止输入字数大于最大限制
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                       int dend) {
                int beforeTextLength = dest.length();// 未加新字符前的字符长度
                int addTextLength = end - start; // 新加入字符长度
                // New length = old length + inserted chars − replaced chars. For example, 98 chars
                // with 2 selected and 5 pasted gives 98 + 5 − 2 = 101, which is over the limit.
                int totalTextLength = beforeTextLength + addTextLength - (dend - dstart);
                if (totalTextLength > MAX_TEXT_COUNT) {
                    XToast.show(getContext(), "最多输入" + MAX_TEXT_COUNT + "字", null, Toast.LENGTH_SHORT, 1);
                    // An empty result drops the whole insertion instead of cutting it to fit, so
                    // the paste in the example above is rejected entirely.
                    return "";
                }
                // null keeps the edit as typed.
                return null;
            }
        };
        // setFilters replaces the EditText's filter array, so this is its only filter. setText
        // calls pass through it too.
        inputEditText.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * Returns at once when the panel is not showing, so repeated calls from touches, buttons or
     * callers reach the listener only once per opening.
     */
    public void hideInputLayout(boolean isSure) {
        if (inputLayout == null || inputLayout.getVisibility() != VISIBLE) {
            return;
        }
        if (keyBoradJudge != null) {
            keyBoradJudge.clear();
            keyBoradJudge = null;
        }
        topTouchView.setVisibility(GONE);
        bottomTouchView.setVisibility(GONE);
        // The listener and text are read before the tag is cleared and the panel hidden.
        InputListener tag = (InputListener) inputLayout.getTag();
        String text = inputEditText.getText().toString().trim();
        inputLayout.setVisibility(GONE);
        inputLayout.setTag(null);
        Object textWatcher = inputEditText.getTag();
        // Detaches the watcher that showInputLayout attached, so later edits no longer reach it.
        if (textWatcher != null && textWatcher instanceof TextWatcher) {
            inputEditText.removeTextChangedListener((TextWatcher) textWatcher);
        }
        inputEditText.setTag(null);
        KeyBoardUtil.hideKeyboard(getContext(), inputEditText);
        // onDismiss runs last, after the tags, watcher, monitor and touch areas are reset. A
        // listener that calls showInputLayout again therefore passes its guard and starts clean.
        if (tag != null) {
            tag.onDismiss(text, isSure);
        }
    }

    public boolean isShowingInput() {
        return inputLayout.getVisibility() == VISIBLE;
    }

    /**
     * bottomViewHeight is the lower touch area's height while the keyboard is closed. textWatcher
     * and listener stay attached until hideInputLayout, and keyBoardStateListener hears keyboard
     * changes after this view has resized.
     */
    public void showInputLayout(String text, final int bottomViewHeight, TextWatcher textWatcher,
                                final InputListener listener, final KeyBoradJudge.KeyBoardStateListener keyBoardStateListener) {
        if (inputLayout == null) {
            return;
        }
        // While the panel is open (upper area visible) this call does nothing, so the text,
        // watcher and listener from the first call stay in place.
        if (topTouchView.getVisibility() == VISIBLE) {
            return;
        }
        // Releases the previous monitor before a new one replaces it.
        if (keyBoradJudge != null) {
            keyBoradJudge.clear();
        }
        // getContext() must be an Activity, or this cast throws ClassCastException. The view's
        // current bottom coordinate is handed to the monitor.
        keyBoradJudge = new KeyBoradJudge((Activity) getContext(), getBottom(), new KeyBoradJudge.KeyBoardStateListener() {
            @Override
            public void onHide(int diffY) {
                KLog.d("InputAnswerView", "onHide " + diffY);
                ViewGroup.LayoutParams lp = bottomTouchView.getLayoutParams();
                // When the keyboard closes, the height goes back to the caller's value.
                lp.height = bottomViewHeight;
                bottomTouchView.setLayoutParams(lp);
                if (keyBoardStateListener != null) {
                    keyBoardStateListener.onHide(diffY);
                }
            }

            @Override
            public void onShow(int diffY, int viewBottom, int keyboardHeight) {
                KLog.d("InputAnswerView", "onShow " + diffY + "  " + viewBottom + "  " + keyboardHeight);
                ViewGroup.LayoutParams lp = bottomTouchView.getLayoutParams();
                // The lower area grows to at least viewBottom. With bottomViewHeight 200, a
                // viewBottom of 600 gives 600, while 150 keeps 200.
                lp.height = Math.max(viewBottom, bottomViewHeight);
                bottomTouchView.setLayoutParams(lp);
                if (keyBoardStateListener != null) {
                    keyBoardStateListener.onShow(diffY, viewBottom, keyboardHeight);
                }
            }
        });

        // The visible upper area is what the guard above treats as the panel being open.
        topTouchView.setVisibility(VISIBLE);
        ViewGroup.LayoutParams lp = bottomTouchView.getLayoutParams();
        lp.height = bottomViewHeight;
        bottomTouchView.setLayoutParams(lp);
        bottomTouchView.setVisibility(VISIBLE);
        AnimationUtil.in(getContext(), inputLayout, R.anim.question_input_fade_in);
        inputLayout.setTag(listener);
        // The length filter runs here too. Preset text longer than MAX_TEXT_COUNT is therefore
        // replaced by an empty string and the limit toast shows.
        inputEditText.setText(text);
        // Puts the cursor at the end of the text that was actually kept.
        inputEditText.setSelection(inputEditText.getText().length());

        // Any watcher still recorded in the tag is removed before the new one is stored, so only
        // one tagged watcher is attached at a time.
        Object oldTextWatcher = inputEditText.getTag();
        if (oldTextWatcher != null && oldTextWatcher instanceof TextWatcher) {
            inputEditText.removeTextChangedListener((TextWatcher) oldTextWatcher);
        }
        inputEditText.setTag(textWatcher);
        // The watcher is added after setText, so filling in the preset text does not trigger it.
        inputEditText.addTextChangedListener(textWatcher);

        // 获取焦点并弹出键盘
        inputEditText.requestFocus();
        // Focus is requested first so the keyboard opens for this field.
        KeyBoardUtil.showKeyboard(getContext(), inputEditText);
    }

}
