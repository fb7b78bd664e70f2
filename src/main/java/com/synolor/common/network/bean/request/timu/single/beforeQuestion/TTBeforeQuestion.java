/*
 * Holds a question set decoded by Gson. It carries summary numbers (average right rate, question
 * total, picture answer type) and a list whose entries each hold four EnglishCommonPattern slots
 * and an int type. The BEFORE_TYPE_* constants give the values 1 to 4, labelled word, phonics,
 * sentence pattern and exercise.
 */
package com.synolor.common.network.bean.request.timu.single.beforeQuestion;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class TTBeforeQuestion implements IGsonBean {

    /**
     * 单词
     */
    public static final int BEFORE_TYPE_WORD = 1;

    /**
     * 自然拼读
     */
    public static final int BEFORE_TYPE_SPELL = 2;

    /**
     * 句型
     */
    public static final int BEFORE_TYPE_SENTENCE = 3;

    /**
     * 练习
     */
    public static final int BEFORE_TYPE_EXERCISE = 4;

    @SerializedName("avgRightRate")
    public double avgRightRate;
    @SerializedName("picAnswerType")
    public int picAnswerType;
    @SerializedName("questionTotal")
    public int questionTotal;
    @SerializedName("beforeQuestionList")
    public ArrayList<BeforeQuestionListBean> beforeQuestionList;


    /**
     * Nothing here links type to which of the four slots is filled, so readers should null-check
     * each slot; slots absent from the JSON stay null.
     */
    public static class BeforeQuestionListBean {
        @SerializedName("englishExerciseVO")
        public EnglishCommonPattern englishExerciseVO;
        @SerializedName("englishSentencePatternVO")
        public EnglishCommonPattern englishSentencePatternVO;
        @SerializedName("englishSpellVO")
        public EnglishCommonPattern englishSpellVO;
        @SerializedName("englishWordVO")
        public EnglishCommonPattern englishWordVO;
        @SerializedName("type")
        public int type;
    }
}
