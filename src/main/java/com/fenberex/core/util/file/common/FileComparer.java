package com.fenberex.core.util.file.common;

import com.fenberex.core.util.validaate.FileValidator;

import java.io.File;

/**
 * 类功能说明 : 文件比较类
 */
public class FileComparer {
    
    /**
     * The attribute "fileA" of type File.  
     */
    private File fileA = null;
    
    /**
     * The attribute "fileB" of type File.  
     */
    private File fileB = null;
    
    /**
     * The attribute "theResult" of type boolean.  
     */
    private boolean theResult = false;

    /**
     * 方法功能说明 : 设置需要进行比较的文件对象
     * @param fileA
     * @param fileB
     */
    public void setCompareFile(String fileA, String fileB) {
        FileValidator.validatePhyFile(fileA);
        FileValidator.validatePhyFile(fileB);
        
        // Each overload validates and then delegates to the File, File overload, which validates
        // both files again before storing them.
        this.setCompareFile(new File(fileA), new File(fileB));
    }
    
    /**
     * 方法功能说明 : 设置需要进行比较的文件对象
     * @param fileA
     * @param fileB
     */
    public void setCompareFile(File fileA, String fileB) {
        FileValidator.validatePhyFile(fileA);
        FileValidator.validatePhyFile(fileB);
        
        this.setCompareFile(fileA, new File(fileB));
    }
    
    /**
     * 方法功能说明 : 设置需要进行比较的文件对象
     * @param fileA
     * @param fileB
     */
    public void setCompareFile(String fileA, File fileB) {
        FileValidator.validatePhyFile(fileA);
        FileValidator.validatePhyFile(fileB);
        
        this.setCompareFile(new File(fileA), fileB);
    }
    
    /**
     * 方法功能说明 : 设置需要进行比较的文件对象
     * @param fileA
     * @param fileB
     */
    public void setCompareFile(File fileA, File fileB) {
        FileValidator.validatePhyFile(fileA);
        FileValidator.validatePhyFile(fileB);
        
        this.fileA = fileA;
        this.fileB = fileB;
    }
    
    /**
     * 方法功能说明 : 执行比较的动作，读取两个文件的内容并进行区分大小写的字符串比较
     */
    public void compare() {
        String fileAContent = FileUtil.getContent(this.fileA);
        String fileBContent = FileUtil.getContent(this.fileB);
        
        // Case-sensitive equality of the whole content; setCompareFile must run first, since both
        // fields start as null.
        this.theResult = fileAContent.equals(fileBContent);
    }
    
    /**
     * 方法功能说明 : 获取比较结果
     * @return boolean  true-两个文件内容一致；false-两个文件内容不一致
     */
    public boolean getTheResult() {
        // False until compare runs, and it reflects only the last compare, not any later
        // setCompareFile call.
        return theResult;
    }
}
