/*
 * Orders IndexItem rows by their trimmed names, one character position at a time, comparing the
 * lowercase pinyin of each character; a null name counts as empty.
 */
package com.jalvotra.insurance.widget.index;

import java.util.Comparator;

class PinyinComparator<T extends IndexData> implements Comparator {

    /**
     * Walks both strings in step until their converted characters differ or both run out. Example:
     * "ab" against "a" matches at 0, then compares "b" with "" and returns a positive value, so
     * the shorter name sorts first; two equal names end on "" against "" and return 0.
     */
    private int compareStrings(String str1, String str2) {
        int i = 0;
        while (true) {
            String letter1 = letterAt(str1, i);
            String letter2 = letterAt(str2, i);
            if (letter1.equals(letter2) && !letter1.equals("")) {
                i++;
            } else {
                return letter1.compareTo(letter2);
            }
        }
    }

    /**
     * For a tagged name only the part after the second '#' is compared, and a position past its
     * end yields "".
     */
    private String letterAt(String str, int index) {
        String tempStr = str;
        if (PinyinUtil.isPinyinTagged(str)) {
            tempStr = PinyinUtil.pinyinOf(str);
        }
        if (tempStr.length() < index + 1) {
            return "";
        }
        return PinyinUtil.toPinyin(tempStr.substring(index, index + 1));
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareItems((IndexItem<T>) o1, (IndexItem<T>) o2);
    }

    public int compareItems(IndexItem<T> indexItem1, IndexItem<T> indexItem2) {
        String name1 = indexItem1.getName();
        String name2 = indexItem2.getName();
        if (null == name1) {
            name1 = "";
        }
        if (null == name2) {
            name2 = "";
        }
        return compareStrings(name1.trim(), name2.trim());
    }
}
