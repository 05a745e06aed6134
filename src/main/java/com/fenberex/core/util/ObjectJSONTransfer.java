/*
 * Serialises a bean or a list of beans into JSON-like text by reflection, building the string by
 * hand rather than with a JSON library. toJSONString reads the property names
 * ReflectionUtil.getProperties gives for the object's class and writes each as a quoted key with a
 * quoted, escaped string value, skipping any ignored names. list2JSONString does the same for
 * every list element, and lines2JSONString applies it to one List-valued property. Any failure,
 * including a null object, is rethrown as AppException.
 */
package com.fenberex.core.util;

import com.fenberex.core.exception.base.AppException;

import java.util.List;

/**
 * <p>将对象转换成JSON串</p>
 */

public abstract class ObjectJSONTransfer {
	
	/**
     * @param obj 被转化的对象
     * @return JSON格式的字符串
     */
	public static String toJSONString(Object obj) {
		return toJSONString(obj,null);
	}
	
	/**
     * @param obj 被转化的对象
     * @param ignoreFields 不需要转换的字段
     * @return JSON格式的字符串
     */
	public static String toJSONString(Object obj,List<String> ignoreFields) {
		// The result is wrapped in parentheses, as "({...})", so it is not bare JSON; "({})" comes
		// back when every field is ignored.
		String headerJSON = "({";
		try {
			List<String> fieldNames = ReflectionUtil.getProperties(obj.getClass());
			int fieldCount = fieldNames.size();
			boolean hasIgnore = (ignoreFields != null && !ignoreFields.isEmpty()); 
			int addTimes = 0;
			for (int i=0; i<fieldCount; i++) {
				String fieldName = fieldNames.get(i);
				
				if (hasIgnore) {
					if (ignoreFields.contains(fieldName)) {
						continue;
					}
				}
				
				// addTimes counts the pairs written so far, so a comma goes only between pairs
				// even when ignored fields are skipped.
				if (addTimes > 0) {
					headerJSON += ",";
				}
				addTimes++;
				// Every value becomes a JSON string; numbers appear as "5", and a null value is
				// written as "null" in quotes by String.valueOf.
				headerJSON += "\"" + fieldName + "\":\"" + escape(ReflectionUtil.getProperty(obj, fieldName)) + "\"";
			}
			
		} catch (Throwable ex) {
			throw new AppException(ex);
		}
		headerJSON += "})";
		return headerJSON;
	}
	
	/**
     * @param obj 被转化的对象
     * @param fieldName 需要进行JSON转换的字段名（值必须为List）
     * @return JSON格式的字符串
     */
	public static String lines2JSONString(Object obj,String fieldName) {
		// Stays "" when the property is null or not a List, while an empty List yields "[]".
		String lineJSON = "";
		try {
			Object fieldValue = ReflectionUtil.getProperty(obj, fieldName);
			if (fieldValue != null && fieldValue instanceof List<?>) {
				List<?> lines = (List<?>)fieldValue;
				lineJSON = list2JSONString(lines);
			}
		} catch (Throwable ex) {
			throw new AppException(ex);
		}
		return lineJSON;
	}
	
	/**
     * @param listValue 被转化的对象
     * @return JSON格式的字符串
     */
	public static String list2JSONString(List<?> listValue) {
		String lineJSON = "[";
		try {
			if (listValue != null && !listValue.isEmpty()) {
				int lineCount = listValue.size();
				// Property names are taken from the first element's class only and then read from
				// every element.
				List<String> fieldNames = ReflectionUtil.getProperties(listValue.get(0).getClass());
				int fieldCount = fieldNames.size();
				for (int i=0; i<lineCount; i++) {
					Object line = listValue.get(i);
					if (i > 0) {
						lineJSON += ",";
					}
					lineJSON += "{";
					for (int j=0; j<fieldCount; j++) {
						String field = fieldNames.get(j);
						if (j > 0) {
							lineJSON += ",";
						}
						lineJSON += "\"" + field + "\":\"" + escape(ReflectionUtil.getProperty(line, field)) + "\"";
					}
					lineJSON += "}";
				}
			}
		} catch (Throwable ex) {
			throw new AppException(ex);
		}
		lineJSON += "]";
		return lineJSON;
	}
	
	/**
     * @param value 字段值
     * @return 转义了引号、反斜杠与控制字符的JSON字符串内容
     */
	private static String escape(Object value) {
		StringBuilder escaped = new StringBuilder();
		for (char c : String.valueOf(value).toCharArray()) {
			if (c == '"' || c == '\\') {
				escaped.append('\\').append(c);
			} else if (c < ' ') {
				escaped.append(String.format("\\u%04x", (int) c));
			} else {
				escaped.append(c);
			}
		}
		return escaped.toString();
	}
	
}
