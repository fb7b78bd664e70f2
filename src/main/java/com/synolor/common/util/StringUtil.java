/*
 * Gathers string helpers for display: wrapping text to a pixel width with inserted line breaks,
 * writing integers as Chinese numerals in two styles, file sizes with units from string resources,
 * capped message counts, trailing-zero trimming and URL encoding. The public size getters send
 * negative sizes to "" and pass the rest to one of two formatters that differ only in their
 * resource ids. The numeral helpers use either the chineseDigits and chineseUnits tables or the
 * toChineseDigit switch.
 */
package com.synolor.common.util;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.synolor.common.R;
import com.synolor.framework.util.Base64Util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class StringUtil {
    /**
     * Largest count getRedPointNumText shows as a number; above it the text is "99+".
     */
    public static final int MESSAGE_MAX_COUNT = 99;
    /**
     * Indexed by digit position from the right; formatInteger uses indexes 1 to 3 inside each
     * group of four digits, and indexes 4 and 8 for the 万 and 亿 markers after a group.
     */
    private static String[] chineseUnits = new String[]{"", "十", "百", "千", "万", "十万", "百万", "千万", "亿", "十亿", "百亿", "千亿", "万亿"};
    /**
     * Indexed by digit value, 0 to 9.
     */
    private static char[] chineseDigits = new char[]{'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

    public static String autoSplitText(TextView tv) {
        String rawText = tv.getText().toString();
        Paint tvPaint = tv.getPaint();
        // Width inside the padding. Before layout getWidth is 0, which makes this negative, and
        // then every character ends up on a line of its own.
        float tvWidth = (float) (tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight());
        return autoSplitText(rawText, tvWidth, tvPaint);
    }

    public static String autoSplitText(String rawText, float width, Paint paint) {
        // Carriage returns are dropped first, so CRLF text splits the same as LF text.
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        String[] lines = rawTextLines;
        int lineCount = rawTextLines.length;

        for (int lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
            String rawTextLine = lines[lineIndex];
            // A line that fits is copied whole; only wider lines are broken character by
            // character.
            if ((double) paint.measureText(rawTextLine) <= (double) width) {
                sbNewText.append(rawTextLine);
            } else {
                float lineWidth = 0.0F;

                // Greedy wrap: with width 10 and each character 4 wide, "abcd" sums to 4, 8, then
                // 12 at c, so a newline goes in and c is measured again on the new line, giving
                // "ab\ncd".
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    lineWidth += paint.measureText(String.valueOf(ch));
                    // A character wider than the whole line still takes a line of its own.
                    if ((double) lineWidth <= (double) width || lineWidth == paint.measureText(String.valueOf(ch))) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0.0F;
                        // Stepping cnt back makes the loop retry the same character after the
                        // break instead of skipping it.
                        --cnt;
                    }
                }
            }

            // Every line gets a newline; the one after the last line is removed below unless
            // rawText itself ended with one.
            sbNewText.append("\n");
        }

        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }

    /**
     * Only 1 to 9 give a digit; 0 and any other value give "", so numberToCH adds nothing for a
     * zero remainder.
     */
    private static String toChineseDigit(int n) {
        switch (n) {
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            default:
                return "";
        }
    }

    private static String formatSdFileSize(Context context, long size, boolean isTwoDecimal) {
        if (context == null) {
            return "";
        } else {
            float bytes = (float) size;
            String res;
            int id = R.string.sd_byteShort;
            // Each step divides by 1024 once the value passes 900, so the unit moves up at 900,
            // not 1024; 1000 bytes becomes 0.98 of the kilobyte unit. The ladder stops at the
            // petabyte unit.
            if (bytes > 900.0F) {
                id = R.string.sd_kilobyteShort;
                bytes /= 1024.0F;
            }

            if (bytes > 900.0F) {
                id = R.string.sd_megabyteShort;
                bytes /= 1024.0F;
            }

            if (bytes > 900.0F) {
                id = R.string.sd_gigabyteShort;
                bytes /= 1024.0F;
            }

            if (bytes > 900.0F) {
                id = R.string.sd_terabyteShort;
                bytes /= 1024.0F;
            }

            if (bytes > 900.0F) {
                id = R.string.sd_petabyteShort;
                bytes /= 1024.0F;
            }

            // Values below 1 get two decimals. From 1 to under 100, isTwoDecimal true gives one
            // decimal and false gives two. 100 and above gets none. 5000000 bytes divides twice to
            // about 4.77 and prints "4.8" when isTwoDecimal is true.
            if (bytes < 1.0F) {
                res = String.format(Locale.US, "%.2f", bytes);
            } else if (bytes < 10.0F) {
                if (isTwoDecimal) {
                    res = String.format(Locale.US, "%.1f", bytes);
                } else {
                    res = String.format(Locale.US, "%.2f", bytes);
                }
            } else if (bytes < 100.0F) {
                if (isTwoDecimal) {
                    res = String.format(Locale.US, "%.1f", bytes);
                } else {
                    res = String.format(Locale.US, "%.2f", bytes);
                }
            } else {
                res = String.format(Locale.US, "%.0f", bytes);
            }

            // The number and the unit text fill the suffix resource as its first and second format
            // arguments.
            return context.getResources().getString(R.string.sd_fileSizeSuffix, new Object[]{res, context.getString(id)});
        }
    }

    /**
     * Same ladder and rounding as formatSdFileSize, with the utils_ resources instead of the sd_
     * ones.
     */
    private static String formatFileSize(Context context, long size, boolean isTwoDecimal) {
        if (context == null) {
            return "";
        } else {
            float bytes = (float) size;
            String res;
            int id = R.string.utils_byteShort;
            if (bytes > 900.0F) {
                id = R.string.utils_kilobyteShort;
                bytes /= 1024.0F;
            }

            if (bytes > 900.0F) {
                id = R.string.utils_megabyteShort;
                bytes /= 1024.0F;
            }

            if (bytes > 900.0F) {
                id = R.string.utils_gigabyteShort;
                bytes /= 1024.0F;
            }

            if (bytes > 900.0F) {
                id = R.string.utils_terabyteShort;
                bytes /= 1024.0F;
            }

            if (bytes > 900.0F) {
                id = R.string.utils_petabyteShort;
                bytes /= 1024.0F;
            }

            if (bytes < 1.0F) {
                res = String.format(Locale.US, "%.2f", bytes);
            } else if (bytes < 10.0F) {
                if (isTwoDecimal) {
                    res = String.format(Locale.US, "%.1f", bytes);
                } else {
                    res = String.format(Locale.US, "%.2f", bytes);
                }
            } else if (bytes < 100.0F) {
                if (isTwoDecimal) {
                    res = String.format(Locale.US, "%.1f", bytes);
                } else {
                    res = String.format(Locale.US, "%.2f", bytes);
                }
            } else {
                res = String.format(Locale.US, "%.0f", bytes);
            }

            return context.getResources().getString(R.string.utils_fileSizeSuffix, new Object[]{res, context.getString(id)});
        }
    }

    /**
     * num must be non-negative, since values below 10 index chineseDigits directly. A run of zero
     * digits is written as one 零 only when a non-zero digit follows, so 1005 gives "一千零五".
     */
    public static String formatInteger(int num) {
        if (num < 10) {
            return String.valueOf(chineseDigits[num]);
        } else {
            char[] val = String.valueOf(num).toCharArray();
            int len = val.length;
            StringBuilder sb = new StringBuilder();
            boolean needZero = false;
            boolean groupHasDigit = false;

            for (int i = 0; i < len; ++i) {
                int n = Integer.valueOf("" + val[i]);
                int pos = len - 1 - i;
                // pos % 4 gives the unit inside the group of four: none, 十, 百 or 千.
                String unit = chineseUnits[pos % 4];
                if (n == 0) {
                    // A zero only records that 零 is owed; it is written once, before the next
                    // non-zero digit, so trailing zeros write nothing.
                    needZero = true;
                } else {
                    if (needZero) {
                        sb.append(chineseDigits[0]);
                        needZero = false;
                    }
                    sb.append(chineseDigits[n]);
                    sb.append(unit);
                    groupHasDigit = true;
                }
                // At positions 4 and 8 the group marker is written only if that group had a
                // non-zero digit, so 100000000 gives "一亿" with no 万. 10001 gives "一万零一" because
                // needZero carries across the marker.
                if (pos > 0 && pos % 4 == 0 && groupHasDigit) {
                    sb.append(chineseUnits[pos]);
                    groupHasDigit = false;
                }
            }

            return sb.toString();
        }
    }

    /**
     * Returns a fixed HTTP Basic Authorization value: "Basic " followed by the Base64 form of the
     * id:secret pair written in the code, the same on every call.
     */
    public static String getBasicAuth() {
        return "Basic " + Base64Util.encode64("CLIENT_ID:CLIENT_SECRET");
    }

    public static String getDownloadSizeText(Context context, long size) {
        // Shows one decimal for sizes from 1 up to under 100, since formatFileSize gets
        // isTwoDecimal true.
        return size >= 0L ? formatFileSize(context, size, true) : "";
    }

    public static String getRedPointNumText(int num) {
        // 100 gives "99+" and 99 gives "99"; negative counts print as they are.
        return num > MESSAGE_MAX_COUNT ? "99+" : String.valueOf(num);
    }

    public static String getSdSizeText(Context context, long size) {
        // Uses the sd_ resources, with one decimal as in getDownloadSizeText.
        return size >= 0L ? formatSdFileSize(context, size, true) : "";
    }

    public static String getSizeText(Context context, long size) {
        // Shows two decimals for sizes from 1 up to under 100.
        return size >= 0L ? formatFileSize(context, size, false) : "";
    }

    /**
     * Handles non-negative numbers up to five digits. Six or more digits return "", and so does 0.
     * A two-digit number starting with 1 drops the 一, so 12 gives "十二". A remainder with too few
     * digits gets 零 unless it is 0, so 105 gives "一百零五".
     */
    public static String numberToCH(int num) {
        String str = String.valueOf(num);
        String n2ch = "";
        if (str.length() == 1) {
            n2ch = n2ch + toChineseDigit(num);
            // 0 returns "" here, which is how a zero remainder adds nothing after the higher
            // digits.
            return n2ch;
        } else {
            if (str.length() == 2) {
                // 15 gives "十五" and 20 gives "二十", since the remainder 0 adds nothing. The same
                // rule applies inside recursion, so 110 gives "一百十".
                n2ch = n2ch + (str.substring(0, 1).equals("1") ? "" + "十" : toChineseDigit(num / 10) + "十");
                int mod = num % 10;
                n2ch = n2ch + numberToCH(mod);
            } else if (str.length() == 3) {
                n2ch = n2ch + toChineseDigit(num / 100) + "百";
                int mod = num % 100;
                String length = String.valueOf(mod);
                if (length.length() < 2 && mod != 0) {
                    n2ch = n2ch + "零";
                }

                n2ch = n2ch + numberToCH(mod);
            } else if (str.length() == 4) {
                n2ch = n2ch + toChineseDigit(num / 1000) + "千";
                int mod = num % 1000;
                String modText = String.valueOf(mod);
                // 1050 gives "一千" for the thousands; the remainder 50 has fewer than 3 digits, so
                // 零 goes in and the result is "一千零五十".
                if (modText.length() < 3 && mod != 0) {
                    n2ch = n2ch + "零";
                }

                n2ch = n2ch + numberToCH(mod);
            } else if (str.length() == 5) {
                // The five-digit case writes 萬, not the 万 that formatInteger uses; 10005 gives
                // "一萬零五".
                n2ch = n2ch + toChineseDigit(num / 10000) + "萬";
                int mod = num % 10000;
                String modText = String.valueOf(mod);
                if (modText.length() < 4 && mod != 0) {
                    n2ch = n2ch + "零";
                }

                n2ch = n2ch + numberToCH(mod);
            }

            return n2ch;
        }
    }

    public static String subZeroAndDot(String s) {
        // Trimming runs only when the dot comes after at least one character, so whole numbers
        // such as "100" keep their zeros. "1.500" becomes "1.5" and "2.00" becomes "2", while ".5"
        // is left as is.
        if (s.indexOf(".") > 0) {
            // Because the pattern is anchored at the end, the lazy quantifier still has to take
            // every trailing zero.
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }

        return s;
    }

    public static String toURLEncoded(String paramString) {
        // null and "" both give "".
        if (paramString != null && !paramString.equals("")) {
            try {
                // The bytes come from the default charset and are read back as UTF-8 before
                // encoding.
                String str = new String(paramString.getBytes(), StandardCharsets.UTF_8);
                // URLEncoder writes spaces as + and other reserved characters as %XX UTF-8 bytes,
                // so "a b&c" becomes "a+b%26c".
                str = URLEncoder.encode(str, "UTF-8");
                return str;
            } catch (Exception e) {
                // Any failure while encoding returns "", not the input.
                return "";
            }
        } else {
            return "";
        }
    }
}
