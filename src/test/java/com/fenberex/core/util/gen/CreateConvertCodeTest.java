/*
 * Captures standard output while CreateConvertCode.CreateCode runs on a two-field bean, then
 * checks the printed setter lines: first copying b into a, then a into b.
 */
package com.fenberex.core.util.gen;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CreateConvertCodeTest {

	static class Bean {
		String name;
		int age;
	}

	@Test
	public void printsConversionCodeBothWays() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Restoring System.out in finally keeps a failing call from leaving later tests writing
		// into this buffer.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			CreateConvertCode.CreateCode(Bean.class, "a", "b");
		} finally {
			System.setOut(old);
		}
		// Each expected line ends with the platform separator, and name comes before age, as
		// declared in Bean.
		String n = System.lineSeparator();
		assertEquals("a.setName(b.getName() );" + n + "a.setAge(b.getAge() );" + n
			+ "b.setName(a.getName() );" + n + "b.setAge(a.getAge() );" + n, out.toString("UTF-8"));
	}
}
