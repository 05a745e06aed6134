/*
 * Checks that CreateSegment builds a number from a YYYYMMDD date followed by the sequence
 * zero-padded to four digits, using today's date when none is given.
 */
package com.fenberex.core.util;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

public class CreateSegmentTest {

	@Test
	public void orderNumbersAreDatePlusFourDigits() {
		assertEquals("202301050042", CreateSegment.createSegment("20230105", "A", "B", 42));
		String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		assertEquals(today + "0007", CreateSegment.createSegment("A", "B", 7));
	}
}
