/*
 * Static string helpers for random tokens, URL encoding, emptiness and whitespace checks, nickname
 * and mobile-number validation, full-width and half-width conversion, trimming place-name
 * suffixes, emoji detection and mapping single Chinese numerals to digits. The methods are
 * independent, except that isWhitespaceOnly builds on removeWhitespace and isValidNickname calls
 * isBlank. The regex-based methods compile their Pattern on every call.
 */
package com.bratezo.superwish.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Draws each character uniformly from 26 lowercase letters and 10 digits; a count of 0 or less
     * gives an empty string.
     */
    public static String randomAlphanumeric(int count) {
        String aToZ = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random rand = new Random();
        StringBuffer res = new StringBuffer();
        for (int i = 0; i < count; i++) {
            int randIndex = rand.nextInt(aToZ.length());
            res.append(aToZ.charAt(randIndex));
        }

        return res.toString();
    }

    /**
     * Encodes each element as UTF-8 but appends the delimiter as it is: {"a b", "c"} with ","
     * gives "a+b,c". A null or empty array gives "".
     */
    public static String joinUrlEncoded(String[] arrayToJoin, String delimeter) {
        int listLength = arrayToJoin != null ? arrayToJoin.length : 0;
        StringBuilder listBuilder = new StringBuilder();
        if (arrayToJoin != null && listLength > 0) {
            for(int i = 0; i < listLength;i++) {
                try {
                    if (i < listLength - 1) {
                        // Don't add delimiter to last item in list
                        listBuilder.append(URLEncoder.encode(arrayToJoin[i], "utf-8") + delimeter);
                    } else {
                        listBuilder.append(URLEncoder.encode(arrayToJoin[i], "utf-8"));
                    }
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                    continue;
                }
            }
        }

        return listBuilder.toString();
    }

    public static boolean isEmptyObject(Object obj) {
        // Any object whose toString is "null" in any letter case also counts as empty, for example
        // the string "NULL".
        if (obj == null || "".equals(obj) || "null".equals(obj.toString().toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * 昵称只能输入字母、中文、数字和空格，长度最多为八个字，不少于两个字
     */
    public static final boolean isValidNickname(String str) {
        // The length checks run before the regex: the text must be 2 to 8 chars long and not all
        // spaces. The pattern then allows only ASCII letters, digits, whitespace and characters
        // from U+4E00 to U+9FA5.
        if (!TextUtils.isEmpty(str) && str.length() <= 8 && !isBlank(str) && str.length() >= 2) {
            Pattern p = Pattern.compile("([a-zA-Z0-9\u4e00-\u9fa5\\s]+){2,8}");
            Matcher m = p.matcher(str);
            return m.matches();
        }

        return false;
    }

    /**
     * Returns true only when every character is a plain space. An empty string counts as blank,
     * while a tab counts as content.
     */
    public static final boolean isBlank(String text) {
        boolean isBlank = true;
        for (int i = 0; i < text.length(); i++) {
            String str = String.valueOf(text.charAt(i));
            if (TextUtils.isEmpty(str) || str.equals(" ")) {
                isBlank = true;
            } else {
                isBlank = false;
                break;
            }
        }
        return isBlank;
    }

    /**
     * 手机电话号码总共是11位,第一位是1
     */
    public static final boolean isMobileNumber(String str) {
        // matches must cover the whole string: exactly 11 digits with a leading 1, so a number
        // with spaces or any prefix fails.
        Pattern p1 = Pattern.compile("1[0-9]{10}");
        Matcher m = p1.matcher(str);
        return m.matches();
    }

    public static final boolean alwaysValid(String str) {
        return true;
    }

    /**
     * 全角字符转半角字符
     */
    public static String toHalfWidth(String input) {
        // Maps 12288 to 32 and shifts each char from 65281 to 65374 down by 65248, so 65281
        // becomes 33; all other chars are kept as they are.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 半角字符转全角字符
     */
    public static String toFullWidth(String input) {
        // The inverse of toHalfWidth: 32 becomes 12288 and each char from 33 to 126 moves up by
        // 65248.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            if (c[i] < 127 && c[i] > 32) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    /**
     * Strips at most one suffix: a trailing 市 or 省 is removed, so 广东省 becomes 广东. A name ending in
     * 自治区 is replaced by its matching prefix from the five listed; any other such name, and null
     * or empty input, come back unchanged.
     */
    public static String stripAdministrativeSuffix(String location) {
        if (!TextUtils.isEmpty(location)) {
            if (location.endsWith("市")) {
                location = location.substring(0, location.length() - "市".length());
            } else if (location.endsWith("省")) {
                location = location.substring(0, location.length() - "省".length());
            } else if (location.endsWith("自治区")) {
                if (location.startsWith("内蒙古")) {
                    location = "内蒙古";
                } else if (location.startsWith("西藏")) {
                    location = "西藏";
                } else if (location.startsWith("广西")) {
                    location = "广西";
                } else if (location.startsWith("宁夏")) {
                    location = "宁夏";
                } else if (location.startsWith("新疆")) {
                    location = "新疆";
                }
            }
        }

        return location;
    }

    /**
     * Null or empty input comes back unchanged. Otherwise URLEncoder's form encoding applies, so a
     * space becomes "+".
     */
    public static String urlEncode(String location) {
        if (!TextUtils.isEmpty(location)) {
            try {
                location = URLEncoder.encode(location, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return location;
    }

    public static String urlEncodeSafe(String location) {
        if (!TextUtils.isEmpty(location)) {
            try {
                location = URLEncoder.encode(location, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return location;
    }

    public static String removeWhitespace(final String data) {
        if (data != null) {
            // Null gives "" rather than null; otherwise every whitespace character is removed,
            // including interior spaces.
            final Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            final Matcher m = p.matcher(data);
            return m.replaceAll("");
        }

        return "";
    }

    public static final boolean isWhitespaceOnly(final String data) {
        // True for null, empty or whitespace-only text, since removeWhitespace maps null to "".
        final String str = removeWhitespace(data);
        return TextUtils.isEmpty(str);
    }

    public static final boolean containsEmoji(final String data) {
        // find succeeds on the first character in either surrogate range or in U+2600 to U+27FF.
        final String regStr = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        final Pattern pattern = Pattern.compile(regStr, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        final Matcher m = pattern.matcher(data);
        return m.find();
    }

    /**
     * Only the exact single characters 一 through 十 are mapped; anything else, including compound
     * numerals and null, returns null.
     */
    public static final String chineseNumeralToDigit(final String numeral) {
        String roman = null;
        if (numeral != null) {
            switch (numeral) {
                case "一":
                    roman = "1";
                    break;

                case "二":
                    roman = "2";
                    break;

                case "三":
                    roman = "3";
                    break;

                case "四":
                    roman = "4";
                    break;

                case "五":
                    roman = "5";
                    break;

                case "六":
                    roman = "6";
                    break;

                case "七":
                    roman = "7";
                    break;

                case "八":
                    roman = "8";
                    break;

                case "九":
                    roman = "9";
                    break;

                case "十":
                    roman = "10";
                    break;
            }
        }

        return roman;
    }
}
