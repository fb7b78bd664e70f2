// Stand-in for the IM SDK's message: one element (text, custom, image or emoji) with its sender, target and time.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    /**
     * Face is 4 here, whereas the SDK numbers sound as 4 and face as 8, so code that compares
     * element types with these constants behaves alike in both, but code that compares with raw
     * numbers does not.
     */
    public static final int V2TIM_ELEM_TYPE_FACE = 4;
    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private final V2TIMImageElem imageElem;
    private final V2TIMFaceElem faceElem;
    private String msgID;
    private long timestamp;
    private String sender;
    private String nickName;
    private String faceUrl;
    private String userID;
    private String groupID;
    private boolean self;

    private V2TIMMessage(int elemType, V2TIMTextElem textElem, V2TIMCustomElem customElem, V2TIMImageElem imageElem, V2TIMFaceElem faceElem) {
        this.elemType = elemType;
        this.textElem = textElem;
        this.customElem = customElem;
        this.imageElem = imageElem;
        this.faceElem = faceElem;
    }

    static V2TIMMessage text(String text) {
        return new V2TIMMessage(V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text), null, null, null);
    }

    static V2TIMMessage custom(byte[] data) {
        return new V2TIMMessage(V2TIM_ELEM_TYPE_CUSTOM, null, new V2TIMCustomElem(data), null, null);
    }

    static V2TIMMessage face(int index) {
        return new V2TIMMessage(V2TIM_ELEM_TYPE_FACE, null, null, null, new V2TIMFaceElem(index));
    }

    /** Stamps the message as sent now by sender (with that sender's profile) to a group or to a user. */
    void stamp(String msgID, V2TIMUserFullInfo sender, String groupID, String userID) {
        this.msgID = msgID;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.sender = sender.getUserID();
        this.nickName = sender.getNickName();
        this.faceUrl = sender.getFaceUrl();
        this.groupID = groupID;
        this.userID = userID;
    }

    /** The same message as seen by the account logged in now. */
    V2TIMMessage seenBy(String loginUser) {
        V2TIMMessage copy = new V2TIMMessage(elemType, textElem, customElem, imageElem, faceElem);
        copy.msgID = msgID;
        copy.timestamp = timestamp;
        copy.sender = sender;
        copy.nickName = nickName;
        copy.faceUrl = faceUrl;
        copy.groupID = groupID;
        copy.userID = userID;
        copy.self = sender != null && sender.equals(loginUser);
        return copy;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /**
     * The only factories build text, custom and face messages, so this is always null in this
     * stub, unlike the SDK, whose image messages return their image element.
     */
    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMFaceElem getFaceElem() {
        return faceElem;
    }

    public String getMsgID() {
        return msgID;
    }

    /** Send time in seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The other user of a one-to-one message; null for group messages. */
    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", elemType=" + elemType + ", sender=" + sender + ", groupID=" + groupID + "}";
    }
}
