/*
 * Reads a whole text file once, at construction, and keeps it in three matching forms: the list of
 * lines, the line count, and one string with each line followed by WorldConstant.ENTER_CHAR. Query
 * methods work only on this in-memory copy, while each edit rebuilds these fields, writes the
 * result back through FileUtil.saveStrContent (which writes GBK), and resets currentRow, the
 * cursor that nextRow walks. Some edits re-read the saved file with a new editor to rebuild the
 * line list. A file read with another encoding is therefore rewritten as GBK on its first edit.
 */
package com.fenberex.core.util.file.common;

import com.fenberex.core.constant.WorldConstant;
import com.fenberex.core.exception.base.EmptyException;
import com.fenberex.core.exception.file.FileException;
import com.fenberex.core.util.StrUtil;
import com.fenberex.core.util.validaate.FileValidator;
import com.fenberex.core.util.validaate.StrValidator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 常用文本文件的内容编辑器，可以读取文本文件的所有内容至内部变量，
 * 方便后续对文件内容进行多种操作，包括获取内容，修改内容。
 */

public class TextFileEditor
{
    //文件的内容
    private StringBuilder fileContent;
    //文件总行数
    private int rowCount = 0;
    //文件的每行内容
    private List<String> rowList = new ArrayList<String>();
    //当前行
    private int currentRow = 0;
    //目标文件对象
    private File file = null;

    /**
     * 传入文件路径及编码方式，获取目标文件对应的
     * TextFileEditor对象
     *
     * @param fileName 文件名称
     * @param charEncoding 文件的编码方式
     */
    public TextFileEditor(String fileName,String charEncoding)
    {
        // The File kept here is the target of every later save.
        FileValidator.validatePhyFile(fileName);
        file = new File(fileName);
        currentRow = 0;
        //建立输入流，读取出错时也会关闭
        try(InputStream in = new FileInputStream(fileName))
        {
            InputStreamReader streamReader = null;
            // An empty or null encoding uses the platform's default charset.
            if(StrUtil.isEmpty(charEncoding))
            {
                streamReader = new InputStreamReader(in);
            }
            else
            {
                streamReader = new InputStreamReader(in, charEncoding);
            }
            //对文件内容加入缓冲
            BufferedReader bufReader = new BufferedReader(streamReader);
            // readLine strips the line terminators. Each line is stored bare in rowList and gets
            // ENTER_CHAR appended in fileContent, the last one included. So "a\nb" without a final
            // newline becomes two rows and the content "a" ENTER "b" ENTER. An empty file gives 0
            // rows and empty content.
            String lineStr = null;
            StringBuilder strb = new StringBuilder("");
            //按行读取数据
            while((lineStr = bufReader.readLine()) != null)
            {
                rowList.add(lineStr);
                rowCount++;
                strb.append(lineStr);
                strb.append(WorldConstant.ENTER_CHAR);
            }
            // Closing the reader also closes the stream. The try-with-resources close still covers
            // a read that fails before this point.
            bufReader.close();
            fileContent = strb;
        }
        catch(IOException ex)
        {
            throw new FileException(ex);
        }
    }

    public TextFileEditor(String fileName)
    {
        this(fileName, null);
    }

    public TextFileEditor(File file)
    {
        // Goes through the absolute path, so the string constructor's validation and the default
        // encoding apply.
        this(file.getAbsolutePath());
    }

    /**
     * 获得文件的内容
     *
     * @return 文件的内容
     */
    public StringBuilder getContent()
    {
        // Returns the internal builder itself, so a caller that changes it alters this editor's
        // content but not the file.
        return fileContent;
    }

    /**
     * 获得文件的行数，若文件为空，则总行数为0
     *
     * @return 文件的行数
     */
    public int getRowsNumber()
    {
        return rowCount;
    }

    /**
     * 获得文件的每行内容，将每行内容作为元素对象，
     * 存放至List对象中。
     *
     * @return List<String>类型存放文件的每行内容
     */
    public List<String> getFileRows()
    {
        return rowList;
    }

    /**
     * 返回指定行区间的所有行
     *
     * @param fromRow 开始行，且格式为[开始行,结束行]
     * @param toRow 结束行，且格式为[开始行,结束行]
     * @return 返回的字符串包含参数指定的起始和结束行
     */
    public String getRowStr(int fromRow,int toRow)
    {
        //当fromRow > toRow 或者超出文件的行数范围，抛出非法参数异常
        if(fromRow < 0 || toRow >= rowCount || fromRow > toRow)
            FileValidator.validateRowNum();
        // Both ends are inclusive and zero-based. For example, rows 1..2 of a 4-row file give
        // rowList[1] and rowList[2], each followed by ENTER_CHAR.
        StringBuilder rowStr = new StringBuilder();
        for(int i = fromRow;i <= toRow;i++)
        {
            rowStr.append(rowList.get(i));
            rowStr.append(WorldConstant.ENTER_CHAR);
        }
        return rowStr.toString();
    }

    /**
     * 返回指定行之前或者之后的所有行
     *
     * @param RowNum 指定行
     * @param beforeOrAfter 为true时，返回当前行之前的所有行；false时，返回当前行之后的所有行
     * @return 返回指定内容的字符串
     */
    private String getRowStr(int RowNum,boolean beforeOrAfter)
    {
        //指定行不在文件的行范围内
        if(RowNum < 0 || RowNum >= rowCount)
            FileValidator.validateRowNum();

        // true gives rows 0..RowNum and false gives RowNum..last, both including RowNum. With 5
        // rows and RowNum 2, true gives 0..2 and false gives 2..4.
        int fromRow = beforeOrAfter ? 0 : RowNum;
        int toRow = beforeOrAfter ? RowNum : rowCount - 1;
        return getRowStr(fromRow,toRow);
    }

    /**
     * 返回指定行之前的所有行
     *
     * @param RowNum 指定的行
     * @return 指定内容的字符串
     */
    public String getStrBefore(int RowNum)
    {
        return getRowStr(RowNum,true);
    }

    /**
     * 返回指定行之后的所有行
     *
     * @param RowNum 指定的行
     * @return 指定内容的字符串
     */
    public String getStrAfter(int RowNum)
    {
        return getRowStr(RowNum,false);
    }

    /**
     * 返回指定文本串在文件中出现的次数
     *
     * @param searchStr 需要匹配的文本
     * @param ignCase 是否忽略字符串大小写，true为忽略
     * @return 匹配内容存在的次数
     */
    public int getStrMatchTimes(String searchStr,boolean ignCase)
    {
        // Searches the joined content, so a search text containing ENTER_CHAR can match across a
        // row boundary, which getStrMatchRows never does.
        return StrUtil.containNum(fileContent.toString(), searchStr, ignCase);
    }

    /**
     * 返回指定文本串在文件中出现的次数
     *
     * @param searchStr 需要匹配的文本
     * @return 匹配内容存在的次数
     */
    public int getStrMatchTimes(String searchStr)
    {
        return StrUtil.containNum(fileContent.toString(), searchStr);
    }

    /**
     * 返回指定匹配内容存在的行，注意，从第0行开始计数
     *
     * @param searchStr 需要匹配的文本
     * @param ignCase 是否忽略字符串大小写，true为忽略
     * @return 返回每行匹配指定参数内容的行，当不存在时，返回null
     */
    public int[] getStrMatchRows(String searchStr,boolean ignCase)
    {
        int[] retArr = null;
        try
        {
            StrValidator.validateEmpty(searchStr);

            // Matching row indices are collected as semicolon-terminated text, for example "0;3;",
            // then split by StrUtil.splitStr and parsed back to ints. If the split yields nothing,
            // retArr stays null.
            String arrStr = "";
            String rowStr = "";
            for(int i = 0,size = rowList.size();i < size;i++)
            {
                rowStr = rowList.get(i);
                if(StrUtil.contains(rowStr, searchStr, ignCase))
                    arrStr += i + ";";
            }
            String[] tempArr = StrUtil.splitStr(arrStr);
            if(tempArr.length > 0)
            {
                retArr = new int[tempArr.length];
                for(int i = 0;i < tempArr.length;i++)
                {
                    retArr[i] = Integer.parseInt(tempArr[i]);

                }
            }
        }
        catch(EmptyException ex)
        {
            ex.printLog();
            throw new FileException(ex);
        }
        catch(NumberFormatException ex)
        {
            throw new FileException(ex);
        }
        return retArr;
    }

    /**
     * 返回指定匹配内容存在的行，注意，从第0行开始计数
     *
     * @param searchStr 需要匹配的文本
     * @return 返回每行匹配指定参数内容的行，当不存在时，返回null，注意，第0行开始计数
     */
    public int[] getStrMatchRows(String searchStr)
    {
        return getStrMatchRows(searchStr, false);
    }

    /**
     * 将指定的目标文件内容追加到该文件中，
     * 可以指定在头部追加或尾部追加
     *
     * @param appendFile 指定的目标文件
     * @param headOrTail 若headOrTail == true，则追加至开始行，反之则追加到最后一行
     */
    public void appendFile(File appendFile,boolean headOrTail)
    {
        //获取文件的内容
        TextFileEditor appEditor = new TextFileEditor(appendFile);
        // Order matters for head insertion. The other file's row list gets this file's rows added
        // after its own, and that list then becomes rowList, so its rows come first. The other
        // editor is local, so mutating its list affects nothing else.
        currentRow = 0;
        StringBuilder appContent = appEditor.getContent();
        int appRows = appEditor.getRowsNumber();
        List<String> newFilelist = appEditor.getFileRows();
        if(headOrTail)
        {
            fileContent = fileContent.insert(0, appContent);
            for(int i = 0;i < rowList.size();i++)
            {
                newFilelist.add(rowList.get(i));
            }
            rowList = newFilelist;
        }
        else
        {
            fileContent.append(appContent);
            for(int i = 0;i < newFilelist.size();i++)
                rowList.add(newFilelist.get(i));
        }
        // rowCount grows by the other file's row count in both branches, keeping it equal to
        // rowList.size().
        rowCount += appRows;
        //保存更新后的文件
        FileUtil.saveStrContent(fileContent, file);
    }

    /**
     * 将指定的目标文件内容追加到该文件中，并将其追加至最后一行
     *
     * @param appendFile 指定的目标文件
     */
    public void appendFile(File appendFile)
    {
        appendFile(appendFile,false);
    }

    /**
     * 将指定的目标文件内容追加到该文件中，
     * 可以指定在头部追加或尾部追加
     *
     * @param fileName 指定的目标文件路径
     * @param headOrTail 若headOrTail == true，则追加至开始行，反之则追加到最后一行
     */
    public void appendFile(String fileName,boolean headOrTail)
    {
        appendFile(new File(fileName),headOrTail);
    }

    /**
     * 将指定的目标文件内容追加到该文件中，并将其追加至最后一行
     *
     * @param fileName 指定的目标文件路径
     */
    public void appendFile(String fileName)
    {
        appendFile(new File(fileName), false);
    }

    /**
     * 将指定的字符串追加到文件中，该字符串可以在头部或者尾部追加
     *
     * @param appendStr 需要追加的字符串内容
     * @param headOrTail 若headOrTail == true，则追加至开始行，反之则追加到最后一行
     */
    public void appendStr(String appendStr,boolean headOrTail)
    {
        //追加内容不能为空
        if(!StrUtil.isEmpty(appendStr))
        {
            //由于追加字符串要引起rowList对象的刷新，所以改用追加或者插入字符串
            if(headOrTail)
                fileContent.insert(0, appendStr);
            else
                fileContent.append(appendStr);
            // The new string may hold line breaks or may not end with one, so rows cannot be
            // patched in place. After saving, the file is re-read to rebuild rowList and rowCount,
            // while fileContent keeps the in-memory string. For example, content "a" ENTER with
            // "b" added at the tail is saved as "a" ENTER "b" and re-read as 2 rows. Added at the
            // head without a trailing break, "b" joins the first line.
            currentRow = 0;
            //保存修改后的内容至文件中
            FileUtil.saveStrContent(fileContent, file);
            //实例化一新的文本文件编辑器，以刷新文件的内容
            TextFileEditor updateFile = new TextFileEditor(file);
            rowCount = updateFile.getRowsNumber();
            rowList = updateFile.getFileRows();
        }
    }

    /**
     * 删除指定范围的行
     *
     * @param fromRow 开始行，且格式为[开始行,结束行]
     * @param toRow 结束行，且格式为[开始行,结束行]
     */
    public void deleteRows(int fromRow,int toRow)
    {
        //当fromRow > toRow 或者超出文件的行数范围，抛出非法参数异常
        if(fromRow < 0 || toRow >= rowCount || fromRow > toRow)
        {
            FileValidator.validateRowNum();
        }
        // Keeps rows before fromRow and after toRow. With 5 rows, deleting 1..2 keeps rows 0, 3
        // and 4, so rowCount becomes 3.
        List<String> tempList = new ArrayList<String>();
        fileContent = new StringBuilder();
        String lineStr = "";
        for(int i = 0;i < fromRow;i++)
        {
            lineStr = rowList.get(i);
            fileContent.append(lineStr);
            fileContent.append(WorldConstant.ENTER_CHAR);
            tempList.add(lineStr);
        }
        for(int i = toRow + 1;i < rowCount;i++)
        {
            lineStr = rowList.get(i);
            fileContent.append(lineStr);
            fileContent.append(WorldConstant.ENTER_CHAR);
            tempList.add(lineStr);
        }
        rowList = tempList;
        rowCount = rowList.size();
        currentRow = 0;
        FileUtil.saveStrContent(fileContent, file);
    }

    /**
     * 删除指定行之后或者当前行之前的行
     *
     * @param RowNum 指定的行
     * @param beforeOrAfter 若beforeOrAfter = true时，删除之前的行，反之则删除之后的行
     */
    public void deleteRows(int RowNum,boolean beforeOrAfter)
    {
        //指定行不在文件的行范围内
        if(RowNum < 0 || RowNum >= rowCount)
            FileValidator.validateRowNum();
        currentRow = 0;
        // true keeps only rows after RowNum, deleting RowNum and all before it. false keeps rows
        // 0..RowNum-1, deleting RowNum and all after it. With 5 rows and RowNum 2, true keeps 3..4
        // and rowCount becomes 5 - 3 = 2. false keeps 0..1 and rowCount becomes 2.
        int fromRow = beforeOrAfter ? RowNum + 1 : 0;
        int toRow = beforeOrAfter ? rowCount : RowNum;
        // rowCount is overwritten before the loop, but the loop bound uses toRow, so the old count
        // is no longer needed.
        rowCount = toRow - fromRow;
        //清空原内容，重新制定文件内容
        List<String> tempList = new ArrayList<String>();
        fileContent = new StringBuilder();
        String lineStr = "";
        for(int i = fromRow;i < toRow;i++)
        {
            lineStr = rowList.get(i);
            fileContent.append(lineStr);
            fileContent.append(WorldConstant.ENTER_CHAR);
            tempList.add(lineStr);
        }
        rowList = tempList;
        FileUtil.saveStrContent(fileContent, file);
    }

    /**
     * 获取从开始行到结束行范围的内容，并生成新的文本文件
     *
     * @param fromRow 开始行，且格式为[开始行,结束行]
     * @param toRow 结束行，且格式为[开始行,结束行]
     * @param tarFile 新建目标文件的物理路径
     * @return 返回新建的目标文件
     */
    public File createFile(int fromRow,int toRow,String tarFile)
    {
        File file = null;
        try
        {
            StrValidator.validateEmpty(tarFile);
            file = createFile(fromRow, toRow, new File(tarFile));
        }
        catch(EmptyException ex)
        {
            ex.printLog();
            throw new FileException(ex);
        }
        return file;
    }

    /**
     * 获取从开始行到结束行范围的内容，并生成新的文本文件
     *
     * @param fromRow 开始行，且格式为[开始行,结束行]
     * @param toRow 结束行，且格式为[开始行,结束行]
     * @param tarFile 新建目标文件
     * @return 返回新建的目标文件
     */
    public File createFile(int fromRow,int toRow,File tarFile)
    {
        //当fromRow > toRow 或者超出文件的行数范围，抛出非法参数异常
        if(fromRow < 0 || toRow >= rowCount || fromRow > toRow)
            FileValidator.validateRowNum();
        StringBuilder str = new StringBuilder();
        for(int i = fromRow;i <= toRow;i++)
        {
            str.append(rowList.get(i));
            str.append(WorldConstant.ENTER_CHAR);
        }
        // The absolute form gives a bare file name a non-null parent for mkdirs.
        tarFile.getAbsoluteFile().getParentFile().mkdirs();
        //将指定内容写入新文件中
        FileUtil.saveStrContent(str, tarFile);
        return tarFile;
    }

    /**
     * 获取指定行之前或之后的文本内容，并生成新文件
     *
     * @param RowNum 指定行
     * @param beforeOrAfter 若beforeOrAfter = true时，获取该行及之后的内容，
     * 反之则取该行及之前的内容
     * @param tarFile 新建的目标文件的物理路径
     * @return 新建的目标文件对应的File对象
     */
    public File createFile(int RowNum,boolean beforeOrAfter,String tarFile)
    {
        FileValidator.validateNotExistFile(tarFile);
        return createFile(RowNum, beforeOrAfter, new File(tarFile));
    }

    /**
     * 获取指定行之前或之后的文本内容，并生成新文件
     *
     * @param RowNum 指定行
     * @param beforeOrAfter 若beforeOrAfter = true时，获取该行及之后的内容，
     * 反之则取该行及之前的内容
     * @param tarFile 新建的目标文件
     * @return 新建的目标文件对应的File对象
     */
    public File createFile(int RowNum,boolean beforeOrAfter,File tarFile)
    {
        //指定行不在文件的行范围内
        if(RowNum < 0 || RowNum >= rowCount)
            FileValidator.validateRowNum();
        // Inclusive on both ends. With 5 rows and RowNum 2, true writes rows 2..4 and false writes
        // rows 0..2.
        int fromRow = beforeOrAfter ? RowNum : 0;
        int toRow = beforeOrAfter ? rowCount - 1 : RowNum;
        StringBuilder str = new StringBuilder();
        for(int i = fromRow;i <= toRow;i++)
        {
            str.append(rowList.get(i));
            str.append(WorldConstant.ENTER_CHAR);
        }
        tarFile.getAbsoluteFile().getParentFile().mkdirs();
        FileUtil.saveStrContent(str, tarFile);
        return tarFile;
    }

    /**
     * 重新设定当前文件内容，该方法将自动获取目标文件的内容
     *
     * @param fileName 包含新内容的文件路径
     * @return 替换操作是否成功，成功时返回true
     */
    public boolean replaceContent(String fileName)
    {
        boolean retValue = false;
        TextFileEditor textFile = new TextFileEditor(fileName);
        //获取新内容
        fileContent = textFile.getContent();
        // The overload below assigns fileContent again, so this earlier assignment has no lasting
        // effect of its own.
        retValue = replaceContent(fileContent);
        return retValue;
    }

    /**
     * 重新设定当前文件的内容，同时保存至物理文件中
     *
     * @param content 新内容
     * @return 替换操作是否成功，成功时返回true
     */
    public boolean replaceContent(StringBuilder content)
    {
        // Saves first, then re-reads the file to rebuild rowList and rowCount. fileContent keeps
        // the given builder as passed, which does not get ENTER_CHAR added after its last line the
        // way a freshly read file would.
        FileUtil.saveStrContent(content, file);
        TextFileEditor textFile = new TextFileEditor(file);
        this.fileContent = content;
        this.rowCount = textFile.getRowsNumber();
        this.rowList = textFile.getFileRows();
        this.currentRow = 0;
        return true;
    }

    /**
     * 重新设定当前文件内容，与其他方法不同，该方法直接接收
     * 字符串参数作为文件的新内容。
     *
     * @param content 新的文件内容
     * @return 替换操作是否成功，成功时返回true
     */
    public boolean replaceFileContent(String content)
    {
        if(content == null)
            throw new FileException("替换文件的新内容不存在");
        // The null check comes first because new StringBuilder(null) would throw
        // NullPointerException.
        return replaceContent(new StringBuilder(content));
    }

    /**
     * 重新设定当前文件内容，该方法将自动获取目标文件的内容
     *
     * @param file 包含新内容的文件
     * @return 替换操作是否成功，成功时返回true
     */
    public boolean replaceContent(File file)
    {
        String filePath = file.getAbsolutePath();
        return replaceContent(filePath);
    }

    /**
     * 将当前文件内的指定字符串内容替换为新内容
     *
     * @param oldContent 旧内容
     * @param newContent 新内容
     */
    public void replaceContent(String oldContent,String newContent)
    {
        // An empty search text would otherwise make String.replace insert newContent between every
        // character.
        if(StrUtil.isEmpty(oldContent))
            return;
        // String.replace treats both texts literally and replaces every occurrence. A null
        // newContent makes it throw NullPointerException.
        String strContent = getContent().toString();
        //替换操作（按原文替换，不作正则表达式解释）
        strContent = strContent.replace(oldContent, newContent);
        replaceFileContent(strContent);
    }

    /**
     * 清空当前文件的内容，包括对应的物理文件
     */
    public void clearFileContent()
    {
        // All in-memory state is reset first, and then the file is truncated to empty through
        // FileUtil.
        fileContent = new StringBuilder();
        rowCount = 0;
        rowList = new ArrayList<String>();
        currentRow = 0;
        FileUtil.clearStrContent(file);
    }

    /**
     * 返回当前操作的文件对象
     *
     * @return File类型的文件对象
     */
    public File getFile()
    {
        return file;
    }

    /**
     * 读取下一行的内容
     *
     * @return 当前行的内容
     */
    public String nextRow()
    {
        String retStr = null;
        // Post-increment returns the current row and then advances. Past the last row it returns
        // null. Any edit resets the cursor to row 0.
        if(currentRow < rowCount)
        {
            retStr = rowList.get(currentRow ++);
        }
        return retStr;
    }
}
