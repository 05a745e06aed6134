/*
 * Exercises SimpleTime, a time of day with a 24-hour pattern "HH24:MI:SS" or a 12-hour pattern
 * "HH12:MI:SS" that adds a day-half marker in front, either AM/PM or its Chinese form. Parsing,
 * re-rendering under a new pattern, adjustment that wraps at midnight without touching any date,
 * differences in a named unit, and epoch milliseconds are checked in turn. Bad patterns,
 * out-of-range hours and adjusting an empty value throw CalendarException.
 */
package com.fenberex.core.util.calen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fenberex.core.exception.base.CalendarException;

import java.util.Calendar;

import org.junit.Test;

public class SimpleTimeTest {

	/**
	 * Sets the value on a default-constructed time, which keeps 24-hour output; the string
	 * constructor may choose a 12-hour pattern instead, as "11:00:00" does further down.
	 */
	private static SimpleTime time24(String value) {
		SimpleTime time = new SimpleTime();
		time.setTimeValue(value);
		return time;
	}

	@Test
	public void timeValue() {
		SimpleTime time = new SimpleTime("13:31:11");
		time.setTimePattern("HH12:MI:SS");
		// 13:31:11 under HH12 becomes hour 01 with the PM marker placed first.
		assertEquals("PM 01:31:11", time.getTimeValue());
		// A PM value reads back as hour 20, not 8.
		assertEquals(20, new SimpleTime("PM 08:30:00").get("HOUR"));
		SimpleTime adjusted = time24("10:59:50");
		// 10:59:50 plus 75 seconds carries into two minutes, giving 11:01:05.
		adjusted.adjust("SECOND", 75);
		assertEquals("11:01:05", adjusted.toString());
		// The MINUTE difference ignores seconds: 10*60+50 minus 9*60+10 is 650-550 = 100, though
		// only 99 minutes 1 second pass between the times.
		assertEquals(100, time24("10:50:00").getMinusValue(time24("09:10:59"), "MINUTE"));
		assertEquals("00:00:00", SimpleTime.getStartTime().toString());
		// getEndTime renders 23:59:59 in the pattern it is given.
		assertEquals("23时59分59秒", SimpleTime.getEndTime("HH24时MI分SS秒").toString());
	}

	@Test
	public void patternsAndThePmShift() {
		assertEquals("HH12:MI:SS", new SimpleTime("AM 09:30:00").getTimePattern());
		assertEquals("HH24:MI:SS", new SimpleTime("13:00:00").getTimePattern());
		// A 12-hour value with the Chinese PM marker parses to 13:30 and renders in 24-hour form,
		// since this value came through setTimeValue.
		SimpleTime time = time24("下午 01时30分00秒");
		assertEquals("13:30:00", time.toString());
		time.setTimePattern("HH12时MI分SS秒");
		// Switching to a 12-hour pattern with Chinese separators brings back the Chinese marker,
		// while the dash pattern on the next line gets "PM".
		assertEquals("下午 01时30分00秒", time.toString());
		time.setTimePattern("HH12-MI-SS");
		assertEquals("PM 01-30-00", time.toString());
		assertEquals("AM 09:05:07", new SimpleTime("AM 09:05:07").toString());
	}

	@Test
	public void adjustCarriesAndWrapsTheDay() {
		SimpleTime time = time24("23:30:00");
		time.adjust("MINUTE", 45);
		// 23:30 plus 45 minutes wraps past midnight to 00:15; there is no date to carry into.
		assertEquals("00:15:00", time.toString());
		time.adjust("HOUR", 25);
		assertEquals("01:15:00", time.toString());
		time.adjust("MINUTE", -20);
		assertEquals("00:55:00", time.toString());
		// 00:55:00 is 3300 seconds after midnight, so subtracting 3301 wraps back to 23:59:59.
		time.adjust("SECOND", -3301);
		assertEquals("23:59:59", time.toString());
		SimpleTime morning = new SimpleTime("11:00:00");
		morning.adjust("HOUR", 2);
		// Constructed from "11:00:00", this value renders in 12-hour form once it passes noon.
		assertEquals("PM 01:00:00", morning.toString());
		// The HOUR difference compares hour fields only: 10 minus 9 is 1, though just 50 minutes
		// and 1 second elapse.
		assertEquals(1, time24("10:50:00").getMinusValue(time24("09:59:59"), "HOUR"));
		assertEquals(30, time24("10:00:00").getMinusValue(time24("09:59:30"), "SECOND"));
	}

	@Test
	public void millisHoldTheTimeOfDay() {
		// The milliseconds decode back to 13:31:11 in the default zone with no sub-second part.
		long millis = new SimpleTime("13:31:11").getTimeInMillis();
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(millis);
		assertEquals(13, cal.get(Calendar.HOUR_OF_DAY));
		assertEquals(31, cal.get(Calendar.MINUTE));
		assertEquals(11, cal.get(Calendar.SECOND));
		assertEquals(0, millis % 1000);
	}

	@Test
	public void badItemsPatternsAndValues() {
		SimpleTime time = time24("10:00:00");
		assertThrows(CalendarException.class, () -> time.get("DATE"));
		assertThrows(CalendarException.class, () -> time.setTimePattern("HH:MM:SS"));
		assertThrows(CalendarException.class, () -> time.setTimeValue("25:00:00"));
		// A PM marker with hour 13 is rejected, since 12-hour values need hours 01 to 12.
		assertThrows(CalendarException.class, () -> time.setTimeValue("PM 13:00:00"));
		// Setting empty text is allowed and renders as empty, but any later adjust throws, as it
		// does on a time built from empty text.
		time.setTimeValue("");
		assertEquals("", time.toString());
		assertThrows(CalendarException.class, () -> time.adjust("MINUTE", 5));
		assertThrows(CalendarException.class, () -> new SimpleTime("").adjust("MINUTE", 5));
	}
}
