/*
 * Checks conversions in DateUtil and MysqlDateUtil between text, Date and epoch milliseconds,
 * including lenient day overflow, null handling and timeout checks.
 */
package com.fenberex.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fenberex.core.exception.base.AppException;
import com.fenberex.core.exception.base.DataTransException;

import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class DateUtilTest {

	@Test
	public void parsesAndFormatsDates() {
		Date date = DateUtil.String2Date("2023-01-05 13:30:20");
		assertEquals("2023-01-05 13:30:20", DateUtil.timestamp2String(date));
		assertEquals(date.getTime(), DateUtil.String2DateLong("20230105133020", "yyyyMMddHHmmss"));
		assertThrows(DataTransException.class, () -> DateUtil.String2Date("2023/01/05", "yyyy-MM-dd"));
		TimeZone zone = TimeZone.getDefault();
		try {
			// Formatting uses the default time zone, so it is pinned to UTC for epoch 0 and
			// restored in finally even if the assertion fails.
			TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
			assertEquals("19700101", MysqlDateUtil.getDateTime("yyyyMMdd", new Date(0)));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void edgeCasesOfConversion() {
		assertEquals("", DateUtil.timestamp2String((Date) null));
		// Parsing is lenient: February 30 2023 rolls over to March 2, because February 2023 has 28
		// days.
		assertEquals(DateUtil.String2timestamp("2023-03-02 00:00:00"), DateUtil.String2timestamp("2023-02-30 00:00:00"));
		assertThrows(AppException.class, () -> MysqlDateUtil.getDateTime("yyyy", null));
		// A start time of 0 is long past, so a 1-second limit has expired; a fresh Date with a
		// 60-second limit has not.
		assertTrue(DateUtil.timeOut(0L, 1000L));
		assertFalse(DateUtil.timeOut(new Date(), 60000L));
		assertEquals(10, MysqlDateUtil.getMyFormatDateOnlyDate().length());
	}
}
