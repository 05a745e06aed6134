/*
 * Checks that EncodeFile, built with a source and a target charset, copies a tree into a target
 * folder and re-encodes Java sources on the way: GBK bytes must read back as the same text in
 * UTF-8 at the same relative path. Files with other extensions are not copied.
 */
package com.fenberex.core.util.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EncodeFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void javaFilesOfATreeAreRecoded() throws Exception {
		File src = tmp.newFolder("src", "pkg");
		String text = "// 中文注释\nclass A {}\n";
		Files.write(new File(src, "A.java").toPath(), text.getBytes("GBK"));
		Files.write(new File(src, "notes.txt").toPath(), text.getBytes("GBK"));
		File target = new File(tmp.getRoot(), "out");
		// The source folder handed over is "src", so its child "pkg" reappears directly under
		// "out".
		new EncodeFile("GBK", "UTF-8").copy(src.getParent(), target.getPath());
		assertEquals(text, new String(Files.readAllBytes(new File(target, "pkg/A.java").toPath()), "UTF-8"));
		// The .txt file with identical content is left out of the target.
		assertFalse(new File(target, "pkg/notes.txt").exists());
	}
}
