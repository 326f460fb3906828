/*
 * Formats epoch milliseconds with Japanese date patterns, building a new SimpleDateFormat on each
 * call so no formatter is shared.
 */
package com.obtarel.mj.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings shown on screens; every argument is epoch milliseconds in the device time zone.
 */
public class DatetimeUtil {
    public DatetimeUtil(Context context) {
    }

    /** Release date of an episode or volume, e.g. "2024年3月5日". */
    public String formatReleaseDate(long timeMillis) {
        return format("yyyy年M月d日", timeMillis);
    }

    /** Date and time after which a volume can no longer be read, e.g. "2024年3月5日 12:00". */
    public String formatUnreadableDate(long timeMillis) {
        return format("yyyy年M月d日 HH:mm", timeMillis);
    }

    /**
     * Unlike the other two, months and days are zero-padded here, e.g. March 5, 2024 gives
     * "2024/03/05".
     */
    public String yyyyMMdd(long timeMillis) {
        return format("yyyy/MM/dd", timeMillis);
    }

    private static String format(String pattern, long timeMillis) {
        // The default time zone applies, so one instant can show as different days on different
        // devices.
        return new SimpleDateFormat(pattern, Locale.JAPANESE).format(new Date(timeMillis));
    }
}
