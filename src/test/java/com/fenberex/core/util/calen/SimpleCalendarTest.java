/*
 * Exercises SimpleCalendar, a date-and-time value parsed from text such as "2023-01-31 23:30:00"
 * and rendered back in the same layout by toString. Most checks go through the adjusted helper: it
 * builds a value, shifts one named field and compares the rendered text, so carries into larger
 * fields show up directly. Other checks cover conversion to Timestamp, Date, Calendar and epoch
 * milliseconds, differences between two values through getMinusValue, use of the JVM default time
 * zone, and CalendarException for unknown field names or invalid values.
 */
package com.fenberex.core.util.calen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fenberex.core.exception.base.CalendarException;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

public class SimpleCalendarTest {

	/**
	 * Builds a fresh SimpleCalendar on each call, so no assertion depends on state left by
	 * another; adjust changes the value in place and toString renders the result.
	 */
	private static String adjusted(String value, String item, int adjustVal) {
		SimpleCalendar cal = new SimpleCalendar(value);
		cal.adjust(item, adjustVal);
		return cal.toString();
	}

	@Test
	public void calendarValue() {
		// 23:30 plus 45 minutes gives 00:15, which carries through hour, day and month, from
		// January 31 to February 1.
		assertEquals("2023-02-01 00:15:00", adjusted("2023-01-31 23:30:00", "MINUTE", 45));
		// January 31 plus one month clamps to the last day of February, which is the 29th in the
		// leap year 2024.
		assertEquals("2024-02-29 10:00:00", adjusted("2024-01-31 10:00:00", "MONTH", 1));
		assertEquals("2024-02-29 10:00:00", adjusted("2024-03-01 10:00:00", "DATE", -1));
		assertEquals("2024-01-01 00:00:05", adjusted("2023-12-31 23:59:50", "SECOND", 15));
		SimpleCalendar cal = new SimpleCalendar("2023-01-05 13:30:20");
		assertEquals(Timestamp.valueOf("2023-01-05 13:30:20"), cal.getSQLTimestamp());
		Calendar calendar = cal.getCalendar();
		assertEquals(13, calendar.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, calendar.get(Calendar.MINUTE));
		assertEquals(20, calendar.get(Calendar.SECOND));
		// March 1 minus February 1 in 2024 counts the leap day, giving 29.
		assertEquals(29, new SimpleCalendar("2024-03-01 10:00:00")
			.getMinusValue(new SimpleCalendar("2024-02-01 10:00:00"), "DATE"));
	}

	@Test
	public void adjustCarriesBothWays() {
		// 00:00:10 minus 20 seconds borrows back through the minute, hour, day, month and year.
		assertEquals("2023-12-31 23:59:50", adjusted("2024-01-01 00:00:10", "SECOND", -20));
		assertEquals("2024-01-01 01:00:00", adjusted("2023-12-31 00:00:00", "HOUR", 25));
		assertEquals("2022-12-31 23:00:00", adjusted("2023-01-01 00:30:00", "MINUTE", -90));
		// February 29 plus one year has no matching day in 2025, so it clamps to February 28.
		assertEquals("2025-02-28 08:00:00", adjusted("2024-02-29 08:00:00", "YEAR", 1));
		assertEquals("2023-11-30 08:00:00", adjusted("2024-01-31 08:00:00", "MONTH", -2));
	}

	@Test
	public void millisKeepTheMinuteAndDropTheClockMillis() {
		SimpleCalendar cal = new SimpleCalendar("2023-01-05 00:00:30");
		assertEquals("2023-01-05", cal.getSQLDate().toString());
		// The epoch milliseconds end in 000, so no sub-second part from the clock reaches the
		// value.
		assertEquals(0, cal.getTimeInMillis() % 1000);
		// Date-only text is read as local midnight of that day.
		assertEquals(new GregorianCalendar(2024, Calendar.JANUARY, 5).getTimeInMillis(), new SimpleCalendar("2024-01-05").getTimeInMillis());
		assertEquals(Timestamp.valueOf("2024-01-05 00:00:00"), new SimpleCalendar("2024-01-05").getSQLTimestamp());
		// From December 31 22:00 to January 2 10:00 is 36 hours; the expected DATE difference is
		// 1, not the 2 calendar dates between them.
		assertEquals(1, new SimpleCalendar("2024-01-02 10:00:00")
			.getMinusValue(new SimpleCalendar("2023-12-31 22:00:00"), "DATE"));
		// The expected MONTH difference is 14, the month-number distance from December 2022 to
		// February 2024, even though the dates lie one day past 13 whole months.
		assertEquals(14, new SimpleCalendar("2024-02-01 10:00:00")
			.getMinusValue(new SimpleCalendar("2022-12-31 10:00:00"), "MONTH"));
	}

	@Test
	public void timeZoneOfTheJvmIsReadAndLeftAlone() {
		// TimeZone.setDefault changes the zone for the whole JVM, so the old zone is saved here
		// and restored in finally to keep it out of other tests.
		TimeZone zone = TimeZone.getDefault();
		try {
			TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
			// Epoch 0 rendered in New York winter time, UTC minus 5, is 19:00 on 1969-12-31, so
			// the value is rendered in the default zone in force at construction.
			assertEquals("1969-12-31 19:00:00", new SimpleCalendar(0L).toString());
			assertEquals("America/New_York", TimeZone.getDefault().getID());
			// March 1 to April 1 crosses the start of daylight saving and loses one hour, yet the
			// expected DATE difference is still 31.
			assertEquals(31, new SimpleCalendar("2024-04-01 10:00:00")
				.getMinusValue(new SimpleCalendar("2024-03-01 10:00:00"), "DATE"));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void badItemsAndValues() {
		SimpleCalendar cal = new SimpleCalendar("2023-01-05 13:30:20");
		// "WEEK" is not a field name that adjust or get accepts.
		assertThrows(CalendarException.class, () -> cal.adjust("WEEK", 1));
		assertThrows(CalendarException.class, () -> cal.get("WEEK"));
		// Month 13 is rejected instead of rolling into the next year.
		assertThrows(CalendarException.class, () -> cal.setCalendarValue("2023-13-05 10:00:00"));
		assertThrows(CalendarException.class, () -> cal.setCalPattern(""));
		// A calendar built from date-only text throws even for a DATE adjustment, though its
		// milliseconds and Timestamp above are usable.
		assertThrows(CalendarException.class, () -> new SimpleCalendar("2024-01-31").adjust("DATE", 1));
	}
}
