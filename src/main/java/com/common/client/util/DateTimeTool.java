/*
 * Parses the server date formats and turns a Date into relative Chinese text, with absolute dates
 * as the fallback.
 */
package com.common.client.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeTool {

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static Date parseDate(String time) throws ParseException {
        // A new SimpleDateFormat per call, since the class is not thread-safe. Unlike parseBirth,
        // a bad string throws ParseException to the caller.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
    }

    /**
     * 生日 "yyyy-MM-dd"，无法解析时返回null
     */
    public static Date parseBirth(String birthday) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 友好时间：刚刚、N分钟前、N小时前、N天前，超过一个月显示日期
     */
    public static String formatFriendly(Date date) {
        if (date == null) {
            return "";
        }
        // A date in the future gives a negative diff and so falls into the just-now branch.
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L, hour = 60 * minute, day = 24 * hour;
        // Integer division truncates: a diff of 5,400,000 ms (90 minutes) is not under one hour,
        // is under one day, and 5,400,000 / 3,600,000 = 1 gives 1小时前.
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        }
        // From 30 days back onward, the plain date is shown instead of a count.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
