package com.fenberex.core.util.file;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class PathUtil {
	
	public static String getCurJarOrClassPath() throws UnsupportedEncodingException {
		String RealPath = PathUtil.class.getProtectionDomain().getCodeSource().getLocation().getFile();
		// The code-source path is URL-encoded, for example a space as %20, while a plus sign is
		// itself, so it is kept from being decoded as a space. Inside a jar it is trimmed to the
		// containing directory, keeping the trailing slash.
		RealPath = URLDecoder.decode(RealPath.replace("+", "%2B"), "UTF-8");
		if (RealPath.indexOf(".jar")>=0) {
			RealPath = RealPath.substring(0, RealPath.lastIndexOf("/")+1);
		}
		System.out.println(RealPath);
		return RealPath;
	}
}
