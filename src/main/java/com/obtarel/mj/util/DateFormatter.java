/*
 * A stateless singleton: parse reads HTTP dates to milliseconds, calcLastCheckTime and
 * getCurrentTime give the sync its timestamps, and the two formatters turn seconds or milliseconds
 * into display strings.
 */
package com.obtarel.mj.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Dates of the older screens: the server's HTTP dates, the check times of the sync, dates shown. */
public final class DateFormatter {

    private static final DateFormatter SELF = new DateFormatter();

    private DateFormatter() {
    }

    public static DateFormatter getInstance() {
        return SELF;
    }

    /** An HTTP date ("Mon, 14 Dec 2026 13:00:00 GMT") in milliseconds, -1 when there is none. */
    public long parse(String httpDate) {
        if (httpDate == null) {
            return -1L;
        }
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
        // Locale.US keeps English day and month names parsable on any device.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(httpDate).getTime();
        } catch (ParseException e) {
            return -1L;
        }
    }

    /** After a call the server answered (HTTP 200), now is the next check point; -1 otherwise. */
    public long calcLastCheckTime(int state) {
        return state == 200 ? System.currentTimeMillis() : -1L;
    }

    /** The current time in milliseconds. */
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** A unix time (seconds) as a date and time, for logs. */
    public static String format(long seconds) {
        // Seconds are multiplied by 1000 for Date and shown in the device time zone, so 0 reads
        // 1970-01-01 00:00:00 only on a UTC device.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(seconds * 1000L));
    }

    public String formatDate(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(new Date(millis));
    }
}
