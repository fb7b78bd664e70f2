/*
 * Last link of the select-mode chain. It stores the fetched student as current and hands
 * everything to BindStudentActivity.finishBinding, which saves the login and closes the page.
 */
package com.synolor.common.biz.user.view.login.bind;

import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.Token;
import com.synolor.common.network.retrofit.BaseSubscriber;

class StudentInfoSubscriber extends BaseSubscriber<Student>{
    final CurrentStudentSubscriber currentStudentSubscriber;

    /**
     * Token returned by setCurrentStudent. Its string is saved as the login token.
     */
    final Token token;

    StudentInfoSubscriber(CurrentStudentSubscriber currentStudentSubscriber, Token token) {
        this.currentStudentSubscriber = currentStudentSubscriber;
        this.token = token;
    }

    @Override
    public void onSuccess(Student student) {
        // The current student is updated before finishBinding saves the login. The config passed
        // on is null.
        AccountManager.getInstance().updateCurrent(student);
        currentStudentSubscriber.activity.finishBinding(
                currentStudentSubscriber.relationResult, student, token, null,
                currentStudentSubscriber.phone);
    }

    @Override
    public void onFailed(int errorCode, String errorMessage, String body, boolean showErrorMsg) {
        // Ends the chain on failure as the step before it does. The page stays open.
        currentStudentSubscriber.onFailed(errorCode, errorMessage, body, showErrorMsg);
    }
}
