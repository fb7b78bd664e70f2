package com.synolor.common.biz.user.view.login.bind;

import android.widget.Toast;

import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.Token;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.util.XToast;

/**
 * Last step of the chain. It stores the fetched student as current, then finishBinding saves the
 * login with the new token and a null config.
 */
class StudentInfoSubscriber extends BaseSubscriber<Student>{
    final CurrentStudentSubscriber currentStudentSubscriber;

    final Token token;

    StudentInfoSubscriber(CurrentStudentSubscriber currentStudentSubscriber, Token token) {
        this.currentStudentSubscriber = currentStudentSubscriber;
        this.token = token;
    }

    @Override
    public void onSuccess(Student student) {
        AccountManager.getInstance().updateCurrent(student);
        currentStudentSubscriber.activity.finishBinding(
                currentStudentSubscriber.relationResult, student, token, null,
                currentStudentSubscriber.phone);
    }

    @Override
    public void onFailed(int errorCode, String errorMessage, String body, boolean showErrorMsg) {
        // Ends the chain on failure, as the earlier steps do. The page stays open.
        currentStudentSubscriber.activity.hideLoadingDialog();
        if (!showErrorMsg) {
            XToast.show(currentStudentSubscriber.activity, errorMessage, null, Toast.LENGTH_LONG, 1);
        }
    }
}
