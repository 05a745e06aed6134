/*
 * Checks StrUtil's helpers case by case, mainly at their edges. The tests cover null and empty
 * input, literal rather than regex matching, and left zero padding. They also cover trimming
 * repeated marks, splitting with trailing empty pieces dropped, non-overlapping counts, digit
 * checks, case-insensitive suffixes and text between markers.
 */
package com.fenberex.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StrUtilTest {

	@Test
	public void emptyAndNullText() {
		assertTrue(StrUtil.isEmpty(null));
		assertTrue(StrUtil.isEmpty(""));
		assertFalse(StrUtil.isEmpty(" "));
		assertEquals("", StrUtil.nullToString(null));
		assertEquals("a", StrUtil.nullToString("a"));
	}

	@Test
	public void formatStrPadsWithZerosOnTheLeft() {
		assertEquals("01", StrUtil.formatStr("1", 2));
		assertEquals("0007", StrUtil.formatStr("7", 4));
		// Padding ignores content: a letter is padded just like a digit.
		assertEquals("0a", StrUtil.formatStr("a", 2));
		// Text longer than the target is returned whole, not cut.
		assertEquals("12345", StrUtil.formatStr("12345", 4));
		// Empty input is padded to the full length.
		assertEquals("00", StrUtil.formatStr("", 2));
	}

	@Test
	public void replacementsAreLiteral() {
		assertEquals("YYYY-01-2023", StrUtil.replaceFirst("2023-01-2023", "2023", "YYYY"));
		// The dot is matched literally; as a regex it would match the leading a instead.
		assertEquals("a+b", StrUtil.replaceFirst("a.b", ".", "+"));
		assertEquals("abc", StrUtil.replaceFirst("abc", "x", "y"));
		// The backslash replacement is literal too, with no regex escaping needed.
		assertEquals("a\\b\\c", StrUtil.replaceStr("a/b/c", "/", "\\"));
		assertEquals("a b", StrUtil.replaceStr("a%20b", "%20", " "));
		// An empty search string returns the source untouched.
		assertEquals("x.y", StrUtil.replaceStr("x.y", "", "-"));
		assertEquals("abc", StrUtil.replaceStr("abc", "z", "-"));
	}

	@Test
	public void upperCapitalAndDigits() {
		assertEquals("Name", StrUtil.upperCapital("name"));
		assertEquals("", StrUtil.upperCapital(""));
		assertNull(StrUtil.upperCapital(null));
		assertEquals("093015", StrUtil.getNumFromText("09:30:15"));
		assertEquals("", StrUtil.getNumFromText(null));
	}

	@Test
	public void trimRemovesRepeatedMarksFromBothEnds() {
		assertEquals("a/b", StrUtil.trim("/a/b/", "/"));
		// Both marks are stripped from the front, which leaves nothing to strip at the end.
		assertEquals("", StrUtil.trim("//", "/"));
		assertEquals("conf.xml", StrUtil.trim("classpath:conf.xml", "classpath:", true));
		// Without ignCase the upper-case prefix does not match, so nothing is removed.
		assertEquals("CLASSPATH:conf.xml", StrUtil.trim("CLASSPATH:conf.xml", "classpath:"));
		assertEquals("", StrUtil.trim("", "/"));
	}

	@Test
	public void splitStrDropsTrailingEmptyPieces() {
		assertArrayEquals(new String[] {"2023", "Jan", "05"}, StrUtil.splitStr("2023-Jan-05", "-"));
		// The splitter is quoted, so . splits on a literal dot.
		assertArrayEquals(new String[] {"a", "b"}, StrUtil.splitStr("a.b", "."));
		// The one-argument form splits on semicolons here, and String.split drops the trailing
		// empty piece.
		assertArrayEquals(new String[] {"0", "2"}, StrUtil.splitStr("0;2;"));
		assertEquals(0, StrUtil.splitStr("").length);
		assertEquals(0, StrUtil.splitStr(null, "-").length);
	}

	@Test
	public void containNumCountsNonOverlappingOccurrences() {
		assertEquals(2, StrUtil.containNum("../../x", "../"));
		// Searching resumes after each match, so aa is found once in aaa, not twice.
		assertEquals(1, StrUtil.containNum("aaa", "aa"));
		assertEquals(0, StrUtil.containNum("Abc", "a"));
		// ignCase upper-cases both sides, so both A and a count.
		assertEquals(2, StrUtil.containNum("Abca", "a", true));
		assertEquals(0, StrUtil.containNum(null, "a"));
		// An empty search counts zero rather than matching at every position.
		assertEquals(0, StrUtil.containNum("abc", ""));
		assertTrue(StrUtil.contains("Hello", "LL", true));
		assertFalse(StrUtil.contains("Hello", "LL", false));
	}

	@Test
	public void numberAndIntegerChecks() {
		assertTrue(StrUtil.isNumber("20230105"));
		// isNumber allows no sign, while isInteger below allows one leading minus.
		assertFalse(StrUtil.isNumber("-1"));
		assertFalse(StrUtil.isNumber("1a"));
		assertFalse(StrUtil.isNumber(""));
		assertTrue(StrUtil.isInteger("-12"));
		assertTrue(StrUtil.isInteger("12"));
		// A lone minus has no digits, so it fails.
		assertFalse(StrUtil.isInteger("-"));
		assertFalse(StrUtil.isInteger("1-2"));
		assertFalse(StrUtil.isInteger(null));
	}

	@Test
	public void endsWithIgnoresCase() {
		assertTrue(StrUtil.endsWith("Z.JSP", "jsp"));
		assertFalse(StrUtil.endsWith("Z.JSP", "html"));
		// A suffix longer than the text gives a negative offset, which regionMatches rejects.
		assertFalse(StrUtil.endsWith("p", "jsp"));
		assertFalse(StrUtil.endsWith(null, "jsp"));
	}

	@Test
	public void getBetwStrExcludesTheMarks() {
		assertEquals("mid", StrUtil.getBetwStr("a<!--mid-->b<!--x-->", "<!--", "-->"));
		// The end mark is searched for only after the start mark; none follows it here, so the
		// result is empty.
		assertEquals("", StrUtil.getBetwStr("a-->b<!--", "<!--", "-->"));
		assertEquals("", StrUtil.getBetwStr("abc", "<", ">"));
		assertEquals("", StrUtil.getBetwStr("", "<", ">"));
	}
}
