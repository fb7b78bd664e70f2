package com.synolor.common.network.bean.gf

/**
 * Each entry carries a string code, "0" through "10", in declaration order.
 */
enum class WordBankBtnEnum(var type:String){
    learn_this_book("0"),// 学习当前教材
    start_study("1"),// 立即学习
    next_word("2"),// 下一个单词
    get_report("3"),// 获取报告
    share("4"),// 分享
    continute("5"),//继续闯关
    unfamiliar_study("6"),//再次学习不熟词 生词本
    practice_again("7"),//再题一遍 生词本
    two_btn("8"),//生词学习、再题一遍
    submit("9"),//确认提交
    only_show_error("10"),//只看错题
}
