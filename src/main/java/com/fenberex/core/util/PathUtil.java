/*
 * Resolves file paths against a root directory, by default the class path, using the platform
 * separator from WorldConstant. getAbsolutePath returns absolute paths unchanged, after
 * PlatUtil.isPhysicalPath. Other paths are joined to the root through getLinkPath, and "../" steps
 * are undone by cutting directories from the end. The methods also strip a URL down to its file
 * part and build locations under the class path. Results turn "%20" into spaces.
 */
package com.fenberex.core.util;

import com.fenberex.core.constant.WorldConstant;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

/**
 * <p>路径对象</p>
 */

public abstract class PathUtil {
	
	static final Logger logger = Logger.getLogger(PathUtil.class.getName());
	
	/**
	 * Read once when the class loads; every join and "../" search below relies on it.
	 */
	private static String separator = WorldConstant.FILE_SEPARATOR;
	
	/**
     * @param filePath 传递一个可能的文件路径，根据路径推算出程序中表示的绝对地址
     * @return 传递一个可能的文件路径，根据路径推算出程序中表示的绝对地址
     */
	public static String getAbsolutePath(String defaultRoot,String filePath) {
		String absPath = "";
		String rootPath = defaultRoot;
		if(StrUtil.isEmpty(rootPath)){
			rootPath = SystemUtil.getClassPath();
		}
		
		if (StrUtil.isEmpty(filePath) || filePath.equals("/")) {
			absPath = rootPath;
		} else if(PlatUtil.isPhysicalPath(filePath)) {
			absPath = filePath;
		} else {
			// Forward slashes are converted first so the ".." search and the directory cutting
			// work with the platform separator.
			filePath = StrUtil.replaceStr(filePath, "/", separator);
			absPath = getLinkPath(rootPath,filePath);
			String relativeMark = ".." + separator;
			int dotNum = StrUtil.containNum(filePath, relativeMark);
			// Example with "/": root "/app/classes" and "../conf/a.xml" give
			// "/app/classes/../conf/a.xml" and dotNum 1. filePath becomes "conf/a.xml", absPath
			// "/app/classes", the loop cuts it to "/app", and the result is "/app/conf/a.xml".
			if (dotNum > 0) {
				/**
				 * filePath和absPath都不作为基础数据返回，只需要filePath的值叠加在absPath之后即可以形成新的绝对路径
				 */ 
				filePath = absPath.substring(absPath.lastIndexOf(relativeMark) + relativeMark.length());
				absPath = absPath.substring(0,absPath.indexOf(relativeMark) - 1);// -1是相对路径符号.. 和之反向去
				int endIndex = -1;
				boolean hasError = false;
				for (int i=0; i<dotNum; i++) {
					endIndex = absPath.lastIndexOf(separator);
					// Running out of separators means more "../" steps than directories, so the
					// result becomes "".
					if (endIndex == -1) {
						hasError = true;
						break;
					}
					absPath = absPath.substring(0,endIndex);//需要反向去掉一个/尾字符
				}
				if (hasError) {
					absPath = "";
				} else {
					absPath = getLinkPath(absPath,filePath);
				}
			}
		}
		absPath = StrUtil.replaceStr(absPath,"%20"," ");
		return absPath;
	}
	
	/**
     * @param filePath 传递一个可能的文件路径，根据路径推算出程序中表示的绝对地址
     * @return 传递一个可能的文件路径，根据路径推算出程序中表示的绝对地址
     */
	public static String getAbsolutePath(String filePath) {
		return getAbsolutePath("",filePath);
	}
	
	/**
     * @param webPath 传递一个可能的web应用路径，根据路径推算出相对应用的路径
     * @return 传递一个可能的web应用路径，根据路径推算出相对应用的路径
     */
	public static String getRelativePath(String webPath) {
		String relativePath = webPath;
		try {
			URL url = new URL(webPath);
			// getFile keeps the path and any query string; a string that is not a URL is returned
			// unchanged, and the exception is only logged at info level.
			relativePath = url.getFile();
		} catch (MalformedURLException ex) {
			logger.info(ex.getMessage() + "此处错误属于允许出现的");
		}
		return relativePath;
	}
	
	/**
	 * 将路径连接
	 *
	 * @param rootPath   根路径
	 * @param relaPath   相对路径
	 * @return  连接两个路径，返回新路径
	 */
	public static String getLinkPath(String rootPath,String relaPath) {
		// Makes sure exactly one separator sits at the join, for example "/a/" and "/b" give
		// "/a/b"; only one leading separator is removed from relaPath.
		if (!rootPath.endsWith(separator)) {
			rootPath = rootPath + separator;
		}
		if (relaPath.startsWith(separator)) {
			relaPath = relaPath.substring(separator.length());
		}
		return rootPath + relaPath;
	}
	
	/**
	 * @param relativePath   web中符合规范的相对路径，适用于位于/WEB-INF/classes文件夹内的配置文件
	 * @return  返回取值范围在/WEB-INF/classes下的资源定位路径
	 */
	public static String getWebConfigPath(String relativePath) {
		String webConfigPath = SystemUtil.getClassPath();
		
		String webStandardPath = "WEB-INF/classes";
		
		if (relativePath.contains(webStandardPath)) {
			relativePath = StrUtil.trim(relativePath,webStandardPath,true);
		}
		
		// The two branches leave exactly one separator between the class path and relativePath.
		if (webConfigPath.endsWith(separator)) {
			if (relativePath.startsWith(separator)) {
				relativePath = relativePath.substring(1);
			}
		} else {
			if (!relativePath.startsWith(separator)) {
				relativePath = separator + relativePath;
			}
		}
		webConfigPath += relativePath;
		webConfigPath = StrUtil.replaceStr(webConfigPath,"%20"," ");
		return webConfigPath;
	}
}
