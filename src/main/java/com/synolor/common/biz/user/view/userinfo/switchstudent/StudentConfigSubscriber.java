/*
 * Completes a student switch once the config request ends. Both outcomes call switchToStudent with
 * the student and token kept by the SetStudentSubscriber that started this request. On failure the
 * config passed is null, so a failed config request never stops the switch.
 */
package com.synolor.common.biz.user.view.userinfo.switchstudent;

import com.synolor.common.network.bean.response.user.StudentConfig;
import com.synolor.common.network.bean.response.user.Token;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;

class StudentConfigSubscriber extends BaseNewSubscriber<StudentConfig> {
    final  SetStudentSubscriber setStudentSubscriber;
    final Token token;

    public void onNewSuccess(StudentConfig studentConfig) {
        if (!setStudentSubscriber.activity.isAlive()) {
            return;
        }
        setStudentSubscriber.activity.switchToStudent(setStudentSubscriber.student, token, studentConfig);
    }

    @Override
    public void onNewFailed(int errorCode, String error, StudentConfig baseResponse, boolean showError) {
        // Nothing happens if the activity is gone, even though the switch was already accepted by
        // the server.
        if (!setStudentSubscriber.activity.isAlive()) {
            return;
        }
        setStudentSubscriber.activity.switchToStudent(setStudentSubscriber.student, token, null);
    }

    StudentConfigSubscriber(SetStudentSubscriber setStudentSubscriber, Token token) {
        this.setStudentSubscriber = setStudentSubscriber;
        this.token = token;
    }
}
