package com.fenberex.core.constant;

/**
 * 文件压缩方式常量
 */
public interface CompressMethodConstant {
	/*
	 * ZIP压缩
	 */
	final static String ZIP_METHOD = "ZIP";
	
	/*
	 * GZIP压缩
	 */
	final static String GZIP_METHOD = "GZIP";
	
	/*
	 * 限定压缩方式
	 */
	final static String[] LIMIT_METHODS = {ZIP_METHOD, GZIP_METHOD};
	
	/*
	 * ZIP文件注释
	 */
	final static String ZIP_COMMENT = "基础库组件压缩";
}
