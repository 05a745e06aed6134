package com.fenberex.core.util;

public final class StringUtil {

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
}
