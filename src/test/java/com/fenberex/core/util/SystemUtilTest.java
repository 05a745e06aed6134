/*
 * Checks SystemUtil's class-relation tests, reflective field text and name helpers. The Bean used
 * inherits field z from Base and has primitive, wrapper, collection, list and map fields.
 */
package com.fenberex.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Stack;

import org.junit.Test;

public class SystemUtilTest {

	public static class Base {
		int z = 2;
	}

	public static class Bean extends Base {
		int age = 9;
		String name;
		Integer count;
		Collection<String> items;
		List<String> list;
		Map<String, String> map;
	}

	@Test
	public void classRelationsAndObjectText() throws Exception {
		assertTrue(SystemUtil.isSuperClass(Number.class, Integer.class));
		assertTrue(SystemUtil.isSameClass(Integer.class, Integer.class));
		// Own fields are listed in the first bracket group and the inherited z in a second group.
		assertEquals(Bean.class.getName() + "[age = 9,name = null,count = null,items = null,list = null,map = null][z = 2]",
			SystemUtil.toString(new Bean()));
		// Field values come back as text, so the int 9 becomes "9".
		assertEquals("9", SystemUtil.getPropertyValue(new Bean(), "age"));
		assertEquals("SystemUtilTest$Bean", SystemUtil.getClassName(new Bean()));
		assertEquals("java.lang", SystemUtil.getPackageName("java.lang.String"));
		assertTrue(SystemUtil.isBaseField(Bean.class.getDeclaredField("age")));
		assertTrue(SystemUtil.isContainerField(Bean.class.getDeclaredField("items")));
		assertTrue(SystemUtil.isMapField(Bean.class.getDeclaredField("map")));
	}

	@Test
	public void superclassAndInterfaceChecks() {
		assertTrue(SystemUtil.isSuperClass(Comparable.class, Integer.class));
		assertTrue(SystemUtil.isSuperClass(Collection.class, ArrayList.class));
		// Stack reaches RandomAccess through its superclass Vector, so interfaces of ancestors
		// count.
		assertTrue(SystemUtil.isSuperClass(RandomAccess.class, Stack.class));
		// A class is not its own superclass; isSameClass covers that case.
		assertFalse(SystemUtil.isSuperClass(Integer.class, Integer.class));
		assertFalse(SystemUtil.isSuperClass(Integer.class, Number.class));
		// isDerivedClass takes its arguments the other way round from isSuperClass: the subclass
		// comes first.
		assertTrue(SystemUtil.isDerivedClass(Integer.class, Number.class));
		assertFalse(SystemUtil.isSameClass(String.class, Integer.class));
	}

	@Test
	public void propertyValuesAndNames() throws Exception {
		// A null field value becomes the text null.
		assertEquals("null", SystemUtil.getPropertyValue(new Bean(), "name"));
		// The inherited z is not found this way and gives empty text.
		assertEquals("", SystemUtil.getPropertyValue(new Bean(), "z"));
		assertEquals("", SystemUtil.getPropertyValue(null, "age"));
		assertEquals("null", SystemUtil.toString(null));
		assertEquals("", SystemUtil.getClassName((Object) null));
		assertEquals("String;", SystemUtil.getClassName(String[].class));
		// An unknown class gives null for its package but empty text for its path.
		assertNull(SystemUtil.getPackageName("no.Such"));
		assertEquals("", SystemUtil.getClassPath("no.Such"));
		// The Integer wrapper does not count as a base field, unlike int.
		assertFalse(SystemUtil.isBaseField(Bean.class.getDeclaredField("count")));
		// A List field does not count as a container field, although a Collection field does.
		assertFalse(SystemUtil.isContainerField(Bean.class.getDeclaredField("list")));
		assertFalse(SystemUtil.isBaseField(null));
	}
}
