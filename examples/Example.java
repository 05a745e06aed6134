/*
 * Runs a short demo of the date, validation and MD5 helpers: it parses a date, shifts it by one
 * month and prints it in two patterns with an English weekday. It then checks an impossible date
 * and prints a digest.
 */
import com.fenberex.core.util.CalendarUtil;
import com.fenberex.core.util.calen.SimpleDate;
import com.fenberex.core.util.encryption.MD5Processor;

/**
 * 基础库示例：日期调整、格式化、校验与MD5
 */
public class Example {
	public static void main(String[] args) {
		SimpleDate date = new SimpleDate("2024-01-31");
		date.adjust("MONTH", 1);
		System.out.println(date);
		date.setDatePattern("YYYY年MM月DD日");
		System.out.println(date + " " + date.getWeekDate("ENG"));
		// February 30 does not exist, so this prints false, as CalendarUtilTest also expects.
		System.out.println(CalendarUtil.isValidDate("2023-02-30"));
		System.out.println(MD5Processor.getMD5Value("abc"));
	}
}
