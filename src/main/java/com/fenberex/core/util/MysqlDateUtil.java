/*
 * Formats the current date with fixed SimpleDateFormat masks through getDateTime, which applies
 * any mask to a given Date.
 */
package com.fenberex.core.util;

import com.fenberex.core.exception.base.AppException;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 转换time为mysql类型date,格式化输出此日期
 *
 */
public class MysqlDateUtil {

    public static String getMyFormatDate() {
        Date today = new Date();
        String formatDate = MysqlDateUtil.getDateTime("yyyy-MM-dd HH:mm:ss", today);
        return formatDate;
    }

    public static String getMyFormatDateOnlyDate() {
        Date today = new Date();
        String formatDate = MysqlDateUtil.getDateTime("yyyy-MM-dd", today);
        return formatDate;
    }

    public static String getMyFormatDateOnlyDate2() {
        Date today = new Date();
        String formatDate = MysqlDateUtil.getDateTime("yyyyMMdd", today);
        return formatDate;
    }

    public static final String getDateTime(String aMask, java.util.Date aDate) {
        SimpleDateFormat df = null;
        String returnValue = "";

        // A null date raises AppException rather than producing an empty string.
        if (aDate == null) {
            throw new AppException("Date is null!");
        } else {
            df = new SimpleDateFormat(aMask);
            returnValue = df.format(aDate);
        }
        return (returnValue);
    }
}
