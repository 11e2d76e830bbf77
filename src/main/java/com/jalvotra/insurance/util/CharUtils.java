/*
 * Regex checks for phone numbers, digit codes and Chinese text; each returns false for null
 * instead of throwing.
 */
package com.jalvotra.insurance.util;

import java.util.regex.Pattern;

/**
 * Job：字符校验工具类
 */
public class CharUtils {

    public static boolean isMobileNumber(String str) {
        // Eleven digits: a 1, then 3 to 9, then nine more digits; a second digit of 2 fails.
        return str != null && Pattern.matches("^1[3-9]\\d{9}$", str);
    }

    public static boolean isValidPhone(String str) {
        // Also accepts a landline: 0, two or three more digits, an optional dash, then seven or
        // eight digits.
        return isMobileNumber(str) || str != null && Pattern.matches("^0\\d{2,3}-?\\d{7,8}$", str);
    }

    public static boolean isValidCode(String str) {
        return isNumeric(str);
    }

    public static boolean isNumeric(String str) {
        return str != null && Pattern.matches("^\\d+$", str);
    }

    /**
     * 全部为汉字时返回 true
     */
    public static boolean isChinese(String str) {
        return str != null && Pattern.matches("^[\\u4e00-\\u9fa5]+$", str);
    }
}
