// Stand-in for the liang530 base library's BaseTextUtil (text checks and number formatting).
package com.liang530.utils;

import java.util.Locale;

public class BaseTextUtil {

    /** A mainland mobile number: 11 digits starting with 1 and 3 to 9. */
    public static boolean isMobileNumber(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    /** A count as short text: as it is below 10000, else in units of 10000, e.g. 12345 gives "1.2w". */
    public static String intChange2Str(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        return String.format(Locale.US, "%.1fw", number / 10000f);
    }

    /** A size in bytes as megabytes with two decimals, e.g. 1572864 gives "1.50MB". */
    public static String byteToMB(long bytes) {
        return String.format(Locale.US, "%.2fMB", bytes / (1024f * 1024f));
    }
}
