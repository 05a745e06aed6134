/*
 * Checks FileProcessor, which copies, cuts, renames and deletes files and folder trees. A cut runs
 * in two steps: the copy happens first and the source goes only at closeCut, except that cutFile
 * on a File pair removes the source at once. setExtName limits copy and cut to one extension, and
 * deleteFile matches extensions without regard to case. Copying or cutting into the source itself,
 * into a plain file, from a missing path or to an empty path throws FileException.
 */
package com.fenberex.core.util.file.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fenberex.core.exception.file.FileException;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileProcessorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Rebuilt before each test as page/product/x.JSP, page/product/y.txt and page/z.jsp, so each
     * test starts from the same three files.
     */
    private File page;

    @Before
    public void writeTree() {
        page = new File(tmp.getRoot(), "page");
        FileUtil.saveStrContent("jsp", new File(page, "product/x.JSP"));
        FileUtil.saveStrContent("txt", new File(page, "product/y.txt"));
        FileUtil.saveStrContent("top", new File(page, "z.jsp"));
    }

    @Test
    public void copiesCutsRenamesAndDeletes() {
        File target = new File(tmp.getRoot(), "t");
        // Copying a folder places the folder itself under the target, as t/page/... rather than
        // its children directly.
        new FileProcessor().copyFile(page, target.getPath());
        assertEquals("txt", FileUtil.getContent(new File(target, "page/product/y.txt")).trim());
        assertTrue(new File(target, "page/z.jsp").isFile());
        File moved = new File(tmp.getRoot(), "m");
        FileProcessor cutter = new FileProcessor();
        // This cut removes the source straight away, and the closeCut below leaves a new file of
        // the same name in place.
        cutter.cutFile(new File(page, "z.jsp"), moved);
        assertTrue(new File(moved, "z.jsp").isFile());
        assertFalse(new File(page, "z.jsp").exists());
        FileUtil.saveStrContent("new", new File(page, "z.jsp"));
        cutter.closeCut();
        assertTrue(new File(page, "z.jsp").isFile());
        FileUtil.saveStrContent("min", new File(page, "product/w.min.JSP"));
        // Only the last extension is changed, so w.min.JSP becomes w.min.html and not w.html.min.
        new FileProcessor().reName(page.getPath(), "JSP", "html");
        assertTrue(new File(page, "product/x.html").isFile());
        assertTrue(new File(page, "product/w.min.html").isFile());
        FileProcessor filtered = new FileProcessor();
        filtered.setExtName("txt");
        // With the txt filter only y.txt is copied; x.html, renamed above, is left out.
        filtered.copyFile(page.getPath(), new File(tmp.getRoot(), "f"));
        assertTrue(new File(tmp.getRoot(), "f/page/product/y.txt").isFile());
        assertFalse(new File(tmp.getRoot(), "f/page/product/x.html").exists());
    }

    @Test
    public void cutNeedsCloseCutAndDeleteStopsPasting() {
        FileProcessor processor = new FileProcessor();
        // cutFrom and pasteTo copy the folder, but the source stays until closeCut removes it.
        processor.cutFrom(page.getPath());
        processor.pasteTo(new File(tmp.getRoot(), "c"));
        assertTrue(page.exists());
        processor.closeCut();
        assertFalse(page.exists());
        assertTrue(new File(tmp.getRoot(), "c/page/product/x.JSP").isFile());
        // Once closeCut has run, the cut is used up and a further paste throws.
        assertThrows(FileException.class, () -> processor.pasteTo(tmp.getRoot().getPath()));
        File unpasted = new File(tmp.getRoot(), "c/page/product");
        // A cut that was never pasted deletes nothing at closeCut.
        processor.cutFrom(unpasted);
        processor.closeCut();
        assertTrue(unpasted.isDirectory());
    }

    @Test(timeout = 20000)
    public void aFilteredCutLeavesTheOtherFiles() {
        FileProcessor processor = new FileProcessor();
        processor.setExtName("txt");
        File target = new File(tmp.getRoot(), "t");
        // The filtered cut moves only y.txt and leaves the .JSP and .jsp files where they were.
        processor.cutFile(page.getPath(), target);
        assertTrue(new File(target, "page/product/y.txt").isFile());
        assertFalse(new File(page, "product/y.txt").exists());
        assertTrue(new File(page, "product/x.JSP").isFile());
        assertTrue(new File(page, "z.jsp").isFile());
        FileProcessor single = new FileProcessor();
        single.setExtName("txt");
        // A single file that fails the filter is not moved at all.
        single.cutFile(new File(page, "z.jsp"), target);
        assertTrue(new File(page, "z.jsp").isFile());
    }

    @Test
    public void pastingIntoTheSourceItselfIsRefused() {
        File z = new File(page, "z.jsp");
        // The target is the file's own folder, so the copy is refused and the file keeps its
        // content.
        assertThrows(FileException.class, () -> new FileProcessor().copyFile(z, page));
        assertEquals("top", FileUtil.getContent(z).trim());
        // Cutting a folder into its own subfolder is refused before anything is created or
        // removed.
        assertThrows(FileException.class, () -> new FileProcessor().cutFile(page, new File(page, "product")));
        assertFalse(new File(page, "product/page").exists());
        assertTrue(z.isFile());
    }

    @Test
    public void deletesByExtensionAndRefusesBadPaths() throws Exception {
        FileProcessor processor = new FileProcessor();
        // "jsp" also removes x.JSP, since the match ignores case, while y.txt stays.
        processor.deleteFile(page.getPath(), "jsp");
        assertFalse(new File(page, "product/x.JSP").exists());
        assertTrue(new File(page, "product/y.txt").exists());
        File file = tmp.newFile("plain");
        assertThrows(FileException.class, () -> processor.copyFile(page, file));
        assertThrows(FileException.class, () -> processor.copyFile("missing", file));
        assertThrows(FileException.class, () -> processor.copyFile(page, ""));
        // delete removes a folder that still has files in it.
        processor.delete(page);
        assertFalse(page.exists());
    }
}
