/*
 * A phone-number field with a clear button, an error line and a send-captcha button. Its watcher
 * reformats the number into groups of three, four and four split by spaces and refreshes the
 * border, clear button and error. It enables sending only when getPhoneNum passes
 * CheckUtil.isPhoneNum and captchaState is 1. Sending is a round trip: sendCaptcha asks the
 * SendCaptchaListener to check and send, and the caller must report back through afterSendCaptcha,
 * which starts a 60-second countdown or re-enables the button.
 */
package com.synolor.common.widget.input.bind;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.widget.textview.edittext.EditTextUtil;
import com.synolor.framework.util.CheckUtil;
import com.synolor.framework.widget.OnSingleClickListener;

public class InputBindPhoneEditLayout extends FrameLayout {

    private EditText editText;
    private ImageView clearImageView;
    private TextView errorTextView;
    private TextView sendTextView;

    // 验证码状态: 1 可发送, 2 发送中, 3 倒计时
    private int captchaState = 1;
    /**
     * While this is null, sendCaptcha does nothing.
     */
    private SendCaptchaListener captchaListener = null;
    /**
     * Non-null only while a countdown runs; onFinish and stopTimeCountDown reset it to null.
     */
    private CountDownTimer countDownTimer;

    public InputBindPhoneEditLayout(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public InputBindPhoneEditLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public InputBindPhoneEditLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.input_layout_bind_phone_edit, this);
        editText = findViewById(R.id.editText);
        clearImageView = findViewById(R.id.delImageView);
        errorTextView = findViewById(R.id.errorTextView);
        sendTextView = findViewById(R.id.sendTextView);
        setErrorText(null);
        // Starts disabled because the empty field has no number to pass the check.
        sendTextView.setEnabled(false);

        // The length cap comes from phone_input_length, and the spaces that formatPhoneNum inserts
        // are counted toward it.
        EditTextUtil.xianzhiNum(editText, new InputFilter.LengthFilter(getResources().getInteger(R.integer.phone_input_length)));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editText.isFocused()){
                    setEditBackground(2);
                    setErrorText(null);
                }else {
                    setEditBackground(1);
                    setErrorText(null);
                }
                // Formatting runs only while focused. Each s.replace inside formatPhoneNum
                // re-enters this watcher, and the recursion ends once formatPhoneNum leaves the
                // text unchanged.
                if (s.toString().length() > 0 && editText.isFocused()){
                    clearImageView.setVisibility(View.VISIBLE);
                    formatPhoneNum(s);
                }else {
                    clearImageView.setVisibility(View.GONE);
                }
                // Judges the value from getPhoneNum, not the spaced text. In state 2 or 3 the
                // button stays disabled whatever is typed.
                if (CheckUtil.isPhoneNum(getPhoneNum())
                        && (captchaState == 1)){
                    sendTextView.setEnabled(true);
                }else {
                    sendTextView.setEnabled(false);
                }
            }
        });

        editText.setOnFocusChangeListener((view, hasFocus) -> {
            String phoneNum = getPhoneNum();
            if (hasFocus){
                setEditBackground(2);
                setErrorText(null);
                if (editText.getText().toString().length() > 0){
                    clearImageView.setVisibility(View.VISIBLE);
                }else {
                    clearImageView.setVisibility(View.GONE);
                }
            }else {
                // Empty text is not an error on blur. Only non-empty text that fails the check
                // gets the error border, the phone_geshi_wrong message and a shake.
                if (!TextUtils.isEmpty(phoneNum) && !CheckUtil.isPhoneNum(phoneNum)){
                    setEditBackground(3);
                    setErrorText(getResources().getString(R.string.phone_geshi_wrong));
                    shakeErrorText();
                }else {
                    setEditBackground(1);
                    setErrorText(null);
                }
                clearImageView.setVisibility(View.GONE);
            }
        });

        clearImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                editText.setText(null);
                editText.setFocusable(true);
                setEditBackground(2);
                setErrorText(null);
                // Disables sending directly instead of relying on the watcher's check of the empty
                // text.
                sendTextView.setEnabled(false);
                clearImageView.setVisibility(View.GONE);
            }
        });

        // Once check passes, sendCaptcha disables the button, so further taps are ignored while
        // state is 2.
        sendTextView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                sendCaptcha();
            }
        });
    }

    /**
     * Keeps the text in the form "123 4567 8901", with spaces only at indexes 3 and 8, by
     * repairing what one insertion, deletion or paste left behind. It branches on the text length
     * and on where a stray space sits. Each branch rewrites the whole Editable and restores the
     * cursor, moving it one step when it sat exactly at a newly inserted space. Text of length 1
     * to 3 is never changed.
     */
    private void formatPhoneNum(Editable s) {
        int length = s.toString().length();
        String phoneNum = s.toString();
        if (length == 4){
            //第4个空格的位置
            if (phoneNum.charAt(3) == ' '){
                // Example: backspacing the 4 in "123 4" leaves "123 ". The trailing space is
                // dropped and the cursor moves from 4 to 3.
                StringBuffer buffer = new StringBuffer(phoneNum);
                buffer.deleteCharAt(3);
                String bufferStr = buffer.toString();
                //第4个位置的空格删除后需将光标向前移一个位置
                int pointIndex = editText.getSelectionStart() - 1;
                s.replace(0, s.length(), bufferStr);
                editText.setSelection(pointIndex);
            }//第3个空格的位置
            else if (phoneNum.charAt(2) == ' '){
                // Example: deleting the 3 in "123 4" gives "12 4". This becomes "124", and the
                // cursor is clamped to the new length of 3.
                StringBuffer buffer = new StringBuffer(phoneNum);
                buffer.deleteCharAt(2);
                String bufferStr = buffer.toString();
                int pointIndex = editText.getSelectionStart();
                if (pointIndex > bufferStr.length()){
                    pointIndex = bufferStr.length();
                }
                s.replace(0, s.length(), bufferStr);
                editText.setSelection(pointIndex);
            }else {
                // Example: typing a fourth digit into "123" gives "123 4", and a cursor at 4 moves
                // to 5 so it stays after the typed digit.
                StringBuffer buffer = new StringBuffer(phoneNum);
                buffer.insert(3, ' ');
                String bufferStr = buffer.toString();
                int pointIndex = editText.getSelectionStart();
                if (pointIndex == 4){
                    pointIndex = pointIndex + 1;
                }
                s.replace(0, s.length(), bufferStr);
                editText.setSelection(pointIndex);
            }
        }// 5-8的空格位置
        else if (length >= 5 && length <= 8){
            //第4个空格的位置
            if (phoneNum.charAt(3) == ' '){
                //空格已在正确位置，无需处理
            }//第3个空格的位置
            else if (phoneNum.charAt(2) == ' '){
                // Example: deleting the 3 in "123 45" gives "12 45". Moving the 4 left and the
                // space right yields "124 5" at the same length, so the cursor index is kept.
                StringBuffer buffer = new StringBuffer(phoneNum);
                buffer.setCharAt(2, buffer.charAt(3));
                buffer.setCharAt(3, ' ');
                String bufferStr = buffer.toString();
                //光标的位置相对不变
                int pointIndex = editText.getSelectionStart();
                s.replace(0, s.length(), bufferStr);
                editText.setSelection(pointIndex);
            }//第5个空格的位置
            else if (phoneNum.charAt(4) == ' '){
                // Example: typing 9 just before the space in "123 45" gives "1239 45". The 9 and
                // the space trade places for "123 945", and the cursor moves from 4 to 5.
                StringBuffer buffer = new StringBuffer(phoneNum);
                buffer.setCharAt(4, buffer.charAt(3));
                buffer.setCharAt(3, ' ');
                String bufferStr = buffer.toString();
                int pointIndex = editText.getSelectionStart();
                if (pointIndex == 4){
                    pointIndex = pointIndex + 1;
                }
                s.replace(0, s.length(), bufferStr);
                editText.setSelection(pointIndex);
            }else {
                // Reached when no space sits at index 2, 3 or 4; for example, a pasted "12345"
                // becomes "123 45".
                StringBuffer buffer = new StringBuffer(phoneNum);
                buffer.insert(3, ' ');
                String bufferStr = buffer.toString();
                int pointIndex = editText.getSelectionStart();
                s.replace(0, s.length(), bufferStr);
                editText.setSelection(pointIndex);
            }
        }// 9位的空格位置
        else if (length == 9){
            //第4个空格的位置
            if (phoneNum.charAt(3) == ' '){
                //第9个空格的位置
                if (phoneNum.charAt(8) == ' '){
                    // Example: backspacing the 8 in "123 4567 8" leaves "123 4567 ". The trailing
                    // space is dropped and the cursor goes to the end.
                    StringBuffer buffer = new StringBuffer(phoneNum);
                    buffer.deleteCharAt(8);
                    String bufferStr = buffer.toString();
                    //光标移到末尾
                    int length1 = bufferStr.length();
                    s.replace(0, s.length(), bufferStr);
                    editText.setSelection(length1);
                }
                //第8个空格的位置
                else if (phoneNum.charAt(7) == ' '){
                    // Example: deleting the 7 in "123 4567 8" gives "123 456 8". Removing the
                    // space yields "123 4568", and the cursor is clamped to at most 8.
                    StringBuffer buffer = new StringBuffer(phoneNum);
                    buffer.deleteCharAt(7);
                    String bufferStr = buffer.toString();
                    //第8个位置的空格删除后光标不超过文本长度
                    int pointIndex = editText.getSelectionStart();
                    if (pointIndex > bufferStr.length()){
                        pointIndex = bufferStr.length();
                    }
                    s.replace(0, s.length(), bufferStr);
                    editText.setSelection(pointIndex);
                }else {
                    // Example: "123 45678" gets its second space, becoming "123 4567 8", and a
                    // cursor at 9 moves to 10.
                    StringBuffer buffer = new StringBuffer(phoneNum);
                    buffer.insert(8, ' ');
                    String bufferStr = buffer.toString();
                    int pointIndex = editText.getSelectionStart();
                    if (pointIndex == 9){
                        pointIndex = pointIndex + 1;
                    }
                    s.replace(0, s.length(), bufferStr);
                    editText.setSelection(pointIndex);
                }
            }//第3个空格的位置
            else if (phoneNum.charAt(2) == ' '){
                // Example: deleting the 3 in "123 4567 8" gives "12 4567 8". The first space moves
                // to index 3, and the space that then sits at index 7 is dropped, giving "124
                // 5678".
                StringBuffer buffer = new StringBuffer(phoneNum);
                buffer.setCharAt(2, buffer.charAt(3));
                buffer.setCharAt(3, ' ');
                buffer.deleteCharAt(7);
                String bufferStr = buffer.toString();
                //光标的位置相对不变
                int pointIndex = editText.getSelectionStart();
                s.replace(0, s.length(), bufferStr);
                editText.setSelection(pointIndex);
            }//第5个空格的位置
            else if (phoneNum.charAt(4) == ' '){
                // Example: typing 9 before the first space of "123 4567" gives "1239 4567".
                // Swapping and inserting gives "123 9456 7".
                StringBuffer buffer = new StringBuffer(phoneNum);
                buffer.setCharAt(4, buffer.charAt(3));
                buffer.setCharAt(3, ' ');
                buffer.insert(8, ' ');
                String bufferStr = buffer.toString();
                int pointIndex = editText.getSelectionStart();
                if (pointIndex == 4){
                    pointIndex = pointIndex + 1;
                }
                s.replace(0, s.length(), bufferStr);
                editText.setSelection(pointIndex);
            }else {
                // Example: a pasted "123456789" becomes "123 456789", and the re-entered watcher
                // adds the second space.
                StringBuffer buffer = new StringBuffer(phoneNum);
                buffer.insert(3, ' ');
                String bufferStr = buffer.toString();
                int pointIndex = editText.getSelectionStart();
                s.replace(0, s.length(), bufferStr);
                editText.setSelection(pointIndex);
            }
        }else if (length == 11 && phoneNum.indexOf(' ') == -1){
            //在第4和第9个位置插入空格
            StringBuffer buffer = new StringBuffer(phoneNum);
            // Example: "12345678901" becomes "123 4567 8901", with the cursor at the end, index
            // 13.
            buffer.insert(3, "" + ' ');
            buffer.insert(8, "" + ' ');
            String bufferStr = buffer.toString();
            int length1 = bufferStr.length();
            s.replace(0, s.length(), bufferStr);
            editText.setSelection(length1);
        }// 10-11的空格位置，且空格不全在第4、第9个位置
        else if (length >= 10 && phoneNum.indexOf(' ') != -1
                && (phoneNum.charAt(3) != ' ' || phoneNum.charAt(8) != ' ')){
            //第3个空格的位置
            if (phoneNum.charAt(2) == ' '){
                // Example: deleting the 3 in "123 4567 890" gives "12 4567 890". Both spaces shift
                // one place right, giving "124 5678 90" at the same length.
                StringBuffer buffer = new StringBuffer(phoneNum);
                buffer.setCharAt(2, buffer.charAt(3));
                buffer.setCharAt(3, ' ');
                buffer.setCharAt(7, buffer.charAt(8));
                buffer.setCharAt(8, ' ');
                String bufferStr = buffer.toString();
                //光标的位置相对不变
                int pointIndex = editText.getSelectionStart();
                s.replace(0, s.length(), bufferStr);
                editText.setSelection(pointIndex);
            }//第5个空格的位置
            else if (phoneNum.charAt(4) == ' '){
                // Example: typing 9 before the first space of "123 4567 8" gives "1239 4567 8".
                // Both spaces shift left, giving "123 9456 78", and the cursor moves from 4 to 5.
                StringBuffer buffer = new StringBuffer(phoneNum);
                buffer.setCharAt(4, buffer.charAt(3));
                buffer.setCharAt(3, ' ');
                buffer.setCharAt(9, buffer.charAt(8));
                buffer.setCharAt(8, ' ');
                String bufferStr = buffer.toString();
                int pointIndex = editText.getSelectionStart();
                if (pointIndex == 4){
                    pointIndex = pointIndex + 1;
                }
                s.replace(0, s.length(), bufferStr);
                editText.setSelection(pointIndex);
            }//第4个位置不是空格
            else if (phoneNum.charAt(3) != ' '){
                // Only the first space is inserted here; the re-entered watcher repairs the second
                // one.
                StringBuffer buffer = new StringBuffer(phoneNum);
                buffer.insert(3, ' ');
                String bufferStr = buffer.toString();
                int pointIndex = editText.getSelectionStart();
                s.replace(0, s.length(), bufferStr);
                editText.setSelection(pointIndex);
            }//第8个空格的位置
            else if (phoneNum.charAt(7) == ' '){
                // Example: deleting the 7 in "123 4567 89" gives "123 456 89". Swapping indexes 7
                // and 8 yields "123 4568 9".
                StringBuffer buffer = new StringBuffer(phoneNum);
                buffer.setCharAt(7, buffer.charAt(8));
                buffer.setCharAt(8, ' ');
                String bufferStr = buffer.toString();
                //光标的位置相对不变
                int pointIndex = editText.getSelectionStart();
                s.replace(0, s.length(), bufferStr);
                editText.setSelection(pointIndex);
            }//第10个空格的位置
            else if (phoneNum.charAt(9) == ' '){
                // Example: typing 9 before the second space of "123 4567 8" gives "123 45679 8".
                // This becomes "123 4567 98", and the cursor moves from 9 to 10.
                StringBuffer buffer = new StringBuffer(phoneNum);
                buffer.setCharAt(9, buffer.charAt(8));
                buffer.setCharAt(8, ' ');
                String bufferStr = buffer.toString();
                int pointIndex = editText.getSelectionStart();
                if (pointIndex == 9){
                    pointIndex = pointIndex + 1;
                }
                s.replace(0, s.length(), bufferStr);
                editText.setSelection(pointIndex);
            }//第9个位置不是空格
            else if (phoneNum.charAt(8) != ' '){
                StringBuffer buffer = new StringBuffer(phoneNum);
                buffer.insert(8, ' ');
                String bufferStr = buffer.toString();
                int pointIndex = editText.getSelectionStart();
                s.replace(0, s.length(), bufferStr);
                editText.setSelection(pointIndex);
            }
        }
    }

    // type: 1 正常, 2 编辑中, 3 错误
    private void setEditBackground(int type){
        if (type == 3){
            editText.setBackgroundResource(R.drawable.input_edittext_bg_error);
        }else if (type == 1){
            editText.setBackgroundResource(R.drawable.input_edittext_bg_normal);
        }else if (type == 2){
            editText.setBackgroundResource(R.drawable.input_edittext_bg_editing);
        }
    }

    private void shakeErrorText() {
        errorTextView.clearAnimation();
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10f, 0, 0);  // 位移x   开始时的位置  是包装控件左上角开始算起，向右移动10px
        CycleInterpolator cycleInterpolator = new CycleInterpolator(2);   // 设置获取数值的方式,CycleInterpolator此处是循环，执行次数是参数
        translateAnimation.setInterpolator(cycleInterpolator);
        translateAnimation.setDuration(100);   //执行动画持续的时间，单位毫秒
        errorTextView.startAnimation(translateAnimation);
    }

    /**
     * Cancels any running timer first, so only one countdown drives the button. Ticks are one
     * second apart and show whole seconds left; for example, 59,400 ms left shows 59. onFinish
     * returns to state 1 and enables sending without re-checking the number.
     */
    private void startCountDown(long millis){
        stopTimeCountDown();
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateSendText(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                captchaState = 1;
                updateSendText(0);
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }

    public void requestEditFocus(){
        editText.requestFocus();
    }

    public void clearEditFocus(){
        editText.clearFocus();
    }

    private void updateSendText(long timeLong){
        // A positive count shows the wait in 14dp text and disables the button; zero restores the
        // 15dp prompt and enables it.
        if (timeLong > 0){
            sendTextView.setText("重新发送(" + timeLong + "s)");
            sendTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            sendTextView.setEnabled(false);
        }else {
            sendTextView.setText("获取验证码");
            sendTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            sendTextView.setEnabled(true);
        }
    }

    private void setErrorText(String errorText){
        if (TextUtils.isEmpty(errorText)){
            errorTextView.setVisibility(View.INVISIBLE);
        }else {
            errorTextView.setVisibility(View.VISIBLE);
        }
        errorTextView.setText(errorText);
    }

    public void addTextWatcher(TextWatcher watcher){
        editText.addTextChangedListener(watcher);
    }

    public String getPhoneNum(){
        // The watcher, the focus check and the send button all judge this trimmed value passed
        // through CheckUtil.deletePhoneLine.
        return CheckUtil.deletePhoneLine(editText.getText().toString().trim());
    }

    public void showError(String errorText, boolean isShake){
        if (!TextUtils.isEmpty(errorText)){
            setErrorText(errorText);
            setEditBackground(3);
            if (isShake){
                shakeErrorText();
            }
        }
    }

    /**
     * check may veto the send. send runs only after the button has switched to the sending state,
     * and the implementer ends the round with afterSendCaptcha.
     */
    public interface SendCaptchaListener{
        boolean check();
        void send();
    }

    /**
     * Without a listener, or when check returns false, neither the state nor the button changes.
     */
    public void sendCaptcha(){
        if (captchaListener != null && captchaListener.check()){
            captchaState = 2;
            sendTextView.setText("发送中");
            sendTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            sendTextView.setEnabled(false);
            captchaListener.send();
        }
    }

    /**
     * Success enters state 3 with a countdown of 60,000 ms. Failure returns to state 1 with a
     * retry label and an enabled button.
     */
    public void afterSendCaptcha(boolean isSuccess){
        if (isSuccess){
            captchaState = 3;
            startCountDown(60 * 1000);
        }else {
            captchaState = 1;
            sendTextView.setText("重新发送");
            sendTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            sendTextView.setEnabled(true);
        }
    }

    public void setSendCaptchaListener(SendCaptchaListener sendCaptchaListener){
        this.captchaListener = sendCaptchaListener;
    }

    /**
     * Enters the countdown directly without a send round; for example, setTimerCountDown(30000)
     * shows about 30 seconds of wait.
     */
    public void setTimerCountDown(long timeLong){
        captchaState = 3;
        startCountDown(timeLong);
    }

    /**
     * Does nothing when no timer runs, and leaves captchaState unchanged.
     */
    public void stopTimeCountDown(){
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
