/*
 * Exercises CompressValidator.validateCompressConfig on a CompressConfig that is rebuilt before
 * every test. The config holds one real file, the ZIP method, a file name, UTF-8 encoding and a
 * target folder under a temporary root that does not exist yet. The first test shows that the
 * filled config passes and that validation creates the target directory. Each other test changes a
 * single field and expects a CompressException.
 */
package com.fenberex.core.util.validaate;

import static org.junit.Assert.assertTrue;

import com.fenberex.core.exception.file.CompressException;
import com.fenberex.core.util.file.zip.CompressConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompressValidatorTest {

    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so a created
     * target never carries over to the next test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CompressConfig config;

    @Before
    public void fillConfig() throws Exception {
        config = new CompressConfig();
        config.setSrcFiles(Arrays.asList(tmp.newFile("a.txt")));
        config.setCompressMethod("ZIP");
        config.setFileName("a.zip");
        config.setEncode("UTF-8");
        // out/zip is nested and absent, so passing validation must create the parent folder as
        // well.
        config.setTargetPath(new File(tmp.getRoot(), "out/zip").getPath());
    }

    @Test
    public void filledConfigPassesAndCreatesTheTarget() {
        CompressValidator.validateCompressConfig(config);
        assertTrue(new File(config.getTargetPath()).isDirectory());
    }

    @Test(expected = CompressException.class)
    public void unknownMethodIsRefused() {
        config.setCompressMethod("RAR");
        CompressValidator.validateCompressConfig(config);
    }

    @Test(expected = CompressException.class)
    public void emptyFileListIsRefused() {
        config.setSrcFiles(new ArrayList<File>());
        CompressValidator.validateCompressConfig(config);
    }

    @Test(expected = CompressException.class)
    public void foldersWithoutFilesAreRefused() throws Exception {
        // The folder exists but holds no files, so the source list has nothing to compress.
        config.setSrcFiles(Arrays.asList(tmp.newFolder("empty")));
        CompressValidator.validateCompressConfig(config);
    }

    @Test(expected = CompressException.class)
    public void missingFileNameIsRefused() {
        config.setFileName(null);
        CompressValidator.validateCompressConfig(config);
    }

    @Test(expected = CompressException.class)
    public void targetThatIsAFileIsRefused() throws Exception {
        // The target names an existing regular file, which cannot serve as an output directory.
        config.setTargetPath(tmp.newFile("b.txt").getPath());
        CompressValidator.validateCompressConfig(config);
    }

    @Test(expected = CompressException.class)
    public void nullConfigIsRefused() {
        CompressValidator.validateCompressConfig(null);
    }
}
