/*
 * Keeps a zip resource archive in an app-private res directory. copyFile copies assets.zip out of
 * the APK assets, decompressionZip (reached through upZip) extracts an archive with zip4j, and
 * compressionZIP builds an encrypted zip from a path under the res directory. getBundleJSPath
 * calls HotUpdate.updateZipFile, then picks the startup.js URL to load. The only shared state is
 * the constants zipName, key and zipPATH: the same key encrypts in compressionZIP and is set as
 * the password in decompressionZip.
 */
package com.draleren.app.util;

import android.content.Context;
import android.util.Log;

import com.draleren.app.update.HotUpdate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public class ZipFileUtils {
	/**
	 * Same file name is used for the archive inside the APK assets and for the copy under the res
	 * directory.
	 */
	public static final String zipName = "assets.zip";
	private static final String key = "ZIP_PASSWORD_PLACEHOLDER";
	/**
	 * Fixed path that is the output directory of compressionZIP and the folder from which
	 * decompressionZip opens zipName.
	 */
	public static final String zipPATH = "/data/data/com.draleren.app/file/res/";

	/**
	 * srcZipPath is relative to the res directory. For example "bundlejs", a directory, gives
	 * buildDestFileName(srcPath, zipPATH), which yields zipPATH + "bundlejs.zip". A file "a.js"
	 * gives zipPATH + "a.zip". zip4j failures propagate as ZipException.
	 */
	public static void compressionZIP(String srcZipPath) throws ZipException {
		String srcFileString = "/data/data/com.draleren.app/file/res/"
				+ srcZipPath;
		File srcPath = new File(srcFileString);// 要压缩的文件或文件夹（源）
		String dstPath = buildDestFileName(srcPath, zipPATH);
		ZipParameters parameters = new ZipParameters();
		parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
		parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
		parameters.setEncryptFiles(true);
		parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
		parameters.setPassword(key.toCharArray());
		ZipFile zipFile = new ZipFile(dstPath);
		if (srcPath.isDirectory()) {
			zipFile.addFolder(srcPath, parameters);
		} else {
			zipFile.addFile(srcPath, parameters);
		}
	}

	/**
	 * 检测更新
	 */
	public static String getBundleJSPath(Context context) {
		// The existence check below runs only after this call, so it sees whatever files the
		// update step leaves on disk.
		HotUpdate.updateZipFile(context);
		File indexFile = new File("/data/data/" + context.getPackageName()
				+ "/file/res/bundlejs/startup.js");
		// Falls back to the bundled asset URL when no extracted startup.js exists under the
		// package's res directory.
		return indexFile.exists() ? "file://" + indexFile.getAbsolutePath()
				: "file://assets/bundlejs/startup.js";
	}

	/**
	 * 判断是否升级成功
	 */
	public static boolean upZip(Context context, String dstPath) {
		// Returns true only if decompressionZip extracted everything without an exception.
		return decompressionZip(context, dstPath);

	}

	/**
	 * A null dstPath puts the zip beside the source. A dstPath ending in a separator gets the
	 * source name plus ".zip" appended. Any other dstPath is used unchanged. For a source file,
	 * the name is cut at its last ".", so names without a dot make substring throw.
	 */
	private static String buildDestFileName(File srcPath, String dstPath) {
		if (dstPath == null) {
			if (srcPath.isDirectory()) {
				dstPath = srcPath.getParent() + File.separator
						+ srcPath.getName() + ".zip";
			} else {
				String fileName = srcPath.getName().substring(0,
						srcPath.getName().lastIndexOf("."));
				dstPath = srcPath.getParent() + File.separator + fileName
						+ ".zip";
			}
		} else {
			createPath(dstPath);// 创建路径

			if (dstPath.endsWith(File.separator)) {
				String fileName = "";
				if (srcPath.isDirectory()) {
					fileName = srcPath.getName();
				} else {
					fileName = srcPath.getName().substring(0,
							srcPath.getName().lastIndexOf("."));
				}
				dstPath = dstPath + fileName + ".zip";
			}
		}
		return dstPath;
	}

	/**
	 * File.delete removes only a file or an empty directory, and its result is ignored here.
	 */
	public static void deleteBundleFile(File rootFile) {
		if (rootFile.exists()) {
			rootFile.delete();
		}
	}

	/**
	 * 递归删除目录下的所有文件及子目录下所有文件
	 * 
	 * @param dir
	 *            将要删除的文件或目录
	 */
	public static void deleteBundleRes(File dir) {
		// Children are deleted before their directory because File.delete cannot remove a
		// non-empty directory.
		if (dir.isDirectory()) {
			String[] children = dir.list();
			// 递归删除目录中的子目录下
			for (int i = 0; i < children.length; i++) {
				File dirFile = new File(dir, children[i]);
				deleteBundleRes(dirFile);
			}
			// 目录此时为空，可以删除
			dir.delete();
		} else {
			if (dir.exists()) {
				dir.delete();
			}
		}
	}

	private static void createPath(String dstPath) {
		File file = null;
		if (dstPath.endsWith(File.separator)) {
			file = new File(dstPath);
		} else {
			// Without a trailing separator the last segment is treated as a file name, so only its
			// parent is created. For example, "/a/b/c.zip" creates "/a/b".
			file = new File(dstPath.substring(0,
					dstPath.lastIndexOf(File.separator)));
		}
		if (!file.exists()) {
			file.mkdirs();
		}

	}

	/**
	 * 解压缩Zip文件
	 * 
	 * @param dstPath
	 *            解压目录
	 * @return 解压是否成功
	 */
	private static boolean decompressionZip(Context context, String dstPath) {
		try {
			ZipFile zipFile = new ZipFile(zipPATH + zipName);
			// 设置文件名编码
			zipFile.setFileNameCharset("UTF-8");
			// 校验压缩包
			if (!zipFile.isValidZipFile()) {
				return false;
			}
			File destDir = new File(dstPath);// 解压目录
			if (destDir.isDirectory() && !destDir.exists()) {
				destDir.mkdirs();
			}
			// The password is applied only when the archive reports encryption, so plain archives
			// extract as well.
			if (zipFile.isEncrypted()) {
				zipFile.setPassword(key.toCharArray());// 设置密码
			}
			zipFile.extractAll(dstPath);// 将文件抽出到解压目录(解压)
			return true;
		} catch (Exception e) {
			// Any failure, including a wrong password, is logged and reported as false.
			Log.e("draleren", "ZipUtils decompressionZip Error" + e.getMessage());
		}
		return false;

	}

	/**
	 * 解压assets的zip压缩文件到指定目录
	 * 
	 * @param context
	 *            上下文对象
	 * @param assetDir
	 *            输出目录（相对于zipPATH）
	 */
	private static void unAssetsZip(Context context, String assetDir) {
		// 创建解压目标目录
		try {
			File file = new File(zipPATH + assetDir);
			// 如果目标目录不存在，则创建
			if (!file.exists()) {
				file.mkdirs();
			}

			// 打开压缩文件
			InputStream inputStream = context.getAssets().open(zipName);
			ZipInputStream zipInputStream = new ZipInputStream(inputStream);

			// 读取一个进入点
			ZipEntry zipEntry = zipInputStream.getNextEntry();
			// 使用1Mbuffer
			byte[] buffer = new byte[1024 * 1024];
			// 解压时字节计数
			int count = 0;
			// 如果进入点为空说明已经遍历完所有压缩包中文件和目录
			while (zipEntry != null) {
				// 如果是一个目录
				if (zipEntry.isDirectory()) {
					file = new File(zipPATH + assetDir + File.separator
							+ zipEntry.getName());

					// 目录不存在时创建
					if (!file.exists()) {
						file.mkdir();
					}
				} else {
					// 如果是文件
					file = new File(zipPATH + assetDir + File.separator
							+ zipEntry.getName());
					// 文件不存在时才解压文件
					if (!file.exists()) {
						file.createNewFile();
						// 将压缩文件内容写入到这个文件中
						FileOutputStream fileOutputStream = new FileOutputStream(
								file);

						// 写入文件
						while ((count = zipInputStream.read(buffer)) != -1) {
							fileOutputStream.write(buffer, 0, count);

						}
						fileOutputStream.close();// 关闭流

					}

				}
				// 定位到下一个文件入口
				zipEntry = zipInputStream.getNextEntry();

			}
			zipInputStream.close();// 关闭流
		} catch (Exception e) {
			Log.e("draleren", "ZipUtils unAssetsZip Error" + e.getMessage());
		}

	}

	/**
	 * 把 assets 下的目录（或文件）拷贝到指定路径
	 */
	public static void copyAssets(Context context, String assetDir, String dstPath) throws IOException {
		// AssetManager.list returns an empty array for a plain file, so an empty or null result is
		// copied as one file. Anything else recurses per child. For example, "bundlejs/startup.js"
		// is copied to dstPath + "/startup.js". An empty asset directory also reaches open, which
		// throws IOException.
		String[] names = context.getAssets().list(assetDir);
		if (names == null || names.length == 0) {
			File file = new File(dstPath);
			// Creates the parent directories each time, because recursion can reach nested files
			// before any folder exists.
			file.getParentFile().mkdirs();
			InputStream inputStream = context.getAssets().open(assetDir);
			FileOutputStream outputStream = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, length);
			}
			outputStream.close();
			inputStream.close();
			return;
		}
		for (String name : names) {
			copyAssets(context, assetDir + "/" + name, dstPath + "/" + name);
		}
	}

	public static void copyFile(Context context) {
		String path = "/data/data/" + context.getPackageName() + "/file/res/";
		final String zipFilePath = path + ZipFileUtils.zipName;
		File resFile = new File(zipFilePath);
		File pathFile = new File(path);
		if (!pathFile.exists()) {
			pathFile.mkdirs();
		}
		// The copy happens only once: an archive already present at this path is kept and not
		// overwritten from assets.
		if (resFile.exists()) {
			return;
		}
		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		try {
			inputStream = context.getAssets().open(zipName);
			outputStream = new FileOutputStream(resFile);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, length);
			}
			outputStream.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
