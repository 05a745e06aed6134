/*
 * Copies .java files from a directory tree into a mirror tree, decoding each with sourceEncode and
 * writing it with targetEncode. The two-argument copy walks the source: names containing .java go
 * to the three-argument copy, directories are walked with the matching target subpath, and other
 * files are skipped. The three-argument copy creates the target directory on demand, so target
 * folders appear only where a file is copied.
 */
package com.fenberex.core.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

/**
 * 此工具类把发遍文件夹下的java文件转换编码格式 EncodeFile.
 */
public class EncodeFile {

    /**
     * Charset names given to InputStreamReader and OutputStreamWriter; an unknown name throws
     * UnsupportedEncodingException when a file is copied, not in the constructor.
     */
    String sourceEncode;

    String targetEncode;

    public EncodeFile(final String sourceEncode, final String targetEncode) {
        super();
        this.sourceEncode = sourceEncode;
        this.targetEncode = targetEncode;
    }

    public void copy(final String sourceDirectory, final String targetDirectory)
            throws IOException {
        File sd = new File(sourceDirectory);
        String[] files = sd.list();
        for (String childfileName : files) {
            // The test matches .java anywhere in the name, so Foo.java.bak is copied too.
            if (childfileName.indexOf(".java") > -1) { //判断是否为java文件
                copy(sourceDirectory, targetDirectory, childfileName);
            } else {
                File childFile = new File(sourceDirectory + File.separator +
                                          childfileName);
                if (childFile.isDirectory()) {
                    copy(sourceDirectory + File.separator + childfileName,
                         targetDirectory + File.separator + childfileName);
                }
            }
        }
    }

    public void copy(final String sourcefile, final String targetFile,
                     final String fileName) throws IOException {
        File outFileDirectory = new File(targetFile);
        if (!outFileDirectory.exists()) {
            outFileDirectory.mkdirs();
        }
        OutputStream out = null;
        InputStream is = null;
        OutputStreamWriter write = null;
        InputStreamReader reader = null;
        try {
            is = new FileInputStream(new File(sourcefile + File.separator +
                    fileName));
            reader = new InputStreamReader(is, sourceEncode);
            out = new FileOutputStream(targetFile + File.separator + fileName);
            write = new OutputStreamWriter(out, targetEncode);

            int c;
            // OutputStreamWriter replaces characters that targetEncode cannot represent rather
            // than throwing, so such characters come out as the encoder's replacement.
            while ((c = reader.read()) != -1) {
                write.write(c);
            }
        } catch (FileNotFoundException e) {
            throw e;
        } catch (UnsupportedEncodingException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } finally {
            // The writer is flushed and closed first so its buffered bytes reach the file before
            // the underlying stream is closed; closing it also closes out.
            if (write != null) {
                write.flush();
                write.close();
            }
            if (out != null) {
                out.flush();
                out.close();
            }
            if (reader != null) {
                reader.close();
            }
            if (is != null) {
                is.close();
            }
        }
    }

    public static void main(final String[] args) throws IOException {
        // Converts a fixed source tree from GBK to UTF-8.
        EncodeFile ef = new EncodeFile("GBK", "UTF-8");

        String sourceDirectory = "D:\\code\\acme\\emps\\src\\com\\acme\\framework\\struts2";
        String targetDirectory = "D:\\code\\devframe\\easyfrm\\utf8file\\message";

        ef.copy(sourceDirectory, targetDirectory);

	}

}
