package com.synolor.xinghuoxue.control.timu.single;

/**
 * 注册输入面板隐藏监听
 * <p>
 * 面板隐藏时，主动调用{@link TimuSingleInputDismissListener#onDismiss(String, boolean)}方法，通知输入内容和是否需要提交
 */

public interface TimuSingleInputDismissListener {
    /**
     * 当输入面板消失时，此方法回调用户最终输入的内容，以及当前面板是否需要提交答案
     *
     * @param hasInput  当前输入的内容
     * @param hasSubmit 是否需要提交答案（当前面板是否为提交状态）
     */
    void onDismiss(String hasInput, boolean hasSubmit);

}
