package com.example.guagua.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil
{
    /** The current time in milliseconds. */
    public static long getCurrentDate()
    {
        return System.currentTimeMillis();
    }

    /** A time in milliseconds as a date, such as 2026-12-12. */
    public static String getDateToString(long milliseconds)
    {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(milliseconds));
    }
}
