/*
 * Plain mutable holder for one compression job: the source files, the compression method name, the
 * archive file name, the file-name encoding and the target directory. Every field starts null.
 * Each getter returns what the matching setter last stored, with no checks, so callers must set
 * every value they rely on.
 */
package com.fenberex.core.util.file.zip;

import java.io.File;
import java.util.List;

/**
 * 文件压缩配置
 */
public class CompressConfig
{
    //待压缩的文件
    private List<File> srcFiles;
    //压缩方式，见CompressMethodConstant.LIMIT_METHODS
    private String compressMethod;
    //压缩文件名
    private String fileName;
    //文件名编码
    private String encode;
    //压缩文件保存的路径
    private String targetPath;

    public List<File> getSrcFiles()
    {
        return srcFiles;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getSrcFiles.
     */
    public void setSrcFiles(List<File> srcFiles)
    {
        this.srcFiles = srcFiles;
    }

    public String getCompressMethod()
    {
        return compressMethod;
    }

    public void setCompressMethod(String compressMethod)
    {
        this.compressMethod = compressMethod;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getEncode()
    {
        return encode;
    }

    public void setEncode(String encode)
    {
        this.encode = encode;
    }

    public String getTargetPath()
    {
        return targetPath;
    }

    public void setTargetPath(String targetPath)
    {
        this.targetPath = targetPath;
    }
}
