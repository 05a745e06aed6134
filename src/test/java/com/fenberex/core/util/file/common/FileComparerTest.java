/*
 * Checks FileComparer, which takes two files through setCompareFile, accepting a File or a path in
 * either position, and reports through getTheResult whether compare found their contents equal. A
 * directory or a missing path is refused when the pair is set, before any compare.
 */
package com.fenberex.core.util.file.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fenberex.core.exception.file.FileException;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileComparerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes content to a file in the temporary folder through FileUtil and returns it, so both
     * sides are written the same way.
     */
    private File write(String name, String content) {
        File file = new File(tmp.getRoot(), name);
        FileUtil.saveStrContent(content, file);
        return file;
    }

    @Test
    public void comparesContent() {
        FileComparer comparer = new FileComparer();
        comparer.setCompareFile(write("a", "x\ny"), write("b", "x\ny").getPath());
        comparer.compare();
        assertTrue(comparer.getTheResult());
        // The contents differ only in letter case, "Y" against "y", and that counts as different.
        comparer.setCompareFile(write("c", "x\nY").getPath(), write("d", "x\ny"));
        comparer.compare();
        assertFalse(comparer.getTheResult());
    }

    @Test
    public void onlyExistingFilesAreCompared() {
        FileComparer comparer = new FileComparer();
        File a = write("a", "x");
        // The second argument is a directory, so setCompareFile throws before any comparison.
        assertThrows(FileException.class, () -> comparer.setCompareFile(a, tmp.getRoot()));
        assertThrows(FileException.class, () -> comparer.setCompareFile(a.getPath(), "missing"));
    }
}
