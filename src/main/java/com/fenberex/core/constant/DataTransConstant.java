/*
 * String codes for data conversion: source file types (SF_), one target file type (TF_) and
 * conversion types (TRANS_), plus arrays listing which codes are allowed as source or target. Many
 * codes share a value across groups, for example SF_CSV and TRANS_CSV are both "CSV", so a code
 * matches whichever array it is checked against. The target file list also borrows TRANS_SQL.
 */
package com.fenberex.core.constant;

/**
 * 资料转换常量
 */
public interface DataTransConstant {
	/*
	 * 文件源类型
	 */
	final static String SF_CSV = "CSV";
	final static String SF_HTM = "HTM";
	final static String SF_HTML = "HTML";
	final static String SF_TXT = "TXT";
	final static String SF_XLS = "XLS";
	/**
	 * XLSX is in the target file list only, and TSV in the source file list only.
	 */
	final static String SF_XLSX = "XLSX";
	final static String SF_XML = "XML";
	final static String SF_TSV = "TSV";
	
	/*
	 * 文件目标类型
	 */
	final static String TF_PDF = "PDF";
	
	/*
	 * 资料转换类型
	 */
	final static String TRANS_CSV = "CSV";
	final static String TRANS_HTM = "HTM";
	final static String TRANS_HTML = "HTML";
	final static String TRANS_PDF = "PDF";
	/**
	 * "List" and "Table" are mixed case, so a case-sensitive match needs this exact spelling. LIST
	 * and CONN appear in neither LIMIT array.
	 */
	final static String TRANS_LIST = "List";
	final static String TRANS_SQL = "SQL";
	final static String TRANS_TABLE = "Table";
	final static String TRANS_TXT = "TXT";
	final static String TRANS_XLS = "XLS";
	final static String TRANS_XML = "XML";
	final static String TRANS_CONN = "CONN";
	
	/*
	 * 数据转换源类型
	 */
	final static String[] LIMIT_SOURCE_TYPE = {TRANS_CSV, TRANS_HTM, TRANS_HTML, TRANS_SQL, 
											   TRANS_TXT, TRANS_XLS, TRANS_XML};
	
	/*
	 * 数据转换目标类型
	 */
	final static String[] LIMIT_TARGET_TYPE = {TRANS_CSV, TRANS_HTM, TRANS_HTML, TRANS_PDF, TRANS_TABLE, 
											   TRANS_TXT, TRANS_XLS, TRANS_XML};
	
	/*
	 * 源文件类型
	 */
	final static String[] LIMIT_SOURCE_FILE = {SF_CSV, SF_HTM, SF_HTML, SF_TXT, SF_XLS, SF_XML, SF_TSV};
	
	/*
	 * 目标文件类型
	 */
	final static String[] LIMIT_TARGET_FILE = {SF_CSV, SF_HTM, SF_HTML, TF_PDF, SF_TXT, SF_XLS, SF_XLSX, SF_XML, TRANS_SQL};
}
