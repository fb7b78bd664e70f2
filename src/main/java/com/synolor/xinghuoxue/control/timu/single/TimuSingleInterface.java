package com.synolor.xinghuoxue.control.timu.single;

import android.text.TextWatcher;

import com.synolor.framework.util.KeyBoradJudge;

/**
 * 单页做题内容所实现的接口
 * <p>
 * 此接口为单页做题页面，为了解耦合，所实现的接口
 */

public interface TimuSingleInterface {
    /**
     * 是否已经加载并完成数据
     *
     * @return true - 加载完成，有数据
     */
    boolean isDataLoaded();

    /**
     * 显示填空题输入框
     * <p>
     * 当有填空或简答时，调用该方法，将显示出一个输入框
     *
     * @param preFillText         当前最后提交的内容（刷新后可以用于回填已输入的内容）
     * @param inputTextWatcher    输入文本变化监听
     * @param dismissListener     输入面板退出监听
     * @param keyBoardStateListener 是否键盘弹出监听
     */
    void showInputLayout(String preFillText, TextWatcher inputTextWatcher, TimuSingleInputDismissListener dismissListener, KeyBoradJudge.KeyBoardStateListener keyBoardStateListener);

    /**
     * 隐藏填空题输入面板
     *
     * @param needSubmit 当前需要隐藏的面板，当前是否为一个提交状态的页面
     */
    void hideInputLayout(boolean needSubmit);

    /**
     * 显示或隐藏下一题按钮
     *
     * @param position 当前位置
     * @param shown    true - 显示
     */
    void setNextBtnVisibility(int position, boolean shown);

}
