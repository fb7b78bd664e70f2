package com.synolor.common.sharedPreferences;

import com.synolor.common.biz.user.AccountManager;

/**
 * Keys of values kept per logged-in student.
 */
public class PreferencesKeys {

    /**
     * Appends "_" and the student id while logged in, e.g. "learning_card_42"; logged out, the
     * bare key.
     */
    public static String getLoginKey(String key) {
        if (AccountManager.getInstance().hasUserLogined()) {
            return key + "_" + AccountManager.getInstance().getLoginStudentId();
        }
        return key;
    }
}
