/*
 * Static checks for a data transfer. One check requires a value to be in an allowed list, another
 * checks source and target file extensions against those lists, and a third rejects a transfer
 * whose source and target are the same file. An EmptyException from an emptiness check is logged
 * and rethrown wrapped in a DataTransException.
 */
package com.fenberex.core.util.validaate;

import com.fenberex.core.constant.DataTransConstant;
import com.fenberex.core.exception.base.DataTransException;
import com.fenberex.core.exception.base.EmptyException;
import com.fenberex.core.util.ArrUtil;

import java.io.File;

public class TransferValidator extends ObjectValidator {

    /**
     * 验证指定的值是否不存在于给定范围内，不存在时抛出异常
     *
     * @param limitStr 用于限定的范围
     * @param setValue 用于判断的值
     */
    public static void validateNotExist(String[] limitStr, String setValue) {
        // 检测设定的值是否存在于限定值范围内
        if (!(ArrUtil.isInArr(limitStr, setValue))){
            // The message names both the rejected value and the whole allowed list joined by
            // ArrUtil.arrToStr.
            String msg = new StringBuilder("设定的数据转移类型“")
                    .append(setValue).append("”不在允许值“")
                    .append(ArrUtil.arrToStr(limitStr))
                    .append("”之内。注意，系统要求设定值必须为上述值之一。").toString();
            throw new DataTransException(msg);
        }
    }

    /**
     * 验证指定的数据转移源文件是否符合要求
     *
     * @param file 输入的文件
     */
    public static void validateSourceFile(File file){
        String errorMsg = "";
        try{
            // 检测文件是否为空
            FileValidator.validateEmpty(file);
            // 获取文件后缀名
            String fileName = file.getName();
            // The last dot is used, so "a.tar.gz" is checked by its final suffix, "GZ".
            int index = fileName.lastIndexOf(".");
            if(index == -1){
                errorMsg = "数据转移目标文件没有指定后缀名";
                throw new DataTransException(errorMsg);
            }
            // The dot is dropped and the suffix upper-cased, so "data.Csv" is looked up as "CSV".
            fileName = fileName.substring(index+1).toUpperCase();
            // 验证文件是否符合要求
            validateNotExist(DataTransConstant.LIMIT_SOURCE_FILE, fileName);
        }catch (EmptyException ex){
            // The emptiness failure is logged here before being rewrapped, so callers only catch
            // DataTransException.
            ex.printLog();
            throw new DataTransException(ex);
        }
    }

    /**
     * 验证指定的数据转移目标文件是否符合要求
     * @param file 输入的文件
     */
    public static void validateTarggetFile(File file){
        String errorMsg = "";
        try{
            // 检测文件是否为空
            FileValidator.validateEmpty(file);
            // 获取文件后缀名
            String fileName = file.getName();
            int index = fileName.lastIndexOf(".");
            if(index == -1){
                errorMsg = "数据转移目标文件没有指定后缀名";
                throw new DataTransException(errorMsg);
            }
            // As in the source check, the dot is dropped, so "data.csv" is checked as "CSV".
            fileName = fileName.substring(index+1).toUpperCase();
            // 验证文件是否符合要求
            validateNotExist(DataTransConstant.LIMIT_TARGET_FILE, fileName);
        }catch (EmptyException ex){
            ex.printLog();
            throw new DataTransException(ex);
        }
    }

    /**
     * 验证文件不相同
     *
     * @param sourceFile 文件1
     * @param targetFile 文件2
     */
    public static void validateSameFile(File sourceFile, File targetFile){
        try{
            // 检测文件是否为空
            validateEmpty(sourceFile);
            validateEmpty(targetFile);
            // File.equals compares abstract pathnames without resolving them, so "a.txt" and
            // "./a.txt" count as different files here.
            if(sourceFile.equals(targetFile)){
                throw new DataTransException("设定的目标文件与源文件相同，不能进行数据转移");
            }
        }catch (EmptyException ex){
            ex.printLog();
            throw new DataTransException(ex);
        }
    }
}
