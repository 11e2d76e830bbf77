/*
 * String helpers for names written as #letters#text, and for turning Chinese characters into
 * lowercase pinyin through the pinyinhelper library, with syllables joined by no separator.
 */
package com.jalvotra.insurance.widget.index;

import java.util.regex.Pattern;

public class PinyinUtil {

    static boolean isPinyinTagged(String str) {
        return Pattern.matches("^#[a-zA-Z]+#.+", str);
    }

    public static String toPinyin(String str) {
        if (str == null) {
            return "";
        }
        return com.github.promeg.pinyinhelper.Pinyin.toPinyin(str, "").toLowerCase();
    }

    static String pinyinOf(String str) {
        // Splitting "#ab#text" gives "", "ab", "text", so index 2 is the text; a '#' inside the
        // text cuts it short at that point.
        return str.split("#")[2];
    }

    static String letterTag(String str) {
        return str.split("#")[1];
    }

    static boolean startsWithLetter(String str) {
        return Pattern.matches("^[a-zA-Z].*+", str);
    }

    /**
     * Throws for strings shorter than two characters.
     */
    static String secondChar(String str) {
        return str.substring(1, 2);
    }
}
