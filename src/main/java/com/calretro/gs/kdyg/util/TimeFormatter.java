/*
 * Turns a stored timestamp string into a short relative label for display, through one static
 * method that keeps no state between calls.
 */
package com.calretro.gs.kdyg.util;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Article times, the same rules ArticleCollectAdapter applies inline.
 */
public final class TimeFormatter {

    public TimeFormatter() {
    }

    /**
     * insertTime is "yyyy/MM/dd HH:mm:ss". Older than a day gives "MM/dd", then whole hours
     * ("2小时前"), whole minutes ("5分钟前"), else "刚刚". A time that does not parse comes back as is.
     */
    public static String format(String insertTime) {
        try {
            Date date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(insertTime);
            // A time in the future gives a negative delta, which fails every threshold and ends up
            // as the last label.
            long delta = System.currentTimeMillis() - date.getTime();
            if (delta > DateUtils.DAY_IN_MILLIS) {
                return new SimpleDateFormat("MM/dd").format(date);
            } else if (delta > DateUtils.HOUR_IN_MILLIS) {
                // Division truncates, so a time 150 minutes old gives 2 hours. A delta of exactly
                // one hour is not above the threshold, so it falls to the minutes branch and gives
                // 60 minutes.
                return delta / DateUtils.HOUR_IN_MILLIS + "小时前";
            } else if (delta > DateUtils.MINUTE_IN_MILLIS) {
                return delta / DateUtils.MINUTE_IN_MILLIS + "分钟前";
            }
            return "刚刚";
        } catch (Exception e) {
            return insertTime;
        }
    }
}
