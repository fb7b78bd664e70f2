package com.synolor.xinghuoxue.control.curriculum.mine

/**
 * Page names reported as the statistic tag of the curriculum screens.
 */
enum class StatisticPage {
    MY_CURRICULUM
}
