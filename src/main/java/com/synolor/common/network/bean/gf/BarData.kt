package com.synolor.common.network.bean.gf

/**
 * 柱状图数据
 * @param name 柱状图的名字
 * @param currentScore 当前柱状图的分数
 * @param lastScore 上一个柱状图的分数，用于展示柱状图的趋势改变，如果null，则无趋势展示
 */
data class BarData(
    val name: String,
    val currentScore: Float,
    val lastScore: Float? = null
) {

    /**
     * 获取趋势值
     * 1: 上升
     * 0: 持平
     * -1:下降
     * -2:无趋势
     */
    fun getTrend(): Int {
        // Checked first, so the comparisons below can treat lastScore as a non-null Float.
        if (lastScore == null) {
            return -2
        }
        // Exact Float comparison: 3.0 versus 3.0001 counts as a rise, not flat.
        return if (currentScore > lastScore) {
            1
        } else if (currentScore < lastScore) {
            -1
        } else {
            0
        }
    }
}
