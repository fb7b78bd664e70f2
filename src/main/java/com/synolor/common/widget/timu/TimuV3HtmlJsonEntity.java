/*
 * A plain data holder for one question page. It carries the question-type and page-type codes
 * defined here, plus the title, options, correct answers, solution steps, audio, matching data,
 * comment and the user's answers, whose shape is typed by T. The accessors only read and write the
 * fields.
 */
package com.synolor.common.widget.timu;

import com.synolor.common.network.bean.response.timu.match.MatchQuestionBO;

public class TimuV3HtmlJsonEntity<T> {
    /**
     * 未作答
     */
    public final static int PAGE_TYPE_DOING = 1;
    /**
     * 已作答
     */
    public final static int PAGE_TYPE_DONE = 2;
    /**
     * 解答题
     */
    public final static int TIMU_TYPE_JIEDA = 0;
    /**
     * 选择题
     */
    public final static int TIMU_TYPE_CHOICE = 1;
    /**
     * 填空题
     */
    public final static int TIMU_TYPE_FILL_BLANK = 2;
    /**
     * 连线题
     */
    public final static int TIMU_TYPE_MATCH = 3;
    /**
     * 题目类型 0解答题 1选择题 2填空题 3-连线题
     */
    private int questionType;
    /**
     * 页面类型
     */
    private int pageType;
    /**
     * 可选数量
     */
    private int chooseAbleCount;
    /**
     * 答案状态
     */
    private Integer answerStatus;
    /**
     * Has no constants here, so its values come from whoever fills the object.
     */
    private int sourceType;
    private String questionTitle;
    /**
     * The arrays are stored and returned as the same references, so callers share and can change
     * them.
     */
    private String[] questionOption;
    private String[] rightAnswers;
    private String[] solutionProcesses;
    private String audio;
    private MatchQuestionBO matchQuestion;
    /**
     * 点评话术
     */
    private String teacherComment;
    private boolean hideOptionStyle;

    /**
     * Stored as Object so any answer shape fits. getMyAnswers casts it back to T unchecked, so a
     * wrong T fails only where the caller uses the result.
     */
    private Object myAnswers;

    public boolean isHideOptionStyle() {
        return hideOptionStyle;
    }

    /**
     * Defaults to 0, which equals TIMU_TYPE_JIEDA, if never set.
     */
    public int getQuestionType() {
        return questionType;
    }

    /**
     * Boxed, so an unset status stays null instead of defaulting to 0 like the int fields.
     */
    public Integer getAnswerStatus() {
        return answerStatus;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String[] getQuestionOption() {
        return questionOption;
    }

    public String[] getRightAnswers() {
        return rightAnswers;
    }

    public String[] getSolutionProcesses() {
        return solutionProcesses;
    }

    public String getAudio() {
        return audio;
    }

    public MatchQuestionBO getMatchQuestion() {
        return matchQuestion;
    }

    public String getTeacherComment() {
        return teacherComment;
    }

    /**
     * Defaults to 0, which matches neither PAGE_TYPE_DOING nor PAGE_TYPE_DONE.
     */
    public int getPageType() {
        return pageType;
    }

    public T getMyAnswers() {
        // The cast is unchecked, so a value of another type is not caught here but where the
        // result is first used as T.
        return (T) myAnswers;
    }

    public int getChooseAbleCount() {
        return chooseAbleCount;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setAnswerStatus(Integer answerStatus) {
        this.answerStatus = answerStatus;
    }

    public void setHideOptionStyle(boolean hideOptionStyle) {
        this.hideOptionStyle = hideOptionStyle;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setQuestionOption(String[] questionOption) {
        this.questionOption = questionOption;
    }

    public void setRightAnswers(String[] rightAnswers) {
        this.rightAnswers = rightAnswers;
    }

    public void setSolutionProcesses(String[] solutionProcesses) {
        this.solutionProcesses = solutionProcesses;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setMatchQuestion(MatchQuestionBO matchQuestion) {
        this.matchQuestion = matchQuestion;
    }

    public void setTeacherComment(String teacherComment) {
        this.teacherComment = teacherComment;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setMyAnswers(T myAnswers) {
        this.myAnswers = myAnswers;
    }

    public void setChooseAbleCount(int chooseAbleCount) {
        this.chooseAbleCount = chooseAbleCount;
    }
}
