/*
 * Carries the scoring result for a single phoneme of a spoken assessment: the recognized and
 * reference phoneme, the letter it maps to, its begin and end times in the user's audio, a
 * pronunciation accuracy, a match tag, and expected versus detected stress. All values are stored
 * and returned unchanged, and no range, unit or ordering between the begin and end times is
 * enforced.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * Field names start with a capital letter, unlike the setter parameters; a mapper that binds by
 * field name needs keys spelled exactly MatchTag, Phone and so on, so renaming a field changes the
 * key it binds.
 */
public class PhoneInfosBean implements IGsonBean {
    /**
     * 音素在评估文本中的匹配标识
     */
    private int MatchTag;
    /**
     * 该音素的开始时刻，即在用户语音中出现的开始时间
     */
    private int MemBeginTime;
    /**
     * 该音素的结束时刻，即在用户语音中出现的结束时间
     */
    private int MemEndTime;
    /**
     * 音素
     */
    private String Phone;
    /**
     * 音素的发音准确度
     */
    private double PronAccuracy;
    /**
     * 音素在评估文本中的字母表示。
     */
    private String ReferenceLetter;
    /**
     * 音素参考标准
     */
    private String ReferencePhone;
    /**
     * 声调（重声）检测结果
     */
    private boolean Stress;
    /**
     * 用户实际发音中声调（重声）检测结果
     */
    private boolean DetectedStress;

    public PhoneInfosBean() {
    }

    public int getMatchTag() {
        return MatchTag;
    }

    public int getMemBeginTime() {
        return MemBeginTime;
    }

    public int getMemEndTime() {
        return MemEndTime;
    }

    public String getPhone() {
        return Phone;
    }

    public double getPronAccuracy() {
        return PronAccuracy;
    }

    public String getReferenceLetter() {
        return ReferenceLetter;
    }

    public String getReferencePhone() {
        return ReferencePhone;
    }

    /**
     * Stress holds the reference value and DetectedStress what was heard, so a stress mismatch
     * shows only by comparing the two, for example Stress true with DetectedStress false.
     */
    public boolean isDetectedStress() {
        return DetectedStress;
    }

    public boolean isStress() {
        return Stress;
    }

    public void setDetectedStress(boolean detectedStress) {
        DetectedStress = detectedStress;
    }

    public void setMatchTag(int matchTag) {
        MatchTag = matchTag;
    }

    public void setMemBeginTime(int memBeginTime) {
        MemBeginTime = memBeginTime;
    }

    public void setMemEndTime(int memEndTime) {
        MemEndTime = memEndTime;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPronAccuracy(double pronAccuracy) {
        PronAccuracy = pronAccuracy;
    }

    public void setReferenceLetter(String referenceLetter) {
        ReferenceLetter = referenceLetter;
    }

    public void setReferencePhone(String referencePhone) {
        ReferencePhone = referencePhone;
    }

    public void setStress(boolean stress) {
        Stress = stress;
    }
}
