/*
 * Turns a one- or two-digit day number, given as characters, into its Chinese lunar reading by
 * joining entries of the prefix and digit tables, and offers an array-grouping helper and a string
 * check. The tables are read by index, so their order fixes the output.
 */
package lunar;

import java.lang.reflect.Array;

public abstract class ChineseDayFormatter {

    // 日期十位的前缀及月份用字
    public final static String[] tensPrefixes = {
            "初", "十", "廿", "卅", "正",
            "腊", "冬", "闰"
    };

    // 中文数字 零 到 十
    public final static String[] digitChars = {
            "零", "一", "二", "三", "四",
            "五", "六", "七", "八", "九",
            "十"
    };

    /**
     * 将一位或两位的日期数字转为农历日期读法
     */
    public static String toChineseDay(char[] ch) {
        String formatDate = "";

        // A single digit gives 初 plus its numeral, e.g. {'5'} gives 初五; '0' or a non-digit leaves
        // the result empty.
        if (ch.length == 1) { //个位数共九种类
            for (int i = 1; i < 10; i++) {
                if (ch[0] == String.valueOf(i).charAt(0)) {
                    formatDate = (tensPrefixes[0] + digitChars[i]);
                }
            }
        } else if (ch[0] == '1') { //十位为1
            if (ch[1] == '0') { //个位为0
                // {'1','0'} reads 初十, while {'1','3'} in the branch below reads 十三.
                formatDate = tensPrefixes[0] + tensPrefixes[1];
            } else {
                for (int i = 1; i < 10; i++) {
                    if (ch[1] == String.valueOf(i).charAt(0)) {
                        formatDate = tensPrefixes[1] + digitChars[i];
                    }
                }
            }
        } else if (ch[0] == '2') {
            if (ch[1] == '0') {
                // Twenty is 二十, but 21 to 29 use 廿, e.g. {'2','4'} gives 廿四.
                formatDate = digitChars[2] + tensPrefixes[1];
            } else {
                for (int i = 1; i < 10; i++) {
                    if (ch[1] == String.valueOf(i).charAt(0)) {
                        formatDate = tensPrefixes[2] + digitChars[i];
                    }
                }
            }
        } else {
            // Any first digit other than 1 or 2 lands here and is read as thirty: {'3','0'} gives
            // 三十 and {'3','1'} gives 卅一.
            if (ch[1] == '0') {
                formatDate = digitChars[3] + tensPrefixes[1];
            } else {
                for (int i = 1; i < 10; i++) {
                    if (ch[1] == String.valueOf(i).charAt(0)) {
                        formatDate = tensPrefixes[3] + digitChars[i];
                    }
                }
            }
        }
        return formatDate;
    }

    // 将数组按每组 newLength 个拆分为二维数组
    public static String[][] splitIntoGroups(String[] src, final int newLength) {
        // Whole groups only: 10 items with newLength 3 give 3 groups and the last item is dropped;
        // fewer items than newLength give no group.
        int arrayLen = src.length / newLength;
        String[][] groups = (String[][]) Array.newInstance(String.class, arrayLen, newLength);
        for (int i = 0; i < arrayLen; i++) {
            groups[i] = new String[newLength];
            // Group i takes the items from index i*newLength onward, e.g. with newLength 2 group 1
            // holds src[2] and src[3].
            System.arraycopy(src, i * newLength, groups[i], 0, newLength);
        }
        return groups;
    }

    // 判断字符串是否有内容
    public static boolean isNotEmpty(final String s) {
        // Both null and the empty string give false.
        return s != null && s.length() != 0;
    }
}
