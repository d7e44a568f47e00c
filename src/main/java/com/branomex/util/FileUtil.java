/*
 * Static helpers for the local file system and simple URL streams. They cover recursive listing
 * and deletion, moving files and directories, copying streams, raw resources or URLs into files,
 * and reading or writing whole files as bytes or text. Many methods catch their own failures,
 * print the stack trace and return false, null or an empty string instead of throwing; getBytes,
 * saveFile and the writeFile overloads let IOException reach the caller. The recursive methods
 * call themselves once per subdirectory, and moveDirectory relies on moveFile for each regular
 * file.
 */
package com.branomex.util;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class FileUtil {
	/**
	 * Chunk size in bytes for the copies in getBytes, getBytesFromPath and inputStreamToFile;
	 * downloadNewFile uses its own 10 KB buffer instead.
	 */
	public static final int IOBufferSize = 1024;
	public static void deleteDirectory(File path) {
		deleteDirectory(path, true);
	}

	public static void deleteDirectory(File path, boolean isdirectory) {
		// Only the contents go: children are removed depth-first, but path itself is left in
		// place. A path that is not a directory is not touched.
		if (path.isDirectory()) {
			File[] filelist = path.listFiles();
			int fileNum = filelist.length;
			for (int i = 0; i < fileNum; i++) {
				File childFile = filelist[i];
				if (childFile.isDirectory()) {
					deleteDirectory(childFile, isdirectory);
				}
				// Runs after the recursive call so a subdirectory is already empty when its own
				// delete is attempted, since File.delete refuses non-empty directories.
				childFile.delete();
			}
		}
	}

	public static void deleteFile(String filePath) {
		File f = new File(filePath);
		f.delete();
	}

	/**
	 * A null argument is skipped. An IOException from close is printed, not thrown, so it cannot
	 * replace the outcome of the caller's try block.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the body of fileURL into destinationPath in 10 KB chunks, creating or overwriting
	 * that file. Returns true only when every byte was written and the output closed; any
	 * exception, and also OutOfMemoryError, is printed and gives false.
	 */
	public static boolean downloadNewFile(String fileURL, String destinationPath) {
		boolean ret = false;
		BufferedInputStream bin = null;
		FileOutputStream fos = null;
		try {
			URL url;

			url = new URL(fileURL);
			// Both streams are closed in the finally block, on success and on failure.
			InputStream in = url.openConnection().getInputStream();
			bin = new BufferedInputStream(in, 10 * 1024);
			fos = new FileOutputStream(destinationPath);
			byte[] b = new byte[10 * 1024];
			int ch = 0;
			while ((ch = bin.read(b, 0, b.length)) != -1) {
				fos.write(b, 0, ch);
			}
			// Closing before ret is set makes an error on close count as a failure; the second
			// close in finally then has no further effect.
			fos.close();
			ret = true;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(bin);
			closeQuietly(fos);
		}
		return ret;
	}

	/**
	 * Reads is to end of stream in IOBufferSize chunks and returns all of it; an empty stream
	 * yields a zero-length array. The stream is left open for the caller to close.
	 */
	public static byte[] getBytes(InputStream is) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[IOBufferSize];
		int len;
		while ((len = is.read(buffer, 0, IOBufferSize)) != -1) {
			baos.write(buffer, 0, len);
			baos.flush();
		}
		return baos.toByteArray();
	}

	/**
	 * path must be a URL string, such as a file: or http: address, because it is opened with
	 * URL.openStream. Returns the full content, or null when the URL is malformed or reading
	 * fails.
	 */
	public static byte[] getBytesFromPath(String path) {
		InputStream is = null;
		try {
			is = new BufferedInputStream(new URL(path).openStream(),
					IOBufferSize);
			// The stream opened here is closed in the finally block.
			return getBytes(is);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(is);
		}
		return null;
	}
	
	public static String getFileName(String path){
		// Returns the text after the last slash, e.g. "a/b/c.txt" gives "c.txt"; with no slash
		// lastIndexOf gives -1, so the whole string comes back.
		return path.substring(path.lastIndexOf("/")+1);
	}

	public static List<String> getFiles(String filePath) {
		return getFiles(filePath, true);
	}
    
	/**
	 * With isAll true it descends into every subdirectory and collects only non-directory paths;
	 * with isAll false it lists the direct children, directories included. For root holding a.txt
	 * and sub/b.txt that gives root/a.txt and root/sub/b.txt, versus root/a.txt and root/sub.
	 */
	public static List<String> getFiles(String filePath, boolean isAll) {
		File root = new File(filePath);
		File[] files = root.listFiles();
		List<String> tempFiles = new ArrayList<String>();
		for (File file : files) {
			if (file.isDirectory() && isAll) {
				tempFiles.addAll(getFiles(file.getPath(), isAll));
			} else {
				tempFiles.add(file.getPath());
			}
		}
		return tempFiles;
	}

	/**
	 * Filters are plain suffixes on the file name, so ".jpg" matches "x.jpg" while "jpg" also
	 * matches "xjpg". When isAll is false, subdirectory names are tested against the filters just
	 * like files.
	 */
	public static List<String> getFilesByExtension(String filePath, boolean isAll,String... filters) {
		File root = new File(filePath);
		File[] files = root.listFiles();
		List<String> tempFiles = new ArrayList<String>();
		for (File file : files) {
			if (file.isDirectory() && isAll) {
				tempFiles.addAll(getFilesByExtension(file.getPath(), isAll,filters));
			} else {
				// A path is added once if the file name ends with any of the filters; with no
				// filters nothing is added.
				for (String fileFilter : filters) 
					if (file.getName().endsWith(fileFilter)) {
						tempFiles.add(file.getPath());
						break;
					}
			}
		}
		return tempFiles;
	}

	public static List<String> getFilesByExtension(String filePath,
			String... filters) {
		return getFilesByExtension(filePath, true, filters);
	}

	/**
	 * Copies in to destinationPath, creating or overwriting it. in is not closed here and stays
	 * owned by the caller; errors are printed, not reported.
	 */
	public static void inputStreamToFile(InputStream in, String destinationPath) {
		try {
			BufferedInputStream bin = new BufferedInputStream(in, IOBufferSize);
			FileOutputStream fos = new FileOutputStream(destinationPath);
			byte[] b = new byte[IOBufferSize];
			int ch = 0;
			while ((ch = bin.read(b, 0, b.length)) != -1) {
				fos.write(b, 0, ch);
			}
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True when path names an existing file or directory; any exception leaves the result false.
	 */
	public static boolean isExist(String path) {
		boolean ret = false;
		try {
			File file = new File(path);
			if (file.exists())
				ret = true;
		} catch (Exception e) {

		}

		return ret;
	}
	 
	/**
	 * 移动一个文件
	 */
	public static boolean moveFile(String srcFile, String dstDir) {
		// Moves srcFile into dstDir under its own name, e.g. "/a/x.txt" and "/b" yield "/b/x.txt",
		// creating dstDir and its parents first. Returns false without changes when srcFile is
		// missing or is a directory; otherwise it returns the result of renameTo.
		boolean ret = false;
		File middle = new File(srcFile);
		if (middle.exists() && middle.isFile()) {
			File dstFile = new File(dstDir);
			if (!dstFile.exists()) {
				dstFile.mkdirs();
			}
			ret = middle.renameTo(new File(dstDir + File.separator
					+ middle.getName()));
		}
		return ret;
	}

	public static String readFile(String path,String charset) {
		// Returns "" when path is not a regular file or reading fails. Lines are joined without
		// their line breaks, so a file holding "ab" and "cd" on two lines reads as "abcd".
		String readString = "";
		try {
			File file = new File(path);
			// 判断存不存在？
			if (file.isFile() && file.exists()) {
				InputStreamReader ir = new InputStreamReader(
						new FileInputStream(file), charset);
				BufferedReader br = new BufferedReader(ir);
				String line;
				while ((line = br.readLine()) != null) {
					readString += line;
				}
				ir.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return readString;
	}

	/**
	 * Returns null for a negative res_id and "" on any error; otherwise it returns the raw
	 * resource, read with one call into a buffer sized from available(), decoded as UTF-8.
	 */
	public static String readFile_FromRes(Context context, int res_id) {
		String retStr = null;

		if (res_id >= 0) {
			try {
				InputStream inState = context.getResources().openRawResource(
						res_id);
				byte[] buffer = new byte[inState.available()];
				inState.read(buffer);
				inState.close();
				retStr = EncodingUtils.getString(buffer, "UTF-8");

			} catch (Exception e) {
				e.printStackTrace();
				retStr = "";
			}
		}

		return retStr;
	}

	/**
	 * Reads filePath with one read call into a buffer sized from available() and decodes it as
	 * UTF-8; on error the result is "".
	 */
	public static String readFile_FromSdcard(String filePath) {
		String res = "";
		try {
			FileInputStream fin = new FileInputStream(filePath);
			int length = fin.available();
			byte[] buffer = new byte[length];
			fin.read(buffer);
			res = EncodingUtils.getString(buffer, "UTF-8");
			fin.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}
	/**
	 * Creates path if it is absent, then replaces its content with data. The parent directory must
	 * already exist, and IOException reaches the caller.
	 */
	public static void saveFile(String path, byte[] data) throws IOException {
		File f = new File(path);
		if (!f.exists()) {
			f.createNewFile();
		}
		FileOutputStream fos = new FileOutputStream(path);
		fos.write(data);
		fos.flush();
		fos.close();
	}

	/**
	 * 给 File对象设定权限
	 * 
	 * @param dir
	 *            目标目录
	 */
	public static void setChmod(File dir) {

		try {
			String[] cmd = { "chmod", "755", dir.getAbsolutePath() };
			// The command is started without waiting for it to finish; the 100 ms sleep only gives
			// chmod time to run. Others may read and enter, but only the app may write.
			Runtime.getRuntime().exec(cmd);
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将res(raw)的檔案复制到target
	 * */
	public static void transferResFile(Context c, int res_id, String target) {

		// A negative res_id does nothing. The whole resource is read into memory before target is
		// created, and an existing target is overwritten; if createNewFile throws, the method
		// returns without writing.
		if (res_id >= 0) {
			try {
				InputStream inState = c.getResources().openRawResource(res_id);
				byte[] buffer = new byte[inState.available()];
				inState.read(buffer);
				inState.close();

				File file = new File(target);

				try {
					file.createNewFile();
				} catch (IOException e) {
					return;
				}

				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(file);
				} catch (FileNotFoundException e) {

					e.printStackTrace();
				}
				fos.write(buffer);

				try {
					fos.flush();
				} catch (IOException e) {

					e.printStackTrace();
				}
				try {
					fos.close();
				} catch (IOException e) {

					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Copies the file at filePath to target through one in-memory buffer, using the same
	 * create-then-overwrite steps as the resource overload; errors are printed.
	 */
	public static void transferResFile(String filePath, String target) {

		try {
			InputStream inState = new FileInputStream(filePath);
			byte[] buffer = new byte[inState.available()];
			inState.read(buffer);
			inState.close();

			File file = new File(target);

			try {
				file.createNewFile();
			} catch (IOException e) {
				return;
			}

			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
			} catch (FileNotFoundException e) {

				e.printStackTrace();
			}
			fos.write(buffer);

			try {
				fos.flush();
			} catch (IOException e) {

				e.printStackTrace();
			}
			try {
				fos.close();
			} catch (IOException e) {

				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 保存文件
	 * 
	 * @param path
	 * @param data
	 * @throws IOException
	 */
	public static void writeFile(String path, String data,String charset) throws IOException {
		writeFile(path, data, charset,false);
	}
	
	/**
	 * The shorter overloads fill in UTF-8 and append=false as needed and all delegate to the
	 * four-argument writeFile.
	 */
	public static void writeFile(String path, String data) throws IOException {
		writeFile(path, data, "UTF-8",false);
	}
	
	public static void writeFile(String path, String data,boolean append) throws IOException {
		writeFile(path, data, "UTF-8",append);
	}

	public static void writeFile(String path, String data,String charset,boolean append)
			throws IOException {
		File f = new File(path);
		// Without append, an existing file is deleted first, so data replaces it completely. With
		// append, the file is created only if missing and data is added at its end.
		if (!append&&f.exists())
			f.delete();
		if (!f.exists())
			f.createNewFile();

		OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(f,append),
				charset);
		BufferedWriter bw = new BufferedWriter(out);

		bw.write(data);
		// Closing the BufferedWriter flushes it and closes the writer and file stream beneath it;
		// without this step, buffered text would not reach the file.
		bw.close();
	}

	/**
	 * An instance method, unlike the rest of the class. Regular files move through moveFile, and
	 * subdirectories recurse to dstDir/name, so a/sub/x ends up at b/sub/x. The return value is
	 * the result of deleting srcDir, which succeeds only once every child has been moved out; it
	 * is false when srcDir is not a directory.
	 */
	public boolean moveDirectory(String srcDir, String dstDir) {
		boolean loaded = false;
		File middle = new File(srcDir);
		if (middle.exists() && middle.isDirectory()) {
			File dstDirF = new File(dstDir);
			if (!dstDirF.exists()) {
				dstDirF.mkdirs();
			}

			File[] srcFiles = middle.listFiles();
			File[] fileList = srcFiles;
			int count = srcFiles.length;

			for (int i = 0; i < count; ++i) {
				File file = fileList[i];
				if (file.isFile()) {
					moveFile(file.getAbsolutePath(), dstDirF.getAbsolutePath());
				} else if (file.isDirectory()) {
					String to = dstDirF.getAbsolutePath() + File.separator
							+ file.getName();
					moveDirectory(file.getAbsolutePath(), to);
				}
			}

			loaded = middle.delete();
		}

		return loaded;
	}
}
