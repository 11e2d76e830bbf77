/*
 * Formats and parses dates with fixed patterns in the China locale; a new SimpleDateFormat per
 * call means no instance of that non-thread-safe class is shared.
 */
package com.jalvotra.insurance.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Job：日期格式化工具类，日期 yyyy-MM-dd，时间 yyyy-MM-dd HH:mm
 */
public class DateUtil {

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Unparseable or null text is logged and gives 0, the same value as the epoch instant itself.
     */
    private static long parse(String pattern, String text) {
        try {
            // Parsing is lenient and reads from the start, so month 13 rolls into the next year
            // and trailing text after the pattern is ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            DebugLog.error("日期格式错误: " + text);
            return 0;
        }
    }

    public static String formatDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static long parseDate(String text) {
        return parse("yyyy-MM-dd", text);
    }

    public static String formatDateTime(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    public static long parseDateTime(String text) {
        return parse("yyyy-MM-dd HH:mm", text);
    }

    public static String formatHour(Date date) {
        // Two-digit 24-hour value, e.g. 9 p.m. gives 21.
        return format("HH", date);
    }

    public static String formatMinute(Date date) {
        return format("mm", date);
    }
}
