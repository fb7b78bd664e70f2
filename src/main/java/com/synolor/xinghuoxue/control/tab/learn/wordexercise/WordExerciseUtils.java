/*
 * Builds date-based object-storage key prefixes and external-cache directories for recorded audio,
 * and adds a length mark to some single phonetic symbols.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise;

import android.content.Context;

import java.io.File;
import java.util.Calendar;

public class WordExerciseUtils {

    public static String getWordOosDirName(){
        final Calendar mCalendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. Month and day are not zero-padded, so the
        // third month gives "/3/" rather than "/03/". Each prefix ends with "/".
        return "teach/app/word/voice/"+mCalendar.get(Calendar.YEAR)+"/"+(mCalendar.get(Calendar.MONTH)+1)+"/"+mCalendar.get(Calendar.DAY_OF_MONTH)+"/";
    }

    public static String getTextOosDirName(){
        final Calendar mCalendar = Calendar.getInstance();
        return "teach/app/sentence/voice/"+mCalendar.get(Calendar.YEAR)+"/"+(mCalendar.get(Calendar.MONTH)+1)+"/"+mCalendar.get(Calendar.DAY_OF_MONTH)+"/";
    }

    public static String getWordOosWordbankDirName(){
        final Calendar mCalendar = Calendar.getInstance();
        return "teach/app/wordbank/voice/"+mCalendar.get(Calendar.YEAR)+"/"+(mCalendar.get(Calendar.MONTH)+1)+"/"+mCalendar.get(Calendar.DAY_OF_MONTH)+"/";
    }


    public static String getEnAiPracticeDirName(){
        final Calendar mCalendar = Calendar.getInstance();
        return "english/enai/app/xhjy/"+mCalendar.get(Calendar.YEAR)+"/"+(mCalendar.get(Calendar.MONTH)+1)
                +"/"+mCalendar.get(Calendar.DAY_OF_MONTH)+"/";
    }

    public static String getSaveAudioDirPath(Context context) {
        // getExternalCacheDir() returns null when external storage is unavailable, and this call
        // then throws a NullPointerException. It needs mounted shared storage.
        return context.getExternalCacheDir()
                .getAbsolutePath() + File.separator + "follow_read_audio";
    }

    public static String getSaveWordbankAudioDirPath(Context context) {
        return context.getExternalCacheDir()
                .getAbsolutePath() + File.separator + "word_bank_audio";
    }

    public static String formatterPhoneticInfo(String phoneticDes) {
        // Matches the whole string only. For example, "u" becomes "u:" and "i" becomes "i:", while
        // any other value, including multi-symbol strings, comes back unchanged. A null argument
        // throws a NullPointerException.
        switch (phoneticDes) {
            case "\u0251":
                return "\u0251:";
            case "\u0254":
                return "\u0254:";
            case "u":
                return "u:";
            case "\u025c":
                return "\u025c:";
            case "i":
                return "i:";
            case "\u025b\u04d9":
                return "e\u0259";
            default:
                break;
        }
        return phoneticDes;
    }

    /**
     * Host suffix with a leading dot and no scheme, unlike OssManager.ENDPOINT, which is a full
     * https URL.
     */
    public static final String ENDPOINT = ".oss-cn-shenzhen.aliyuncs.com";
}
