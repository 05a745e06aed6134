package com.fenberex.core.util;

import static com.fenberex.core.constant.WorldConstant.COMMA_CHAR;
import static com.fenberex.core.constant.WorldConstant.EMPTY_STR;
import static com.fenberex.core.constant.WorldConstant.SPLITOR;

import java.util.ArrayList;
import java.util.List;

/**
 * 数组操作类
 */
public class ArrUtil {

	/**
	 * No instances; every method is static.
	 */
	private ArrUtil() {
	}

	/**
	 * 获取指定字符串在字符串数组中出现的次数
	 * 
	 * @param srcArr
	 *            原始数组
	 * @param srcStr
	 *            精确查找的字符串
	 * @param ignCase
	 *            忽略大小写
	 * @return 出现次数
	 */
	public static int containNum(String[] srcArr, String srcStr,
			boolean ignCase) {
		int containNum = 0;
		// A null or empty array gives 0.
		if (srcArr != null && srcArr.length > 0) {
			int srcLength = srcArr.length;
			// 忽略大小写的情况
			if (ignCase && srcStr != null) {
				// Both sides are upper-cased with the default locale; a null srcStr stays null and
				// still matches null elements.
				srcStr = srcStr.toUpperCase();
			}
			String arrStr = "";
			for (int i = 0; i < srcLength; i++) {
				arrStr = srcArr[i];
				if (ignCase && arrStr != null) {
					arrStr = arrStr.toUpperCase();
				}

				// 数组中的元素不为空
				if (arrStr != null) {
					// 与精确查找的字符串匹配,相同的出现次数加1
					if (arrStr.equals(srcStr)) {
						containNum++;
					}
				} else {
					// 数组中元素为null,而字符串也为null,出现次数加1
					if (srcStr == null) {
						containNum++;
					}
				}
			}

			return containNum;
		}

		return containNum;
	}

	/**
	 * 将整型数组转换成字符串,如果该数组为null,则返回空字符串
	 * 
	 * @param intArr
	 *            int[]
	 * @return String
	 */
	public static String arrToStr(int[] intArr) {
		String retVal = EMPTY_STR;
		if (intArr != null) {
			for (int i = 0; i < intArr.length; i++) {
				// Each value gets a trailing ";", e.g. {1, 2, 3} builds "1;2;3;" and the trim
				// below leaves "1;2;3".
				retVal += intArr[i] + SPLITOR;
			}

			// 去掉最后一个分号
			if (intArr.length > 0) {
				// Guarded because an empty array leaves retVal empty and substring(0, -1) would
				// throw.
				int splitorSize = SPLITOR.length();
				retVal = retVal.substring(0, retVal.length() - splitorSize);
			}
			return retVal;
		}

		return retVal;
	}

	/**
	 * 数组转换成sql语句所支持的格式
	 * 
	 * @param srcArr
	 * @return
	 */
	public static String arrToSqlStr(String[] srcArr) {
		String retStr = EMPTY_STR;
		String linkStr = COMMA_CHAR;

		if (srcArr != null && srcArr.length > 0) {
			boolean hasProcessed = false;
			// String.valueOf writes a null element as 'null'; e.g. {"a", "it's"} gives
			// 'a','it''s'.
			for (int i = 0; i <= srcArr.length - 1; i++) {
				// 单引号转义,避免破坏SQL字面量
				retStr += "'" + String.valueOf(srcArr[i]).replace("'", "''") + "'" + linkStr;

				// 标记已经成功做了处理
				if (!hasProcessed) {
					hasProcessed = true;
				}
			}

			// 去掉右端多出的连接符
			if (hasProcessed) {
				retStr = retStr.substring(0, retStr.length() - linkStr.length());
			}
		}

		return retStr;
	}

	/**
	 * List类型转换成sql语句所支持的格式
	 * 
	 * @param srcList
	 *            特指向只存放String类型的List对象
	 * @return
	 */
	public static String lstToSqlStr(List<?> srcList) {
		String retStr = EMPTY_STR;
		String linkStr = COMMA_CHAR;

		if (srcList != null && srcList.size() > 0) {
			boolean hasProcessed = false;
			// Any element type is rendered through String.valueOf, so non-String entries are
			// quoted too.
			for (int i = 0; i < srcList.size(); i++) {
				// 单引号转义,避免破坏SQL字面量
				retStr += "'" + String.valueOf(srcList.get(i)).replace("'", "''") + "'" + linkStr;

				// 标记已经成功做了处理
				if (!hasProcessed) {
					hasProcessed = true;
				}
			}

			// 去掉右端多出的连接符
			if (hasProcessed) {
				retStr = retStr.substring(0, retStr.length() - linkStr.length());
			}
		}

		return retStr;
	}

	/**
	 * 获取指定字符串在字符串数组中出现的次数(区分大小写)
	 * 
	 * @param srcArr
	 *            原始数组
	 * @param srcStr
	 *            精确查找的字符串
	 * @return 出现次数
	 */
	public static int containNum(String[] srcArr, String srcStr) {
		return containNum(srcArr, srcStr, false);
	}

	/**
	 * 判断数组是否包含指定的字符串
	 * 
	 * @param srcArr
	 * @param srcStr
	 * @param ignCase
	 *            忽略大小写
	 * @return
	 */
	public static boolean contains(String[] srcArr, String srcStr,
			boolean ignCase) {
		if (containNum(srcArr, srcStr, ignCase) > 0) {
			return true;
		}

		return false;
	}

	/**
	 * 判断数组是否包含指定的字符串(区分大小写)
	 * 
	 * @param srcArr
	 * @param srcStr
	 * @return
	 */
	public static boolean contains(String[] srcArr, String srcStr) {
		return contains(srcArr, srcStr, false);
	}

	/**
	 * 判断判断数组是否包含指定的数字
	 * 
	 * @param srcArr
	 * @param srcNum
	 * @return
	 */
	public static boolean contains(String[] srcArr, int srcNum) {
		// Compares the decimal text, so 7 matches "7" but not "07" or " 7".
		return contains(srcArr, String.valueOf(srcNum), false);
	}

	/**
	 * 数组的元素串(将数组中某一段的元素串联起来)
	 * 
	 * @param srcArr
	 *            原始数组
	 * @param fromIndex
	 *            开始索引
	 * @param toIndex
	 *            结束索引(toIndex < srcArr.length)
	 * @param linkStr
	 *            连接字符
	 * @return String
	 */
	public static String arrToStr(String[] srcArr, int fromIndex, int toIndex,
			String linkStr) {
		String retStr = EMPTY_STR;

		if (srcArr != null && srcArr.length > 0) {
			boolean hasProcessed = false;
			// Both indexes are inclusive; toIndex must be below srcArr.length. fromIndex greater
			// than toIndex gives "", and a null element is written as "null".
			for (int i = fromIndex; i <= toIndex; i++) {
				retStr += srcArr[i] + linkStr;

				// 标记已经成功做了处理
				if (!hasProcessed) {
					hasProcessed = true;
				}
			}

			// 去掉右端多出的连接符
			if (hasProcessed) {
				retStr = retStr.substring(0, retStr.length() - linkStr.length());
			}
		}

		return retStr;
	}

	/**
	 * 数组的元素串(将数组中某一段的元素串联起来,每个元素的两端将被指定的字符制衡)
	 * 
	 * @param srcArr
	 *            原始数组
	 * @param fromIndex
	 *            开始索引
	 * @param toIndex
	 *            结束索引(toIndex < srcArr.length)
	 * @param bothsidesStr
	 *            两侧字符制衡
	 * @param linkStr
	 *            连接字符
	 * @return String
	 */
	public static String arrToStr(String[] srcArr, int fromIndex, int toIndex,
			String bothsidesStr, String linkStr) {
		String retStr = EMPTY_STR;

		if (srcArr != null && srcArr.length > 0) {
			boolean hasProcessed = false;
			for (int i = fromIndex; i <= toIndex; i++) {
				// e.g. {"a", "b"}, 0, 1, "'", "," gives 'a','b'; bothsidesStr is not escaped
				// inside elements.
				retStr += bothsidesStr + srcArr[i] + bothsidesStr + linkStr;

				// 标记已经成功做了处理
				if (!hasProcessed) {
					hasProcessed = true;
				}
			}

			// 去掉右端多出的连接符
			if (hasProcessed) {
				retStr = retStr.substring(0, retStr.length() - linkStr.length());
			}
		}

		return retStr;
	}

	/**
	 * 数组的元素串(将数组中所有的元素串联起来) 每个数组的元素用指定的连接符号连接起来如果元素为空,返回一个空的字符串
	 * 
	 * @param srcArr
	 * @param linkStr
	 * @return
	 */
	public static String arrToStr(String[] srcArr, String linkStr) {
		// srcArr must not be null here; an empty array gives "" because the inner call returns
		// early.
		return arrToStr(srcArr, 0, srcArr.length - 1, linkStr);
	}

	/**
	 * 数组的元素串(将数组中所有的元素串联起来,默认使用分号连接)
	 * 
	 * @param srcArr
	 * @return
	 */
	public static String arrToStr(String[] srcArr) {
		String retStr = EMPTY_STR;

		if (srcArr != null && srcArr.length > 0) {
			retStr = arrToStr(srcArr, 0, srcArr.length - 1, SPLITOR);
		}

		return retStr;
	}

	/**
	 * 二维数组的元素串(将二维数组中所有的元素串联起来)
	 * 
	 * @param srcArr
	 *            原始数组
	 * @param linkStr1
	 *            内部连接字符
	 * @param linkStr2
	 *            外部连接字符
	 * @return String
	 */
	public static String arrToStr(String[][] srcArr, String linkStr1,
			String linkStr2) {
		String retStr = EMPTY_STR;

		if (srcArr != null && srcArr.length > 0) {
			int arrLen = srcArr.length;
			for (int i = 0; i < arrLen; i++) {
				// A null row throws; an empty row adds only its separator, e.g.
				// {{"a","b"},{},{"c"}} with "," and ";" gives "a,b;;c".
				retStr += arrToStr(srcArr[i], linkStr1) + linkStr2;
			}
		}

		// Trims the last linkStr2 unless nothing was appended at all.
		return (retStr.equals(EMPTY_STR)) ? retStr : retStr.substring(0,
				retStr.length() - linkStr2.length());
	}

	/**
	 * 二维数组的元素串(将二维数组所有的值都放入一个字符串,默认用分号间隔)
	 * 
	 * @param srcStr
	 * @return
	 */
	public static String arrToStr(String[][] srcStr) {
		return arrToStr(srcStr, SPLITOR, SPLITOR);
	}

	/**
	 * 数组转换成List
	 * 
	 * @param srcArr
	 * @param fromIndex
	 * @param toIndex
	 * @return
	 */
	public static List<String> arrToList(String[] srcArr, int fromIndex,
			int toIndex) {
		List<String> retList = new ArrayList<String>();
		if (srcArr != null) {
			// Inclusive range; indexes outside the array throw, and a null array yields an empty
			// list.
			for (int i = fromIndex; i <= toIndex; i++) {
				retList.add(srcArr[i]);
			}
			return retList;
		}

		return retList;
	}

	/**
	 * 数组转换成List
	 * 
	 * @param srcArr
	 * @return
	 */
	public static List<String> arrToList(String[] srcArr) {
		// srcArr must not be null; srcArr.length is read before any check.
		return arrToList(srcArr, 0, srcArr.length - 1);
	}

	/**
	 * 计算某字符串在数组里边的位置
	 * 
	 * @param surArr
	 *            目标数组
	 * @param findStr
	 *            指定的字符串
	 * @return int
	 */
	public static int getArrIndex(String[] surArr, String findStr) {
		int arrLength = surArr.length;
		int index = -1;
		for (int i = 0; i < arrLength; i++) {
			// Case-sensitive and the first match wins; a null element throws NullPointerException,
			// a null findStr never matches.
			if (surArr[i].equals(findStr)) {
				index = i;
				break;
			}
		}

		return index;
	}

	/**
	 * 计算某数字在数组里边的位置
	 * 
	 * @param surArr
	 *            目标数组
	 * @param findNum
	 *            指定的数字
	 * @return int
	 */
	public static int getArrIndex(int[] surArr, int findNum) {
		int arrLength = surArr.length;
		int index = -1;
		for (int i = 0; i < arrLength; i++) {
			if (surArr[i] == findNum) {
				index = i;
				break;
			}
		}

		return index;
	}

	/**
	 * 数字是否在整型数组里边
	 * 
	 * @param intArr
	 * @param intNum
	 * @return
	 */
	public static boolean isInArr(int[] intArr, int intNum) {
		if (getArrIndex(intArr, intNum) != -1) {
			return true;
		}

		return false;
	}

	/**
	 * 计算某对象在数组里边的位置
	 * 
	 * @param array
	 *            目标数组
	 * @param item
	 *            指定的对象
	 * @return int
	 */
	public static int getArrIndex(Object[] array, Object item) {
		for (int i = 0; i < array.length; i++) {
			// equals is called on the element, so a null element throws; the first equal one wins.
			if (array[i].equals(item)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * 字符串是否在数组里边
	 * 
	 * @param surArr
	 *            目标数组
	 * @param findStr
	 *            指定的字符串
	 * @return boolean
	 */
	public static boolean isInArr(String[] surArr, String findStr) {
		if (getArrIndex(surArr, findStr) != -1) {
			return true;
		}

		return false;
	}

	/**
	 * 使用指定的字符串初始化数组
	 * 
	 * @param surArr
	 * @param defaultVal
	 * @return
	 */
	public static String[] getInitArr(String[] surArr, String defaultVal) {
		// Fills the given array in place and returns that same array; null comes back as null.
		if (surArr != null) {
			for (int i = 0; i < surArr.length; i++) {
				surArr[i] = defaultVal;
			}

			return surArr;
		}

		return surArr;
	}

	/**
	 * 使用指定的对象初始化Object数组
	 * 
	 * @param surArr
	 * @param defaultVal
	 * @return
	 */
	public static Object[] getInitArr(Object[] surArr, Object defaultVal) {
		if (surArr != null) {
			for (int i = 0; i < surArr.length; i++) {
				// Every slot refers to the same defaultVal object, not copies.
				surArr[i] = defaultVal;
			}

			return surArr;
		}

		return surArr;
	}
}
