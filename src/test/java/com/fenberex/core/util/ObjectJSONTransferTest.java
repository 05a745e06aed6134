package com.fenberex.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fenberex.core.exception.base.AppException;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ObjectJSONTransferTest {

	public static class Line {
		String code;

		Line(String code) {
			this.code = code;
		}
	}

	public static class Order {
		String name = "Ha";
		int age = 9;
		String secret = "s";
		List<Line> lines = Arrays.asList(new Line("1"), new Line("2"));
	}

	@Test
	public void objectsBecomeJsonText() {
		assertEquals("({\"name\":\"Ha\",\"age\":\"9\"})",
			ObjectJSONTransfer.toJSONString(new Order(), Arrays.asList("secret", "lines")));
		assertEquals("[{\"code\":\"1\"},{\"code\":\"2\"}]", ObjectJSONTransfer.lines2JSONString(new Order(), "lines"));
	}

	@Test
	public void quotesBackslashesAndLineBreaksAreEscaped() {
		assertEquals("({\"code\":\"say \\\"hi\\\"\\\\\\u000a\"})", ObjectJSONTransfer.toJSONString(new Line("say \"hi\"\\\n")));
		assertEquals("[{\"code\":\"a\\\"b\"}]", ObjectJSONTransfer.list2JSONString(Arrays.asList(new Line("a\"b"))));
	}

	@Test
	public void ignoreListAndOddInput() {
		assertEquals("({\"code\":\"7\"})", ObjectJSONTransfer.toJSONString(new Line("7")));
		assertEquals("({\"age\":\"9\",\"secret\":\"s\"})",
			ObjectJSONTransfer.toJSONString(new Order(), Arrays.asList("name", "lines")));
		assertEquals("", ObjectJSONTransfer.lines2JSONString(new Order(), "name"));
		assertEquals("[]", ObjectJSONTransfer.list2JSONString(null));
		assertThrows(AppException.class, () -> ObjectJSONTransfer.toJSONString(null));
	}
}
