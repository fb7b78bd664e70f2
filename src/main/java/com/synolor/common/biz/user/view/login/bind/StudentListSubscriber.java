/*
 * Handles the list of students found for the entered phone and code. Known error codes map to
 * fixed toasts. A non-empty list opens BindChooseUserDialog, and the students picked there are
 * sent to addRelationStudent, with BindResultSubscriber handling the reply.
 */
package com.synolor.common.biz.user.view.login.bind;

import android.widget.Toast;

import com.synolor.common.network.bean.request.auth.RelationStudentParams;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;

import java.util.ArrayList;

class StudentListSubscriber extends BaseSubscriber<ArrayList<Student>>{

    /**
     * The phone the user entered, not the login phone. It goes into the bind request and on to
     * BindResultSubscriber.
     */
    final String phone;

    final BindStudentActivity activity;

    StudentListSubscriber(BindStudentActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(ArrayList<Student> data) {
        onStudentsLoaded(data);
    }

    @Override
    public void onFailed(int errorCode, String errorMessage, String body, boolean showErrorMsg) {
        activity.hideLoadingDialog();
        // These four codes get fixed texts whatever showErrorMsg is. Other errors toast
        // errorMessage only when showErrorMsg is false.
        if (errorCode == 11010009) {
            Toast.makeText(activity, "手机号无效", Toast.LENGTH_LONG).show();
        } else if (errorCode == 11050009) {
            Toast.makeText(activity, "此账号未报名课程", Toast.LENGTH_LONG).show();
        } else if (errorCode == 11050010) {
            Toast.makeText(activity, "手机号为当前登录账号", Toast.LENGTH_LONG).show();
        } else if (errorCode == 11050011) {
            Toast.makeText(activity, "验证码不匹配", Toast.LENGTH_LONG).show();
        } else {
            if (!showErrorMsg) {
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 学生列表获取成功
     */
    public void onStudentsLoaded(ArrayList<Student> students) {
        activity.hideLoadingDialog();
        // A null or empty list shows the same text as error 11050009.
        if (students == null || students.isEmpty()) {
            Toast.makeText(activity, "此账号未报名课程", Toast.LENGTH_LONG).show();
        } else {
            BindChooseUserDialog dialog = new BindChooseUserDialog(students);
            dialog.setOnBindUserChooseListener(((students1, checkedStudents, canCheckSize) -> {
                // When canCheckSize is false, this shows a toast and sends no request.
                if (!canCheckSize) {
                    Toast.makeText(activity, "选择的学生已经绑定，请勿重复绑定", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Uses the activity's token. checkedStudents goes into the request, while the
                // callback's first list goes to BindResultSubscriber, whose select mode takes its
                // first element.
                activity. mBtnBaseSubscriber = KRetrofit.subscriber(KRetrofit.getInstance().getXiaoHttpService().getAuthApi()
                                .addRelationStudent(activity.token, new RelationStudentParams(checkedStudents, phone)),
                        new BindResultSubscriber(this, students1, phone));
                activity.addRetrofitSubscriber(activity.mBtnBaseSubscriber);
            }));
            // Shown through the activity's support fragment manager under the tag
            // bindChooseUserDialog.
            dialog.show(activity.getSupportFragmentManager(), "bindChooseUserDialog");
        }
    }
}
