/*
 * Formats and parses dates, durations and relative times for display, mostly in the default locale
 * and time zone. Shared static formatters handle the fixed patterns, while methods that take a
 * pattern build a new SimpleDateFormat on each call. The parsing helpers report failure in
 * different ways: parseMillis returns -1, parseMillisWith returns 0, parseDate and parseDateWith
 * return null, and parseMillisWithFormat throws.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    //not thread-safe instances
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat fileTimestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault());
    public static final SimpleDateFormat yyyy_MM_dd_Format;

    static {
        yyyy_MM_dd_Format = new SimpleDateFormat("yyyy-MM-dd");
    }

    public static String formatDateTime(Date date) {
        return dateTimeFormat.format(date);
    }

    public static String formatWithPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Takes the duration in seconds and splits it into whole days, hours and minutes, dropping any
     * leftover seconds. A zero hour is left out, but minutes appear in every branch. For example,
     * 90061 gives day 1, which leaves 3661, then hour 1, which leaves 61, then minute 1, so the
     * result is 1天1时1分.
     */
    public static String formatDuration(long duration) {
        if (duration <= 0L)
            return "0 天";
        final int day = (int) (duration / (3600 * 24));
        duration -= (day * 24) * 3600;
        final int hour = (int) (duration / 3600);
        duration -= (hour * 3600);
        final int minute = (int) (duration / 60);

        if (day == 0) {
            if (hour == 0)
                return minute + "分";
            else
                return hour + "时" + minute + "分";
        } else {
            if (hour == 0)
                return day + "天" + minute + "分";
            else
                return day + "天" + hour + "时" + minute + "分";
        }
    }

    public static String formatTime(long time) {
        return formatGmtMillis(time, "HH:mm:ss");
    }

    /**
     * Formats in GMT so that a millisecond count reads as a clock time with no zone offset, so
     * 3725000 gives 01:02:05 for the HH:mm:ss pattern.
     */
    public static String formatGmtMillis(long timeMills, String pattern) {
        final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format.format(timeMills);
    }

    public static String formatNow(String pattern) {
        return formatWithPattern(new Date(), pattern);
    }

    public static String getToday() {
        return formatNow("yyyy-MM-dd");
    }

    public static String getTimestamp() {
        return fileTimestampFormat.format(new Date());
    }

    /**
     * Truncates the current local time to the hour, so 14:37 becomes 14:00:00.
     */
    public static String getFjStaticTime() {
        return formatNow("HH").concat(":00:00");
    }

    /**
     * Works on the gap in milliseconds. Under one second, which includes any future target, it
     * gives the just-now text. Under a minute it gives whole seconds and under an hour whole
     * minutes, so a 125000 gap gives 2. Older targets are compared with local midnight: today and
     * the 24 hours before it show hour and minute, and anything earlier shows the ISO date.
     */
    public static String formatRelativeTime(long target) {
        final long diff = System.currentTimeMillis() - target;
        if (diff < 1000) {
            return "刚刚";
        } else if (diff < 60 * 1000) {
            return String.format(Locale.getDefault(), "%d秒前", diff / 1000);
        } else if (diff < 60 * 60 * 1000) {
            return String.format(Locale.getDefault(), "%d分钟前", diff / (60 * 1000));
        } else {
            final long dayStartMills = getTodayStartMillis();
            if (target >= dayStartMills) {
                return String.format("今天%tR", target);
            } else if (target >= dayStartMills - 24 * 60 * 60 * 1000) {
                return String.format("昨天%tR", target);
            } else {
                return String.format("%tF", target);
            }
        }
    }

    public static long nowMillis() {
        return new Date().getTime();
    }

    public static long getTodayStartMillis() {
        final Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.MILLISECOND, 0);
        return now.getTimeInMillis();
    }

    /**
     * Formatting and then parsing with one pattern drops every field that the pattern lacks, so
     * yyyy-MM-dd yields local midnight of that day. The result is null if the text cannot be
     * parsed back.
     */
    public static Date normalizeDate(long referenceMillis, String pattern) {
        final String formattedDate = formatWithPattern(new Date(referenceMillis), pattern);
        return parseDate(formattedDate, pattern);
    }

    public static String formatNormalized(long referenceMillis, String pattern) {
        final SimpleDateFormat simplePattern = new SimpleDateFormat(pattern, Locale.getDefault());
        final Date date = normalizeDate(referenceMillis, pattern);
        return date == null ? null : simplePattern.format(date);
    }

    /**
     * Takes lastOnlineTime in seconds. Each condition divides diff in place, so it holds seconds,
     * then minutes, then hours. For example, 7300 fails the first test, becomes 121 and fails the
     * second, then becomes 2 and gives the hours text. A gap of a day or more gives one fixed
     * text.
     */
    public static String formatOnlineStatus(long lastOnlineTime) {
        long diff = System.currentTimeMillis() / 1000 - lastOnlineTime;
        if (diff <= 60) {  //1分钟内前显示刚刚在线
            return "刚刚在线";
        } else if ((diff /= 60) <= 60) { //1小时前显示"xx分钟前在线"
            return diff + "分钟前在线";
        } else if ((diff /= 60) < 24) { //24小时内显示"xx小时前在线"
            return diff + "小时前在线";
        } else {
            return "1天前在线";
        }
    }

    /**
     * Prints the stack trace and returns -1 when parse throws ParseException.
     */
    public static long parseMillis(String dateString, DateFormat format) {
        try {
            return format.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return -1;
    }

    public static Date parseDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Date parseDateWith(String date, SimpleDateFormat simpleDateFormat) {
        try {
            return simpleDateFormat.parse(date);
        } catch (Throwable e) {
            return null;
        }
    }

    public static long parseMillisWith(String dateString, String pattern) {
        final SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        final Date date = parseDateWith(dateString, formatter);
        return date == null ? 0 : date.getTime();
    }

    public static long parseMillisWithFormat(String dateString, SimpleDateFormat format) throws ParseException {
        final Date date = format.parse(dateString);
        return date == null ? 0 : date.getTime();
    }
}
