/*
 * Checks path helpers from PathUtil, SystemUtil and PlatUtil: resolving relative paths with ..
 * steps, joining, decoding %20, and finding the classpath config file. It also covers stripping
 * scheme and host from URLs and telling Unix from Windows absolute paths.
 */
package com.fenberex.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class PathUtilTest {

	@Test
	public void resolvesConfigurationAndRelativePaths() throws Exception {
		// Each ../ climbs one level: from /a/b/c two climbs reach /a, and then x is appended.
		assertEquals("/a/x", PathUtil.getAbsolutePath("/a/b/c", "../../x"));
		String conf = SystemUtil.getConfigPath("classpath:conf.xml");
		assertTrue(conf.endsWith(File.separator + "conf.xml"));
		assertTrue(new File(new File(conf).getParentFile(), "com/fenberex/core").isDirectory());
		// A WEB-INF/classes prefix, with or without a leading slash, resolves to the same file as
		// classpath:.
		assertEquals(conf, SystemUtil.getConfigPath("WEB-INF/classes/conf.xml"));
		assertEquals(conf, SystemUtil.getConfigPath("/WEB-INF/classes/conf.xml"));
		assertEquals("/app/a.jsp", PathUtil.getRelativePath("http://host:8080/app/a.jsp"));
		assertTrue(PlatUtil.isUnixAbsPath("/etc"));
		String classes = com.fenberex.core.util.file.PathUtil.getCurJarOrClassPath();
		assertTrue(new File(classes, "com/fenberex/core/util/file/PathUtil.class").isFile());
	}

	@Test
	public void climbingAndJoining() {
		// Climbing above the root yields an empty string rather than an error.
		assertEquals("", PathUtil.getAbsolutePath("/a", "../../x"));
		assertEquals("/a/b/c/d", PathUtil.getAbsolutePath("/a/b", "c/d"));
		// A relative part of just / leaves the base unchanged, while the next line shows an
		// absolute part replacing the base.
		assertEquals("/a/b", PathUtil.getAbsolutePath("/a/b", "/"));
		assertEquals("/etc/x", PathUtil.getAbsolutePath("/a/b", "/etc/x"));
		assertEquals("/my dir/x", PathUtil.getAbsolutePath("/my%20dir", "x"));
		assertEquals("/a/b", PathUtil.getLinkPath("/a/", "/b"));
		assertEquals("a b", PathUtil.getRelativePath("a b"));
	}

	@Test
	public void absolutePathRules() {
		assertTrue(PlatUtil.isUnixAbsPath("/"));
		// A doubled slash is not accepted as a Unix absolute path.
		assertFalse(PlatUtil.isUnixAbsPath("//"));
		assertFalse(PlatUtil.isUnixAbsPath("etc"));
		assertTrue(PlatUtil.isWindowAbsPath("C:\\x"));
		// A Windows drive must be a letter, so 1: fails.
		assertFalse(PlatUtil.isWindowAbsPath("1:\\x"));
		assertFalse(PlatUtil.isWindowAbsPath("C"));
		// /etc counts as a physical path only on a Unix platform.
		assertEquals(PlatUtil.isUnixPlat(), PlatUtil.isPhysicalPath("/etc"));
	}
}
