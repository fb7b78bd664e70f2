/*
 * Turns a zero-based index into a Chinese ordinal numeral for lecture titles. For example, index 0
 * gives 一 and index 14 gives 十五. Values of 1000 or more fall back to Arabic digits.
 */
package com.synolor.xinghuoxue.util

object ConvertToUtils {
    /**
     * Only 0 to 10 map to characters. Anything else, including negatives, comes back as plain
     * digits.
     */
    private fun toChineseNumeral(number: Int): String {
        val chineseNumerals = arrayOf(
            "零", "一", "二", "三", "四", "五",
            "六", "七", "八", "九", "十"
        )
        if (number in 0..10) {
            return chineseNumerals[number]
        }
        return number.toString()
    }

    /**
     * 将数字转换为中文讲次
     */
    fun convertToChineseLecture(position: Int): String {
        // Index 0 is the first lecture, so 1 is added before converting.
        val incrementedPosition = position + 1
        return when {
            incrementedPosition <= 10 -> toChineseNumeral(incrementedPosition)
            incrementedPosition < 20 -> {
                toChineseNumeral(10) + toChineseNumeral(incrementedPosition % 10)
            }
            incrementedPosition == 20 -> toChineseNumeral(2) + toChineseNumeral(10)
            // Covers tens 2 to 9: 35 gives 三十五 and 40 gives 四十.
            incrementedPosition < 100 -> {
                val tens = incrementedPosition / 10
                val ones = incrementedPosition % 10
                if (ones == 0) {
                    toChineseNumeral(tens) + toChineseNumeral(10)
                } else {
                    toChineseNumeral(tens) + toChineseNumeral(10) + toChineseNumeral(ones)
                }
            }
            incrementedPosition < 1000 -> {
                val hundreds = incrementedPosition / 100
                val rem = incrementedPosition % 100
                when {
                    rem == 0 -> toChineseNumeral(hundreds) + "百"
                    // A missing tens digit is marked with 零, so 105 gives 一百零五.
                    rem < 10 -> toChineseNumeral(hundreds) + "百" + "零" + toChineseNumeral(rem)
                    else -> {
                        val tens = rem / 10
                        val ones = rem % 10
                        if (ones == 0) {
                            // A ten inside a hundred keeps its 一, so 110 gives 一百一十 rather than
                            // 一百十.
                            toChineseNumeral(hundreds) + "百" + toChineseNumeral(tens) + "十"
                        } else {
                            toChineseNumeral(hundreds) + "百" + toChineseNumeral(tens) + "十" + toChineseNumeral(ones)
                        }
                    }
                }
            }
            else -> incrementedPosition.toString()
        }
    }
}
