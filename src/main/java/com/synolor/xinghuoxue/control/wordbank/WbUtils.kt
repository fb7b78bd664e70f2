/*
 * Keeps per-account word-bank flags, a counter and a once-a-day marker in the WORD_BANK
 * preferences file, and maps word library ids to one of four groups. Each preference key is the
 * MD5 of the logged-in phone number plus a fixed suffix, read afresh on every get and set, so
 * accounts never share values.
 */
package com.synolor.xinghuoxue.control.wordbank

import com.synolor.common.biz.user.AccountManager
import com.synolor.common.sharedPreferences.SpUtils
import com.synolor.common.util.Md5Util
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object WbUtils {
    private val spFileName = "WORD_BANK"

    /**
     * Masking with Int.MAX_VALUE clears the sign bit, so a negative hashCode still yields 0 to 3;
     * for example, hashCode -5 becomes 2147483643, and 2147483643 % 4 is 3.
     */
    fun getGroupIndex(wordLibraryId: String) = (wordLibraryId.hashCode().and(Int.MAX_VALUE)) % 4

    /**
     * The JvmName annotations give Java callers getIsShow and setIsShow accessor names; an unset
     * key reads as false.
     */
    @get:JvmName("getIsShowSpellingGuideIcon")
    @set:JvmName("setIsShowSpellingGuideIcon")
    var isShowSpellingGuideIcon: Boolean
        get() = SpUtils.getBoolean(
            Md5Util.toMD5String(AccountManager.getInstance().loginPhone + "-isShowSpellingGuideIcon"),
            false,
            spFileName
        )
        set(isShow) { SpUtils.putBoolean(
            Md5Util.toMD5String(AccountManager.getInstance().loginPhone + "-isShowSpellingGuideIcon"),
            isShow,
            spFileName
        ) }

    @get:JvmName("getIsShowUnfamiliarWordDescDialog")
    @set:JvmName("setIsShowUnfamiliarWordDescDialog")
    var isShowUnfamiliarWordDescDialog: Boolean
        get() = SpUtils.getBoolean(
            Md5Util.toMD5String(AccountManager.getInstance().loginPhone + "-isShowUnfamiliarWordDescDialog"),
            false,
            spFileName
        )
        set(isShow) { SpUtils.putBoolean(
            Md5Util.toMD5String(AccountManager.getInstance().loginPhone + "-isShowUnfamiliarWordDescDialog"),
            isShow,
            spFileName
        ) }

    @get:JvmName("getIsShowWbUpdateTipDialog")
    @set:JvmName("setIsShowWbUpdateTipDialog")
    var isShowWbUpdateTipDialog: Boolean
        get() = SpUtils.getBoolean(
            Md5Util.toMD5String(AccountManager.getInstance().loginPhone + "-isShowWbUpdateTipDialog"),
            false,
            spFileName
        )
        set(isShow) { SpUtils.putBoolean(
            Md5Util.toMD5String(AccountManager.getInstance().loginPhone + "-isShowWbUpdateTipDialog"),
            isShow,
            spFileName
        ) }

    /**
     * The key also holds the logged-in student's id, so the count is kept per student under one
     * phone and starts at 0.
     */
    var showEditPlanCount: Int
        get() = SpUtils.getInt(
            Md5Util.toMD5String(AccountManager.getInstance().loginPhone + "-" + AccountManager.getInstance().loginStudent.id + "-editPlanCount"),
            0,
            spFileName
        )
        set(count) { SpUtils.putInt(
            Md5Util.toMD5String(AccountManager.getInstance().loginPhone + "-" + AccountManager.getInstance().loginStudent.id + "-editPlanCount"),
            count,
            spFileName
        ) }


    /**
     * Its key suffix differs, so it is stored apart from isShowUnfamiliarWordDescDialog and the
     * two never affect each other.
     */
    var showUnfamiliarWordDescDialog: Boolean
        get() = SpUtils.getBoolean(
            Md5Util.toMD5String(AccountManager.getInstance().loginPhone + "-unfamiliarrule"),
            false,
            spFileName
        )
        set(isShow) { SpUtils.putBoolean(
            Md5Util.toMD5String(AccountManager.getInstance().loginPhone + "-unfamiliarrule"),
            isShow,
            spFileName
        ) }


    /**
     *  今天是否应显示可获取积分提示弹框，需要显示时记录今天的日期
     * @return 今天尚未显示过时返回 true
     */
    fun shouldShowCanGetPointTipToday(): Boolean {
        val key =
            Md5Util.toMD5String(AccountManager.getInstance().loginPhone + "canGetPointTipShowDate")
        val today = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        // The stored value is empty until the first call, so that call returns true.
        if (SpUtils.getString(key, "", spFileName) == today) {
            return false
        } else {
            // Writing today here makes any later call on the same day return false, so this check
            // also marks the tip as shown.
            SpUtils.putString(key, today, spFileName)
        }
        return true
    }

}
