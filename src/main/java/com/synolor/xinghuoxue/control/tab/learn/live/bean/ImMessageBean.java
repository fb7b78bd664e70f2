package com.synolor.xinghuoxue.control.tab.learn.live.bean;

/**消息对象类
 */

public class ImMessageBean {
    //消息ID
    public String msgID;
    //群组
    public String groupID;
    //发送者
    public String sender;
    //消息类型
    public int elemType;
    /**
     * Public fields with no checks. Anything not assigned stays false, 0 or null.
     */
    public boolean isSelf;
    public String nickName;
    //用户id
    public String userID;
    //图片地址
    public String faceUrl;
    //文本消息
    public String textMsg;
    //时间戳
    public long timestamp;
    //自定义图片消息索引
    public int faceIndex;
    //自定义图片消息图片URL
    public String imageUrl;
    //自定义消息
    public CustomDataMsg customData;
}
