/*
 * Holds one English learning item decoded by Gson: word, spelling, sentence-pattern and exercise
 * data with its answer, audio and picture fields. Because it is Parcelable, it can also pass
 * between Android components. writeToParcel writes thirty fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Only int and String
 * fields travel through the Parcel. The four lists are filled only by Gson and are null in an
 * object rebuilt from a Parcel.
 */
package com.synolor.common.network.bean.request.timu.single.beforeQuestion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

/**
 * Fields are public and have no accessors; callers read and write them directly after Gson fills
 * them.
 */
public class EnglishCommonPattern implements IGsonBean, Parcelable {

    @SerializedName("rightFlag")
    public int rightFlag;
    @SerializedName("studentAnswer")
    public String studentAnswer;
    @SerializedName("tikuId")
    public int tikuId;
    @SerializedName("tikuSubQuestionId")
    public int tikuSubQuestionId;
    @SerializedName("englishType")
    public int englishType;
    @SerializedName("oriIndex")
    public int oriIndex;
    @SerializedName("audioUrl")
    public String audioUrl;
    @SerializedName("explanation")
    public String explanation;
    @SerializedName("papQuestionId")
    public int papQuestionId;
    @SerializedName("picUrl")
    public String picUrl;
    @SerializedName("questionId")
    public int questionId;
    @SerializedName("questionIndex")
    public int questionIndex;
    @SerializedName("questionIndexStr")
    public String questionIndexStr;
    @SerializedName("score")
    public int score;
    @SerializedName("sentence")
    public String sentence;
    @SerializedName("sentenceId")
    public int sentenceId;
    @SerializedName("sentencePatternId")
    public int sentencePatternId;
    @SerializedName("stuAudioUrl")
    public String stuAudioUrl;
    @SerializedName("name")
    public String name;
    @SerializedName("spellName")
    public String spellName;
    @SerializedName("symbol")
    public String symbol;
    /**
     * Declared as a String, so Gson accepts it only when the server sends a JSON string value; any
     * structure inside the text is left for the caller to parse.
     */
    @SerializedName("symbolSplitJson")
    public String symbolSplitJson;
    @SerializedName("type")
    public int type;
    @SerializedName("spellId")
    public int spellId;
    @SerializedName("spellTestId")
    public int spellTestId;
    @SerializedName("videoUrl")
    public String videoUrl;
    @SerializedName("word")
    public String word;
    @SerializedName("wordId")
    public int wordId;
    @SerializedName("refText")
    public String refText;
    @SerializedName("coreType")
    public String coreType;
    /**
     * This list and the three below are left out of writeToParcel and the Parcel constructor, so
     * they survive JSON decoding but not a parcel round trip.
     */
    @SerializedName("exampleList")
    public List<ExampleListBean> exampleList;
    @SerializedName("speechPartList")
    public List<SpeechPartListBean> speechPartList;
    @SerializedName("sentenceList")
    public List<SentenceListBean> sentenceList;
    @SerializedName("explanationList")
    public List<ExplanationListBean> explanationList;

    /**
     * Each read must match the type and position of the matching write in writeToParcel. Parcel
     * data has no field names, so inserting a field in one method alone shifts every later value.
     * For example, an extra int written after rightFlag would be read into studentAnswer.
     */
    protected EnglishCommonPattern(Parcel in) {
        rightFlag = in.readInt();
        studentAnswer = in.readString();
        tikuId = in.readInt();
        tikuSubQuestionId = in.readInt();
        englishType = in.readInt();
        oriIndex = in.readInt();
        audioUrl = in.readString();
        explanation = in.readString();
        papQuestionId = in.readInt();
        picUrl = in.readString();
        questionId = in.readInt();
        questionIndex = in.readInt();
        questionIndexStr = in.readString();
        score = in.readInt();
        sentence = in.readString();
        sentenceId = in.readInt();
        sentencePatternId = in.readInt();
        stuAudioUrl = in.readString();
        name = in.readString();
        spellName = in.readString();
        symbol = in.readString();
        symbolSplitJson = in.readString();
        type = in.readInt();
        spellId = in.readInt();
        spellTestId = in.readInt();
        videoUrl = in.readString();
        word = in.readString();
        wordId = in.readInt();
        refText = in.readString();
        coreType = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding the object from a
     * Parcel; without it, unparceling fails.
     */
    public static final Creator<EnglishCommonPattern> CREATOR = new Creator<EnglishCommonPattern>() {
        @Override
        public EnglishCommonPattern createFromParcel(Parcel in) {
            return new EnglishCommonPattern(in);
        }

        @Override
        public EnglishCommonPattern[] newArray(int size) {
            // The array holds nulls; Android fills its slots afterwards.
            return new EnglishCommonPattern[size];
        }
    };




    /**
     * The nested classes are static, so Gson can create them without an enclosing instance. They
     * are not Parcelable, which is one reason the lists cannot be written to the Parcel as they
     * are.
     */
    public static class ExampleListBean {
        @SerializedName("example")
        public String example;
        @SerializedName("exampleExplanation")
        public String exampleExplanation;
    }

    public static class SpeechPartListBean {
        @SerializedName("explanation")
        public String explanation;
        @SerializedName("speechPart")
        public String speechPart;
    }

    public static class SentenceListBean {
        @SerializedName("audioUrl")
        public String audioUrl;
        @SerializedName("explanation")
        public String explanation;
        @SerializedName("sentence")
        public String sentence;
    }

    public static class ExplanationListBean {
        @SerializedName("explanation")
        public String explanation;
        @SerializedName("speechPart")
        public String speechPart;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to this sequence needs a readInt or readString at the same position in
        // the Parcel constructor.
        dest.writeInt(rightFlag);
        // Parcel.writeString accepts null and readString returns null for it, so null strings keep
        // their value across the round trip.
        dest.writeString(studentAnswer);
        dest.writeInt(tikuId);
        dest.writeInt(tikuSubQuestionId);
        dest.writeInt(englishType);
        dest.writeInt(oriIndex);
        dest.writeString(audioUrl);
        dest.writeString(explanation);
        dest.writeInt(papQuestionId);
        dest.writeString(picUrl);
        dest.writeInt(questionId);
        dest.writeInt(questionIndex);
        dest.writeString(questionIndexStr);
        dest.writeInt(score);
        dest.writeString(sentence);
        dest.writeInt(sentenceId);
        dest.writeInt(sentencePatternId);
        dest.writeString(stuAudioUrl);
        dest.writeString(name);
        dest.writeString(spellName);
        dest.writeString(symbol);
        dest.writeString(symbolSplitJson);
        dest.writeInt(type);
        dest.writeInt(spellId);
        dest.writeInt(spellTestId);
        dest.writeString(videoUrl);
        dest.writeString(word);
        dest.writeInt(wordId);
        dest.writeString(refText);
        dest.writeString(coreType);
    }
}
