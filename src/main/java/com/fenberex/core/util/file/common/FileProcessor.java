package com.fenberex.core.util.file.common;

import com.fenberex.core.constant.WorldConstant;
import com.fenberex.core.exception.base.AppException;
import com.fenberex.core.exception.base.EmptyException;
import com.fenberex.core.exception.file.FileException;
import com.fenberex.core.util.StrUtil;
import com.fenberex.core.util.validaate.FileValidator;
import com.fenberex.core.util.validaate.StrValidator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 类功能说明 : 类似于Windows资源管理器中的文件操作命令，移动、删除、复制、粘贴等。
 */
public class FileProcessor {
    
    /**
     * The attribute "fileSource" of type String.  
     */
    private String fileSource = "";
    
    /**
     * The attribute "finalSource" of type String.  
     */
    private String finalSource = "";
    
    /**
     * The attribute "finalDeleteFile" of type String.  
     */
    private String finalDeleteFile = "";

    /**
     * The attribute "CUT_OR_COPY" of type "'true' is cut, while 'false' is copy"  
     */
    private boolean CUT_OR_COPY = true;
    
    /**
     * The attribute "hasFileDelete" of type boolean.
     */
    private boolean hasFileDelete = false;
    
    /**
     * The attribute "hasPasted" of type boolean.
     */
    private boolean hasPasted = false;
    
    /**
     * The attribute "extName" of type String.  
     */
    private String extName = "";
    
    /**
     * 方法功能说明 : 设置要复制的文件扩展名，剪切后删除源文件时也只删除该扩展名的文件
     * @param extName 要复制的文件扩展名
     */
    public void setExtName(String extName) {
        // Empty values are ignored, so once set the extension filter cannot be cleared through
        // this setter.
        if (!StrUtil.isEmpty(extName)) {
            this.extName = extName;
        }
    }
    
    /**
     * 方法功能说明 : 设置要移动的源文件
     * @param srcFile
     */
    public void cutFrom(String srcFile) {
        FileValidator.validateNotExistFile(srcFile);
        this.fileSource = srcFile;
        // finalSource keeps the root path, because pasteTo overwrites fileSource while recursing
        // and restores it afterwards. closeCut also deletes this path.
        this.finalSource = this.fileSource;
        
        // pasteTo copies this flag into hasPasted, which closeCut uses to decide on deleting the
        // source. The new source has not been pasted yet.
        CUT_OR_COPY = true;
        hasPasted = false;
    }
    
    /**
     * 方法功能说明 : 设置要移动的源文件
     * @param srcFile
     */
    public void cutFrom(File srcFile) {
        try {
            FileValidator.validateNotExistFile(srcFile);
            this.fileSource = srcFile.getAbsolutePath();
            this.finalSource = this.fileSource;
            
            CUT_OR_COPY = true;
            hasPasted = false;
        } catch (FileException ex) {
            throw ex;
        }
    }
    
    /**
     * 方法功能说明 : 设置需要进行复制的文件
     * @param srcFile
     */
    public void copyFrom(String srcFile) {
        try {
            FileValidator.validateNotExistFile(srcFile);
            this.fileSource = srcFile;
            this.finalSource = this.fileSource;
            
            CUT_OR_COPY = false;
        } catch (FileException ex) {
            throw ex;
        }
    }
    
    /**
     * 方法功能说明 : 设置需要进行复制的文件
     * @param srcFile
     */
    public void copyFrom(File srcFile) {
        try {
            FileValidator.validateNotExistFile(srcFile);
            this.fileSource = srcFile.getAbsolutePath();
            this.finalSource = this.fileSource;
            
            CUT_OR_COPY = false;
        } catch (FileException ex) {
            throw ex;
        }
    }
    
    /**
     * 方法功能说明 : 根据需要，进行剪贴或复制动作。 进行复制或移动的文件会自动跟上原来的文件夹结构，如：\page\product\xxxx.jsp
     *               将移动到相关的路径下时，你只需要提供到\page就可以，程序会自动创建相关的\product路径。
     * @param toPath 目标路径
     */
    public void pasteTo(String toPath) {
        checkToPath(toPath);
        
        // After any delete on this instance, pasting is refused until a new instance is used;
        // nothing here resets hasFileDelete.
        if (hasFileDelete) {
            throw new FileException("文件已经被删除，你应该在删除文件之前进行粘贴！");
        }
        // Checked again at paste time because the source may disappear between cutFrom/copyFrom
        // and pasteTo.
        if (!new File(fileSource).exists()){
            throw new FileException("该文件已经被其他程序删除，不能粘贴！");
        }
        
        // Ensures that appending the file name yields a path inside toPath rather than a sibling
        // name.
        if (!toPath.endsWith(WorldConstant.FILE_SEPARATOR)) {
            toPath += WorldConstant.FILE_SEPARATOR;
        }
        
        if (!StrUtil.isEmpty(fileSource)) {
            File fromFile = new File(fileSource);
            // 获取源文件名
            String fileName = fromFile.getName();
        
            // 得到目的文件完整路径
            toPath += fileName;
            // 得到目的文件对象
            File targetFile = new File(toPath);
            // 目标不能是源文件本身或其子目录，否则源文件会被清空或目录被无限复制
            if (targetFile.toPath().toAbsolutePath().normalize().startsWith(fromFile.toPath().toAbsolutePath().normalize())) {
                throw new FileException("不能粘贴到源文件本身或其子目录中！");
            }
            
            // 判断是否为文件，是则进行文件复制
            if (fromFile.isFile()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // 该文件名不满足要进行复制的扩展名时直接返回，不更新粘贴标识
                    if (!StrUtil.isEmpty(extName) && !StrUtil.endsWith(fileName, extName)) {
                        // A skipped file returns before hasPasted and the fileSource reset, so
                        // flags from the previous state stay as they were.
                        return;
                    }
                    in = new FileInputStream(fromFile);
                    // FileOutputStream truncates an existing target, so a same-named file is
                    // overwritten.
                    out = new FileOutputStream(targetFile);
                    int readByte = -1;
                    // Copies in 2048-byte chunks; readByte is the count actually read, so the last
                    // partial chunk is written exactly.
                    byte[] buf = new byte[2048];
                    while ((readByte = in.read(buf)) != -1) {
                        out.write(buf, 0, readByte);
                    }
                } catch (IOException ex) {
                    throw new FileException(ex);
                } catch (Exception e) {
                    throw new AppException(e);
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException ex) {
                        throw new FileException(ex);
                    }
                }
            } else {
                // 建立文件夹
                targetFile.mkdirs();
                File[] files = fromFile.listFiles();
                // 遍历源文件夹的每个文件，并根据每个文件情况进行复制
                for (int i = 0; i < files.length; i++) {
                    // Recursion reuses fileSource for each child. The nested pasteTo gets toPath
                    // with this directory's name already appended. So /s/page/product/x.jsp pasted
                    // to /t becomes /t/page/product/x.jsp.
                    fileSource = files[i].getAbsolutePath();
                    pasteTo(toPath);
                }
            }
            // 更新是否粘贴复制标识：
            this.hasPasted = CUT_OR_COPY;
            
            // 源文件路径复位
            this.fileSource = finalSource;
        }
    }
    
    /**
     * 方法功能说明 : 根据需要，进行剪贴或复制动作。 进行复制或移动的文件会自动跟上原来的文件夹结构，
     *               如：\page\product\xxxx.jsp 将复制到相关的路径下时，你只需要提供到\page就可以，
     *               程序会自动创建相关的\product路径。
     * @param toPath
     */
    public void pasteTo(File toPath) {
        this.checkToPath(toPath);
        String tempPath = toPath.getAbsolutePath();
        pasteTo(tempPath);     
    }
    
    /**
     * 方法功能说明 : 剪切后调用此方法将原文件删除
     */
    public void closeCut() {
        // Only a cut that reached the end of pasteTo deletes the source; a copy never does. The
        // flag is cleared, so a later closeCut or finalize does not delete that path again.
        if (CUT_OR_COPY && hasPasted) {
            this.delete(this.finalSource);
            hasPasted = false;
        }
    }
    
    /**
     * (non-Javadoc)
     * @see java.lang.Object#finalize().
     */
    @Override
    public void finalize() {
        // A pasted but unclosed cut deletes its source when the object is finalized, whose timing
        // the JVM does not guarantee.
        this.closeCut();
    }
    
    /**
     * 方法功能说明 : 如果文件夹下有文件或者其它子文件夹，递归删除，然后删除自己
     * @param deleteFile :文件所在的完整路径
     */
    public void delete(String deleteFile) {
        this.deleteFile(deleteFile);
        // deleteFile removes only regular files and leaves the directory tree. Each deleteDir pass
        // deletes only the empty leaves, so the loop strips one level per pass. For empty dirs
        // a/b/c: pass 1 removes c, pass 2 b, pass 3 a. A pass that deletes nothing ends the loop,
        // so an entry that cannot be removed, or a file the extension filter keeps, stays.
        while (new File(deleteFile).exists()) {
            if (!this.deleteDir(deleteFile)) {
                break;
            }
        }
        hasFileDelete = true;
    }
    
    /**
     * 方法功能说明 : 如果文件夹下有文件或者其它子文件夹，递归删除，然后删除自己
     * @param file :要删除的文件
     */
    public void delete(File file) {
        try {
            FileValidator.validateNotExistFile(file);
            this.delete(file.getAbsolutePath());
        } catch (FileException ex) {
            throw ex;
        }
    }
    
    /**
     * 方法功能说明 : 删除一个文件
     * @param filePathName
     */
    private void deleteFile(String filePathName) {
        FileValidator.validateNotExistFile(filePathName);
        if (finalDeleteFile.equals("")) {
            finalDeleteFile = filePathName;
        }
        File file = new File(filePathName);
        // Directories are only descended into here; their removal is left to deleteDir.
        if (!file.isFile()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                filePathName = files[i].getAbsolutePath();
                deleteFile(filePathName);
            }
            return;
        }
        // 与粘贴相同，设置了扩展名时只删除该扩展名的文件
        if (StrUtil.isEmpty(extName) || StrUtil.endsWith(file.getName(), extName)) {
            file.delete();
        }
    }
    
    /**
     * 方法功能说明 : 删除一个空的目录
     * @param fileDirName
     * @return 是否删除了目录
     */
    private boolean deleteDir(String fileDirName) {
        File file = new File(fileDirName);
        File[] files = file.listFiles();
        // Null (not a directory) is a file left by deleteFile and is kept; an empty directory is a
        // leaf and is deleted directly.
        if (files == null || files.length == 0) {
            return files != null && file.delete();
        }
        // 遍历文件夹下的所有文件，如果有是空目录，也将其删除
        // 按 根-》子-》根-》子... 的顺序删除，直到最后该文件夹没有子目录。删除自己！
        boolean deleted = false;
        for (int i = 0; i < files.length; i++) {
            deleted = deleteDir(files[i].getAbsolutePath()) || deleted;
        }
        return deleted;
    }
    
    /**
     * 方法功能说明 : 将一个文件复制到另外一个路径下
     * @param fromFile
     * @param toFilePath
     */
    public void copyFile(String fromFile, String toFilePath) {
        this.copyFrom(fromFile);
        this.pasteTo(toFilePath);
    }
    
    /**
     * 方法功能说明 : 将一个文件复制到另外一个路径下
     * @param fromFile
     * @param toFilePath
     */
    public void copyFile(String fromFile, File toFilePath) {
        this.copyFrom(fromFile);
        this.pasteTo(toFilePath);
    }
    
    /**
     * 方法功能说明 : 将一个文件复制到另外一个路径下
     * @param fromFile
     * @param toFilePath
     */
    public void copyFile(File fromFile, String toFilePath) {
        this.copyFrom(fromFile);
        this.pasteTo(toFilePath);
    }
    
    /**
     * 方法功能说明 : 将一个文件复制到另外一个路径下
     * @param fromFile
     * @param toFilePath
     */
    public void copyFile(File fromFile, File toFilePath) {
        this.copyFrom(fromFile);
        this.pasteTo(toFilePath);
    }
    
    /**
     * 方法功能说明 : 将一个文件剪切到另外一个路径下
     * @param fromFile
     * @param toFilePath
     */
    public void cutFile(String fromFile, String toFilePath) {
        // Copy, then delete the source at once through closeCut; calling closeCut again is not
        // needed after cutFile.
        this.cutFrom(fromFile);
        this.pasteTo(toFilePath);
        this.closeCut();
    }
    
    /**
     * 方法功能说明 : 将一个文件剪切到另外一个路径下
     * @param fromFile
     * @param toFilePath
     */
    public void cutFile(String fromFile, File toFilePath) {
        this.cutFrom(fromFile);
        this.pasteTo(toFilePath);
        this.closeCut();
    }
    
    /**
     * 方法功能说明 : 将一个文件剪切到另外一个路径下
     * @param fromFile
     * @param toFilePath
     */
    public void cutFile(File fromFile, String toFilePath) {
        this.cutFrom(fromFile);
        this.pasteTo(toFilePath);
        this.closeCut();
    }
    
    /**
     * 方法功能说明 : 将一个文件剪切到另外一个路径下
     * @param fromFile
     * @param toFilePath
     */
    public void cutFile(File fromFile, File toFilePath) {
        this.cutFrom(fromFile);
        this.pasteTo(toFilePath);
        this.closeCut();
    }

    /**
     * 方法功能说明 : 将对应扩展名的文件改名为为另外一个扩展名
     * @param filePath 需要查找文件的路径，程序会将对应的文件都替换为新的扩展名
     * @param srcExt   原来文件的扩展名
     * @param newExt   新扩展名
     */
    public void reName(String filePath, String srcExt, String newExt) {
        FileValidator.validateNotExistFile(filePath);
        String path = "";
        String fileName = "";
        String fileExt = "";
        String leftName = "";
        File file = new File(filePath);
        File[] listFiles = file.listFiles();
        File tempFile = null;
        String fileSeparator = WorldConstant.FILE_SEPARATOR;
        // 递归遍历所有子目录，若是文件，则进行扩展名替换
        for (int i = 0; i < listFiles.length; i++) {
            tempFile = listFiles[i];
            path = tempFile.getPath();
            if (tempFile.isFile()) {
                fileName = tempFile.getName();
                // Splits at the last dot. "a.tar.gz" gives leftName "a.tar." and fileExt "gz". A
                // name with no dot gives leftName "" and fileExt equal to the whole lowercased
                // name.
                leftName = fileName.substring(0, fileName.lastIndexOf(".") + 1);
                fileExt = fileName.substring(fileName.lastIndexOf(".") + 1)
                                  .toLowerCase();
                // Keeps the parent directory with its trailing separator, so the new name stays in
                // the same folder.
                path = path.substring(0, path.lastIndexOf(fileSeparator) + 1);
                // Case-insensitive match; newExt is appended exactly as given, after the dot kept
                // in leftName.
                if (fileExt.equals(srcExt.toLowerCase())) {
                    File newFile = new File(path + leftName + newExt);
                    listFiles[i].renameTo(newFile);
                }
            } else {
                reName(path, srcExt, newExt);
            }
        }
    }

    /**
     * 方法功能说明 : 根据扩展名，删除一个目录下所有与扩展名一致的文件
     * @param filePath 文件删除目录
     * @param extName  扩展名
     */
    public void deleteFile(String filePath, String extName) {
        FileValidator.validateNotExistFile(filePath);
        String path = "";
        String fileName = "";
        File file = new File(filePath);
        File[] listFiles = file.listFiles();
        // 递归遍历所有子目录，若是文件且扩展名一致，则将其删除
        for (int i = 0; i < listFiles.length; i++) {
            path = listFiles[i].getPath();
            if (listFiles[i].isFile()) {
                fileName = listFiles[i].getName().toLowerCase();
                // Case-insensitive extension match: extName "txt" deletes "a.txt" but not
                // "notestxt".
                if (fileName.endsWith("." + extName.toLowerCase())) {
                    listFiles[i].delete();
                }
            } else {
                deleteFile(path, extName);
            }
        }
    }
    
    /**
     * 方法功能说明 : 检查目标文件路径是否存在，是否是目录;不存在则创建目录.
     * @param toFilePath
     */
    private void checkToPath(String toFilePath) {
        try {
            // Converts EmptyException so callers of pasteTo see only FileException for a bad
            // target.
            StrValidator.validateEmpty(toFilePath);
        } catch (EmptyException ex) {
            throw new FileException(ex);
        }
        File file = new File(toFilePath);
        // An existing target must pass validatePhyPath. A missing one is created with any missing
        // parents, and failure to create it is an error.
        if (file.exists()) {
            FileValidator.validatePhyPath(file);
        } else {
            if (!file.mkdirs()) {
                throw new FileException(new StringBuilder("创建目录“").append(toFilePath).append("”失败。").toString());
            }
        }
    }
    
    /**
     * 方法功能说明 : 检查目标文件路径是否存在，是否是目录;不存在则创建目录.
     * @param toFilePath
     */
    private void checkToPath(File toFilePath) {
        if (toFilePath.exists()) {
            FileValidator.validatePhyPath(toFilePath);
        } else {
            if (!toFilePath.mkdirs()) {
                String errorMsg = new StringBuilder("创建目录“").append(toFilePath.getAbsolutePath())
                                        .append("”失败。").toString();
                throw new FileException(errorMsg);
            }
        }
    }
}
