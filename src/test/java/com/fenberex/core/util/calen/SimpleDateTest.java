/*
 * Exercises SimpleDate, a date-only value parsed from "yyyy-MM-dd" style text, through adjustment
 * of named fields, custom patterns, weekday and year names, whole-unit differences and month
 * lengths. The adjusted helper returns the changed object, so a check can either render it or
 * query it further. Invalid input is shown in both forms it takes: some calls throw
 * CalendarException, while an impossible date or an unknown language code yields empty text.
 */
package com.fenberex.core.util.calen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fenberex.core.exception.base.CalendarException;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

public class SimpleDateTest {

	/**
	 * Returns the adjusted object, not its text, so callers can still call other methods on it.
	 */
	private static SimpleDate adjusted(String value, String item, int adjustVal) {
		SimpleDate date = new SimpleDate(value);
		date.adjust(item, adjustVal);
		return date;
	}

	@Test
	public void dateValue() {
		assertEquals("2024-02-29", adjusted("2024-01-31", "MONTH", 1).toString());
		SimpleDate date = new SimpleDate("2024-01-31");
		// In "YYYY-MMM-DD", MMM renders the month as its English short name, "Jan".
		date.setDatePattern("YYYY-MMM-DD");
		assertEquals("2024-Jan-31", date.getDateValue());
		// With no argument the weekday name comes back in Chinese; "ENG" selects English, and an
		// unknown code such as "FRA" gives empty text.
		assertEquals("星期三", date.getWeekDate());
		assertEquals("Wednesday", date.getWeekDate("ENG"));
		assertEquals("甲辰", date.getLunarYear());
		// The YEAR difference counts completed years and ignores argument order: 2002-09-20 to
		// 2006-06-20 is 3 years 9 months, so both orders give 3.
		assertEquals(3, new SimpleDate("2006-06-20").getMinusValue(new SimpleDate("2002-09-20"), "YEAR"));
		assertEquals(3, new SimpleDate("2002-09-20").getMinusValue(new SimpleDate("2006-06-20"), "YEAR"));
		// February to June of the same year is under one year, so the result is 0.
		assertEquals(0, new SimpleDate("2006-02-20").getMinusValue(new SimpleDate("2006-06-20"), "YEAR"));
		// 2005-09-20 to 2006-06-20 is exactly 9 months.
		assertEquals(9, new SimpleDate("2006-06-20").getMinusValue(new SimpleDate("2005-09-20"), "MONTH"));
	}

	@Test
	public void monthsAndYearsClampToTheMonthEnd() {
		assertEquals("2025-02-28", adjusted("2024-02-29", "YEAR", 1).toString());
		assertEquals("2023-04-30", adjusted("2023-03-31", "MONTH", 1).toString());
		assertEquals("2023-11-15", adjusted("2024-01-15", "MONTH", -2).toString());
		// November 2023 plus 15 months carries one year and four months to February 2025; day 15
		// exists there, so no clamping.
		assertEquals("2025-02-15", adjusted("2023-11-15", "MONTH", 15).toString());
		assertEquals("2024-03-01", adjusted("2024-02-28", "DATE", 2).toString());
		assertEquals("2023-12-31", adjusted("2024-01-01", "DATE", -1).toString());
	}

	@Test
	public void dayDifferenceIgnoresTheClock() {
		SimpleDate march = new SimpleDate("2024-03-01");
		assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 1).getTimeInMillis(), march.getTimeInMillis());
		assertEquals(29, march.getMinusValue(new SimpleDate("2024-02-01"), "DATE"));
		// 2002-06-21 to 2006-06-20 falls one day short of four years, so only 3 are complete.
		assertEquals(3, new SimpleDate("2006-06-20").getMinusValue(new SimpleDate("2002-06-21"), "YEAR"));
		// getMonthMaxDate gives the length of the value's month: 29 for February 2024, 30 for
		// November.
		assertEquals(29, new SimpleDate("2024-02-01").getMonthMaxDate());
		assertEquals(30, new SimpleDate("2023-11-01").getMonthMaxDate());
	}

	@Test
	public void dayDifferenceAcrossDaylightSaving() {
		TimeZone zone = TimeZone.getDefault();
		try {
			// The New York zone puts a daylight-saving change between the two dates while the day
			// count stays 31; the old default zone is put back in finally.
			TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
			assertEquals(31, new SimpleDate("2024-04-01").getMinusValue(new SimpleDate("2024-03-01"), "DATE"));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void badItemsPatternsAndValues() {
		SimpleDate date = new SimpleDate("2024-01-31");
		assertThrows(CalendarException.class, () -> date.get("WEEK"));
		assertThrows(CalendarException.class, () -> date.adjust("HOUR", 1));
		// A day-first pattern is refused, though "YYYY-MMM-DD" above is accepted.
		assertThrows(CalendarException.class, () -> date.setDatePattern("DD/MM/YYYY"));
		// February 30 does not roll over to March; the value renders as empty text.
		assertEquals("", new SimpleDate("2023-02-30").toString());
		assertEquals("", date.getWeekDate("FRA"));
	}
}
