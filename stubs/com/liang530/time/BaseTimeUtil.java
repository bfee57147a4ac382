// Stand-in for the liang530 base library's BaseTimeUtil (day and duration helpers).
package com.liang530.time;

import java.util.Calendar;
import java.util.Locale;

public class BaseTimeUtil {

    /** Whether both times (ms) fall on the same calendar day here. */
    public static boolean isSameDay(long ms1, long ms2) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(ms1);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(ms2);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /** The start (00:00:00.000) of today, in ms. */
    public static long getTodayMillis() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }

    /** A duration in ms as mm:ss, or h:mm:ss from one hour on; e.g. 90000 gives "01:30". */
    public static String formatMs(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
