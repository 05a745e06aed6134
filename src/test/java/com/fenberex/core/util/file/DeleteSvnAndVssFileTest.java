/*
 * Checks DeleteSvnAndVssFile, which walks a tree and removes folders or files whose names match a
 * given name, ignoring case, and returns a text report. rmDirs removes matching folders with their
 * contents and rmFile removes matching plain files only. Each removal adds one report line ending
 * in "成功!" and a newline, and a missing start path yields a single line saying the path does not
 * exist.
 */
package com.fenberex.core.util.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeleteSvnAndVssFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void removesNamedFoldersAndFilesAtEveryDepth() throws Exception {
		String root = tmp.getRoot().getPath();
		// One matching folder at the root holds nested content, and another sits one level down
		// with an upper-case name, so both recursion and case-insensitive matching are covered.
		tmp.newFolder(".svn", "sub");
		tmp.newFile(".svn/sub/entries");
		tmp.newFolder("a", ".SVN");
		tmp.newFile("a/vssver2.scc");
		tmp.newFile("a/keep.txt");
		String report = DeleteSvnAndVssFile.rmDirs(root, ".svn");
		assertFalse(new File(root, ".svn").exists());
		assertFalse(new File(root, "a/.SVN").exists());
		// Splitting on "成功" gives one more piece than the number of matches, so this asserts
		// exactly two folders were removed.
		assertEquals(2, report.split("成功").length - 1);
		// The upper-case name still matches vssver2.scc, and the report line carries the full path
		// in brackets.
		report = DeleteSvnAndVssFile.rmFile(root, "VSSVER2.scc");
		assertEquals("删除[" + root + File.separator + "a" + File.separator + "vssver2.scc]成功!\n", report);
		assertFalse(new File(root, "a/vssver2.scc").exists());
		assertTrue(new File(root, "a/keep.txt").exists());
		String missing = new File(root, "none").getPath();
		assertEquals("路径:[" + missing + "]不存在!\n", DeleteSvnAndVssFile.rmDirs(missing, "x"));
	}

	@Test
	public void rmFileLeavesFoldersOfThatName() throws Exception {
		tmp.newFolder("vssver2.scc");
		tmp.newFile("vssver2.scc/inner");
		// A folder carrying the file name is skipped and its contents survive, so the report stays
		// empty.
		assertEquals("", DeleteSvnAndVssFile.rmFile(tmp.getRoot().getPath(), "vssver2.scc"));
		assertTrue(new File(tmp.getRoot(), "vssver2.scc/inner").exists());
		// Starting rmDirs at a plain file reports nothing.
		assertEquals("", DeleteSvnAndVssFile.rmDirs(new File(tmp.getRoot(), "vssver2.scc/inner").getPath(), "x"));
	}
}
