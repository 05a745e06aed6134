/*
 * Checks files and directories on disk: existence, whether a path is a directory or a plain file,
 * row counts for reading, and a destination path that is created when missing. String overloads
 * first reject empty strings through StrValidator, then build a File and hand it to the File
 * checks. Failures are thrown as FileException, and an EmptyException is logged and wrapped.
 */
package com.fenberex.core.util.validaate;

import com.fenberex.core.exception.base.EmptyException;
import com.fenberex.core.exception.file.FileException;

import java.io.File;

/**
 * <p>Title: 文件验证器</p>
 * <p>Description:验证文件文件的合法性或分析某些可能出现错误的原因。
 * 验证失败时抛出带有错误信息的异常。</p>
 *
 */
public class FileValidator extends ObjectValidator {

    /**
     * 验证文件或文件夹是否存在。
     *
     * @param file
     */
    public static void validateNotExistFile(File file){
        // Passes only for a non-null file that exists; a null file reaches the message and prints
        // as "null".
        if(file != null && file.exists()){
            return;
        }
        String msg = "指定的文件“"+file+"”不存在。";
        throw new FileException(msg);
    }

    /**
     * 验证文件或文件夹是否存在。
     *
     * @param file
     */
    public static void validateNotExistFile(String file){
        try{
            StrValidator.validateEmpty(file);
            File tmpFile = new File(file);
            validateNotExistFile(tmpFile);
        }catch(EmptyException ex){
            ex.printLog();
            throw new FileException(ex);
        }
    }

    /**
     * 验证物理路径（判断依据为存在且只能是路径）。<br>
     * 方法的功能有两个：一是验证该目录是否存在，二是验证该路径是否经过初始化，也就是路径字符串是否为空，若为空则抛出异常。
     */
    public static void validatePhyPath(String filePath){
        // The existence check comes first so that an empty or missing path fails before the
        // directory test.
        validateNotExistFile(filePath);

        File file = new File(filePath);
        if(!file.isDirectory()){
            String msg = "指定的路径“"+filePath+"”不是文件夹。";
            throw new FileException(msg);
        }
    }

    /**
     * 验证物理路径（判断依据为存在且只能是路径）。<br>
     * 方法的功能有两个：一是验证该目录是否存在，二是验证该路径是否经过初始化，也就是路径字符串是否为空，若为空则抛出异常。
     */
    public static void validatePhyPath(File filePath){
        validateNotExistFile(filePath);
        // filePath is known to be non-null here because validateNotExistFile throws for null.
        if(!filePath.isDirectory()){
            String msg = "指定的路径“"+filePath.getAbsolutePath()+"”不是文件夹。";
            throw new FileException(msg);
        }
    }

    /**
     * 验证是否是一个文件。
     */
    public static void validatePhyFile(File file){
        validateNotExistFile(file);
        // Only directories are rejected; any other existing entry counts as a file.
        if (file.isDirectory()) {
            String msg = "指定的文件“"+file.getAbsolutePath()+"”不是文件。";
            throw new FileException(msg);
        }
    }

    /**
     * 验证是否是一个文件。
     */
    public static void validatePhyFile(String file){
        validateNotExistFile(file);
        File tmpFile = new File(file);
        validatePhyFile(tmpFile);
    }

    /**
     * 验证要读取的行数的合法性。
     * @param totalNum 总行数
     * @param getNum 要读取的行数
     */
    public static void validateRowNum(int totalNum,int getNum){
        // The accepted range is 1 to totalNum inclusive: with totalNum 10, a getNum of 0 or 11
        // throws and 10 passes.
        if(getNum <=0 || getNum > totalNum){
            String msg = "指定了越界的行数“"+getNum
                +"”，注意，其取值必须在“0”和“"+totalNum+"”之间。";
            throw new FileException(msg);
        }
    }

    /**
     * 抛出行数越界的异常。
     */
    public static void validateRowNum(){
        // Always throws; it has no condition.
        String msg = "指定了越界的行数。";
        throw new FileException(msg);
    }

    /**
     * 验证目标路径，并创建路径及其所有的父路径。
     * 该方法会进行下面三步验证：
     * <ul><li>验证该路径是否经过初始化，也就是路径字符串是否为空，若为空则抛出异常；</li>
     * <li>验证是否是一个存在且是文件的路径；</li>
     * <li>按照路径的结构依次创建其所需的文件夹。若创建失败抛出异常。</li></ul>
     * @param argPath 验证地址
     */
    public static void validateDestPath(String argPath){
        try{
            StrValidator.validateEmpty(argPath);
            File file = new File(argPath);
            //指定的路径不是文件夹
            if(file.exists() && file.isFile()){
                String msg = "指定的路径“"+argPath+"”不是文件夹。";
                throw new FileException(msg);
            }

            //创建目标指定的路径目录
            file.mkdirs();
            // mkdirs returns false when the directory already exists, so its result is ignored and
            // the outcome is rechecked here instead; this also catches a creation that failed.
            if(!file.exists() || !file.isDirectory()){
                String msg = "指定了非法的路径“"+argPath+"”，系统不能在目标处创建文件夹。";
                throw new FileException(msg);
            }
        }catch(EmptyException ex){
            ex.printLog();
            throw new FileException(ex);
        }
    }
}
