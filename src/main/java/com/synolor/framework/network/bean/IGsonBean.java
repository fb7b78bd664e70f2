package com.synolor.framework.network.bean;

/**
 * GsonBean标记，实现此接口的类，即为一个GsonBean
 * <p>
 */
public interface IGsonBean {
}
