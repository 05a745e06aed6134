/*
 * Checks the overloads of MD5Processor.getMD5Value for String, File and InputStream, which all
 * return the digest as 32 lowercase hex digits. Text and a file holding the same ASCII bytes give
 * the same digest. Null, empty text, a directory or a missing file give empty text instead of an
 * exception.
 */
package com.fenberex.core.util.encryption;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MD5ProcessorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void digestsOfTextStreamAndFile() throws Exception {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Processor.getMD5Value("abc"));
		File file = tmp.newFile("a.txt");
		Files.write(file.toPath(), "abc".getBytes("US-ASCII"));
		// The file holds the same three ASCII bytes as the string above, so both digests must
		// match.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Processor.getMD5Value(file));
		// An empty stream still yields the digest of zero bytes, while empty text on the next line
		// yields empty text.
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Processor.getMD5Value(new ByteArrayInputStream(new byte[0])));
		assertEquals("", MD5Processor.getMD5Value(""));
	}

	@Test
	public void absentInputGivesEmptyText() {
		assertEquals("", MD5Processor.getMD5Value((String) null));
		// A directory and a missing file both give empty text rather than throwing.
		assertEquals("", MD5Processor.getMD5Value(tmp.getRoot()));
		assertEquals("", MD5Processor.getMD5Value(new File(tmp.getRoot(), "missing")));
	}
}
