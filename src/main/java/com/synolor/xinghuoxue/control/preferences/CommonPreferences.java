/*
 * Holds app-wide flags in the private "common" shared preferences file, reached through a single
 * instance. The enum holder builds that instance from BaseApplication's context the first time
 * getInstance is called. Every setter writes through the one shared editor and calls apply, so
 * getters see the new value at once while the disk write happens in the background.
 */
package com.synolor.xinghuoxue.control.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.synolor.framework.BaseApplication;

/**
 * @describe: 全局配置
 */
public class CommonPreferences {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * Enum initialisation makes the JVM create the instance once, thread-safely, on first access.
     */
    private enum SingletonHolder {
        INSTANCE;
        private CommonPreferences instance = new CommonPreferences(BaseApplication.getApplication());
    }

    public static CommonPreferences getInstance() {
        return SingletonHolder.INSTANCE.instance;
    }

    private CommonPreferences(Context context) {
        // With a null context, prefs and editor stay null, and any later getter or setter call
        // would throw NullPointerException.
        if (context != null) {
            prefs = context.getSharedPreferences("common", Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
    }

    //isHadShowLiteracyGuide
    public boolean isHadShowLiteracyGuide(){
        // The stored key differs from the method name; changing the key string makes flags saved
        // earlier read back as false.
        return prefs.getBoolean("isShowLiteracyGuide", false);
    }

    public void setHadShowLiteracyGuide(boolean flag){
        editor.putBoolean("isShowLiteracyGuide", flag).apply();
    }

    //isHadShowMainGuide
    public boolean isHadShowMainGuide() {
        return prefs.getBoolean("isShowMainGuide", false);
    }

    public void setHadShowMainGuide(boolean flag){
        editor.putBoolean("isShowMainGuide", flag).apply();
    }

    //isLoginProtocolConfirm
    public boolean isLoginProtocolConfirm(){
        return prefs.getBoolean("isLoginProtocolConfirm", false);
    }

    public void setLoginProtocolConfirm(boolean flag){
        editor.putBoolean("isLoginProtocolConfirm", flag).apply();
    }

    //是否是新用户
    public void setNewUser(boolean newUser) {
        editor.putBoolean("isNewUser", newUser).apply();
    }

    public boolean isNewUser() {
        // Defaults to true, so a user counts as new until setNewUser(false) has been stored.
        return prefs.getBoolean("isNewUser", true);
    }

}
