package com.xiao.question.view.input;

/**
 * Fires at most once per show; text arrives trimmed.
 */
public interface InputListener {

    /**
     * 关闭回调
     * @param text 输入的内容
     * @param isSure 是否确认
     */
    void onDismiss(String text, boolean isSure);
}
