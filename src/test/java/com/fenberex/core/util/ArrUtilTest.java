/*
 * Checks ArrUtil's array and list helpers by their expected text output: SQL quoting with doubled
 * single quotes, joining with a default semicolon or a given separator, index ranges, nested
 * arrays, counting, lookups and in-place filling. Null or empty input is expected to give an empty
 * string or an empty list, never an exception.
 */
package com.fenberex.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ArrUtilTest {

	@Test
	public void arrayHelpers() {
		assertEquals("'a','it''s'", ArrUtil.arrToSqlStr(new String[] {"a", "it's"}));
		assertEquals("1;2;3", ArrUtil.arrToStr(new int[] {1, 2, 3}));
		assertEquals("a,b", ArrUtil.arrToStr(new String[] {"a", "b"}, ","));
		// Indexes 1 to 2 are both inclusive: from {a,b,c} only b and c come out, each wrapped in
		// the quote mark and joined by the comma.
		assertEquals("'b','c'", ArrUtil.arrToStr(new String[] {"a", "b", "c"}, 1, 2, "'", ","));
		// The empty inner array still yields an empty piece, hence two semicolons in a row.
		assertEquals("a,b;;c", ArrUtil.arrToStr(new String[][] {{"a", "b"}, {}, {"c"}}, ",", ";"));
		assertEquals(2, ArrUtil.containNum(new String[] {"a", "A", "b"}, "a", true));
		assertEquals(1, ArrUtil.getArrIndex(new String[] {"a", "b"}, "b"));
		assertEquals(Arrays.asList("b", "c"), ArrUtil.arrToList(new String[] {"a", "b", "c"}, 1, 2));
	}

	@Test
	public void sqlQuotingAndEmptyInput() {
		// A null element becomes the text null inside quotes, and the single quote in x'y is
		// doubled.
		assertEquals("'1','null','x''y'", ArrUtil.lstToSqlStr(Arrays.asList(1, null, "x'y")));
		assertEquals("'null'", ArrUtil.arrToSqlStr(new String[] {null}));
		assertEquals("", ArrUtil.arrToSqlStr(null));
		assertEquals("", ArrUtil.arrToSqlStr(new String[0]));
		assertEquals("", ArrUtil.lstToSqlStr(null));
		assertEquals("", ArrUtil.arrToStr((int[]) null));
		assertEquals("", ArrUtil.arrToStr(new int[0]));
		assertEquals("", ArrUtil.arrToStr((String[]) null));
		assertEquals("", ArrUtil.arrToStr(new String[0][0]));
		assertEquals(0, ArrUtil.arrToList(null, 0, 1).size());
	}

	@Test
	public void countsAndLookups() {
		assertEquals(1, ArrUtil.containNum(new String[] {"a", "A"}, "a"));
		// Searching for null matches the one null element instead of rejecting the search.
		assertEquals(1, ArrUtil.containNum(new String[] {"a", null}, null, true));
		assertEquals(0, ArrUtil.containNum(null, "a"));
		assertTrue(ArrUtil.contains(new String[] {"7"}, 7));
		// Matching is by exact text, so 7 matches "7" but not "07".
		assertFalse(ArrUtil.contains(new String[] {"07"}, 7));
		assertTrue(ArrUtil.isInArr(new int[] {4, 5}, 5));
		assertFalse(ArrUtil.isInArr(new String[] {"a"}, "A"));
		assertEquals(-1, ArrUtil.getArrIndex(new Object[] {1, 2}, 3));
		String[] arr = new String[2];
		// The given array is filled in place and returned as the same object, which the next line
		// joins with the default semicolon.
		assertSame(arr, ArrUtil.getInitArr(arr, "x"));
		assertEquals("x;x", ArrUtil.arrToStr(arr));
	}
}
