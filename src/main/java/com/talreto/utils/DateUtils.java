package com.talreto.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Server times are "yyyy-MM-dd HH:mm:ss"; screens show "yyyy-MM-dd HH:mm".
 */
public class DateUtils {

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String SHOW_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Returns null for a missing or malformed time.
     */
    public static Date parse(String time) {
        if (StringUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat(SERVER_PATTERN).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String format(Date date) {
        return new SimpleDateFormat(SHOW_PATTERN).format(date);
    }

    /**
     * A server time for display; a time that cannot be read is shown as it came.
     */
    public static String format(String time) {
        Date date = parse(time);
        return date == null ? time : format(date);
    }
}
