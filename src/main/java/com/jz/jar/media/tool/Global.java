/*
 * Computes an age in years to one decimal place from a birthday string, by dividing the
 * calendar-day count from getDaysDifference by 365.
 */
package com.jz.jar.media.tool;

import com.jz.common.utils.datetime.TimeTools;

import java.text.DecimalFormat;
import java.util.Calendar;

public class Global {

    /**
     * 按出生日期计算年龄，保留一位小数
     */
    public static Double getAge(String birthday) {
        int days = getDaysDifference(birthday);
        // The "#.0" pattern keeps one decimal: 1000 days is 2.739..., which formats as 2.7 and is
        // parsed back to a Double.
        return Double.parseDouble(new DecimalFormat("#.0").format(days / 365.0f));
    }

    // 出生日期到今天相差的天数（考虑闰年）
    private static int getDaysDifference(String birthday) {
        Calendar current = Calendar.getInstance();//当前日期

        Calendar ago = Calendar.getInstance();
        ago.setTimeInMillis(TimeTools.getUnixTime(birthday));
        // The day-of-year difference is added to each whole year from the birth year up to the
        // current one, using the Gregorian leap rule. For example, day 100 of 2020 to day 50 of
        // 2022 gives -50 + 366 + 365 = 681.
        int days = current.get(Calendar.DAY_OF_YEAR) - ago.get(Calendar.DAY_OF_YEAR);

        for (int i = ago.get(Calendar.YEAR); i < current.get(Calendar.YEAR); i++) {
            if ((i % 4 == 0 && i % 100 != 0) || (i % 400 == 0)) {
                days = days + 366;
            } else {
                days = days + 365;
            }
        }
        return days;
    }
}
