/*
 * Dialog that names the students that were linked and the ones that failed, and gives a hint with
 * a masked phone number. It is opened with the success list, the fail list and a phone. In
 * onCreate it sizes its window, and it fills its text views only when the fail list has entries.
 */
package com.synolor.common.biz.user.view.login.bind;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.network.bean.response.user.RelationStudentResultData;
import com.synolor.common.util.KLog;
import com.synolor.framework.util.SystemUtil;
import com.synolor.framework.util.ViewUtil;

import java.util.ArrayList;

public class BindStudentFailDialog extends Dialog {
    /**
     * Raw lists. Each element is cast to RelationStudentResultData.RelationStudentResult when it
     * is read.
     */
    private ArrayList successList;
    private ArrayList failList;

    private TextView successTextView;
    private TextView errorTextView;

    private String phone;


    private TextView confirmButton;

    private TextView usePhoneTextView;

    public BindStudentFailDialog(Context context, ArrayList<RelationStudentResultData.RelationStudentResult> successList, ArrayList<RelationStudentResultData.RelationStudentResult> failList, String phone) {
        super(context, R.style.dialog_bind_student_fail);
        this.successList = successList;
        this.failList = failList;
        this.phone = phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_bind_student_fail_dialog);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams wp = window.getAttributes();

        wp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 435/734 of the screen height, using integer math. For example, 1468 px gives
        // 1468 * 435 / 734 = 870 px.
        wp.height = ViewUtil.getScreenHeight(getContext()) * 435 / 734;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(wp);
        // dismiss() has no effect until show() returns, so it is posted and initViews is skipped
        // when failList is empty or null.
        if (SystemUtil.isEmpty(failList)) {
            window.getDecorView().post(this::dismiss);
            return;
        }
        initViews();
    }

    private void initViews() {
        successTextView = findViewById(R.id.success_text_tv);
        errorTextView = findViewById(R.id.error_text_tv);
        confirmButton = (TextView) findViewById(R.id.btnTextView);
        usePhoneTextView = findViewById(R.id.mUsePhoneTv);
        confirmButton.setOnClickListener(view -> {
            FTAutoTrack.trackViewOnClick(view);
            // The confirm button only closes the dialog.
            dismiss();
        });
        showResult();

    }

    private void showResult() {
        // Names are joined with the 、 separator and the last one gets a trailing space. For
        // example, names A and B give "A、B ", and those 4 characters become bold before the suffix
        // is appended.
        if (!SystemUtil.isEmpty(successList)) {
            StringBuilder successStringBuilder = new StringBuilder();
            for (int i = 0; i < successList.size(); i++) {
                successStringBuilder.append(((RelationStudentResultData.RelationStudentResult) successList.get(i)).getName());
                if (i == successList.size() - 1) {
                    successStringBuilder.append(" ");
                } else {
                    successStringBuilder.append("、");
                }
            }
            // The length is taken before the suffix is appended, so the bold span covers only the
            // names.
            int boldTextLength = successStringBuilder.toString().length();
            SpannableString sp = new SpannableString(successStringBuilder.append("添加成功。").toString());
            sp.setSpan(new StyleSpan(Typeface.BOLD), 0, boldTextLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            successTextView.setText(sp);
            successTextView.setVisibility(View.VISIBLE);
        } else {
            successTextView.setVisibility(View.GONE);
        }

        // failList is non-empty here, because onCreate returns before initViews otherwise.
        StringBuilder failStringBuilder = new StringBuilder();
        for (int i = 0; i < failList.size(); i++) {
            failStringBuilder.append(((RelationStudentResultData.RelationStudentResult) failList.get(i)).getName());
            if (i == failList.size() - 1) {
                failStringBuilder.append(" ");
            } else {
                failStringBuilder.append("、");
            }
        }
        int boldTextLength = failStringBuilder.toString().length();
        SpannableString fs = new SpannableString(failStringBuilder.append("与当前登录账号的学生学籍重复，绑定失败。").toString());
        fs.setSpan(new StyleSpan(Typeface.BOLD), 0, boldTextLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        errorTextView.setText(fs);

        // Only an 11-character phone is masked, keeping the first 3 and last 4 characters. For
        // example, 12345678901 becomes 123****8901. Any other length leaves usePhoneTextView
        // unchanged and logs an error.
        if (phone.length() == 11) {
            String start = phone.substring(0, 3);
            String end = phone.substring(7);
            String maskedPhone = start + "****" + end;
            String tips = "请使用" + maskedPhone + "直接登录APP\n若依然无法解决您的问题，请联系课堂老师协助处理。";
            usePhoneTextView.setText(tips);
        } else {
            KLog.e("BindStudentFailDialog","绑定学生页面手机号格式错误",true);

        }
    }
}
