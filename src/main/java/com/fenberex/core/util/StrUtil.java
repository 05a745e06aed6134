package com.fenberex.core.util;

import com.fenberex.core.constant.WorldConstant;

import java.util.regex.Pattern;

public final class StrUtil {

	/**
	 * 判断指定字符串是否为空字符串
	 * @param str
	 * @return
	 */
	public static final boolean isEmpty(String str) {
		// Only null and "" count as empty. Whitespace such as " " does not.
		if (str == null || "".equals(str)) {
			return true;
		}
		return false;
	}
	
	/**
	 * 将字符数组转换成字符串并输出
	 * @param stringArrs
	 * @return
	 */
	public static final String printStringArray(String[] stringArrs){
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<stringArrs.length;i++){
			sb.append(stringArrs[i]);
		}
		return sb.toString();
	}
	
	/**
	 * 将字符数组转换成字符串并输出
	 * @param stringArrs 字符数组
	 * @param split 字符串分割符
	 * @return
	 */
	public static final String printStringArray(String[] stringArrs,String split){
		StringBuilder sb = new StringBuilder(); 
		boolean isFirst = true;
		for(int i=0;i<stringArrs.length;i++){
			if(isFirst){
				sb.append(stringArrs[i]);
				isFirst = false;	
			} else {
				// The separator goes only between elements: {"a","b"} with "," gives "a,b". A null
				// element is appended as "null".
				sb.append(split+stringArrs[i]);
			}
		}
		return sb.toString();
		
	}

	/**
	 * 左补零至指定长度，超长时原样返回
	 * @param str
	 * @param length 目标长度
	 * @return
	 */
	public static final String formatStr(String str, int length) {
		StringBuilder sb = new StringBuilder();
		for (int i = str.length(); i < length; i++) {
			sb.append('0');
		}
		return sb.append(str).toString();
	}

	/**
	 * 替换第一个出现的字符串（非正则）
	 * @param src 原始字符串
	 * @param oldStr 被替换的字符串
	 * @param newStr 新字符串
	 * @return
	 */
	public static final String replaceFirst(String src, String oldStr, String newStr) {
		int index = src.indexOf(oldStr);
		if (index == -1) {
			return src;
		}
		return src.substring(0, index) + newStr + src.substring(index + oldStr.length());
	}

	/**
	 * 替换所有出现的字符串（非正则）
	 * @param src 原始字符串
	 * @param oldStr 被替换的字符串
	 * @param newStr 新字符串
	 * @return
	 */
	public static final String replaceStr(String src, String oldStr, String newStr) {
		if (isEmpty(oldStr)) {
			return src;
		}
		return src.replace(oldStr, newStr);
	}

	/**
	 * 首字母大写
	 * @param str
	 * @return
	 */
	public static final String upperCapital(String str) {
		if (isEmpty(str)) {
			return str;
		}
		return str.substring(0, 1).toUpperCase() + str.substring(1);
	}

	/**
	 * 按顺序取出字符串中的数字
	 * @param text
	 * @return
	 */
	public static final String getNumFromText(String text) {
		return text == null ? "" : text.replaceAll("[^0-9]", "");
	}

	/**
	 * 去掉字符串两端的指定字符串
	 * @param src 原始字符串
	 * @param trimStr 需要去掉的字符串
	 * @return
	 */
	public static final String trim(String src, String trimStr) {
		return trim(src, trimStr, false);
	}

	/**
	 * 去掉字符串两端的指定字符串
	 * @param src 原始字符串
	 * @param trimStr 需要去掉的字符串
	 * @param ignCase 忽略大小写
	 * @return
	 */
	public static final String trim(String src, String trimStr, boolean ignCase) {
		if (isEmpty(src) || isEmpty(trimStr)) {
			return src;
		}
		int length = trimStr.length();
		while (src.regionMatches(ignCase, 0, trimStr, 0, length)) {
			src = src.substring(length);
		}
		while (src.regionMatches(ignCase, src.length() - length, trimStr, 0, length)) {
			src = src.substring(0, src.length() - length);
		}
		return src;
	}

	/**
	 * 按指定分隔符（非正则）分割字符串，去掉末尾的空元素
	 * @param src 原始字符串
	 * @param splitor 分隔符
	 * @return
	 */
	public static final String[] splitStr(String src, String splitor) {
		if (isEmpty(src)) {
			return new String[0];
		}
		return src.split(Pattern.quote(splitor));
	}

	/**
	 * 按分号分割字符串
	 * @param src
	 * @return
	 */
	public static final String[] splitStr(String src) {
		return splitStr(src, WorldConstant.SPLITOR);
	}

	/**
	 * 获取指定字符串出现的次数(区分大小写)
	 * @param src 原始字符串
	 * @param search 查找的字符串
	 * @return
	 */
	public static final int containNum(String src, String search) {
		return containNum(src, search, false);
	}

	/**
	 * 获取指定字符串出现的次数（不重叠计数）
	 * @param src 原始字符串
	 * @param search 查找的字符串
	 * @param ignCase 忽略大小写
	 * @return
	 */
	public static final int containNum(String src, String search, boolean ignCase) {
		int num = 0;
		if (isEmpty(src) || isEmpty(search)) {
			return num;
		}
		if (ignCase) {
			src = src.toUpperCase();
			search = search.toUpperCase();
		}
		for (int index = src.indexOf(search); index > -1; index = src.indexOf(search, index + search.length())) {
			num++;
		}
		return num;
	}

	/**
	 * 判断是否包含指定字符串
	 * @param src 原始字符串
	 * @param search 查找的字符串
	 * @param ignCase 忽略大小写
	 * @return
	 */
	public static final boolean contains(String src, String search, boolean ignCase) {
		return containNum(src, search, ignCase) > 0;
	}

	/**
	 * 判断是否为纯数字字符串
	 * @param str
	 * @return
	 */
	public static final boolean isNumber(String str) {
		return str != null && str.matches("[0-9]+");
	}

	/**
	 * 判断是否为整数字符串（可带负号）
	 * @param str
	 * @return
	 */
	public static final boolean isInteger(String str) {
		return str != null && str.matches("-?[0-9]+");
	}

	/**
	 * 判断是否以指定字符串结尾（忽略大小写）
	 * @param str
	 * @param suffix 结尾字符串
	 * @return
	 */
	public static final boolean endsWith(String str, String suffix) {
		if (str == null || suffix == null) {
			return false;
		}
		return str.regionMatches(true, str.length() - suffix.length(), suffix, 0, suffix.length());
	}

	/**
	 * 获取开始标识与结束标识之间的字符串（不含标识）
	 * @param src 原始字符串
	 * @param start 开始标识
	 * @param end 结束标识
	 * @return
	 */
	public static final String getBetwStr(String src, String start, String end) {
		int fromIndex = src.indexOf(start);
		if (fromIndex == -1) {
			return "";
		}
		fromIndex += start.length();
		int toIndex = src.indexOf(end, fromIndex);
		if (toIndex == -1) {
			return "";
		}
		return src.substring(fromIndex, toIndex);
	}

	/**
	 * 将null转换为空字符串
	 * @param str
	 * @return
	 */
	public static final String nullToString(String str) {
		return str == null ? "" : str;
	}
}
