/*
 * Checks how CalendarUtil recognises and normalises date, time and date-time text. The tests cover
 * pattern detection, conversion to compact YYYYMMDD and HHMISS forms, leap-year and month-length
 * rules, English month names, and 12- versus 24-hour clocks.
 */
package com.fenberex.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CalendarUtilTest {

	@Test
	public void checksAndNormalisesDateAndTimeText() {
		assertTrue(CalendarUtil.isValidDate("2023/1/5"));
		// Single-digit month and day are still recognised and reported under the two-digit
		// pattern.
		assertEquals("YYYY.MM.DD", CalendarUtil.getDatePattern("2023.1.5"));
		assertEquals("HH24:MI:SS", CalendarUtil.getTimePattern("13:12:24"));
		// English month text is normalised to digits, so Jan becomes 01.
		assertEquals("20230105", CalendarUtil.getStandardDate("2023-Jan-05"));
		assertTrue(CalendarUtil.isLeapYear(2024));
		// Round trip: today's date formatted as YYYYMMDD must pass the standard-date check.
		assertTrue(CalendarUtil.isStandardDate(CalendarUtil.getCurrDate("YYYYMMDD")));
	}

	@Test
	public void standardDateSplitsFourTwoTwoAndKnowsMonthLengths() {
		assertTrue(CalendarUtil.isStandardDate("20240229"));
		assertFalse(CalendarUtil.isStandardDate("20230229"));
		// Gregorian century rule: 2000 divides by 400, so February 29 exists, while 1900 divides
		// by 100 but not by 400, so it does not.
		assertTrue(CalendarUtil.isStandardDate("20000229"));
		assertFalse(CalendarUtil.isStandardDate("19000229"));
		assertFalse(CalendarUtil.isStandardDate("20230431"));
		assertTrue(CalendarUtil.isStandardDate("20230531"));
		assertFalse(CalendarUtil.isStandardDate("20231301"));
		assertFalse(CalendarUtil.isStandardDate("20230100"));
		// Seven digits cannot split into 4+2+2, so the text is rejected.
		assertFalse(CalendarUtil.isStandardDate("2023015"));
		assertFalse(CalendarUtil.isValidDate("2023-02-30"));
	}

	@Test
	public void englishMonthDates() {
		assertEquals("YYYY-MMM-DD", CalendarUtil.getDatePattern("2023-Jan-20"));
		assertEquals("MMM-DD-YYYY", CalendarUtil.getDatePattern("Dec-05-2023"));
		assertEquals("20231205", CalendarUtil.getStandardDate("Dec-05-2023"));
		assertTrue(CalendarUtil.isEnglishDate("2023-Jan-05"));
		// An extra trailing segment makes the text no longer an English date.
		assertFalse(CalendarUtil.isEnglishDate("2023-Jun-05-1"));
		assertFalse(CalendarUtil.isValidDate("2023-Abc-05"));
		assertTrue(CalendarUtil.isEnglishCalendar("2023-Jan-05 10:00:00"));
	}

	@Test
	public void twelveAndTwentyFourHourTimes() {
		assertEquals("HH12:MI:SS", CalendarUtil.getTimePattern("AM 09:30:00"));
		assertEquals("HH12时MI分SS秒", CalendarUtil.getTimePattern("下午 01时30分00秒"));
		// Text without seconds matches no time pattern and yields an empty string rather than an
		// error.
		assertEquals("", CalendarUtil.getTimePattern("08:30"));
		assertEquals("093015", CalendarUtil.getStandardTime("09:30:15"));
		assertTrue(CalendarUtil.isValidTime("12:30:45.123"));
		assertTrue(CalendarUtil.isValidTime("PM 08:30:00"));
		// With an AM or PM marker the hour must fit a 12-hour clock, so 13 fails for both markers.
		assertFalse(CalendarUtil.isValidTime("PM 13:30:00"));
		assertFalse(CalendarUtil.isValidTime("AM 13:30:00"));
		// Hour 24 is past the last hour of a 24-hour clock.
		assertFalse(CalendarUtil.isValidTime("24:00:00"));
		// In HHMISS form, 60 minutes is out of range.
		assertFalse(CalendarUtil.isStandardTime("126000"));
	}

	@Test
	public void calendarTextIsDateSpaceTime() {
		assertEquals("YYYY/MM/DD HH24:MI:SS", CalendarUtil.getCalPattern("2023/01/05 13:30:00"));
		assertTrue(CalendarUtil.isStandardCalendar("20230105 133000"));
		assertFalse(CalendarUtil.isStandardCalendar(""));
		// Date and time must be separated by a space; the ISO T separator is not accepted.
		assertFalse(CalendarUtil.isValidCalendar("2023-01-05T13:30:00"));
		assertTrue(CalendarUtil.isValidCalenderPattern("YYYY-MM-DD HH24:MI:SS"));
	}
}
