/*
 * Holds the description of one audio file: five Strings and a long size, each read and written
 * only through its own getter and setter. Nothing is checked, defaulted or derived, and the calls
 * can come in any order.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class AudioDtoInfo implements IGsonBean {
    private String channel;
    private String control;
    private String fileName;
    /**
     * This is a primitive long, so a size that was never set reads as 0 and cannot be told apart
     * from a real zero-byte file.
     */
    private long fileSize;
    private String original;
    private String type;

    public String getChannel() {
        return channel;
    }

    public String getControl() {
        return control;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getOriginal() {
        return original;
    }

    public String getType() {
        return type;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setType(String type) {
        this.type = type;
    }
}
