/*
 * Computes an MD5 digest and returns it as lowercase hexadecimal text, two characters per byte.
 * The String and stream forms each end in the same byte-to-hex loop; the File form opens a stream
 * and hands it to the InputStream form, which reads it fully and closes it. An empty string, a
 * null stream or a path that is not a regular file gives an empty string, and any failure is
 * wrapped in RuntimeException.
 */
package com.fenberex.core.util.encryption;

import com.fenberex.core.util.StrUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public abstract class MD5Processor {
	public static String getMD5Value(String srcStr){
		StringBuilder md5Value = new StringBuilder();   
		try{
			if (!StrUtil.isEmpty(srcStr)){
				MessageDigest md5Producer = MessageDigest.getInstance("MD5");  
			    // getBytes uses the platform default charset, so the bytes hashed for non-ASCII
			    // text depend on that setting.
			    byte[] md5Bytes = md5Producer.digest(srcStr.getBytes());  
			    String currValue = "";
			    for(byte bt : md5Bytes){  
			        // Masking with 0xFF turns a negative byte into 0 to 255, and padding makes
			        // 0x0A read 0a, so the 16 digest bytes give 32 characters.
			        currValue = Integer.toHexString(bt & 0xFF);
			        currValue = StrUtil.formatStr(currValue,2); //若长度不足两位，左补零
			        md5Value.append(currValue);  
			    }  
			}
     	}
     	catch (Throwable ex){
     		throw new RuntimeException(ex);
     	}
	     return md5Value.toString();  
	}  
	
	public static String getMD5Value(InputStream in){
		StringBuilder md5Value = new StringBuilder();   
		try{
			if (in != null){
				int byteLength = 1024 * 1024;  //每次读入1M大小
				MessageDigest md5Producer = MessageDigest.getInstance("MD5");
				byte[] byteArr = new byte[byteLength];
				int readData;
				while ((readData = in.read(byteArr, 0, byteLength)) != -1){
					md5Producer.update(byteArr, 0, readData); //为散列计算添加字节数组,或更新指定的字节数组
				}
				byte[] result = md5Producer.digest(); //完成散列计算，返回计算结果
				String currValue = "";
			    for(byte bt : result){  
			        currValue = Integer.toHexString(bt & 0xFF);
			        currValue = StrUtil.formatStr(currValue,2); //若长度不足两位，左补零
			        md5Value.append(currValue);  
			    }  
			}
     	}
     	catch (Throwable ex){
     		throw new RuntimeException(ex);
     	}
     	finally {
     		try {
     			if (in != null) {
     				// The stream is closed even when hashing fails, including one opened by the
     				// File form.
     				in.close();
     			}
     		}
     		catch (Throwable ex) {
     			throw new RuntimeException(ex);
     		}
     	}
	     return md5Value.toString();  
	}  	
	
	public static String getMD5Value(File file){
		String md5Value = "";
		try{
			if (file != null && file.isFile()) {
				InputStream in = new FileInputStream(file);
				md5Value = getMD5Value(in);
			}
     	}
     	catch (Throwable ex){
     		throw new RuntimeException(ex);
     	}
	     return md5Value;  
	}  
}
