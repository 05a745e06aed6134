/*
 * Shared constants: separators and punctuation, ASCII letter bounds, the default GBK encoding,
 * config locations and date patterns. FILE_SEPARATOR, ENTER_CHAR, USER_HOME and TMP_DIR are read
 * from system properties once, when the interface is initialized, so later changes to those
 * properties are not reflected. SPLITOR is the ASCII ";", while SEMICOLON is the full-width "；".
 */
package com.fenberex.core.constant;

/**
 * 基础库核心常量类
 */
public interface WorldConstant {
	/*
	 * 密码加密方式
	 */
	final static String PWD_CODEER = "OJ";
	
	/*
	 * 跨平台的常量
	 */
	final static String FILE_SEPARATOR = System.getProperty("file.separator");
	
	/*
	 * 多文件之间的分隔符
	 */
	final static String SPLITOR = ";";
	
	/*
	 * 分号
	 */
	final static String SEMICOLON = "；";
	
	/*
	 * 中文句号
	 */
	final static String FULL_STOP = "。";
	
	final static String EMPTY_SPACE = " ";
	final static String UNDER_LINE = "_";
	final static String SLOPE_LINE = "/";
	/**
	 * A single backslash character; the doubled backslash is only Java escaping.
	 */
	final static String ANTI_SLOPE_LINE = "\\";
	final static String EMPTY_STR = "";
	/**
	 * Platform dependent: "\r\n" on Windows, "\n" on Unix-like systems.
	 */
	final static String ENTER_CHAR = System.getProperty("line.separator");
	final static String TAB_CHAR = "\t";
	final static String COMMA_CHAR = ",";
	final static String COLON_CHAR = ":";
	final static String QUOTE_MARK = "\"";
	/**
	 * Two quote characters, that is QUOTE_MARK written twice.
	 */
	final static String DOUBLE_QUOTE_MARK = "\"\"";
	
	/*
	 * 数据库导入特殊字符
	 */
	final static String DATA_EXP_RESVCHARS = "【■□◆◇◎●◢◣〒】";
	
	/*
	 * 字符的ASCII码值
	 */
	final static int LOWER_CHAR_A = 97;
	/**
	 * 97 to 122 and 65 to 90 are the code points of 'a' to 'z' and 'A' to 'Z'.
	 */
	final static int LOWER_CHAR_Z = 122;
	final static int UPPER_CHAR_A = 65;
	final static int UPPER_CHAR_Z = 90;
	
	/*
	 * 默认编码方式为中文处理(GB2312 -> GBK)
	 */
	final static String DEFAULT_ENCODING = "GBK";
	final static String URL_HEADER = "file:/";
	final static String CLASSES = "classes";
	final static String LIB = "lib";
	
	/*
	 * 配置文件目录
	 */
	final static String CONFIG_PATH = "SinoConfig";
	
	/*
	 * 配置文件名称
	 */
	final static String CONFIG_FILE = "SystemConfig.xml";
	
	/*
	 * 系统主目录
	 */
	final static String USER_HOME = System.getProperty("user.home");
	
	/*
	 * 系统临时文件目录
	 */
	final static String TMP_DIR = System.getProperty("java.io.tmpdir");
	
	/*
	 * 节点连接符
	 */
	final static String PAR_CHI_LINK = "$$$$$$$";
	
	/*
	 * 键盘回车值
	 */
	final static int ENTER_KEY_CODE = 13;
	
	/*
	 * 字母范围有关
	 */
	final static char a = 'a';
	/**
	 * Char forms of the same bounds: 'a' widened to int equals LOWER_CHAR_A (97).
	 */
	final static char z = 'z';
	final static char A = 'A';
	final static char Z = 'Z';
	
	/*
	 * 日期类型
	 */
	final static String YEAR_MONTH_DAY_FORMAT = "yyyy-MM-dd";
	/**
	 * SimpleDateFormat letters: MM is month and mm is minute, and HH is the 0-23 hour.
	 */
	final static String YEAR_MONTH_DAY_2_FORMAT = "yyyyMMdd";
	final static String YEAR_MONTH_DAY_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
}
