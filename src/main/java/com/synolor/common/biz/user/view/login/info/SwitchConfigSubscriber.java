/*
 * Handles the student-config reply in the switch path and logs the student in through
 * loginWithPhone with the Token from SwitchStudentSubscriber. Both callbacks do nothing once the
 * activity is no longer alive; a failure logs in with a null config.
 */
package com.synolor.common.biz.user.view.login.info;

import com.synolor.common.network.bean.response.user.StudentConfig;
import com.synolor.common.network.bean.response.user.Token;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;

class SwitchConfigSubscriber extends BaseNewSubscriber<StudentConfig> {

    final SwitchStudentSubscriber parent;

    final Token token;

    SwitchConfigSubscriber(SwitchStudentSubscriber parent, Token token) {
        this.parent = parent;
        this.token = token;
    }

    @Override
    public void onNewSuccess(StudentConfig response) {
        // A reply arriving after the activity has gone must not trigger a login or touch its
        // views.
        if(!parent.activity.isAlive()){
            return;
        }
        parent.activity.loginWithPhone(parent.student, token, response);
    }

    @Override
    public void onNewFailed(int code, String msg, StudentConfig response, boolean isContinue) {
        if(!parent.activity.isAlive()){
            return;
        }
        parent.activity.loginWithPhone(parent.student, token, null);
    }
}
