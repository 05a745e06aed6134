package com.fenberex.core.util.ftp;

import sun.net.ftp.FtpClient;

/**
 *
 * 
 * 简单的FTP客户端。
 * <p>内部持有一个<code>FtpClient</code>实例，并为其设置连接超时时间。</p>
 * 
 */
public class FtpSimpleClient
{
	/**
	 * Instance fields are initialized in declaration order, so these constants must stay above
	 * defaultPort and timeout, which read them.
	 */
	int FTP_DEFAULT_PORT = 21;

	int MILLIS_PER_MINUTE = 60000;

	int TIMEOUT_MINUTES = 2;

	/**
	 * 定义标识ftp.open()连接中的默认端口。
	 */
	int defaultPort = FTP_DEFAULT_PORT;

	/**
	 * 定义标识ftp.open()连接中的默认超时时间。默认为两分钟。
	 */
	int timeout = MILLIS_PER_MINUTE * TIMEOUT_MINUTES;

	FtpClient ftpClient = null;

	/**
	 * 构造函数
	 */
	public FtpSimpleClient()
	{
		// timeout is already 120000 here, because field initializers run before the constructor
		// body calls connect().
		connect();
	}

	/**
	 * Creates the ftp client and sets the default connection timeout.
	 */
	private void connect()
	{
		ftpClient = FtpClient.create();
		ftpClient.setConnectTimeout(timeout);
	}

}
