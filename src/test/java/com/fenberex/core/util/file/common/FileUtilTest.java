/*
 * Checks the static FileUtil helpers for writing, appending, clearing, reading and deleting files
 * and folders. Text is written as GBK bytes with missing parent folders created, while getContent
 * reads line by line and ends each line with the platform line separator. Deletion by extension
 * walks the whole tree and matches the ".ext" suffix without regard to case. Empty or missing
 * paths throw FileException, but reading bytes from a directory returns null.
 */
package com.fenberex.core.util.file.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fenberex.core.exception.file.FileException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {

    /**
     * getContent ends every line with this separator, so text written with "\n" reads back with it
     * instead.
     */
    private static final String N = System.lineSeparator();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesReadsClearsAndDeletesFiles() throws Exception {
        File dir = tmp.newFolder("d");
        File file = new File(dir, "sub/a.txt");
        // The sub folder does not exist yet; saving creates it.
        FileUtil.saveStrContent("one\n", file.getPath());
        FileUtil.appendStrContent("two\n", file);
        assertEquals("one" + N + "two" + N, FileUtil.getContent(file));
        assertTrue(FileUtil.hasFiles(dir));
        // read2ByteArr returns the bytes on disk unchanged, which are the GBK encoding with "\n"
        // as written.
        assertArrayEquals("one\ntwo\n".getBytes("GBK"), FileUtil.read2ByteArr(file.getPath()));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5Of("abc"));
        FileUtil.saveStrContent("x", new File(dir, "b.log"));
        // Only .txt files go, also inside sub, while b.log stays.
        FileUtil.deleteFile(dir.getPath(), "txt");
        assertFalse(file.exists());
        assertTrue(new File(dir, "b.log").exists());
        // Without a flag the folder is emptied but kept; with true the folder itself is removed as
        // well.
        FileUtil.clearDir(dir.getPath());
        assertTrue(dir.isDirectory());
        assertEquals(0, dir.list().length);
        FileUtil.saveStrContent("x", new File(dir, "c/d/e.txt"));
        FileUtil.clearDir(dir.getPath(), true);
        assertFalse(dir.exists());
    }

    /**
     * Writes the ASCII bytes of text to a new temporary file and returns the digest from
     * MD5Compute, which is called on an instance of an anonymous subclass.
     */
    private String md5Of(String text) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), text.getBytes("US-ASCII"));
        return new FileUtil() {}.MD5Compute(file.getPath());
    }

    @Test
    public void saveOverwritesInGbkAndAppendAdds() throws Exception {
        File file = tmp.newFile("g.txt");
        FileUtil.saveStrContent(new StringBuilder("中文"), file);
        assertArrayEquals("中文".getBytes("GBK"), Files.readAllBytes(file.toPath()));
        // Saving again overwrites, and appending then adds "cd" after "ab".
        FileUtil.saveStrContent("ab", file);
        FileUtil.appendStrContent(new StringBuilder("cd"), file.getPath());
        assertEquals("abcd", new String(Files.readAllBytes(file.toPath()), "GBK"));
        FileUtil.clearStrContent(file);
        assertEquals(0, file.length());
    }

    @Test
    public void filtersAndEmptyTrees() throws Exception {
        File dir = tmp.newFolder("e", "f");
        // A tree of folders with no file in it reports false, as does null.
        assertFalse(FileUtil.hasFiles(dir.getParentFile()));
        assertFalse(FileUtil.hasFiles((File) null));
        FileUtil.saveStrContent("x", new File(dir, "a.TXT"));
        FileUtil.saveStrContent("x", new File(dir, "notatxt"));
        // "a.TXT" matches despite its case, while "notatxt" has no ".txt" suffix and is kept.
        FileUtil.deleteFile(dir.getParent(), "txt");
        assertArrayEquals(new String[] {"a.TXT"}, dir.list());
        // An empty extension deletes nothing.
        FileUtil.deleteFile(dir.getParent(), "");
        assertTrue(new File(dir, "a.TXT").exists());
        // Reading bytes from a directory returns null rather than throwing.
        assertNull(FileUtil.read2ByteArr(dir.getPath()));
    }

    @Test
    public void emptyOrMissingPathsThrow() {
        assertThrows(FileException.class, () -> FileUtil.saveStrContent("x", ""));
        assertThrows(FileException.class, () -> FileUtil.appendStrContent("x", (String) null));
        assertThrows(FileException.class, () -> FileUtil.saveStrContent("x", (File) null));
        assertThrows(FileException.class, () -> FileUtil.clearDir(new File(tmp.getRoot(), "none").getPath()));
        // getContent refuses a directory with an exception, unlike read2ByteArr above.
        assertThrows(FileException.class, () -> FileUtil.getContent(tmp.getRoot()));
    }
}
