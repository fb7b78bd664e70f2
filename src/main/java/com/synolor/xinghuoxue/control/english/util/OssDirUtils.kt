/*
 * Builds the names for recorded audio: a local cache folder, a remote object folder chosen by
 * evaluation type and today's date, and a file name derived from the logged-in student and course
 * content. The same type string picks both the remote folder and the file extension. Nothing is
 * stored between calls, and the results depend only on the clock, the account singleton and the
 * arguments.
 */
package com.synolor.xinghuoxue.control.english.util

import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.response.gf.OralEvaluationTyepEnum
import com.synolor.common.util.Md5Util
import com.synolor.framework.BaseApplication
import java.io.File
import java.util.Calendar

object OssDirUtils {

    //app录制音频 OSS上传的 文件 路径 -开始
    private val wordReadDir = "teach/app/recording/word_read/"
    private val sentenceReadDir = "teach/app/recording/sentence_read/"
    private val wordBankReadDir = "teach/app/recording/word_bank_read/"
    private val freeSentenceReadDir = "teach/app/recording/free_sentence_read/"
    private val previewGame1ReadDir = "teach/app/recording/preview_game_read_1/"
    private val previewGame2ReadDir = "teach/app/recording/preview_game_read_2/"
    private val previewWordTestReadDir = "teach/app/recording/preview_word_test_read/"
    private val aiReadDir = "teach/app/recording/ai_read/"
    private val aiOralPracticeReadDir = "teach/app/recording/ai_oral_practice_read/"

    /**
     * 英文说
     */
    private val enSpeechDir = "teach/app/recording/en_speech/"

    /**
     * 获取缓存路劲 - 目录
     */
    fun getLocalSaveRecordAudioDirPath():String{

        // The folder lies under the app's external cache directory and is created with any missing
        // parents on first use. The path string is returned whether or not mkdirs succeeds.
        val audioCacheDir = "${BaseApplication.getContext().externalCacheDir?.absolutePath}${File.separator}record_audio"

        val localPath = audioCacheDir

        val dirFile = File(localPath)
        if(!dirFile.exists()){
            dirFile.mkdirs()
        }
        return localPath
    }

    /**
     * 获取oos路劲
     */
    fun getOosSaveRecordAudioDirPath(type:String):String{

        // Each listed type maps to one fixed folder. An unmatched type gives an empty prefix, so
        // the result then starts directly with the year.
        var audioOOsDir = when(type){
            OralEvaluationTyepEnum.WORD.type -> wordReadDir
            OralEvaluationTyepEnum.SENTENCE.type -> sentenceReadDir
            OralEvaluationTyepEnum.WORD_BANK.type -> wordBankReadDir
            OralEvaluationTyepEnum.PREVIEW_GAME_1.type -> previewGame1ReadDir
            OralEvaluationTyepEnum.PREVIEW_GAME_2.type -> previewGame2ReadDir
            OralEvaluationTyepEnum.AI.type -> aiReadDir
            OralEvaluationTyepEnum.AI_PRACTICE.type -> aiOralPracticeReadDir
            OralEvaluationTyepEnum.FREE_READ.type -> freeSentenceReadDir
            OralEvaluationTyepEnum.PREVIEW_TEST.type -> previewWordTestReadDir
            OralEvaluationTyepEnum.SPEECH.type -> enSpeechDir
            else -> ""
        }

        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, hence the +1. No part is zero-padded, so month index 2 and
        // day 5 under the word type give "teach/app/recording/word_read/<year>/3/5/".
        val month = calendar[Calendar.MONTH]+1
        val day = calendar[Calendar.DAY_OF_MONTH]

        audioOOsDir = "$audioOOsDir$year/$month/$day/"

        return audioOOsDir
    }

    /**
     * 定义的文件名
     */
    fun getRecordFileName(type:String,miniClassCourseId:String,contendId:String):String{

        // The key prefers xhBossID and falls back to the account id when that is null or empty.
        // The course and content ids are appended, so the same student, course and content always
        // hash to the same file name.
        val uuidKey = if(!AccountManager.getInstance().loginStudent.xhBossID.isNullOrEmpty()){
            AccountManager.getInstance().loginStudent.xhBossID
        }else{
            AccountManager.getInstance().loginStudent.id
        }+miniClassCourseId+contendId

        // Only these four types are saved as mp3. Every other type, unknown ones included, gets
        // the pcm extension.
        val audioFormat =  if(type == OralEvaluationTyepEnum.FREE_READ.type
            || type == OralEvaluationTyepEnum.PREVIEW_GAME_1.type
            || type == OralEvaluationTyepEnum.PREVIEW_GAME_2.type
            || type == OralEvaluationTyepEnum.WORD_BANK.type){
            ".mp3"
        }else{
            ".pcm"
        }

        val uuidFile = "${Md5Util.toMD5String(uuidKey)}$audioFormat"

        return if(uuidFile.isNullOrEmpty()) "${System.currentTimeMillis()}$audioFormat" else uuidFile

    }
    //app录制音频 OSS上传的 文件 路径 -结束
}
