/*
 * Holds one user's avatar, name and id, a set of boolean flags, and a map of on/off states keyed
 * by int stream id. Plain accessors read and write each flag directly. The map is reached only
 * through getStreamStatus and setStreamStatus. The flags are independent: nothing in the class
 * keeps, for example, isMine and isPreviewMine in step.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.util.HashMap;
import java.util.Map;

public class LiveUseBean implements IGsonBean {

    private String avatar;
    private String name;
    private String userId;
    private boolean isTeacher;
    private boolean current;
    private boolean isMine;
    private boolean muteAudioFlag;
    private boolean muteVideoFlag;
    /**
     * Unlike the other flags, this one starts true, so a new instance reports isMain() true until
     * setMain(false) is called.
     */
    private boolean isMain = true;
    private boolean teacherBigViewShowSub = false;
    private boolean isPreviewMine = false;
    private boolean isPreviewOther = false;
    private boolean showHandGif;
    /**
     * Because the field is final, the map object itself is never replaced, but its contents change
     * through setStreamStatus. No method here removes an entry.
     */
    private final Map<Integer, Boolean> streamStatusMap = new HashMap<>();

    private boolean isUpdate = false;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    /**
     * Boxes streamId to look it up, and an id that was never set gives null, which becomes false.
     * Example: after setStreamStatus(2, true), getStreamStatus(2) returns true and
     * getStreamStatus(5) returns false.
     */
    public boolean getStreamStatus(int streamId) {
        Boolean streamStatus = streamStatusMap.get(streamId);
        // Unboxing a null Boolean directly would throw NullPointerException, so the null check
        // comes first.
        return streamStatus == null ? false : streamStatus;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCurrent() {
        return current;
    }

    public boolean isMain() {
        return isMain;
    }

    public boolean isMine() {
        return isMine;
    }

    public boolean isMuteAudioFlag() {
        return muteAudioFlag;
    }

    public boolean isMuteVideoFlag() {
        return muteVideoFlag;
    }

    public boolean isPreviewMine() {
        return isPreviewMine;
    }

    public boolean isPreviewOther() {
        return isPreviewOther;
    }

    public boolean isShowHandGif() {
        return showHandGif;
    }

    public boolean isTeacher() {
        return isTeacher;
    }

    public boolean isTeacherBigViewShowSub() {
        return teacherBigViewShowSub;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public void setMuteAudioFlag(boolean muteAudioFlag) {
        this.muteAudioFlag = muteAudioFlag;
    }

    public void setMuteVideoFlag(boolean muteVideoFlag) {
        this.muteVideoFlag = muteVideoFlag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviewMine(boolean previewMine) {
        isPreviewMine = previewMine;
    }

    public void setPreviewOther(boolean previewOther) {
        isPreviewOther = previewOther;
    }

    public void setShowHandGif(boolean showHandGif) {
        this.showHandGif = showHandGif;
    }

    /**
     * Overwrites any earlier value for the same id, so the last call per stream wins. Calling
     * setStreamStatus(2, false) after (2, true) makes getStreamStatus(2) false.
     */
    public void setStreamStatus(int streamId, boolean streamStatus) {
        streamStatusMap.put(streamId, streamStatus);
    }

    public void setTeacher(boolean teacher) {
        isTeacher = teacher;
    }

    public void setTeacherBigViewShowSub(boolean teacherBigViewShowSub) {
        this.teacherBigViewShowSub = teacherBigViewShowSub;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
