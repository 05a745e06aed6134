/*
 * Checks TextFileEditor, which loads a text file into a list of rows numbered from zero and works
 * on row ranges. Reads, searches and cuts into new files leave the source file alone; appends, row
 * deletions, replacements and clearing update the in-memory rows and also rewrite the file, which
 * the tests confirm by opening a fresh editor on it. Single indices are inclusive, and an index
 * that is negative, past the last row, or a start above the end throws FileException.
 */
package com.fenberex.core.util.file.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.fenberex.core.exception.file.FileException;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextFileEditorTest {

    /**
     * Each row returned as text ends with the platform line separator.
     */
    private static final String N = System.lineSeparator();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Rewritten before each test with the five rows a to e, indices 0 to 4; writeRows is also
     * called directly to reset it in the middle of a test.
     */
    private File file;

    @Before
    public void writeRows() {
        file = new File(tmp.getRoot(), "rows.txt");
        FileUtil.saveStrContent("a\nb\nc\nd\ne\n", file);
    }

    private File write(String name, String content) {
        File other = new File(tmp.getRoot(), name);
        FileUtil.saveStrContent(content, other);
        return other;
    }

    private TextFileEditor editor() {
        return new TextFileEditor(file);
    }

    @Test
    public void editsATextFileByRows() {
        TextFileEditor editor = editor();
        assertEquals(5, editor.getRowsNumber());
        // Rows 1 to 2 inclusive are b and c.
        assertEquals("b" + N + "c" + N, editor.getRowStr(1, 2));
        // With true the match ignores case, so "C" finds the single "c"; without the flag, "A"
        // below finds nothing.
        assertEquals(1, editor.getStrMatchTimes("C", true));
        // Matching rows come back as zero-based indices, with d at 3, and the result is null when
        // there is no match.
        assertArrayEquals(new int[] {3}, editor.getStrMatchRows("d"));
        // false appends at the end, while appendFile with true inserts its rows before the first
        // row.
        editor.appendStr("f\n", false);
        editor.appendFile(write("head.txt", "0\n"), true);
        assertEquals(Arrays.asList("0", "a", "b", "c", "d", "e", "f"), new TextFileEditor(file).getFileRows());
        // Of the seven rows 0, a, b, c, d, e, f, true deletes indices 0 to 4 inclusive, leaving e
        // and f.
        editor.deleteRows(4, true);
        assertEquals(Arrays.asList("e", "f"), editor.getFileRows());
        // false deletes index 1 and everything after it, leaving e, and the file is rewritten to
        // match.
        editor.deleteRows(1, false);
        assertEquals(Arrays.asList("e"), new TextFileEditor(file).getFileRows());
        File part = new File(tmp.getRoot(), "part/p.txt");
        // The whole content is replaced by the three rows of another file; createFile then writes
        // rows 1 to 2, creating the part folder.
        editor.replaceContent(write("new.txt", "x\ny\nz\n").getPath());
        editor.createFile(1, 2, part);
        assertEquals(Arrays.asList("y", "z"), new TextFileEditor(part).getFileRows());
        // nextRow reads from the first row, unaffected by createFile, and returns null past the
        // last row.
        assertEquals("x", editor.nextRow());
        assertEquals("y", editor.nextRow());
        assertEquals("z", editor.nextRow());
        assertNull(editor.nextRow());
    }

    @Test
    public void deleteRowsKeepsTheOtherSide() {
        TextFileEditor editor = editor();
        // Deleting from index 2 onward leaves a and b, in memory and on disk alike; from index 0
        // it leaves nothing.
        editor.deleteRows(2, false);
        assertEquals(Arrays.asList("a", "b"), editor.getFileRows());
        assertEquals(2, editor.getRowsNumber());
        assertEquals(Arrays.asList("a", "b"), new TextFileEditor(file).getFileRows());
        editor.deleteRows(0, false);
        assertEquals(0, editor.getRowsNumber());
        writeRows();
        // The two-index form removes rows 1 to 2 inclusive, b and c.
        editor().deleteRows(1, 2);
        assertEquals(Arrays.asList("a", "d", "e"), new TextFileEditor(file).getFileRows());
    }

    @Test
    public void rowRangesInBothDirections() {
        TextFileEditor editor = editor();
        // Both directions include the given row: before 2 is a, b, c and after 2 is c, d, e.
        assertEquals("a" + N + "b" + N + "c" + N, editor.getStrBefore(2));
        assertEquals("c" + N + "d" + N + "e" + N, editor.getStrAfter(2));
        // true writes row 3 and those after it, false writes rows 0 to 1, and each call returns
        // the file it wrote.
        File after = editor.createFile(3, true, new File(tmp.getRoot(), "after.txt"));
        assertEquals(Arrays.asList("d", "e"), new TextFileEditor(after).getFileRows());
        File before = editor.createFile(1, false, new File(tmp.getRoot(), "before.txt"));
        assertEquals(Arrays.asList("a", "b"), new TextFileEditor(before).getFileRows());
        assertThrows(FileException.class, () -> editor.getRowStr(3, 1));
        // Index 5 is past the last row, 4.
        assertThrows(FileException.class, () -> editor.getStrAfter(5));
        assertThrows(FileException.class, () -> editor.deleteRows(-1, true));
        assertThrows(FileException.class, () -> editor.deleteRows(0, 5));
        assertThrows(FileException.class, () -> editor.createFile(0, 5, new File(tmp.getRoot(), "x")));
    }

    @Test
    public void matchesAppendsAndReplacements() {
        TextFileEditor editor = editor();
        assertNull(editor.getStrMatchRows("z"));
        assertEquals(0, editor.getStrMatchTimes("A"));
        assertThrows(FileException.class, () -> editor.getStrMatchRows(""));
        // Prepended text with no line break joins the first row, making "xa".
        editor.appendStr("x", true);
        assertEquals("xa", editor.getFileRows().get(0));
        // The String form appends at the end, giving 7 rows.
        editor.appendFile(write("tail.txt", "y\nz\n").getPath());
        assertEquals(7, editor.getRowsNumber());
        assertEquals(Arrays.asList("xa", "b", "c", "d", "e", "y", "z"), new TextFileEditor(file).getFileRows());
        editor.replaceContent("b", "B");
        assertEquals("B", new TextFileEditor(file).getFileRows().get(1));
        // "$1" is inserted literally, so the replacement text is not read as a group reference.
        editor.replaceContent("B", "$1");
        assertEquals("$1", new TextFileEditor(file).getFileRows().get(1));
        // Clearing empties the file on disk.
        editor.clearFileContent();
        assertEquals(0, file.length());
        assertThrows(FileException.class, () -> editor.replaceFileContent(null));
        // A directory is refused when the editor is constructed.
        assertThrows(FileException.class, () -> new TextFileEditor(tmp.getRoot()));
    }
}
