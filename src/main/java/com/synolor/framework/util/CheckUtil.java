/*
 * String checks for phone numbers, names and school names, plus helpers that add and remove the
 * spaces in a grouped phone number.
 */
package com.synolor.framework.util;

import android.text.TextUtils;

public class CheckUtil {
    /**
     * 是手机号格式
     *
     * @param phoneNum
     * @return
     */
    public static boolean isPhoneNum(String phoneNum) {

        if (phoneNum == null) {
            return false;
        }

        // Requires exactly eleven digits with a leading 1. For example, "13800000000" passes and
        // any twelve-digit string fails.
        String reg = "^(1)[0-9]{10}$";

        return phoneNum.matches(reg);
    }

    /**
     * Groups digits 3-4-4: "13812345678" becomes "138 12345678" after the first insert and "138
     * 1234 5678" after the second. Lengths 4 to 7 get only the first space, so "13812" becomes
     * "138 12". Other lengths come back unchanged.
     */
    public static String addPhoneLine(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            StringBuffer sb = new StringBuffer(phone);
            if (phone.length() >= 4 && phone.length() <= 7) {
                sb.insert(3, " ");
            } else if (phone.length() >= 8 && phone.length() <= 11) {
                sb.insert(3, " ");
                sb.insert(8, " ");
            }
            phone = sb.toString();
        }
        return phone;
    }

    public static String deletePhoneLine(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            // Strips every space, which undoes addPhoneLine. Null or empty input is returned as
            // is.
            return phone.replace(" ", "").trim();
        }
        return phone;
    }

    /**
     * 名字正则表达式
     *
     * @param name
     * @return
     */
    public static boolean isNameLeggle(String name) {

        if (TextUtils.isEmpty(name)) {
            return false;
        }

        // Requires one or more ASCII letters, digits or characters in the CJK range U+4E00 to
        // U+9FA5. Spaces and punctuation fail.
        String reg = "[0-9a-zA-Z\\u4e00-\\u9fa5]+";

        return name.matches(reg);
    }

    /**
     * 学校名正则表达式
     *
     * @param school
     * @return
     */
    public static boolean isSchoolLeggle(String school) {

        if (TextUtils.isEmpty(school)) {
            return false;
        }

        String reg = "[a-zA-Z\\u4e00-\\u9fa50-9]+";

        return school.matches(reg);
    }

    /**
     * 兼容字母和数字
     *
     * @param str
     * @return
     */
    public static boolean isLetterOrNum(String str) {
        // Null or empty counts as valid here, unlike in the name and school checks.
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        return str.matches("[0-9a-zA-Z]*");

    }
}
