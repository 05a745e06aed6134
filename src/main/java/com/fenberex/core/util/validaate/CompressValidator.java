/*
 * Checks a CompressConfig before compression: the config must exist, its source list must hold
 * File elements with at least one accepted by FileUtil.hasFiles, the method must be in
 * CompressMethodConstant.LIMIT_METHODS, and the file name and encoding must be non-null. The
 * target path check also creates the directory. Failures from the helpers come out as
 * CompressException.
 */
package com.fenberex.core.util.validaate;

import com.fenberex.core.constant.CompressMethodConstant;
import com.fenberex.core.exception.base.EmptyException;
import com.fenberex.core.exception.file.CompressException;
import com.fenberex.core.exception.file.FileException;
import com.fenberex.core.util.file.common.FileUtil;
import com.fenberex.core.util.file.zip.CompressConfig;

import java.io.File;
import java.util.List;

/**
 * <p>Title: 压缩验证器</p>
 * <p>Description:验证文件压缩中，压缩配置对象的合法性。</p>
 *
 */
public class CompressValidator extends ArrValidator {

    /**
     * 私有构造，不可实例化。
     */
    private CompressValidator() {}

    /**
     * 验证压缩的内容、压缩保存的路径、文件名以及压缩方法。
     * @param config
     */
    public static void validateCompressConfig(CompressConfig config){
        try{
            // The config is checked first because every later step calls a getter on it.
            validateEmpty(config);

            validateFiles(config.getSrcFiles());
            validateMethod(config.getCompressMethod());
            // These resolve to ObjectValidator.validateEmpty(Object), since this class descends
            // from ArrValidator rather than StrValidator, so only null is rejected here.
            validateEmpty(config.getFileName());
            validateEmpty(config.getEncode());
            validatePath(config.getTargetPath());
        }catch(EmptyException ex){
            ex.printLog();
            throw new CompressException(ex);
        }
    }

    /**
     * 验证待压缩文件
     * @param files
     */
    private static void validateFiles(List files){
        try {
            validateEmpty(files);
            int fileCount = files.size();
            if(fileCount == 0){
                throw new CompressException("没有设置待压缩的文件。");
            }

            boolean isValid = true;
            Object ele = null;
            File fileEle = null;
            String msg = "";
            int validPathCount = 0;
            // The scan stops at the first null or non-File element. Otherwise it counts the
            // entries FileUtil.hasFiles accepts: with two files where hasFiles is true for only
            // one, the count is 1 and the check passes.
            for (int i = 0; i < fileCount; i++) {
                ele = files.get(i);
                if(ele == null || !(ele instanceof File)){
                    isValid = false;
                    msg = "list列表包含的元素没有实例化或不是文件类型";
                    break;
                }
                fileEle = (File)ele;
                if (FileUtil.hasFiles(fileEle)) {
                    validPathCount++;
                }
            }
            if(validPathCount == 0){
                isValid = false;
                msg = "设定的文件中不包含文件";
            }
            if(!isValid){
                throw new CompressException(msg);
            }
        } catch (EmptyException ex) {
            ex.printLog();
            throw new CompressException(ex);
        }
    }

    /**
     * 验证压缩方法
     */
    private static void validateMethod(String compressMethod){
        try{
            // Any exception from the lookup, not only BaseException, is replaced by one that names
            // the rejected method.
            validateNotExist(CompressMethodConstant.LIMIT_METHODS,compressMethod);
        }catch(Exception ex){
            throw new CompressException("不支持的压缩方法“"+compressMethod+"”");
        }
    }

    private static void validatePath(String targetPath){
        try {
            // validateDestPath runs mkdirs, so a successful check leaves the target directory
            // created on disk.
            FileValidator.validateDestPath(targetPath);
        } catch (FileException ex) {
            ex.printLog();
            throw new CompressException(ex);
        }
    }
}
