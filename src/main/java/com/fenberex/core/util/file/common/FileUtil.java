package com.fenberex.core.util.file.common;

import com.fenberex.core.exception.base.AppException;
import com.fenberex.core.exception.base.EmptyException;
import com.fenberex.core.exception.file.FileException;
import com.fenberex.core.util.StrUtil;
import com.fenberex.core.util.validaate.FileValidator;
import com.fenberex.core.util.validaate.ObjectValidator;
import com.fenberex.core.util.validaate.StrValidator;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.security.MessageDigest;

/**
 * All helpers here are static. initPath is the only shared state: the first deleteFile call of a
 * clearDir run sets it, and clearDir resets it to empty when it finishes.
 */
public abstract class FileUtil
{
    /**
     * 递归初始路径
     */
    private static String initPath = "";

    /**
     * 将传入字符串保存到File对象中
     * @param strContent 需要写入的字符串
     * @param file 目标文件对象
     */
    public static void saveStrContent(StringBuilder strContent,File file)
    {
        saveStrContent(strContent.toString(),file);
    }

    /**
     * 将传入字符串保存到文件中
     * @param strContent 需要写入的字符串
     * @param filePath 目标文件的绝对物理路径
     */
    public static void saveStrContent(StringBuilder strContent,String filePath)
    {
        try
        {
            StrValidator.validateEmpty(filePath);
            // The absolute form gives a bare file name its working directory as parent.
            File file = new File(filePath).getAbsoluteFile();
            // canOperate stays true when the parent already exists. Otherwise it takes the result
            // of mkdirs, so a parent that cannot be created makes this call skip the write without
            // throwing.
            boolean canOperate = true;
            if(!file.getParentFile().exists())
            {
                canOperate = file.getParentFile().mkdirs();
            }
            //路径存在时才可操作
            if(canOperate)
                saveStrContent(strContent.toString(),file);
        }
        catch(EmptyException ex)
        {
            // Validation failures are rethrown as FileException, so callers of every save and
            // append overload see one exception type.
            throw new FileException(ex);
        }
    }

    /**
     * 将字符串写入文件
     *
     * @param strContent 需要写入的字符串
     * @param file 目标文件的物理路径
     */
    public static void saveStrContent(String strContent,String file)
    {
        try
        {
            StrValidator.validateEmpty(file);
            saveStrContent(strContent,new File(file));
        }
        catch(EmptyException ex)
        {
            throw new FileException(ex);
        }
    }

    /**
     * 将传入字符串保存到File对象中
     * @param strContent 需要写入的字符串
     * @param file 目标文件对象
     */
    public static void saveStrContent(String strContent,File file)
    {
        // Overwrite mode: an existing file is truncated before the content is written.
        recordStr(strContent,file, false);
    }

    /**
     * 将字符串追加到File对象中
     * @param strContent 需要追加的字符串内容
     * @param file 目标文件对象
     */
    public static void appendStrContent(StringBuilder strContent,File file)
    {
        appendStrContent(strContent.toString(),file);
    }

    /**
     * 将字符串内容追加到目标文件中
     * @param strContent 需要追加的字符串内容
     * @param file 文件的物理路径
     */
    public static void appendStrContent(StringBuilder strContent,String file)
    {
        try
        {
            StrValidator.validateEmpty(file);
            appendStrContent(strContent.toString(),new File(file));
        }
        catch(EmptyException ex)
        {
            throw new FileException(ex);
        }
    }

    /**
     * 将字符串内容追加到目标文件中
     * @param strContent 需要追加的字符串内容
     * @param file 文件的物理路径
     */
    public static void appendStrContent(String strContent,String file)
    {
        try
        {
            StrValidator.validateEmpty(file);
            appendStrContent(strContent,new File(file));
        }
        catch(EmptyException ex)
        {
            throw new FileException(ex);
        }
    }

    /**
     * 将字符串追加到File对象中
     * @param strContent 需要追加的字符串内容
     * @param file 目标文件对象
     */
    public static void appendStrContent(String strContent,File file)
    {
        recordStr(strContent, file, true);
    }

    /**
     * 清空文件内容
     * @param file 目标文件的物理路径
     */
    public static void clearStrContent(String file)
    {
        // Clearing writes empty content in overwrite mode, which leaves a zero-byte file and
        // creates the file and its parents if they are missing.
        StringBuilder str = new StringBuilder();
        saveStrContent(str, file);
    }

    /**
     * 将传入的文件内容清空
     * @param file 文件对象
     */
    public static void clearStrContent(File file)
    {
        StringBuilder str = new StringBuilder();
        saveStrContent(str, file);
    }

    /**
     * 记录字符串到File对象中
     * @param strContent 需要记录的字符串内容
     * @param file 目标文件对象
     * @param append 是否追加内容
     */
    private static void recordStr(String strContent,File file, boolean append)
    {
        try
        {
            // The File must pass validation before its parent directories are created.
            ObjectValidator.validateEmpty(file);
            //保证文件目录存在
            file.getAbsoluteFile().getParentFile().mkdirs();
            // The append flag decides between truncating the file and writing at its end. The
            // writer is closed even when writing fails.
            try(Writer writer = getWriter(file, append))
            {
                //将字符串内容输出到文件
                writer.write(strContent);
                writer.flush();
            }
        }
        catch(EmptyException ex)
        {
            throw new FileException(ex);
        }
        catch(IOException ex)
        {
            throw new FileException(ex);
        }
    }

    /**
     * 获得写入流对象
     * @param file 目标文件
     * @param append 是否使用追加方式
     * @return 返回生成的Writer对象
     * @throws java.io.IOException 创建输出流操作出错
     */
    private static Writer getWriter(File file,boolean append) throws IOException
    {
        //建立输出流，并制定汉字编码为gbk，能够正确读写汉字
        FileOutputStream out = new FileOutputStream(file.getAbsolutePath(),append);
        // Text written here is always GBK. TextFileEditor without an explicit encoding reads with
        // the platform default, so non-ASCII text reads back unchanged only where that default
        // matches GBK.
        OutputStreamWriter outWriter = new OutputStreamWriter(out, "GBK");
        //建立缓冲输出流
        return new BufferedWriter(outWriter);
    }

    /**
     * 判断指定路径下是否有文件存在，
     * 该方法会递归遍历所有的子目录
     * @param filePath 指定的文件物理路径
     * @return 若该目录下有文件则返回true，否则返回false
     */
    public static boolean hasFiles(File filePath)
    {
        // A null or missing path gives false. Directories alone never count; only a regular file
        // at any depth makes this true. A directory whose listing returns null is treated as
        // empty.
        boolean hasFiles = false;
        //路径是否存在
        if(filePath != null && filePath.exists())
        {
            //判断是否为文件，非文件才去遍历其下的所有文件
            hasFiles = filePath.isFile();
            if(!hasFiles)
            {
                File[] files = filePath.listFiles();
                if(files != null)
                {
                    for(int i = 0,fileCount = files.length;i < fileCount;i++)
                    {
                        //递归判断是否有文件存在
                        hasFiles = hasFiles(files[i]);
                        // The search stops at the first file found, so the rest of the tree is not
                        // walked.
                        if(hasFiles)
                            break;
                    }
                }
            }
        }
        return hasFiles;
    }

    /**
     * 返回目标文件的文件内容
     * @param file 文件对象
     * @return 文件内容的字符串类型值
     */
    public static String getContent(File file)
    {
        //获取文件的内容
        TextFileEditor fileEditor = new TextFileEditor(file);
        // Each line of the returned text ends with the line separator the editor appends,
        // including the last one.
        return fileEditor.getContent().toString();

    }

    /**
     * 返回目标文件的文件内容
     * @param file 目标文件的物理路径
     * @return 文件内容的字符串类型值
     */
    public static String getContent(String file)
    {
        //获取文件的内容
        TextFileEditor fileEditor = new TextFileEditor(file);
        return fileEditor.getContent().toString();

    }

    /**
     * 判断指定路径下是否有文件存在，
     * 该方法会递归遍历所有的子目录
     * @param filePath 指定的文件物理路径
     * @return 若该目录下有文件则返回true，否则返回false
     */
    public static boolean hasFiles(String filePath)
    {
        return hasFiles(new File(filePath));
    }

    /**
     * 清空指定目录下的所有文件
     * @param dir 目录的物理路径
     * @param includeThis 是否删除传入的目录
     */
    public static void clearDir(String dir,boolean includeThis)
    {
        // A null or empty dir is a no-op, so initPath is never set for it.
        if(StrUtil.isEmpty(dir))
            return;
        // First pass: every regular file under dir is deleted and initPath records dir as the root
        // to protect.
        deleteFile(dir);
        File file = null;
        // Each deletePath pass removes only directories that are already empty, so one level of
        // nesting goes per pass. For example, with a/b/c all empty, pass one removes c and pass
        // two removes b. The root a goes in pass three only when includeThis is true. A pass that
        // deletes nothing ends the loop, so an entry that cannot be removed stays.
        while(true)
        {
            file = new File(dir);
            if(!file.exists())  break;
            if(!includeThis)
            {
                File[] files = file.listFiles();
                if(files == null || files.length == 0)
                    break;
            }
            if(!deletePath(dir, includeThis))
                break;
        }
        // Reset so the next clearDir records its own root instead of matching this one.
        initPath = "";
    }

    /**
     * 清空指定目录下的文件，但不删除传入的目录
     * @param dir 目录的物理路径
     */
    public static void clearDir(String dir)
    {
        clearDir(dir, false);
    }

    /**
     * 递归删除文件
     *
     * @param filePath - 文件路径
     */
    private static void deleteFile(String filePath)
    {
        FileValidator.validateNotExistFile(filePath);
        // Only the outermost call records the root. Recursive calls pass child paths and must not
        // overwrite it.
        if(initPath.equals(""))
            initPath = filePath;
        File file = new File(filePath);
        if(file.isFile())
            file.delete();
        else
        {
            File[] files = file.listFiles();
            // An empty directory, or one whose listing returns null, has nothing to delete.
            if(files == null || files.length <= 0)
            {
                return;
            }
            for(int i = 0;i < files.length;i++)
            {
                filePath = files[i].getAbsolutePath();
                deleteFile(filePath);
            }
        }
    }

    /**
     * 递归删除指定目录下的所有内容
     *
     * @param pathName - 指定删除的目录
     * @return 是否删除了内容
     */
    private static boolean deletePath(String pathName,boolean includeThis)
    {
        FileValidator.validatePhyPath(pathName);
        File file = new File(pathName);
        File[] files = file.listFiles();
        boolean deleted = false;
        if(files != null && files.length != 0)
        {
            for(int i = 0;i < files.length;i++)
                deleted = deletePath(files[i].getAbsolutePath(),includeThis) || deleted;
        }
        else
        {
            // The root is compared by absolute path against the string given to clearDir, so it is
            // recognized, and kept when includeThis is false, only if dir was passed as that same
            // absolute path.
            if(!file.getAbsolutePath().equals(initPath))
                deleted = file.delete();
            else
            {
                if(includeThis)
                    deleted = file.delete();
            }
        }
        return deleted;
    }

    /**
     * 将整个文件的内容读取为一字节数组
     *
     * @param file 目标文件的绝对物理路径
     * @return 返回byte数组型，注意：当文件不存在时，返回值为null
     * @throws java.io.IOException 文件读写错误异常
     */
    public static byte[] read2ByteArr(String file) throws IOException
    {
        // Stays null when the path is null or empty, or does not name a regular file. An existing
        // empty file gives a zero-length array.
        byte[] byteArr = null;
        InputStream in = null;
        try
        {
            if(file != null && file.length() > 0)
            {
                File phFile = new File(file);
                if(phFile.isFile())
                {

                    in = new FileInputStream(phFile);
                    // The array is sized once from available(). The loop below never reads past
                    // that count.
                    int totalBytes = in.available();
                    byteArr = new byte[totalBytes];

                    // A single read may return fewer bytes than requested, so reading continues at
                    // the next offset until the array is full or end of stream is reached.
                    int totalRead = 0;
                    int readBytes = 0;
                    int needRead = totalBytes - totalRead;
                    do
                    {
                        if(totalRead >= totalBytes || totalRead < 0)
                            break;
                        readBytes = in.read(byteArr, totalRead, needRead);
                        totalRead += readBytes;
                        needRead = totalBytes - totalRead;
                    } while(readBytes != -1);
                }
            }
        } finally
        {
            if(in != null)
                in.close();
        }
        return byteArr;
    }

    /**
     * 删除指定文件夹及下属文件夹中指定后缀名的文件
     * @param filePath 文件名
     * @param extName 需要删除的文件的后缀名
     */
    public static void deleteFile(String filePath,String extName)
    {
        // Without this guard an empty extension would match every file, because endsWith("") is
        // always true.
        if(StrUtil.isEmpty(extName))
            return;
        File file = new File(filePath);
        // A missing path, or one that is a regular file, deletes nothing, even if its own name
        // ends with extName.
        if(file.exists() && file.isDirectory())
        {
            File[] files = file.listFiles();
            if(files != null && files.length > 0)
            {
                int fileCount = files.length;
                for(int i = 0;i < fileCount;i++)
                {
                    File tmpFile = files[i];
                    // Subdirectories are searched but never deleted themselves. Matching is a
                    // case-sensitive suffix test with no dot implied, so "txt" also matches
                    // "notatxt".
                    if(tmpFile.isDirectory())
                    {
                        deleteFile(tmpFile.getAbsolutePath(), extName);
                    }
                    else if(tmpFile.getName().endsWith(extName))
                    {
                        tmpFile.delete();
                    }
                }
            }
        }
    }

    /**
     * 计算文件MD5值
     * @param filePath 目标文件的物理路径
     * @return 文件MD5值的十六进制字符串
     */
    public String MD5Compute(String filePath)
    {
        String currValue = "";
        String md5Value = "";
        InputStream in = null;
        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(filePath);
            // The file is streamed in 1 MiB chunks, so memory use does not grow with file size.
            int byteLength = 1024 * 1024;
            byte[] byteArr = new byte[byteLength];
            int readData = 0;
            while((readData = in.read(byteArr, 0, byteLength)) != -1)
            {
                messageDigest.update(byteArr, 0, readData);
            }
            byte[] result = messageDigest.digest();
            StringBuilder md5ComputedValue = new StringBuilder();
            for(byte bt : result)
            {
                // Masking turns the signed byte into 0..255. For example, byte -1 gives "ff"
                // instead of "ffffffff". Values below 16 come out as one character, for example 10
                // gives "a".
                currValue = Integer.toHexString(bt & 0xFF);
                currValue = StrUtil.formatStr(currValue, 2);
                md5ComputedValue.append(currValue);
            }
            md5Value = md5ComputedValue.toString();
        }
        catch(Throwable ex)
        {
            // Algorithm lookup and I/O failures both reach callers as AppException.
            throw new AppException(ex);
        }
        finally
        {
            try
            {
                if(in != null)
                    in.close();
            }
            catch(Throwable ex)
            {
                throw new AppException(ex);
            }
        }
        return md5Value;
    }

}
