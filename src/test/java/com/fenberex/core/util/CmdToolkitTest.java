/*
 * Checks CmdToolkit.readConsole. It must return a command's output without the trailing newline
 * and must not stall when the command writes heavily to standard error. A command that cannot
 * start must be reported as AppException.
 */
package com.fenberex.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fenberex.core.exception.base.AppException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CmdToolkitTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readsTheCommandOutput() {
		assertEquals("hi", CmdToolkit.readConsole("echo hi"));
	}

	@Test(timeout = 20000)
	public void muchErrorOutputDoesNotBlockTheCommand() throws Exception {
		// The script writes a million zero bytes to stderr before printing; the 20-second timeout
		// fails the test if that stream is never drained.
		File script = tmp.newFile("err.sh");
		Files.write(script.toPath(), "head -c 1000000 /dev/zero >&2\necho done\n".getBytes());
		assertEquals("done", CmdToolkit.readConsole("sh " + script.getAbsolutePath()));
	}

	@Test
	public void aCommandThatCannotStartThrows() {
		assertThrows(AppException.class, () -> CmdToolkit.readConsole("no-such-command-of-this-test"));
	}
}
