package com.fenberex.core.util;

/**
 * 	订单编号生成工具
 */
public class CreateSegment {
    /**
     * 	生成订单编号
     * 	@param orderType1 类型一
     * 	@param orderType2 类型二
     * 	@return
     */
    public static String createSegment(String orderType1, String orderType2, int curNum){
        // 直接传入的编号就是应该生成的最大编号
        String nextNumber = String.valueOf(curNum);
        // 格式化序列号
        nextNumber = StrUtil.formatStr(nextNumber, 4);

        // 生成前缀
        StringBuffer orderNo =  new StringBuffer();
        String yearMonthDate = CalendarUtil.getCurrDate("YYYYMMDD");
        orderNo.append(yearMonthDate);
        orderNo.append(nextNumber);

        return orderNo.toString();
    }

    /**
     * 	生成订单编号
	 *  传入的日期 + 四位序列号
     * 	@param orderType1 类型一
     * 	@param orderType2 类型二
     * 	@return
     */
    public static String createSegment(String yearMonthDate, String orderType1, String orderType2, int curNum){
        // 直接传入的编号就是应该生成的最大编号
        String nextNumber = String.valueOf(curNum);
        // 格式化序列号
        nextNumber = StrUtil.formatStr(nextNumber, 4);

        // 生成前缀
        StringBuffer orderNo =  new StringBuffer();
        // The result is the given prefix followed by curNum formatted to four characters by
        // StrUtil.formatStr. curNum is used as given, with nothing added to it.
        orderNo.append(yearMonthDate);
        orderNo.append(nextNumber);

        return orderNo.toString();
    }


}
