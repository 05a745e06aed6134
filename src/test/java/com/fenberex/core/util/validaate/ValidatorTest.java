/*
 * Runs the package's static validators with an accepted input and a refused input for each,
 * checking that every refusal throws its own type. Empty strings and null objects give
 * EmptyException. Dates, times, patterns, items, languages and precision give CalendarException.
 * The init check gives InitException with a built message, and file and row-number checks give
 * FileException. Real files come from a per-test TemporaryFolder.
 */
package com.fenberex.core.util.validaate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fenberex.core.exception.base.AppException;
import com.fenberex.core.exception.base.CalendarException;
import com.fenberex.core.exception.base.EmptyException;
import com.fenberex.core.exception.base.InitException;
import com.fenberex.core.exception.file.FileException;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ValidatorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void eachValidatorThrowsItsOwnType() throws Exception {
        StrValidator.validateEmpty("a");
        assertThrows(EmptyException.class, () -> StrValidator.validateEmpty(""));
        assertThrows(EmptyException.class, () -> ObjectValidator.validateEmpty(null));
        ArrValidator.validateNotExist(new String[] {"a", "b"}, "b");
        // The check fails when the value is absent: "b" is in {a, b} and passes, while 2 is not in
        // {1} and throws.
        assertThrows(AppException.class, () -> ArrValidator.validateNotExist(new int[] {1}, 2));
        // 2024 is a leap year, so February 29 passes, but 2023 has no such day.
        DateValidator.validateDate("2024-02-29");
        assertThrows(CalendarException.class, () -> DateValidator.validateDate("2023-02-29"));
        TimeValidator.validateTime("23:59:59");
        // Hours run 00 to 23, so 24 is out of range.
        assertThrows(CalendarException.class, () -> TimeValidator.validateTime("24:00:00"));
        CalendarValidator.validateCalendar("2023-01-05 13:30:20");
        // A calendar value needs both a date and a time, so a date alone fails.
        assertThrows(CalendarException.class, () -> CalendarValidator.validateCalendar("2023-01-05"));
        InitException ex = assertThrows(InitException.class,
            () -> InitValidator.validateInit(false, String.class, "run", "init"));
        // The message embeds the fully qualified class name, the called method and the init method
        // name passed in.
        assertEquals("没有完成初始化,请在调用java.lang.String.run之前先调用java.lang.String的init()方法。", ex.getMessage());
        // A true first argument means initialisation is done, so nothing is thrown.
        InitValidator.validateInit(true, String.class, "run", "init");
        FileValidator.validatePhyFile(tmp.newFile("a.txt"));
        assertThrows(FileException.class, () -> FileValidator.validateNotExistFile(new File(tmp.getRoot(), "x")));
    }

    @Test
    public void patternItemAndLanguageChecks() {
        // Accepted patterns use lower-case tokens such as mm, hh24 and mi, while the upper-case
        // form below is refused.
        CalendarValidator.validatePattern("yyyy-mm-dd hh24:mi:ss");
        assertThrows(CalendarException.class, () -> CalendarValidator.validatePattern("yyyy-MM-dd HH:mm:ss"));
        assertThrows(CalendarException.class, () -> CalendarValidator.validatePattern(null));
        DateValidator.validatePattern("yyyy-mmm-dd");
        assertThrows(CalendarException.class, () -> TimeValidator.validatePattern("HH:MM:SS"));
        assertThrows(CalendarException.class, () -> CalendarValidator.validateCalItems("WEEK"));
        assertThrows(CalendarException.class, () -> TimeValidator.validateTimeItems("DATE"));
        assertThrows(CalendarException.class, () -> DateValidator.validateLanguage("FRA"));
        // A precision of 6 passes and 0 fails.
        CalendarValidator.validatePrecision(6);
        assertThrows(CalendarException.class, () -> CalendarValidator.validatePrecision(0));
    }

    @Test
    public void fileChecks() throws Exception {
        File file = tmp.newFile("b.txt");
        // validatePhyPath refuses a path that names a regular file, and validatePhyFile refuses a
        // directory.
        assertThrows(FileException.class, () -> FileValidator.validatePhyPath(file.getPath()));
        assertThrows(FileException.class, () -> FileValidator.validatePhyFile(tmp.getRoot()));
        assertThrows(FileException.class, () -> FileValidator.validateNotExistFile(""));
        // validateDestPath refuses an existing file but creates a missing nested directory, as the
        // next lines confirm.
        assertThrows(FileException.class, () -> FileValidator.validateDestPath(file.getPath()));
        File dest = new File(tmp.getRoot(), "c/d");
        FileValidator.validateDestPath(dest.getPath());
        assertTrue(dest.isDirectory());
        // A second argument equal to the first passes, while zero and one past the first both
        // fail.
        FileValidator.validateRowNum(10, 10);
        assertThrows(FileException.class, () -> FileValidator.validateRowNum(10, 0));
        assertThrows(FileException.class, () -> FileValidator.validateRowNum(10, 11));
    }
}
