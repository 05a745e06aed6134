package com.fenberex.core.util.file.common;

import com.fenberex.core.exception.file.FileException;
import com.fenberex.core.util.StrUtil;
import com.fenberex.core.util.validaate.FileValidator;

import java.io.File;

/**
 * 类功能说明 : 文件替换。
 */
public class FileReplacer {
    
    /**
     * The attribute "startMark" of type String.  
     */
    private String startMark = "";
    
    /**
     * The attribute "endMark" of type String.  
     */
    private String endMark = "";
    
    /**
     * The attribute "srcContent" of type String.  
     */
    private String srcContent = "";
    
    /**
     * The attribute "newContent" of type String.  
     */
    private String newContent = "";
    
    /**
     * The attribute "file" of type File.  
     */
    private File file = null;
    
    /**
     * The attribute "extName" of type String.  
     */
    private String extName = "";
    
    /**
     * The attribute "containMark" of type boolean.  
     */
    private boolean containMark = false;
    
    /**
     * The attribute "isReplace" of type boolean.  
     */
    private boolean isReplace = true;
    
    /**
     * 方法功能说明 : 默认构造函数
     */
    public FileReplacer() {
        
    }
    
    /**
     * 方法功能说明 : 构造函数
     */
    public FileReplacer(File file, String srcContent, String newContent) {
        this.setFile(file);
        this.setSrcContent(srcContent);
        this.setNewContent(newContent);
    }
    
    /**
     * 方法功能说明 : 构造函数
     */
    public FileReplacer(File file, String startMark, String endMark, String newContent) {
        this.setFile(file);
        this.setStartMark(startMark);
        this.setEndMark(endMark);
        this.setNewContent(newContent);
    }
    
    /**
     * 方法功能说明 : 设置开始标识符
     * @param startMark the startMark to set
     */
    public void setStartMark(String startMark) {
        if (!StrUtil.isEmpty(startMark)) {
            this.startMark = startMark;
        }
    }
     
    /**
     * 方法功能说明 : 设置结尾标识符
     * @param endMark the endMark to set
     */
    public void setEndMark(String endMark) {
        if (!StrUtil.isEmpty(endMark)) {
            this.endMark = endMark;
        }
    }
     
    /**
     * 方法功能说明 : 设置源内容
     * @param srcContent the srcContent to set
     */
    public void setSrcContent(String srcContent) {
        if (!StrUtil.isEmpty(srcContent)) {
            this.srcContent = srcContent;
        }
    }
      
    /**
     * 方法功能说明 : 设置新内容
     * @param newContent the newContent to set
     */
    public void setNewContent(String newContent) {
        // Empty input keeps the previous value. With the default "", a replacer whose new content
        // was never set deletes the matched text.
        if (!StrUtil.isEmpty(newContent)) {
            this.newContent = newContent;
        }
    }
    
    /**
     * 方法功能说明 : 设置文件标识字符串
     * @param file the string of file
     */
    public void setFile(String file) {
        // Unlike the File overload, this setter does not validate the path; perform validates it
        // later.
        if (!StrUtil.isEmpty(file)) {
            this.file = new File(file);
        }
    }
   
    /**
     * 方法功能说明 : 设置文件标识
     * @param file the fIle instance to set
     */
    public void setFile(File file) {
        FileValidator.validateNotExistFile(file);
        this.file = file;
    }
    
    /**
     * 方法功能说明 : 设置要进行处理的文件扩展名
     * @param extName the extName to set
     */
    public void setExtName(String extName) {
        if (!StrUtil.isEmpty(extName)) {
            this.extName = extName;
        }
    }
    
    /**
     * 方法功能说明 : 设置源内容中是否包含开始标识、结束标识
     *              true-包含；false-不包含
     * @param containMark the containMark to set
     */
    public void setContainMark(boolean containMark) {
        this.containMark = containMark;
    }
     
    /**
     * 方法功能说明 : 执行文件内容替换
     * @param isReplace 是否对文件内容进行替换；
     *                  true-替换；false-普通检测并记录。
     */
    public void perform(boolean isReplace) {
        FileValidator.validateNotExistFile(file);
        // Stored in a field so the recursive directory walk uses the same mode.
        this.isReplace = isReplace;
        
        // A path that is neither file nor directory is silently ignored.
        if (file.isFile()) {
            replaceFileContent(file);
        } else if (file.isDirectory()) {
            replaceDirContent(file);
        }
    }
    
    /**
     * 方法功能说明 : 执行文件内容替换
     */
    public void perform() {
        perform(true);
    }
    
    /**
     * 方法功能说明 : 对单个文件进行内容替换
     * @param file 文件标识
     */
    private void replaceFileContent(File file) {
        String fileName = file.getName();
        // An empty extName means every file is processed; otherwise the name must end with
        // extName.
        if (!extName.equals("") && !StrUtil.endsWith(fileName, extName)) {
            System.out.println(new StringBuilder(file.getAbsolutePath()).append(" 不是设定的文件种类,跳过不做处理...").toString());
            return;
        }
        // 进行版权声明替换，则需要文件可写
        if (isReplace) {
            System.out.println(new StringBuilder("start to check file ").append(file.getAbsolutePath()).toString());
            // Read-only files are skipped only in replace mode; detection mode still reads and
            // reports them.
            if (!file.canWrite()) {
                System.out.println(new StringBuilder(file.getAbsolutePath()).append(" 为只读，不能改变其版权声明").toString());
                return;
            }
        }
        TextFileEditor fileEditor = new TextFileEditor(file);
        String fileContent = fileEditor.getContent().toString();
        
        // 获取需要替换的内容
        String localContent = "";
        // srcContent, when set, takes precedence over the start/end marks.
        if (StrUtil.isEmpty(srcContent)) {
            if (StrUtil.isEmpty(startMark) || StrUtil.isEmpty(endMark)) {
                throw new FileException("没有指定想要替换的文件内容");
            }
            // 获取开始标识与结束标识之间的文本
            localContent = StrUtil.getBetwStr(fileContent, startMark, endMark);
            if (containMark) {
                localContent = new StringBuilder(startMark).append(localContent).append(endMark).toString();
            }
        } else {
            localContent = srcContent;
        }
        
        // 判断当前文件是否含有需要替换的字符串
        if (fileContent.indexOf(localContent) > -1) {
            if (isReplace) {
                // 进行文件内容的替换
                fileContent = StrUtil.replaceStr(fileContent, localContent, newContent);
                // 保存文件
                FileUtil.saveStrContent(fileContent, file);
                System.out.println(new StringBuilder(file.getAbsolutePath()).append("完成替换...").toString());
            } else {
                System.out.println(new StringBuilder(file.getAbsolutePath()).append("含有字符串...").append(localContent).toString());
            }
        }
    }
    
    /**
     * 方法功能说明 : 对所有文件进行内容替换
     * @param file 文件标识
     */
    private void replaceDirContent(File file) {
        File[] files = file.listFiles();
        // 无法列出内容的目录跳过，不中断整个遍历
        if (files == null) {
            return;
        }
        for (File localFile : files) {
            if (localFile.isFile()) {
                replaceFileContent(localFile);
            } else if (localFile.isDirectory()) {
                replaceDirContent(localFile);
            }
        }
    }
}
