/*
 * Checks ReflectionUtil's field access, method invocation, object creation and bean copying
 * against small nested classes. Base supplies an inherited field, and Bean has private fields of
 * several types, overloaded constructors, a String setter and a static method. Other shares some
 * field names with Bean.
 */
package com.fenberex.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.fenberex.core.exception.base.AppException;

import java.util.Arrays;

import org.junit.Test;

public class ReflectionUtilTest {

	/**
	 * Holds name so that lookups of inherited fields are exercised.
	 */
	public static class Base {
		protected String name;
	}

	public static class Bean extends Base {
		private int age;
		private boolean active;
		private Integer count;
		private Double ratio;
		/**
		 * Records which constructor ran, so the tests can see which overload was chosen.
		 */
		private String made = "none";
		private static String prefix = "p-";

		public Bean() {
		}

		public Bean(String name) {
			made = "String";
		}

		public Bean(Object name) {
			made = "Object";
		}

		/**
		 * A String setter for an Integer field: the tests expect setting count from "7" to work,
		 * while ratio, which has no setter, stays null.
		 */
		public void setCount(String count) {
			this.count = Integer.valueOf(count);
		}

		public String greet(String who) {
			return "hi " + who + " " + age;
		}

		public static String join(String a, String b) {
			return prefix + a + b;
		}
	}

	/**
	 * Shares name and age with Bean but adds size, so copying and filling carry only the common
	 * fields and the intersection is age and name.
	 */
	public static class Other {
		private String name;
		private int age;
		private long size;
	}

	@Test
	public void reflectionHelpers() throws Exception {
		Bean bean = new Bean();
		// Text values are converted to the field type, so "42" becomes the int 42.
		ReflectionUtil.setProperty(bean, "age", "42");
		ReflectionUtil.setProperty(bean, "name", "Ha");
		assertEquals(Integer.valueOf(42), ReflectionUtil.getProperty(bean, "age"));
		assertEquals("hi you 42", ReflectionUtil.invokeMethod(bean, "greet", new Object[] {"you"}));
		assertEquals("p-ab", ReflectionUtil.invokeStaticMethod(Bean.class.getName(), "join", new Object[] {"a", "b"}));
		assertEquals("p-", ReflectionUtil.getStaticProperty(Bean.class.getName(), "prefix"));
		// With a String argument the String constructor is chosen over the Object one.
		Bean made = (Bean) ReflectionUtil.newInstance(Bean.class.getName(), new Object[] {"x"});
		assertEquals("String", made.made);
		Other other = new Other();
		ReflectionUtil.copyData(bean, other);
		assertEquals("Ha", other.name);
		assertEquals(42, other.age);
		Bean filled = (Bean) ReflectionUtil.fillData(other, Bean.class);
		assertEquals("Ha", filled.name);
		assertEquals(42, filled.age);
		assertEquals(Arrays.asList("age", "name"), ReflectionUtil.getIntersection(Bean.class, Other.class));
	}

	@Test
	public void setPropertyConvertsText() throws Exception {
		Bean bean = new Bean();
		// Only text equal to true, ignoring case, sets true; any other word, such as yes, gives
		// false.
		ReflectionUtil.setProperty(bean, "active", "TRUE");
		assertEquals(true, bean.active);
		ReflectionUtil.setProperty(bean, "active", "yes");
		assertEquals(false, bean.active);
		ReflectionUtil.setProperty(bean, "count", "7");
		assertEquals(Integer.valueOf(7), bean.count);
		ReflectionUtil.setProperty(bean, "ratio", "1.5");
		assertNull(bean.ratio);
		// Setting null makes the field read back as an empty string.
		ReflectionUtil.setProperty(bean, "name", null);
		assertEquals("", ReflectionUtil.getProperty(bean, "name"));
		// An unknown field is ignored rather than failing, and it reads back as null.
		ReflectionUtil.setProperty(bean, "missing", "1");
		assertNull(ReflectionUtil.getProperty(bean, "missing"));
		// Passing a Class instead of an instance returns null.
		assertNull(ReflectionUtil.setProperty(Bean.class, "age", "1"));
		// Number text that cannot be parsed surfaces as a RuntimeException.
		assertThrows(RuntimeException.class, () -> ReflectionUtil.setProperty(bean, "age", "x"));
		// Given a class name, setProperty builds a new instance, sets the field and returns that
		// instance.
		Bean created = (Bean) ReflectionUtil.setProperty(Bean.class.getName(), "age", 5);
		assertEquals(5, created.age);
	}

	@Test
	public void getInstancePrefersTheExactConstructor() throws Exception {
		assertEquals("String", ReflectionUtil.getInstance(Bean.class, "x").made);
		// An Integer has no exact constructor match, so the Object constructor is used.
		assertEquals("Object", ReflectionUtil.getInstance(Bean.class, 5).made);
		assertEquals("none", ReflectionUtil.getInstance(Bean.class).made);
		// No two-argument constructor exists, so null comes back.
		assertNull(ReflectionUtil.getInstance(Bean.class, "x", "y"));
		// Number is abstract, so creating an instance fails with AppException.
		assertThrows(AppException.class, () -> ReflectionUtil.getInstance(Number.class));
		// Declared fields come first in declaration order, including the static prefix, and the
		// inherited name comes last.
		assertEquals(Arrays.asList("age", "active", "count", "ratio", "made", "prefix", "name"),
			ReflectionUtil.getProperties(Bean.class));
	}

	@Test
	public void unknownMethodsAndClassesThrow() {
		assertThrows(NoSuchMethodException.class, () -> ReflectionUtil.invokeMethod(new Bean(), "nope", new Object[0]));
		// invokeMethod2 is expected to need an exact parameter match, so an Integer for greet's
		// String parameter fails.
		assertThrows(NoSuchMethodException.class, () -> ReflectionUtil.invokeMethod2(new Bean(), "greet", new Object[] {1}));
		assertThrows(ClassNotFoundException.class, () -> ReflectionUtil.invokeStaticMethod("no.Such", "x", new Object[0]));
		assertThrows(ClassNotFoundException.class, () -> ReflectionUtil.newInstance("no.Such", new Object[0]));
		assertThrows(AppException.class, () -> ReflectionUtil.getProperty(null, "age"));
	}
}
