/*
 * Converts yyyy-MM-dd HH:mm text to epoch milliseconds, with 0 on failure.
 */
package com.jalvotra.insurance.util;

/**
 * Job：日期转换，与 DateUtil.parseDateTime 相同
 */
public class DateUtils {

    public static long toMillis(String dateTime) {
        return DateUtil.parseDateTime(dateTime);
    }
}
