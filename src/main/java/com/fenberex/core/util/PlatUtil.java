/*
 * Decides the platform from WorldConstant.FILE_SEPARATOR: "\\" means Windows and "/" means Unix.
 * It then checks whether a path is absolute under that platform's rules. isPhysicalPath picks
 * between the Windows and Unix checks, and returns false when the separator is neither.
 */
package com.fenberex.core.util;

import com.fenberex.core.constant.WorldConstant;

/**
 * <p>平台对象，主要支持将平台窗口和LINUX等unix平台区分进行工作处理</p>
 */

public class PlatUtil {
	
	/*定义构造方法为私有，避免在new实例*/
	private PlatUtil() {}
	
	/**
	 * 
	 * @return 判断是否为windows平台，为TRUE为windows平台
	 */
	public static boolean isWindowsPlat() {
		boolean retVal;
		String splitor = WorldConstant.FILE_SEPARATOR;
		retVal = splitor.equals("\\");
		return retVal;
	}
	
	/**
	 * 
	 * @return 判断是否为Unix平台，为TRUE为Unix平台，包括LINUX
	 */
	public static boolean isUnixPlat() {
		boolean retVal;
		String splitor = WorldConstant.FILE_SEPARATOR;
		retVal = splitor.equals("/");
		return retVal;
	}
	
	/**
	 * 
	 * @param path  dos路径
	 * @return 判断是否为符合dos规则的绝对路径
	 */
	public static boolean isWindowAbsPath(String path) {
		boolean retVal = false;
		if (!StrUtil.isEmpty(path) && path.length() >= 2) {
			// Only the first two characters are checked, so "C:" followed by anything counts,
			// while "C" alone or a path without a colon does not.
			path = path.substring(0, 2);
			if (path.endsWith(":")) {
				// Lowercasing lets "C:" and "c:" both pass the letter range check.
				int mark = path.toLowerCase().charAt(0);
				if (mark >= WorldConstant.LOWER_CHAR_A && mark <= WorldConstant.LOWER_CHAR_Z) {
					retVal = true;
				}
			}
		}
		return retVal;
	}
	
	/**
	 * 
	 * @param path unix路径
	 * @return 判断是否为符合unix规则的绝对路径
	 */
	public static boolean isUnixAbsPath(String path) {
		boolean retVal = false;
		if (!StrUtil.isEmpty(path) && path.startsWith("/")) {
			// A lone "/" is the root and counts. Longer paths count only if something remains
			// after StrUtil.trim strips "/".
			if (path.length() == 1) {
				retVal = true;
			} else {
				path = StrUtil.trim(path,"/");
				retVal = path.length() > 0;
			}
		}
		return retVal;
	}
	
	/**
	 * 
	 * @param filePath  文件可能的绝对路径
	 * @return 判断文件路径是否为物理路径，也就是绝对物理路径
	 */
	public static boolean isPhysicalPath(String filePath) {
		boolean retVal = false;
		if (PlatUtil.isWindowsPlat()) {
			retVal = isWindowAbsPath(filePath);
		} else if (PlatUtil.isUnixPlat()) {
			retVal = isUnixAbsPath(filePath);
		}
		return retVal;
	}
}
