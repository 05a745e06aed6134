package com.fenberex.core.util;

import com.fenberex.core.constant.WorldConstant;
import com.fenberex.core.exception.base.AppException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Scanner;

/**
 * 命令执行工具
 *
 */
public abstract class CmdToolkit {

	/**
	 * 在用户主目录下执行CMD命令,返回其控制台消息
	 * @param cmd
	 * @return
	 */
	public static String readConsole(String cmd){

		// Runs with the user home as working directory and returns only standard output. Lines are
		// joined by ENTER_CHAR and the whole result is trimmed.
		StringBuilder cmdout = new StringBuilder();
		Scanner scanner = null;
		try {
			File dir = new File(WorldConstant.USER_HOME);
			Process process = Runtime.getRuntime().exec(cmd, null,dir);
			// 另起线程读掉错误输出，避免其缓冲区写满后命令阻塞
			new Thread(() -> {
				try {
					process.getErrorStream().transferTo(OutputStream.nullOutputStream());
				} catch (IOException ex) {
					// 错误输出不返回给调用者
				}
			}).start();
			scanner = new Scanner(process.getInputStream());
			while (scanner.hasNextLine()){
				cmdout.append(scanner.nextLine()).append(WorldConstant.ENTER_CHAR);
			}
		} catch (Throwable ex){
			// Any Throwable, including Errors, is rethrown wrapped in AppException.
			throw new AppException(ex);
		} finally {
			try {
				if (scanner != null){
					scanner.close();
				}
			} catch (Throwable ex) {
				throw new AppException(ex);
			}
		}
		return cmdout.toString().trim();
	}

}
