/*
 * Null-tolerant emptiness checks and digit extraction.
 */
package com.jalvotra.insurance.util;

/**
 * Job：字符串工具类
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        // Unlike isEmpty, whitespace-only text such as "  " counts as blank.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 取出文字中的数字，如 "提前12天提醒" 得到 "12"
     */
    public static String extractNumber(String str) {
        // All digits are joined, so "1a2b3" gives "123".
        return str == null ? "" : str.replaceAll("[^0-9]", "");
    }

    public static String extractDigits(String str) {
        return extractNumber(str);
    }
}
