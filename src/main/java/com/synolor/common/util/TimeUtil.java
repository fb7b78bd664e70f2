/*
 * Static helpers that turn timestamps into Chinese display strings and do calendar arithmetic, all
 * in the device's default time zone and measured against the current clock. Inputs come in three
 * units: milliseconds for the Date-based and is* helpers, seconds for getExpiredAtString,
 * getAgoTime and getStartNowTimebyMonth, and seconds as a double for the curriculum and lesson
 * formatters, which multiply by 1000 before use. judgeDate sorts a date into a bucket relative to
 * today, and the chat, assignment and subject formatters switch on that bucket code. isToday,
 * isThisYear and isYesterday choose prefixes elsewhere. No fields are kept; calendars and
 * formatters are created per call.
 */
package com.synolor.common.util;

import android.content.Context;

import com.synolor.common.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * unix is in seconds as a double; multiplying by 1000 keeps fractional seconds as
     * milliseconds. The year prefix is added only when the date is outside the current calendar
     * year, so month 3 day 5 of this year gives 3月5日, while any other year also gets the year and
     * 年 in front.
     */
    public static String getCurriculumDateString(Context context, double unix){
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis((long) (unix * 1000.0d));

        StringBuilder curriculumDateString = new StringBuilder();

        if (!isThisYear(((long) (unix * 1000.0d)))) {
            curriculumDateString.append(calendar.get(Calendar.YEAR));
            curriculumDateString.append("年");
        }
        // Calendar.MONTH is zero-based, so 1 is added for display.
        curriculumDateString.append(calendar.get(Calendar.MONTH) + 1);
        curriculumDateString.append("月");
        curriculumDateString.append(calendar.get(Calendar.DAY_OF_MONTH));
        curriculumDateString.append("日");

        return curriculumDateString.toString();
    }

    /**
     * Gives the same output as the Context overload above.
     */
    public static String getCurriculumDateString(double unix){
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis((long) (unix * 1000.0d));

        StringBuilder curriculumDateString = new StringBuilder();

        if (!isThisYear(((long) (unix * 1000.0d)))) {
            curriculumDateString.append(calendar.get(Calendar.YEAR));
            curriculumDateString.append("年");
        }
        curriculumDateString.append(calendar.get(Calendar.MONTH) + 1);
        curriculumDateString.append("月");
        curriculumDateString.append(calendar.get(Calendar.DAY_OF_MONTH));
        curriculumDateString.append("日");

        return curriculumDateString.toString();
    }



    /**
     * Returns null for negative input; otherwise values below 10 get one leading zero, so 7 gives
     * 07 while 123 stays 123.
     */
    private static String padTwoDigits(long num) {
        if (num >= 0) {
            StringBuilder item = new StringBuilder();
            if (num < 10) {
                item.append("0");
                item.append(num);
            } else {
                item.append(num);
            }
            return item.toString();
        }
        return null;
    }

    /**
     * A new SimpleDateFormat is built per call in the default locale and time zone, so no
     * formatter instance is shared between threads.
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * position is in milliseconds and the fraction of a second is truncated. Example: 3,725,000 ms
     * gives 3725 s, which splits into 1 h, 2 min and 5 s and prints as 01:02:05. Under an hour
     * only mm:ss shows, so 65,000 ms gives 01:05. Locale.US keeps the digits ASCII.
     */
    public static String generateTime(long position) {
        int totalSeconds = (int) (position / 1000.0);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    //获取过去时间的时间戳,秒为单位
    public static long getAgoTime(int day) {
        // Subtracts whole days of 86,400 s from the current time in seconds; day 7 gives now minus
        // 604,800. The multiplication is done in int.
        long nowtime = getNowTime();
        return (nowtime - day * 24 * 60 * 60);
    }

    // 获取作业格式化日期
    public static String getAssignmentFormatDate(Context context, long unix) {
        Date date = new Date(unix);
        int dateDayCheck = judgeDate(date);
        switch (dateDayCheck) {
            case 0:
                if (isSameYear(unix, System.currentTimeMillis())) {
                    return formatDate(new Date(unix), "M月d日");
                } else {
                    return formatDate(new Date(unix), "yyyy年M月d日");
                }
            case 1:
                return "今日任务";
            case 2:
                return "昨日任务";
            case 3:
                return String.format(context.getString(R.string.chat_tomorrow_format), formatDate(date, "HH:mm"));
        }
        // judgeDate returns only 0 to 3, so every result is handled by the switch above.
        return null;
    }

    /**
     * Rounds the current millisecond time down to a 15-minute (900,000 ms) boundary, so every call
     * within one window returns the same string; for example, 1,000,000 ms becomes 900,000.
     */
    public static String getAvatarTimeStamp(){
        final long unixNow = System.currentTimeMillis();
        return String.valueOf(unixNow - unixNow %  (15 * 60 * 1000));
    }

    // 获取聊天时间
    public static String getChatTimeString(Context context, long unix) {
        return getConversationFormatDate(context, new Date(unix));
    }

    /**
     * A null date yields an empty string. Dates older than yesterday, or two or more days ahead,
     * get a full date with the year. Today shows only HH:mm, and yesterday and tomorrow fill their
     * string resources with HH:mm.
     */
    public static String getConversationFormatDate(Context context, Date date) {
        if (date == null) return "";
        int dateDayCheck = judgeDate(date);
        switch (dateDayCheck) {
            case 0:
                return formatDate(date, "yyyy-M-d HH:mm");
            case 1:
                return formatDate(date, "HH:mm");
            case 2:
                return String.format(context.getString(R.string.chat_yesterday_format), formatDate(date, "HH:mm"));
            case 3:
                return String.format(context.getString(R.string.chat_tomorrow_format), formatDate(date, "HH:mm"));
        }
        return null;
    }

    /**
     * Uses the same hh:mm:ss or mm:ss layout as generateTime but takes whole seconds directly; 59
     * gives 00:59 and 3600 gives 01:00:00.
     */
    public static String getCountDownSecString(int totalSeconds) {
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }



    /**
     * Builds the date the same way as getCurriculumDateString, uses 今天 in its place when the
     * timestamp is today, then appends the weekday name and HH:mm, each after a single space.
     */
    public static String getCurriculumTimeString(Context context, double unix) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis((long) (unix * 1000.0d));

        StringBuilder curriculumDateString = new StringBuilder();

        if (!isThisYear(((long) (unix * 1000.0d)))) {
            curriculumDateString.append(calendar.get(Calendar.YEAR));
            curriculumDateString.append("年");
        }
        curriculumDateString.append(calendar.get(Calendar.MONTH) + 1);
        curriculumDateString.append("月");
        curriculumDateString.append(calendar.get(Calendar.DAY_OF_MONTH));
        curriculumDateString.append("日");

        // 周
        int week_day = calendar.get(Calendar.DAY_OF_WEEK);

        StringBuilder curriculumTimeStringBuilder = new StringBuilder();

        if (isToday((long) (unix * 1000.0d))) {
            curriculumTimeStringBuilder.append("今天");
        } else {
            curriculumTimeStringBuilder.append(curriculumDateString);
        }

        // The week_day array is indexed directly by DAY_OF_WEEK, which runs from 1 (Sunday) to 7
        // (Saturday), so the array needs entries at indices 1 through 7.
        curriculumTimeStringBuilder.append(" ").append(context.getResources().getStringArray(R.array.week_day)[week_day]).append(" ");
        curriculumTimeStringBuilder.append(formatDate(calendar.getTime(), "HH:mm"));

        return curriculumTimeStringBuilder.toString();
    }

    /**
     * month is 1-based here. Setting Calendar.MONTH to that value selects the following month,
     * because Calendar months are zero-based, and day 0 rolls back to the last day of the
     * requested month. For month 2 of a non-leap year this lands on March 0, which resolves to 28
     * February and gives 28.
     */
    public static int getDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, 0); //日期设为0，即取上个月的最后一天
        return calendar.get(Calendar.DATE);
    }

    /**
     * expiredAt is in seconds; zero, negative or already-passed values give an empty string.
     */
    public static String getExpiredAtString(long expiredAt) {
        if (expiredAt <= 0) return "";

        final long now = System.currentTimeMillis() / 1000;
        final long diff = expiredAt - now;

        if (diff <= 0) {
            return "";
        }
        else if (diff > 0 && diff <= 60 * 60) {
            // Partial minutes round up, so 90 s left shows 2分钟. Anything above 3540 s rounds up to
            // 60 and is shown as one hour instead.
            int min = (int) Math.ceil(diff / 60D);
            return min == 60 ? "还剩1小时 截止提交" : "还剩 " + min + "分钟 截止提交";
        }
        else if (diff > 60 * 60 && diff <= 24 * 60 * 60) {
            // Shows whole hours, rounded down, so 7199 s left shows 1小时.
            return "还剩 " + (diff / 60 / 60) + "小时 截止提交";
        }
        else {
            // Beyond 24 hours the absolute deadline is shown; judgeDailyTime expects milliseconds,
            // hence the conversion.
            String stringDaily = judgeDailyTime(expiredAt *1000L);
            return stringDaily + " 截止提交";
        }
    }

    // 获取课程时间字符串
    public static String getLessonTimeString(Context context, double beginAt, double endAt) {
        // beginAt and endAt are seconds as doubles. The output is month and day, the weekday name,
        // two spaces, then the start and end clock times. The year is never shown, and the date
        // comes from beginAt only.
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis((long) (beginAt * 1000.0d));

        StringBuilder curriculumTimeStringBuilder = new StringBuilder();

        curriculumTimeStringBuilder.append(calendar.get(Calendar.MONTH) + 1);
        curriculumTimeStringBuilder.append("月");
        curriculumTimeStringBuilder.append(calendar.get(Calendar.DAY_OF_MONTH));
        curriculumTimeStringBuilder.append("日");
        curriculumTimeStringBuilder.append(" ");

        // 周
        int week_day = calendar.get(Calendar.DAY_OF_WEEK);
        // Indexed by DAY_OF_WEEK (1 to 7), as in getCurriculumTimeString.
        curriculumTimeStringBuilder.append(context.getResources().getStringArray(R.array.week_day)[week_day]).append("  ");

        curriculumTimeStringBuilder.append(formatDate(new Date((long) (beginAt * 1000.0d)), "HH:mm"));
        curriculumTimeStringBuilder.append(" - ");
        curriculumTimeStringBuilder.append(formatDate(new Date((long) (endAt * 1000.0d)), "HH:mm"));


        return curriculumTimeStringBuilder.toString();
    }

    // 获取直播起始日期
    public static String getLiveStartTime(long unix) {
        // unix is in milliseconds; the year appears only when it differs from the current year.
        if (isThisYear(unix)) {
            return formatDate(new Date(unix), "M月d日 HH:mm");
        } else {
            return formatDate(new Date(unix), "yyyy年M月d日 HH:mm");
        }
    }

    public static String getMinSecString(int totalSeconds) {
        // Minutes are not capped at 59, so 3725 s gives 62:05.
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /*
     * 传递过来  --之前X个月
     *
     * */
    public static int getMonthAgoMonthNum(int months) {

        // Works on a running month count (year × 12 + month), so subtracting more months than have
        // passed this year borrows from earlier years. Example for year 10, month 3 and months 5:
        // 3 + 120 − 5 = 118, and 118 % 12 = 10, which is October. A remainder of 0 stands for
        // December.
        int nowMonthNum = getNowMonthNum();
        int monthNum = (nowMonthNum + (12 * getNowYearNum()) - months) % 12;

        if (monthNum == 0) {
            monthNum = 12;
        }

        return monthNum;
    }

    /**
     * Uses the same running count as getMonthAgoMonthNum. For year 10, month 3 and months 5, the
     * count is 118 and 118 / 12 = 9. For months 3 the count is 120, an exact multiple of 12 that
     * means December of the year before, so 120 / 12 − 1 = 9.
     */
    public static int getMonthAgoYearNum(int months) {

        int nowMonthNum = getNowMonthNum();
        int monthNum = (nowMonthNum + (12 * getNowYearNum()) - months);

        if (monthNum%12 == 0) {
            monthNum = monthNum/12-1;
        } else {
            monthNum = monthNum/12;
        }

        return monthNum;
    }

    /**
     * Compares startAt with the reference time unix rather than the current clock; both are in
     * milliseconds. The same day gives the today resource plus HH:mm, the same year drops the
     * year, and otherwise the full date is shown.
     */
    public static String getMsgLessonStartTimeString(Context context, long startAt, long unix) {
        if(isSameDay(startAt, unix)) {
            return context.getString(R.string.today) + " " + formatDate(new Date(startAt), "HH:mm");
        } else if (isSameYear(startAt, unix)) {
            return formatDate(new Date(startAt), "MM-dd HH:mm");
        } else {
            return formatDate(new Date(startAt), "yyyy-MM-dd HH:mm");
        }
    }

    //获取当前日
    public static int getNowDayhNum() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    //获取当前月份
    public static int getNowMonthNum() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH) + 1;
    }

    //获取当前时间的时间戳,秒为单位
    public static long getNowTime() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        long time = date.getTime();
        return time / 1000;
    }

    //获取当前年份
    public static int getNowYearNum() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Always includes the year, unlike getCurriculumDateString; unix is in seconds as a double.
     */
    public static String getOOGFFADateString(double unix) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis((long) (unix * 1000.0d));

        StringBuilder curriculumDateString = new StringBuilder();

        curriculumDateString.append(calendar.get(Calendar.YEAR));
        curriculumDateString.append("年");
        curriculumDateString.append(calendar.get(Calendar.MONTH) + 1);
        curriculumDateString.append("月");
        curriculumDateString.append(calendar.get(Calendar.DAY_OF_MONTH));
        curriculumDateString.append("日");

        return curriculumDateString.toString();
    }

    // 获取课程起止时间
    public static String getOOKTFKCourseTimeString(double beginAt, double endAt) {
        // The date part follows the curriculum rule, with the year shown only outside the current
        // year, and comes from beginAt only.
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis((long) (beginAt * 1000.0d));

        StringBuilder curriculumTimeStringBuilder = new StringBuilder();

        if (!isThisYear(((long) (beginAt * 1000.0d)))) {
            curriculumTimeStringBuilder.append(calendar.get(Calendar.YEAR));
            curriculumTimeStringBuilder.append("年");
        }
        curriculumTimeStringBuilder.append(calendar.get(Calendar.MONTH) + 1);
        curriculumTimeStringBuilder.append("月");
        curriculumTimeStringBuilder.append(calendar.get(Calendar.DAY_OF_MONTH));
        curriculumTimeStringBuilder.append("日 ");

        // Together with the space after 日 this leaves two spaces before the HH:mm - HH:mm range.
        curriculumTimeStringBuilder.append(" ");


        curriculumTimeStringBuilder.append(formatDate(new Date((long) (beginAt * 1000.0d)), "HH:mm"));
        curriculumTimeStringBuilder.append(" - ");
        curriculumTimeStringBuilder.append(formatDate(new Date((long) (endAt * 1000.0d)), "HH:mm"));

        return curriculumTimeStringBuilder.toString();
    }

    // 获取下次课程时间
    public static String getOONextLessonTimeString(Context context, double beginAt, double endAt) {

        // Today is written as 今天 in place of the date. Other days get the date, with a year only
        // when outside the current year. The weekday name is looked up by DAY_OF_WEEK in both
        // cases.
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis((long) (beginAt * 1000.0d));

        StringBuilder curriculumTimeStringBuilder = new StringBuilder();

        // 周
        int week_day = calendar.get(Calendar.DAY_OF_WEEK);

        if (isToday((long) (beginAt * 1000.0d))) {
            curriculumTimeStringBuilder.append("今天  ");
        } else {
            if (!isThisYear(((long) (beginAt * 1000.0d)))) {
                curriculumTimeStringBuilder.append(calendar.get(Calendar.YEAR));
                curriculumTimeStringBuilder.append("年");
            }
            curriculumTimeStringBuilder.append(calendar.get(Calendar.MONTH) + 1);
            curriculumTimeStringBuilder.append("月");
            curriculumTimeStringBuilder.append(calendar.get(Calendar.DAY_OF_MONTH));
            curriculumTimeStringBuilder.append("日 ");
        }

        curriculumTimeStringBuilder.append(context.getResources().getStringArray(R.array.week_day)[week_day]).append("  ");


        curriculumTimeStringBuilder.append(formatDate(new Date((long) (beginAt * 1000.0d)), "HH:mm"));
        curriculumTimeStringBuilder.append(" - ");
        curriculumTimeStringBuilder.append(formatDate(new Date((long) (endAt * 1000.0d)), "HH:mm"));

        return curriculumTimeStringBuilder.toString();
    }

    // 获取起止时间字符串
    public static String getStartAndEndFormatDate(long start, long end) {
        // start and end are in milliseconds; only clock times are shown, so a range that crosses
        // midnight carries no date.
        String startTime = formatDate(new Date(start), "HH:mm");
        String endTime = formatDate(new Date(end), "HH:mm");

        return startTime + " - " + endTime;
    }

    //根据年月获取-->对应的转为秒的时间戳 区间【start ,end】
    public static long[] getStartNowTimebyMonth(int year, int month) {

        // Returns {start, end} in seconds. If parsing fails, the exception is only printed and any
        // unfilled entries stay 0.
        long[] time = new long[2];

        try {
            String monthStrStart = "";
            String monthStrEnd = "";

            SimpleDateFormat mySimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            //开始月份
            if (month < 10) {
                // Single-digit months are zero-padded to match yyyy-MM-dd; parsing gives local
                // midnight of the 1st.
                monthStrStart = year + "-" + "0" + month + "-" + "01";
            } else {
                monthStrStart = year + "-" + month + "-" + "01";
            }
            long startTime = mySimpleDateFormat.parse(monthStrStart).getTime() / 1000L;
            time[0] = startTime;

            //结束-获取系统当前月
            if (getNowYearNum() == year && getNowMonthNum() == month) {
                // For the current month the range ends at the present moment.
                time[1] = getNowTime();
            } else {//历史时间，取得当月最后一天作为结束日期
                // month is 1-based, which is what getDayOfMonth expects.
                int day = getDayOfMonth(year, month);

                if (month < 10) {
                    monthStrEnd = year + "-" + "0" + month + (day < 10 ? "-" + "0" + day : "-" + day);
                } else {
                    monthStrEnd = year + "-" + month + (day < 10 ? "-" + "0" + day : "-" + day);
                }
                //结束日期取当天结束，多加一天
                long endTime = mySimpleDateFormat.parse(monthStrEnd).getTime() / 1000L + 24 * 60 * 60;
                // The added 86,400 s moves the end from midnight of the last day to midnight of
                // the next month's first day, so the range covers the whole last day. For month 2
                // of a non-leap year, the end is the parsed 28th plus 86,400.
                time[1] = endTime;
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * unix is in milliseconds. This works like getAssignmentFormatDate, but every case includes
     * HH:mm. Today, yesterday and tomorrow use their string resources, and other days show the
     * date, with a year only outside the current year.
     */
    public static String getSubjectMsgFormatDate(Context context, long unix) {
        Date date = new Date(unix);
        int dateDayCheck = judgeDate(date);
        switch (dateDayCheck) {
            case 0:
                if (isSameYear(unix, System.currentTimeMillis())) {
                    return formatDate(new Date(unix), "M月d日 HH:mm");
                } else {
                    return formatDate(new Date(unix), "yyyy年M月d日 HH:mm");
                }
            case 1:
                return String.format(context.getString(R.string.chat_today_format), formatDate(date, "HH:mm"));
            case 2:
                return String.format(context.getString(R.string.chat_yesterday_format), formatDate(date, "HH:mm"));
            case 3:
                return String.format(context.getString(R.string.chat_tomorrow_format), formatDate(date, "HH:mm"));
        }
        return null;
    }

    /**
     * time is in seconds; a negative value gives null. Hours appear only when non-zero and are not
     * capped, so 3725 gives 01:02:05 and 125 gives 02:05.
     */
    public static String getTimeBetweenFromLong(long time){

        if(time<0)
            return null;

        long hour = time/3600;
        long minute = ((time%3600)/60);
        long second = (time%60);

        StringBuilder builder = new StringBuilder();

        if(hour != 0){
            builder.append(padTwoDigits(hour));
            builder.append(":");
        }

        builder.append(padTwoDigits(minute));
        builder.append(":");
        builder.append(padTwoDigits(second));

        return builder.toString();
    }

    /**
     * time is in seconds and leftover seconds are dropped. Hours appear only when non-zero, so
     * 3725 gives 1, the hour resource, 2 and the minute resource, while 59 gives 0 minutes.
     */
    public static String getTimeStringFromLong(Context context, long time){

        if(time<0)
            return null;

        long hour = time/3600;
        long minute = ((time%3600)/60);

        StringBuilder builder = new StringBuilder();

        if(hour != 0){
            builder.append(hour);
            builder.append(context.getString(R.string.hour));
        }

        builder.append(minute);
        builder.append(context.getString(R.string.minute));

        return builder.toString();
    }

    /**
     * time is in milliseconds. The checks run in order: today, yesterday, this year, then other
     * years. Each label is followed by a space and the weekday from judgeWeek.
     */
    public static String getWrongTitleDateString(long time) {
        StringBuilder wrongTitleAtStringBuilder = new StringBuilder();

        if (isToday(time)) {
            wrongTitleAtStringBuilder.append("今天").append(" ") ;
            wrongTitleAtStringBuilder.append(judgeWeek(time)) ;

            return wrongTitleAtStringBuilder.toString();

        } else if (isYesterday(time)) {
            wrongTitleAtStringBuilder.append("昨天");
            wrongTitleAtStringBuilder.append(" ") ;
            wrongTitleAtStringBuilder.append(judgeWeek(time)) ;

            return wrongTitleAtStringBuilder.toString();

        } else if (isThisYear(time)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);

            StringBuilder curriculumDateString = new StringBuilder();

            curriculumDateString.append(calendar.get(Calendar.MONTH) + 1);
            curriculumDateString.append("月");
            curriculumDateString.append(calendar.get(Calendar.DAY_OF_MONTH));
            curriculumDateString.append("日");
            curriculumDateString.append(" ") ;
            curriculumDateString.append(judgeWeek(time)) ;

            return curriculumDateString.toString();
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);

            StringBuilder curriculumDateString = new StringBuilder();

            curriculumDateString.append(calendar.get(Calendar.YEAR));
            curriculumDateString.append("年");
            curriculumDateString.append(calendar.get(Calendar.MONTH) + 1);
            curriculumDateString.append("月");
            curriculumDateString.append(calendar.get(Calendar.DAY_OF_MONTH));
            curriculumDateString.append("日");
            curriculumDateString.append(" ") ;
            curriculumDateString.append(judgeWeek(time)) ;

            return curriculumDateString.toString();
        }
    }

    //获取两个时间间隔天数
    public static int intervalDay(long start, long end) {
        // Both ends are truncated to local midnight before whole days are subtracted, so 23:59 and
        // 00:01 of the next day count as 1. A negative result means end is earlier than start.
        Calendar instance1 = Calendar.getInstance();
        instance1.setTimeInMillis(start);

        instance1.set(Calendar.HOUR_OF_DAY, 0);
        instance1.set(Calendar.MINUTE, 0);
        instance1.set(Calendar.SECOND, 0);
        instance1.set(Calendar.MILLISECOND, 0);

        Calendar instance2 = Calendar.getInstance();
        instance2.setTimeInMillis(end);
        instance2.set(Calendar.HOUR_OF_DAY, 0);
        instance2.set(Calendar.MINUTE, 0);
        instance2.set(Calendar.SECOND, 0);
        instance2.set(Calendar.MILLISECOND, 0);

        long interval = instance2.getTimeInMillis() / 1000 / 60 / 60 / 24 - instance1.getTimeInMillis() / 1000 / 60 / 60 / 24;
        return (int) interval;
    }

    /*
     * 两个时间戳-判断是否同一天
     * */
    public static boolean isSameDay(long time1, long time2) {
        boolean isSameDay = false;

        // Year, month and day are read in the default time zone, so for timestamps near midnight
        // the result depends on the device zone.
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);

        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);

        // 判断年，月，日是否相同
        if ((c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR))
                && (c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH))
                && (c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH))) {
            isSameDay = true;
        }
        return isSameDay;
    }

    /*
     * 两个时间戳-判断年份是否相同
     * */
    public static boolean isSameYear(long startAt, long unix) {
        boolean isSameYear = false;

        // Only the calendar year is compared; every call in this class passes milliseconds for
        // both arguments.
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(startAt);

        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(unix);

        if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) {
            isSameYear = true;
        }
        return isSameYear;
    }

    /**
     * 判断是否显示时间
     *
     * @param unix    时间戳(毫秒)
     * @param lastMsg 时间戳(毫秒)
     * @return boolean 聊天显示时间,否则不显示。
     */
    public static boolean isShowChatTime(long unix, long lastMsg) {
        // Messages in the same judgeDate bucket show a time only when more than 60 s apart, while
        // crossing buckets (for example, yesterday to today) always shows one. Bucket 0 holds both
        // older and far-future dates, so two old messages also follow the 60 s rule.
        if (judgeDate(new Date(unix)) == judgeDate(new Date(lastMsg))) {
            return (unix - lastMsg) > (60L * 1000L);
        } else {
            return true;
        }
    }

    public static boolean isThisYear(long unix) {
        // Compares with the year of the current clock in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(unix);

        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(System.currentTimeMillis());

        return calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR);
    }

    public static boolean isToday(long unix) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(unix);

        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(System.currentTimeMillis());

        return calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == nowCalendar.get(Calendar.DAY_OF_MONTH);
    }

    // 时间戳判断是否为昨天
    public static boolean isYesterday(long unix) {
        // A time counts as yesterday only when it is strictly after yesterday's midnight and
        // strictly before today's midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(unix);

        Calendar todatTime = Calendar.getInstance();
        todatTime.set(Calendar.HOUR_OF_DAY, 0);
        todatTime.set(Calendar.MINUTE, 0);
        todatTime.set(Calendar.SECOND, 0);
        todatTime.set(Calendar.MILLISECOND, 0);

        Calendar yesterdayTime = Calendar.getInstance();
        yesterdayTime.add(Calendar.DAY_OF_MONTH, -1);
        yesterdayTime.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayTime.set(Calendar.MINUTE, 0);
        yesterdayTime.set(Calendar.SECOND, 0);
        yesterdayTime.set(Calendar.MILLISECOND, 0);


        return calendar.after(yesterdayTime) && calendar.before(todatTime);
    }

    // 获取时间
    public static String judgeDailyDay(long unix) {
        // Labels today, yesterday or tomorrow by strict comparisons against the surrounding
        // midnights. Anything else gets a month-day date, with the year only outside the current
        // year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(unix);

        Calendar todatTime = Calendar.getInstance();
        todatTime.set(Calendar.HOUR_OF_DAY, 0);
        todatTime.set(Calendar.MINUTE, 0);
        todatTime.set(Calendar.SECOND, 0);
        todatTime.set(Calendar.MILLISECOND, 0);

        Calendar yesterdayTime = Calendar.getInstance();
        yesterdayTime.add(Calendar.DAY_OF_MONTH, -1);
        yesterdayTime.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayTime.set(Calendar.MINUTE, 0);
        yesterdayTime.set(Calendar.SECOND, 0);
        yesterdayTime.set(Calendar.MILLISECOND, 0);

        Calendar tomorrowTime = Calendar.getInstance();
        tomorrowTime.add(Calendar.DAY_OF_MONTH, 1);
        tomorrowTime.set(Calendar.HOUR_OF_DAY, 0);
        tomorrowTime.set(Calendar.MINUTE, 0);
        tomorrowTime.set(Calendar.SECOND, 0);
        tomorrowTime.set(Calendar.MILLISECOND, 0);

        Calendar afterTomorrowTime = Calendar.getInstance();
        afterTomorrowTime.add(Calendar.DAY_OF_MONTH, 2);
        afterTomorrowTime.set(Calendar.HOUR_OF_DAY, 0);
        afterTomorrowTime.set(Calendar.MINUTE, 0);
        afterTomorrowTime.set(Calendar.SECOND, 0);
        afterTomorrowTime.set(Calendar.MILLISECOND, 0);

        if (calendar.after(todatTime) && calendar.before(tomorrowTime)) {
            return "今天";
        } else if (calendar.after(yesterdayTime) && calendar.before(todatTime)) {
            return "昨天";
        } else if (calendar.after(tomorrowTime) && calendar.before(afterTomorrowTime)) {
            return "明天";
        } else {
            if(todatTime.get(Calendar.YEAR) == calendar. get(Calendar.YEAR)){
                //今年月日
                return formatDate(new Date(unix), "M月d日");
            }else{
                //其它年月日
                return formatDate(new Date(unix), "yyyy年M月d日");
            }

        }
    }

    //根据时间戳-判断精确到分
    public static String judgeDailyTime(long unix) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(unix);

        Calendar todatTime = Calendar.getInstance();
        todatTime.set(Calendar.HOUR_OF_DAY, 0);
        todatTime.set(Calendar.MINUTE, 0);
        todatTime.set(Calendar.SECOND, 0);
        todatTime.set(Calendar.MILLISECOND, 0);


        // Current-year dates use zero-padded MM月dd日, and other years use unpadded M and d with the
        // year. There is no space before the time.
        if(todatTime.get(Calendar.YEAR) == calendar. get(Calendar.YEAR)){
            //今年月日
            return formatDate(new Date(unix), "MM月dd日HH:mm");
        }else{
            //其它年月日
            return formatDate(new Date(unix), "yyyy年M月d日HH:mm");
        }
    }

    // 时间戳判断日期
    public static int judgeDate(Date date) {
        // Return codes are 2 for yesterday, 1 for today, 3 for tomorrow, and 0 for anything before
        // yesterday or from the day after tomorrow on. The before checks run from the earliest
        // boundary up, so each branch needs only an upper bound.
        Calendar todayTime = Calendar.getInstance();
        todayTime.set(Calendar.HOUR_OF_DAY, 0);
        todayTime.set(Calendar.MINUTE, 0);
        todayTime.set(Calendar.SECOND, 0);
        todayTime.set(Calendar.MILLISECOND, 0);

        Calendar yesterdayTime = Calendar.getInstance();
        yesterdayTime.add(Calendar.DAY_OF_MONTH, -1);
        yesterdayTime.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayTime.set(Calendar.MINUTE, 0);
        yesterdayTime.set(Calendar.SECOND, 0);
        yesterdayTime.set(Calendar.MILLISECOND, 0);

        Calendar tomorrowTime = Calendar.getInstance();
        tomorrowTime.add(Calendar.DAY_OF_MONTH, 1);
        tomorrowTime.set(Calendar.HOUR_OF_DAY, 0);
        tomorrowTime.set(Calendar.MINUTE, 0);
        tomorrowTime.set(Calendar.SECOND, 0);
        tomorrowTime.set(Calendar.MILLISECOND, 0);

        Calendar afterTomorrowTime = Calendar.getInstance();
        afterTomorrowTime.add(Calendar.DAY_OF_MONTH, 2);
        afterTomorrowTime.set(Calendar.HOUR_OF_DAY, 0);
        afterTomorrowTime.set(Calendar.MINUTE, 0);
        afterTomorrowTime.set(Calendar.SECOND, 0);
        afterTomorrowTime.set(Calendar.MILLISECOND, 0);

        Calendar judgeTime = Calendar.getInstance();
        judgeTime.setTime(date);

        if (judgeTime.before(yesterdayTime)) {
            return 0;
        } else if (judgeTime.before(todayTime)) {
            return 2;
        } else if (judgeTime.before(tomorrowTime)) {
            return 1;
        } else if (judgeTime.before(afterTomorrowTime)) {
            return 3;
        }
        return 0;
    }

    public static String judgeWeek(long unix) {
        String weekRoot[] = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
        int w = 0;
        Calendar todayTime = Calendar.getInstance();
        todayTime.setTimeInMillis(unix);


        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weekRoot
        // starting at 星期日.
        w = todayTime.get(Calendar.DAY_OF_WEEK) - 1 ;
        if (w<0){w = 0;}

        return weekRoot[w];
    }

    public static double seconds2Minute(int seconds) {
        // Rounds half up to one decimal place: 90 gives 1.5 and 100 gives 1.7.
        BigDecimal minute = BigDecimal.valueOf(seconds).divide(BigDecimal.valueOf(60), 1, RoundingMode.HALF_UP);
        return minute.doubleValue();
    }

    public static double seconds2day(int seconds) {
        // Uses 86,400 s per day, so 129,600 gives 1.5.
        BigDecimal day = BigDecimal.valueOf(seconds).divide(BigDecimal.valueOf(24 * 60 * 60), 1, RoundingMode.HALF_UP);
        return day.doubleValue();
    }

    public static double seconds2hour(int seconds) {
        // Uses 3,600 s per hour, so 5,400 gives 1.5 and 4,000 gives 1.1.
        BigDecimal hour = BigDecimal.valueOf(seconds).divide(BigDecimal.valueOf(60 * 60), 1, RoundingMode.HALF_UP);
        return hour.doubleValue();
    }

    public static String toTimeFormatString(long time) {
        // Produces 14 digits with no separators: four for the year, then two each for month, day,
        // hour (24-hour), minute and second, in local time.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(new Date(time));
    }
}
