/*
 * Turns a count into a short display string. With isUpper true, any value of 100 or more becomes
 * "99+" and smaller values print as they are. Otherwise values below 10000 print unchanged. Larger
 * values are divided by 10000 or 100000000 and given a unit suffix, keeping at most one digit
 * after the point by cutting, not rounding, and dropping that digit when it is 0. The int overload
 * uses W and E as units and the long overload uses 万 and 亿; formatToepara adds thousands grouping
 * to a float.
 */
package com.synolor.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberFormatUtils {

    /**
     * isUpper is a Boolean that gets unboxed, so it must not be null. BigDecimal keeps the
     * division exact, so the digits after the point can be read straight off the string.
     */
    public static StringBuffer formatNum(int num,Boolean isUpper) {
        StringBuffer sb = new StringBuffer();

        BigDecimal valueFirst = new BigDecimal("100");
        BigDecimal valueSecond = new BigDecimal("10000");
        BigDecimal valueThird = new BigDecimal("100000000");
        BigDecimal valueOperated = new BigDecimal(num);

        if (isUpper) {
            // compareTo giving 0 or 1 means num >= 100, so 100 gives "99+" and 99 gives "99".
            if (valueOperated.compareTo(valueFirst) == 0 ||
                    valueOperated.compareTo(valueFirst) == 1) {
                sb.append("99+");
                return sb;
            } else {
                sb.append(num);
                return sb;
            }
        } else {
            String temps = "";
            String unit = "";
            //num < 10000
            if (valueOperated.compareTo(valueSecond) == -1) {
                temps = valueOperated.toString();
                unit = "";
            }
            //10000 <= num < 1亿
            else if (valueOperated.compareTo(valueSecond) == 0 &&
                    valueOperated.compareTo(valueSecond) == 1 ||
                    valueOperated.compareTo(valueThird) == -1) {
                // Division by 10000 always terminates, so no MathContext is needed; 12345 gives
                // 1.2345.
                temps = valueOperated.divide(valueSecond).toString();
                unit = "W";
            }
            //num >= 1亿
            else if (valueOperated.compareTo(valueThird) == 0 ||
                    valueOperated.compareTo(valueThird) == 1) {
                temps = valueOperated.divide(valueThird).toString();
                unit = "E";
            }
            if (!"".equals(temps)) {
                // 12345 gives "1.2345"; the digit after the point is 2, so the result is "1.2W".
                // 10500 gives "1.05"; that digit is 0, so the result is "1W". 19999 gives "1.9W"
                // because the rest is cut off. 10000 divides to "1" with no point, giving "1W".
                int index = temps.indexOf(".");
                if (index == -1) {
                    sb.append(temps);
                    sb.append(unit);
                } else {
                    // Only the first digit after the point is examined.
                    String temps3 = temps.substring(index + 1, index + 2);
                    if (!temps3.equals("0")) {
                        sb.append(temps.substring(0, index + 2));
                        sb.append(unit);
                    } else {
                        sb.append(temps.substring(0, index));
                        sb.append(unit);
                    }
                }
            }
            // Falls back to "0" if nothing was appended.
            if (sb.length() == 0) {
                sb.append("0");
            }
        }
        return sb;
    }

    /**
     * Same steps as the int overload, on a long, with 万 and 亿 as the suffixes; 150000000 gives
     * "1.5亿".
     */
    public static StringBuffer formatNum(long num,Boolean isUpper) {
        StringBuffer sb = new StringBuffer();

        BigDecimal valueFirst = new BigDecimal("100");
        BigDecimal valueSecond = new BigDecimal("10000");
        BigDecimal valueThird = new BigDecimal("100000000");
        BigDecimal valueOperated = new BigDecimal(num);

        if (isUpper) {
            if (valueOperated.compareTo(valueFirst) == 0 ||
                    valueOperated.compareTo(valueFirst) == 1) {
                sb.append("99+");
                return sb;
            } else {
                sb.append(num);
                return sb;
            }
        } else {
            String temps = "";
            String unit = "";
            //num < 10000
            if (valueOperated.compareTo(valueSecond) == -1) {
                temps = valueOperated.toString();
                unit = "";
            }
            //10000 <= num < 1亿
            else if (valueOperated.compareTo(valueSecond) == 0 &&
                    valueOperated.compareTo(valueSecond) == 1 ||
                    valueOperated.compareTo(valueThird) == -1) {
                temps = valueOperated.divide(valueSecond).toString();
                unit = "万";
            }
            //num >= 1亿
            else if (valueOperated.compareTo(valueThird) == 0 ||
                    valueOperated.compareTo(valueThird) == 1) {
                temps = valueOperated.divide(valueThird).toString();
                unit = "亿";
            }
            if (!"".equals(temps)) {
                int index = temps.indexOf(".");
                if (index == -1) {
                    sb.append(temps);
                    sb.append(unit);
                } else {
                    String temps3 = temps.substring(index + 1, index + 2);
                    if (!temps3.equals("0")) {
                        sb.append(temps.substring(0, index + 2));
                        sb.append(unit);
                    } else {
                        sb.append(temps.substring(0, index));
                        sb.append(unit);
                    }

                }
            }
            if (sb.length() == 0) {
                sb.append("0");
            }
        }
        return sb;
    }

    //千分位显示数值
    public static String formatToepara(float value) {
        // "#,###" groups by thousands and prints no fraction, rounding half-even by default, with
        // the separator taken from the default locale; 1234567.8f gives "1,234,568".
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(value);
    }
}
