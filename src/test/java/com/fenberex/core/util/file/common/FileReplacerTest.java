/*
 * Checks FileReplacer, which rewrites file contents either by replacing every occurrence of a text
 * or by replacing what lies between a start mark and an end mark. With setContainMark(true) the
 * marks themselves are replaced as well. A folder is walked recursively and setExtName limits
 * which files are touched, matching the extension regardless of case. It throws FileException when
 * no search content is set, or when a File given to setFile does not exist.
 */
package com.fenberex.core.util.file.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fenberex.core.exception.file.FileException;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileReplacerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File write(String name, String content) {
        File file = new File(tmp.getRoot(), name);
        FileUtil.saveStrContent(content, file);
        return file;
    }

    /**
     * Trims the read text, since getContent may end it with a line separator.
     */
    private static String read(File file) {
        return FileUtil.getContent(file).trim();
    }

    @Test
    public void replacesTextAndTextBetweenMarks() {
        File file = write("a.java", "a old b old");
        // Every occurrence is replaced, not just the first.
        new FileReplacer(file, "old", "new").perform();
        assertEquals("a new b new", read(file));
        File marked = write("b.java", "x/*c*/y");
        // Only the text between the marks changes, so "c" becomes "d" and both marks stay.
        new FileReplacer(marked, "/*", "*/", "d").perform();
        assertEquals("x/*d*/y", read(marked));
        FileReplacer withMarks = new FileReplacer(marked, "/*", "*/", "e");
        withMarks.setContainMark(true);
        withMarks.perform();
        assertEquals("xey", read(marked));
        // perform(false) leaves the file as it was.
        new FileReplacer(file, "new", "zzz").perform(false);
        assertEquals("a new b new", read(file));
    }

    @Test
    public void walksFoldersWithTheExtensionFilter() {
        File java = write("d/e/a.java", "old");
        File text = write("d/a.txt", "old");
        FileReplacer replacer = new FileReplacer();
        replacer.setFile(new File(tmp.getRoot(), "d").getPath());
        replacer.setSrcContent("old");
        replacer.setNewContent("new");
        // Upper-case "JAVA" still matches a.java, found one folder down in d/e, while a.txt keeps
        // "old".
        replacer.setExtName("JAVA");
        replacer.perform();
        assertEquals("new", read(java));
        assertEquals("old", read(text));
    }

    @Test
    public void needsContentAndAnExistingFile() {
        File file = write("a.txt", "x");
        FileReplacer replacer = new FileReplacer();
        replacer.setFile(file.getPath());
        // Only a start mark is set and no search text, so perform has nothing to replace and
        // throws.
        replacer.setStartMark("<");
        assertThrows(FileException.class, () -> replacer.perform());
        // The File form of setFile checks existence at once; the String form below accepts a
        // missing path and the error comes at perform.
        assertThrows(FileException.class, () -> replacer.setFile(new File(tmp.getRoot(), "none")));
        FileReplacer unset = new FileReplacer();
        unset.setFile(new File(tmp.getRoot(), "none").getPath());
        assertThrows(FileException.class, () -> unset.perform());
    }
}
