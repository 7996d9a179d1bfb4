// Stand-in for the maker's common library (com.jz.common.utils), which no registry serves.
package com.jz.common.utils.datetime;

import java.time.LocalDate;
import java.time.ZoneId;

public class TimeTools {

    /** yyyy-MM-dd 转为毫秒时间戳 */
    public static long getUnixTime(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
