package com.fenberex.core.util.file;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class PathUtil {
	
	public static String getCurJarOrClassPath() throws UnsupportedEncodingException {
		String realPath = PathUtil.class.getProtectionDomain().getCodeSource().getLocation().getFile();
		// The code-source path is URL-encoded, for example a space as %20, while a plus sign is
		// itself, so it is kept from being decoded as a space. Inside a jar it is trimmed to the
		// containing directory, keeping the trailing slash.
		realPath = URLDecoder.decode(realPath.replace("+", "%2B"), "UTF-8");
		if (realPath.indexOf(".jar")>=0) {
			realPath = realPath.substring(0, realPath.lastIndexOf("/")+1);
		}
		System.out.println(realPath);
		return realPath;
	}
}
