/*
 * Checks that a new FtpSimpleClient starts with a two-minute connect timeout.
 */
package com.fenberex.core.util.ftp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FtpSimpleClientTest {

	@Test
	public void clientGetsTheDefaultTimeoutOfTwoMinutes() {
		FtpSimpleClient client = new FtpSimpleClient();
		// 120000 ms is 2 × 60 × 1000.
		assertEquals(120000, client.ftpClient.getConnectTimeout());
	}
}
