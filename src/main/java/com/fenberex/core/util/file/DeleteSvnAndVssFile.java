/*
 * Walks a directory tree and deletes entries whose name equals a given name, ignoring case, and
 * returns a report with one success or failure line per match. rmDirs removes matching directories
 * with all their contents through delPhysical, while rmFile removes matching regular files; both
 * recurse into every entry whose name does not match. main runs rmFile for vssver2.scc over a
 * fixed root and prints the report.
 */
package com.fenberex.core.util.file;

import java.io.File;

/**
 * Paths are joined with File.separator, so the walk works on any system.
 */
public class DeleteSvnAndVssFile {
	public static void main(String[] args) {
		String rootDir = "F:\\user\\workspace\\openym";
		print("与SVN断开连接:");
		print(rmFile(rootDir, "vssver2.scc"));
	}

	private static void print(String msg) {
		System.out.println(msg);
	}

	/**
	 * A matching entry is not descended into; a matching file is left alone here, and a
	 * non-matching file is passed to the recursive call, which returns an empty string because it
	 * is not a directory.
	 */
	public static String rmDirs(String rootdir, String dirtodel) {
		StringBuffer sb = new StringBuffer();
		try {
			boolean isdir = true;
			File root = new File(rootdir);
			if (!root.exists()) {
				return "路径:[" + rootdir + "]不存在!\n";
			}
			isdir = root.isDirectory();
			if (!isdir) {
				return "";
			}
			String[] allfiles = root.list();
			if (allfiles == null || allfiles.length < 0) {
				return "";
			}

			for (int i = 0; i < allfiles.length; i++) {
				if (allfiles[i].equalsIgnoreCase(dirtodel)) {
					File curfile = new File(rootdir + File.separator + allfiles[i]);
					if (curfile.isDirectory()) {
						if (delPhysical(curfile)) {
							sb.append("删除[" + rootdir + File.separator + allfiles[i]
									+ "]成功!\n");
						} else {
							sb.append("删除[" + rootdir + File.separator + allfiles[i]
									+ "]时出错,删除失败!!\n");
						}
					}
				} else {
					sb.append(rmDirs(rootdir + File.separator + allfiles[i], dirtodel));
				}
			}
			root = null;
		} catch (Exception e) {
			// An exception stops the walk at this level; the report built so far is still
			// returned.
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * Contents are removed depth first because File.delete fails on a non-empty directory. Only
	 * the top directory's result is returned. A folder that cannot be listed is reported as not
	 * deleted, and the walk goes on with the next entry.
	 */
	private static boolean delPhysical(File filetodel) throws Exception {
		boolean f = false;
		String[] fl = filetodel.list();
		if (fl == null) {
			return f;
		}
		for (int i = 0; i < fl.length; i++) {
			File fcur = new File(filetodel.getAbsolutePath() + File.separator + fl[i]);
			if (fcur.isDirectory()) { // if sub is folder
				delPhysical(fcur);
				fcur.delete();
			} else {
				fcur.delete();
			}
		}
		f = filetodel.delete();
		return f;
	}
	
	public static String rmFile(String rootdir, String dirtodel) {
		StringBuffer sb = new StringBuffer();
		try {
			boolean isdir = true;
			File root = new File(rootdir);
			if (!root.exists()) {
				return "路径:[" + rootdir + "]不存在!\n";
			}
			isdir = root.isDirectory();
			if (!isdir) {
				return "";
			}
			String[] allfiles = root.list();
			if (allfiles == null || allfiles.length < 0) {
				return "";
			}

			for (int i = 0; i < allfiles.length; i++) {
				// Matching is case-insensitive, so VSSVER2.SCC also matches vssver2.scc; a
				// matching directory is neither deleted nor entered.
				if (allfiles[i].equalsIgnoreCase(dirtodel)) {
					File curfile = new File(rootdir + File.separator + allfiles[i]);
					if (curfile.isFile()) {
						if (curfile.delete()) {
							sb.append("删除[" + rootdir + File.separator + allfiles[i]
									+ "]成功!\n");
						} else {
							sb.append("删除[" + rootdir + File.separator + allfiles[i]
									+ "]时出错,删除失败!!\n");
						}
					}
				} else {
					sb.append(rmFile(rootdir + File.separator + allfiles[i], dirtodel));
				}
			}
			root = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
