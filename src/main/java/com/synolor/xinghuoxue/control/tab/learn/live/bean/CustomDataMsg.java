/*
 * Plain holder for a custom message, carrying an integer type, a string payload and an action
 * name, read and written through getters and setters with no checks.
 */
package com.synolor.xinghuoxue.control.tab.learn.live.bean;

/**自定义消息
 * type:类型
 * data：什么数据
 * name：什么行为
 */

public class CustomDataMsg {
    /**类型
     */
    private int customType;
    /**数据
     */
    private String data;
    /**行为
     */
    private String customName;

    public String getCustomName() {
        return customName;
    }

    public int getCustomType() {
        return customType;
    }

    public String getData() {
        return data;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public void setData(String data) {
        this.data = data;
    }
}
