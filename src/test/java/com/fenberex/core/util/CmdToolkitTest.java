package com.fenberex.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fenberex.core.exception.base.AppException;

import org.junit.Test;

public class CmdToolkitTest {

	@Test
	public void readsTheCommandOutput() {
		assertEquals("hi", CmdToolkit.readConsole("echo hi"));
	}

	@Test
	public void aCommandThatCannotStartThrows() {
		assertThrows(AppException.class, () -> CmdToolkit.readConsole("no-such-command-of-this-test"));
	}
}
