/*
 * Static date helpers built on Calendar and SimpleDateFormat in the device's default time zone.
 * Month arguments are zero-based, following Calendar. getMonthDays supplies month lengths,
 * including the leap-year rule, and getNextDay uses them to clamp a day. The yyyy-MM-dd formatters
 * produce today's date and a window of 30 days on either side of it.
 */
package com.synolor.xinghuoxue.control.english.util;

import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public  static String getToday() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(calendar.getTime());

    }
    /**
     * Returns (date 30 days ago, date 30 days ahead), both formatted as yyyy-MM-dd. The println
     * calls only echo the three dates to stdout.
     */
    public static Pair<String, String> getOneMonthBeforeAndAfterDay() {
        // 获取今天的日期
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        System.out.println("当前日期：" + formatter.format(date));

        // 获取今天的前30天
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -30);
        Date beforeOneMonth = calendar.getTime();
        System.out.println("前30天的日期：" + formatter.format(beforeOneMonth));

        // 获取今天的后30天
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 30);
        Date afterOneMonth = calendar.getTime();
        System.out.println("后30天的日期：" + formatter.format(afterOneMonth));

        return new Pair<>(formatter.format(beforeOneMonth), formatter.format(afterOneMonth));
    }

    public static  String formateDate(Date date, String timeFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        return sdf.format(date);
    }

    /**
     * Maps 0..6 to Sunday..Saturday, and any other index to "". Calendar.DAY_OF_WEEK runs 1..7
     * with Sunday as 1, so getFirstDayWeek's result needs 1 subtracted before it is passed here.
     */
    public static String getWeekName(int index){
        String weekName = "";
        switch (index){
            case 0:
                weekName = "周日";
                break;
            case 1:
                weekName = "周一";
                break;
            case 2:
                weekName = "周二";
                break;
            case 3:
                weekName = "周三";
                break;
            case 4:
                weekName = "周四";
                break;
            case 5:
                weekName = "周五";
                break;
            case 6:
                weekName = "周六";
                break;

        }

        return weekName;
    }

    /**
     * Takes a zero-based month and returns Calendar's DAY_OF_WEEK (1 = Sunday … 7 = Saturday) for
     * the first day of that month.
     */
    public  static int getFirstDayWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year,
                month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);

    }

    /**
     * Returns day unchanged when it lies within the month, and 1 otherwise. Example: year 2023,
     * month 1 (February) has 28 days, so day 29 becomes 1, and so does day 0.
     */
    public  static int getNextDay(int year, int month,int day) {
        //判断day是否符合要求
        day = day>getMonthDays(year, month)||day<=0?1:day;
        return day;

    }

    /**
     * Converts the zero-based month with +1 before the switch. A month outside 0..11 leaves day at
     * -1.
     */
    public  static int getMonthDays(int year, int month) {
        int day = -1;
        switch (month + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            case 2:
                //判断平年还是闰年
                day = 28;
                // Gregorian rule: 1900 is divisible by 100 but not by 400, so it has 28 days,
                // while 2000 is divisible by 400, so it has 29.
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    day = 29;
                }
                break;
        }
        return day;
    }




}
