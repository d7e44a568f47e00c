/*
 * Static helpers: debug-gated logging, touch geometry for angles and scale ratios, and parsing of
 * ints, strings and number lists out of DOM config elements. Others save and load bitmaps and raw
 * data, convert images to and from Base64, format local dates, make thumbnails, copy and write
 * files, and read screen metrics. The only shared state is the public Debug flag read by LogD and
 * LogE. saveRawData(int[]) and getIntRawData form a pair: the first writes big-endian ints
 * followed by width and height, and the second reads them back.
 */
package com.branomex.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Util {
	/**
	 * Gates LogD and LogE; it is public and non-final, so any caller can switch debug logging on
	 * or off at runtime.
	 */
	public static boolean Debug = true;

	public static void LogD(String TAG, String message) {
		if (Debug)
			Log.d(TAG, message);
	}

	public static void LogE(String TAG, String message) {
		if (Debug)
			Log.e(TAG, message);
	}

	// 判断当前是否在主线程
	public static boolean isOnMain() {
		// A thread that never prepared a looper gets null from myLooper, so it is reported as not
		// main.
		return Looper.myLooper() == Looper.getMainLooper();
	}

	// 收集所有已安装应用的信息
	public static void printInstalledApplist() {
		Context context = AppContext.getContext();
		List<ItemInfo> appList = new ArrayList<ItemInfo>(); // 用来存储获取的应用信息数据

		// Flag 0 asks for no optional package data; for each package the label, package name,
		// version name and version code fill one ItemInfo.
		List<PackageInfo> packages = context.getPackageManager()
				.getInstalledPackages(0);

		for (int i = 0; i < packages.size(); i++) {
			PackageInfo packageInfo = packages.get(i);
			ItemInfo tmpInfo = new ItemInfo();
			tmpInfo.title = packageInfo.applicationInfo
					.loadLabel(context.getPackageManager()).toString();
			tmpInfo.link = packageInfo.packageName;
			tmpInfo.description = packageInfo.versionName;
			tmpInfo.count = packageInfo.versionCode;
			appList.add(tmpInfo);
		}
	}

	// 比较两个向量相对基点的斜率
	public static boolean SpecialGesture(float mBaseX, float mBaseY, float pDx,
			float pDy, float fDx, float fDy) {
		float angle;
		float speAngle = 0;

		if (fDx != mBaseY && pDx != mBaseY) {
			angle = (fDy - mBaseY) / (fDx - mBaseX);
			speAngle = (pDy - mBaseY) / (pDx - mBaseX);
		} else {
			angle = 0;
		}
		// True when the slope from the base to (fDx, fDy) is at least that to (pDx, pDy): base
		// (0,0), p (1,1) and f (2,1) give 0.5 < 1, so false. A NaN slope makes the comparison
		// false and the result true, and the else branch also yields true.
		return !(angle < speAngle);
	}

	public static double getMainInitialAngle(int measuredWidth,
			int measuredHeight) {
		float xPoint = measuredWidth / 2.0f;
		float yPoint = measuredHeight / 2.0f;

		// Angle of the centre-to-corner diagonal, atan(h/w) turned into degrees: 200x100 gives
		// atan(0.5), about 26.57, and a zero width divides to infinity and gives 90.
		double angle = Math.atan(yPoint / xPoint) / Math.PI * 180;

		return angle;
	}

	public static double getInitialAngle(int measuredWidth, int measuredHeight) {
		float xPoint = measuredWidth / 2.0f;
		float yPoint = measuredHeight / 2.0f;

		// Mirror below the horizontal: 200x100 gives about -26.57.
		double angle = -(Math.atan(yPoint / xPoint) / Math.PI * 180);

		return angle;
	}

	/**
	 * Reads to the end of the stream in 1024-byte chunks and returns every byte read; the stream
	 * is not closed here, so the caller still owns it.
	 */
	public static byte[] getBytes(InputStream is) throws IOException {

		int len;
		int size = 1024;
		byte[] buf;

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		buf = new byte[size];
		while ((len = is.read(buf, 0, size)) != -1) {
			bos.write(buf, 0, len);
			bos.flush();
		}
		return bos.toByteArray();
	}

	public static int getElementIntValueFromList(Element element,
			String subElement, int i, int defaultReturn) {

		// Parses the text of the i-th descendant named subElement; an out-of-range i (null node),
		// text such as "12.5" or surrounding spaces all land in the catch and return
		// defaultReturn.
		try {

			NodeList nodeList = element.getElementsByTagName(subElement);
			Node node = nodeList.item(i);

			return Integer.parseInt(node.getTextContent());

		} catch (Exception e) {
		}

		return defaultReturn;
	}

	public static String getElementStringValueFromList(Element element,
			String subElement, int i, String defaultReturn) {
		// A missing tag or any failure returns defaultReturn.
		String inconfig = defaultReturn;
		try {

			NodeList nodeList = element.getElementsByTagName(subElement);
			Node node = nodeList.item(i);
			if (node == null)
				inconfig = defaultReturn;
			else
				inconfig = node.getTextContent();
		} catch (Exception e) {
		}

		return inconfig;
	}

	/**
	 * Reads comma-separated floats from the i-th subElement; a missing node or blank text returns
	 * null.
	 */
	public static float[] getElementFloatArrayFromList(Element element,
			String subElement, int i) {
		float[] float_array = null;
		String inconfig = "";
		try {
			NodeList nodeList = element.getElementsByTagName(subElement);
			Node node = nodeList.item(i);

			if (node == null)
				inconfig = "";
			else
				inconfig = node.getTextContent();

		} catch (Exception e) {
		}
		try {
			if (inconfig.trim().equals(""))
				return float_array;

			// Example: "1.5,2,3" gives {1.5, 2.0, 3.0}; String.split drops trailing empty parts,
			// so "1,2," gives two values.
			String[] split_array = inconfig.split(",");

			float_array = new float[split_array.length];

			for (int i1 = 0; i1 < split_array.length; i1++) {
				// If a part fails to parse, the catch still returns this array, so "1,x,3" yields
				// {1.0, 0.0, 0.0}.
				float_array[i1] = Float.parseFloat(split_array[i1]);
			}

			return float_array;
		} catch (Exception e) {
		}
		return float_array;

	}

	/**
	 * Reads the part before the first ';' as a width,height pair: "640,480;0.5" gives {640, 480},
	 * and blank text or text with no ';' gives {0, 0}.
	 */
	public static int[] getMessModeWH(Element element, String subElement, int i) {
		int[] float_array = new int[] { 0, 0 };
		String inconfig = "";
		try {
			NodeList nodeList = element.getElementsByTagName(subElement);
			Node node = nodeList.item(i);

			if (node == null)
				inconfig = "";
			else
				inconfig = node.getTextContent();

		} catch (Exception e) {
		}
		try {
			if (inconfig.trim().equals("") || !inconfig.contains(";"))
				return float_array;

			inconfig = inconfig.substring(0, inconfig.indexOf(";"));

			String[] split_array = inconfig.split(",");

			// Failures keep what was already parsed: "640;" has no second part and "640, 480;" has
			// a space Integer.parseInt rejects, so both give {640, 0}.
			float_array[0] = Integer.parseInt(split_array[0]);
			float_array[1] = Integer.parseInt(split_array[1]);
			return float_array;
		} catch (Exception e) {
		}
		return float_array;

	}

	/**
	 * With isCommon true, only the text after the first ';' is parsed, so "640,480;0.5,1" gives
	 * {0.5, 1.0}.
	 */
	public static float[] getElementFloatArrayFromList(Element element,
			String subElement, int i, boolean isCommon) {
		float[] float_array = null;
		String inconfig = "";
		try {
			NodeList nodeList = element.getElementsByTagName(subElement);
			Node node = nodeList.item(i);

			if (node == null)
				inconfig = "";
			else
				inconfig = node.getTextContent();

		} catch (Exception e) {
		}
		try {
			if (inconfig.trim().equals(""))
				return float_array;

			if (isCommon) {
				// With no ';', indexOf is -1 and the substring starts at 0, so the whole text is
				// parsed.
				inconfig = inconfig.substring(inconfig.indexOf(";") + 1);
			}

			// Without isCommon the ';' stays inside a part: "640,480;0.5,1" fails on "480;0.5" and
			// returns {640.0, 0.0, 0.0}.
			String[] split_array = inconfig.split(",");

			float_array = new float[split_array.length];

			for (int i1 = 0; i1 < split_array.length; i1++) {
				float_array[i1] = Float.parseFloat(split_array[i1]);
			}

			return float_array;
		} catch (Exception e) {
		}
		return float_array;
	}

	public static float setRotate(float a, float b, float x1, float y1,
			double spinDegrees) {
		// Direction from (a, b) to (x1, y1) in degrees: atan of the slope lies within ±90, and the
		// branches add a quadrant offset so points off both axes land between 0 and 360 before
		// spinDegrees is subtracted.
		double degrees = Math.atan((double) (y1 - b) / (x1 - a)) / Math.PI * 180;

		// A positive atan means both differences share a sign: (1,1) from the origin stays 45, and
		// (-1,-1) becomes 45 + 180 = 225.
		if (degrees > 0) {

			if (x1 > a && y1 > b) {
				degrees = degrees - spinDegrees;

			} else if (x1 < a && y1 > b) {
				degrees = degrees + 180 - spinDegrees;

			} else if (x1 < a && y1 < b) {
				degrees = degrees + 180 - spinDegrees;
			} else {
				degrees = degrees + 360 - spinDegrees;
			}

		} else {
			// Here the signs differ: (-1,1) from the origin is -45 + 180 = 135 and (1,-1) is -45 +
			// 360 = 315, each minus spinDegrees.
			if (x1 < a && y1 > b) {
				degrees = degrees + 180 - spinDegrees;

			} else if (x1 < a && y1 < b) {
				degrees = degrees + 180 - spinDegrees;
			} else {
				degrees = degrees + 360 - spinDegrees;
			}

		}

		return (float) degrees;
	}

	public static float setVideoScale(float x, float y, float pointX,
			float pointY, double length, float playWidth) {

		// Distance from (pointX, pointY) to (x, y) divided by length, raised to at least
		// playWidth: distance 100 and length 50 give 2.0 unless playWidth is larger.
		float touch = (float) (Math.sqrt((x - pointX) * (x - pointX)
				+ (y - pointY) * (y - pointY)) / length);

		if (touch < playWidth) {
			touch = playWidth;
		}

		return touch;
	}

	public static float setScale(float x, float y, float pointX, float pointY,
			double length, float min, float Left) {

		// Left is subtracted before dividing, so distance 100, Left 20 and length 40 give 2.0;
		// points closer than Left give a negative ratio, which min replaces when larger.
		float touch = (float) ((Math.sqrt((x - pointX) * (x - pointX) + (y - pointY)
				* (y - pointY)) - Left) / length);

		if (touch < min) {
			touch = min;
		}

		return touch;
	}

	public static float setScale(float x, float y, float pointX, float pointY,
			double length, float min) {

		float touch = (float) (Math.sqrt((x - pointX) * (x - pointX)
				+ (y - pointY) * (y - pointY)) / length);

		if (touch < min) {
			touch = min;
		}

		return touch;
	}

	public static void saveBitmap(String path, Bitmap bitmap) {
		File file = new File(path);
		try {
			// createNewFile returns false without throwing when the file exists, and the stream
			// below then truncates it; only an IOException, such as from a missing parent
			// directory, ends the method silently.
			file.createNewFile();
		} catch (IOException e2) {
			return;
		}
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(file);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return;
		}
		// A stream that failed to open has already returned above.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

		// The bitmap is written as PNG, which ignores the quality argument; flush and close
		// failures are only printed.
		try {
			fileOutputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fileOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void saveRawData(String path, byte[] copyRawData) {
		// ".raw" is appended here, but getRawData opens its path unchanged, so a file saved under
		// "a" must be read back as "a.raw".
		File file = new File(path + ".raw");
		try {
			file.createNewFile();
		} catch (IOException e2) {
			return;
		}
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(file);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return;
		}
		try {
			fileOutputStream.write(copyRawData);
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			fileOutputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fileOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void saveRawData(String path, int[] copyRawData,
			int defaultWidth, int defaultHeight) {
		File file = new File(path + ".raw");
		try {
			file.createNewFile();
		} catch (IOException e2) {
			return;
		}
		DataOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new DataOutputStream(new FileOutputStream(file));
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		try {
			// Each value, width and height included, is written whole as four bytes.
			for (int i : copyRawData) {
				fileOutputStream.writeInt(i);
			}

			// Width and height follow the pixels, so a reader finds them as the last two ints: a
			// 2x2 image writes 4 + 2 big-endian ints, 24 bytes.
			fileOutputStream.writeInt(defaultWidth);
			fileOutputStream.writeInt(defaultHeight);
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			fileOutputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fileOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static byte[] getRawData(String path) {
		File file = new File(path);
		FileInputStream in = null;

		byte[] byteArray = null;
		try {

			in = new FileInputStream(file);

			// Sizes the array from available(), then reads into it with one call; any IOException,
			// such as from a missing file, returns null.
			byteArray = new byte[in.available()];

			in.read(byteArray);

			in.close();

		} catch (IOException e) {
			e.printStackTrace();
			byteArray = null;
		}

		return byteArray;
	}

	public static int[] getIntRawData(String path) {
		File file = new File(path);
		DataInputStream in = null;

		int[] values = null;
		try {

			in = new DataInputStream(new FileInputStream(file));

			// Integer division drops a trailing partial int, so a 10-byte file yields 2 values;
			// for a file from saveRawData(int[]) the last two are width and height.
			values = new int[in.available() / 4];
			for (int i = 0; i < values.length; i++) {
				// Each int takes four bytes, as saveRawData(int[]) writes them.
				values[i] = in.readInt();
			}

			in.close();

		} catch (IOException e) {
			e.printStackTrace();
			values = null;
		}
		return values;
	}

	/**
	 * 将Bitmap按指定格式转成Base64字符串，质量为100
	 * 
	 * @param bitmap
	 *            Bitmap的图片转成byte数组，通过Base64生成String数据
	 * @return 返回的String数据
	 */
	public static String convertImageToBase64(Bitmap bitmap, Bitmap.CompressFormat type) {
		return convertImageToBase64(bitmap, type, 100);
	}

	/**
	 * 将Bitmap按指定格式和质量压缩后转成Base64字符串
	 * 
	 * @param bitmap
	 *            Bitmap的图片转成byte数组，通过Base64生成String数据
	 * @param quality
	 *            图片的质量
	 * @return 返回的String数据
	 */
	public static String convertImageToBase64(Bitmap bitmap, Bitmap.CompressFormat type,
			int quality) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		bitmap.compress(type, quality, baos);

		byte[] bytes = baos.toByteArray();

		// DEFAULT flags wrap the text into lines; convertImageFromBase64 decodes with the same
		// flags and accepts them.
		return android.util.Base64.encodeToString(bytes, Base64.DEFAULT);
	}

	/**
	 * 读取本地图片文件并转成Base64字符串，无法打开文件时返回null
	 */
	public static String convertImageToBase64(String path) {
		String result = null;
		InputStream in;
		try {
			in = new BufferedInputStream(new URL("file://" + path).openStream(), 1024);
		} catch (MalformedURLException e) {
			return result;
		} catch (IOException e) {
			return result;
		}
		DataInputStream dis = new DataInputStream(in);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buf = new byte[16384];
		int len;
		// A read error midway is only printed, so the Base64 of the bytes read so far is still
		// returned.
		try {
			while ((len = dis.read(buf, 0, buf.length)) != -1) {
				baos.write(buf, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		result = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
		try {
			in.close();
			dis.close();
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 
	 * 将拿到的base64字符换转换成bitmap格式的图片显示出来
	 * 
	 * @param imageString
	 * 
	 */

	public static Bitmap convertImageFromBase64(String imageString) {
		// Base64.decode throws IllegalArgumentException on malformed text, and bytes that do not
		// form an image make decodeByteArray return null.
		byte[] bytes = Base64.decode(imageString, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

	}

	public static Bitmap convertViewToBitmap(View view) {
		// UNSPECIFIED specs let the view take its own desired size; layout places it at the origin
		// with that size before its drawing cache is built and returned.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache();
		return view.getDrawingCache();
	}

	// 在后台线程加载网络图片缩略图，最多等待约20秒
	public static Bitmap getNetworkImageThumbnail(String url, int width, int height) {
		// These one-element holders are passed to ThumbnailLoader; this method only reads them
		// back.
		Bitmap[] result = new Bitmap[1];
		boolean[] finished = { false };
		result[0] = null;
		new Thread(new ThumbnailLoader(url, width, height, finished, result)).start();
		int waited = 0;
		// Polls every 10 ms for up to 2000 counted waits; on timeout whatever result[0] holds,
		// null unless something set it, is returned.
		while (!finished[0] && waited < 2000) {
			try {
				Thread.sleep(10L);
				waited++;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Locking on result makes this read see any write to result[0] made under the same lock.
		synchronized (result) {
			return result[0];
		}
	}

	@SuppressLint("SimpleDateFormat")
	public static String getRandomStringByTime() {
		UUID uuid = UUID.randomUUID();
		// Fixed-width local timestamp followed directly by the 36-character UUID, so names sort by
		// creation second and stay distinct within one.
		SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss");
		Date date = new Date(System.currentTimeMillis());
		return format.format(date) + uuid;
	}

	public static String getFormaTimeString(int seconds) {
		// seconds is a Unix time; the 1000L makes the multiply long so it cannot overflow, and the
		// result is local 24-hour time, zero-padded, e.g. 9:05 gives 09:05.
		Date date = new Date(seconds * 1000L);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		String hourString = "";
		String minuteString = "";

		if (hour < 10) {
			hourString = "0" + hour;
		} else {
			hourString = hour + "";
		}

		if (minute < 10) {
			minuteString = "0" + minute;
		} else {
			minuteString = minute + "";
		}

		return hourString + ":" + minuteString;
	}

	public static String getFormatDateTime(int seconds) {

		Date date = new Date(seconds * 1000L);

		Calendar currentCalendar = Calendar.getInstance();
		Calendar calendarToCompare = Calendar.getInstance();
		// Midnight today in local time; MILLISECOND is not reset, so it keeps the current
		// milliseconds.
		calendarToCompare.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR));
		calendarToCompare
				.set(Calendar.MONTH, currentCalendar.get(Calendar.MONTH));
		calendarToCompare.set(Calendar.DAY_OF_MONTH,
				currentCalendar.get(Calendar.DAY_OF_MONTH));
		calendarToCompare.set(Calendar.HOUR_OF_DAY, 0);
		calendarToCompare.set(Calendar.MINUTE, 0);
		calendarToCompare.set(Calendar.SECOND, 0);

		Calendar calenderYestoday = Calendar.getInstance();
		calenderYestoday.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR));
		calenderYestoday.set(Calendar.MONTH,
				currentCalendar.get(Calendar.MONTH));
		calenderYestoday.set(Calendar.DAY_OF_MONTH,
				currentCalendar.get(Calendar.DAY_OF_MONTH) - 1);
		calenderYestoday.set(Calendar.HOUR_OF_DAY, 0);
		calenderYestoday.set(Calendar.MINUTE, 0);
		calenderYestoday.set(Calendar.SECOND, 0);

		Calendar calenderBeforeYestoday = Calendar.getInstance();
		calenderBeforeYestoday.set(Calendar.YEAR,
				currentCalendar.get(Calendar.YEAR));
		calenderBeforeYestoday.set(Calendar.MONTH,
				currentCalendar.get(Calendar.MONTH));
		calenderBeforeYestoday.set(Calendar.DAY_OF_MONTH,
				currentCalendar.get(Calendar.DAY_OF_MONTH) - 2);
		calenderBeforeYestoday.set(Calendar.HOUR_OF_DAY, 0);
		calenderBeforeYestoday.set(Calendar.MINUTE, 0);
		calenderBeforeYestoday.set(Calendar.SECOND, 0);

		String results;
		currentCalendar.setTime(date);

		// Times after today's midnight, future ones included, show as HH:mm, and anything earlier
		// as yyyy-MM-dd; after() is strict, so exactly 00:00:00 today takes the date form.
		if (currentCalendar.after(calendarToCompare)) {
			results = getFormaTimeString(seconds);
		} else {
			int month = currentCalendar.get(Calendar.MONTH) + 1;
			String monthString = "";
			String dayString = "";
			if (month < 10)
				monthString = "0" + month;
			else
				monthString = month + "";

			int day = currentCalendar.get(Calendar.DAY_OF_MONTH);
			if (day < 10)
				dayString = "0" + day;
			else
				dayString = day + "";
			results = currentCalendar.get(Calendar.YEAR) + "-" + monthString
					+ "-" + dayString;
		}
		return results;

	}

	public static String getFormatDateTime(long mills) {

		// Millisecond form of the int version; the today branch converts back to whole seconds for
		// getFormaTimeString.
		Date date = new Date(mills);

		Calendar currentCalendar = Calendar.getInstance();
		Calendar calendarToCompare = Calendar.getInstance();
		calendarToCompare.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR));
		calendarToCompare
				.set(Calendar.MONTH, currentCalendar.get(Calendar.MONTH));
		calendarToCompare.set(Calendar.DAY_OF_MONTH,
				currentCalendar.get(Calendar.DAY_OF_MONTH));
		calendarToCompare.set(Calendar.HOUR_OF_DAY, 0);
		calendarToCompare.set(Calendar.MINUTE, 0);
		calendarToCompare.set(Calendar.SECOND, 0);

		Calendar calenderYestoday = Calendar.getInstance();
		calenderYestoday.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR));
		calenderYestoday.set(Calendar.MONTH,
				currentCalendar.get(Calendar.MONTH));
		calenderYestoday.set(Calendar.DAY_OF_MONTH,
				currentCalendar.get(Calendar.DAY_OF_MONTH) - 1);
		calenderYestoday.set(Calendar.HOUR_OF_DAY, 0);
		calenderYestoday.set(Calendar.MINUTE, 0);
		calenderYestoday.set(Calendar.SECOND, 0);

		Calendar calenderBeforeYestoday = Calendar.getInstance();
		calenderBeforeYestoday.set(Calendar.YEAR,
				currentCalendar.get(Calendar.YEAR));
		calenderBeforeYestoday.set(Calendar.MONTH,
				currentCalendar.get(Calendar.MONTH));
		calenderBeforeYestoday.set(Calendar.DAY_OF_MONTH,
				currentCalendar.get(Calendar.DAY_OF_MONTH) - 2);
		calenderBeforeYestoday.set(Calendar.HOUR_OF_DAY, 0);
		calenderBeforeYestoday.set(Calendar.MINUTE, 0);
		calenderBeforeYestoday.set(Calendar.SECOND, 0);

		String results;
		currentCalendar.setTime(date);

		if (currentCalendar.after(calendarToCompare)) {
			// The int cast holds only while the second count fits in an int.
			results = getFormaTimeString((int) (mills / 1000L));
		} else {
			int month = currentCalendar.get(Calendar.MONTH) + 1;
			String monthString = "";
			String dayString = "";
			if (month < 10)
				monthString = "0" + month;
			else
				monthString = month + "";

			int day = currentCalendar.get(Calendar.DAY_OF_MONTH);
			if (day < 10)
				dayString = "0" + day;
			else
				dayString = day + "";
			results = currentCalendar.get(Calendar.YEAR) + "-" + monthString
					+ "-" + dayString;
		}
		return results;

	}

	public static String getFriendlyDate(int seconds) {
		// Formats the timestamp as local yyyy-MM-dd, two spaces, then HH:mm.
		Date date = new Date(seconds * 1000L);
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		int month = c.get(Calendar.MONTH) + 1;
		String monthString = "", dayString = "";
		if (month < 10)
			monthString = "0" + month;
		else
			monthString = month + "";

		int day = c.get(Calendar.DAY_OF_MONTH);
		if (day < 10)
			dayString = "0" + day;
		else
			dayString = day + "";

		return c.get(Calendar.YEAR) + "-" + monthString + "-" + dayString
				+ "  " + getFormaTimeString(seconds);

	}

	/**
	 * 图片缩放
	 * 
	 * @return Bitmap Bitmap对象
	 */
	public static Bitmap getTempScaledImage(String Path, int w, int h) {

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(Path, opt);

		opt.inJustDecodeBounds = false;
		int oh = opt.outHeight;
		int ow = opt.outWidth;
		// Integer ratios; w and h must be positive, since zero throws ArithmeticException.
		int scaleX = ow / w;
		int scaleY = oh / h;
		int scale = (scaleX > scaleY) ? scaleX : scaleY;

		// The decoder rounds inSampleSize down to a power of two: 4000x3000 into 800x600 gives
		// scale 5, applied as 4, so 1000x750 is decoded.
		opt.inSampleSize = (scale > 0) ? scale : 1;

		bitmap = BitmapFactory.decodeFile(Path, opt);
		float bw = bitmap.getWidth();
		float bh = bitmap.getHeight();
		// The smaller ratio fits the image inside w by h with its aspect kept: 1000x750 scales by
		// 0.8 to 800x600.
		float scaleW = (w / bw) > (h / bh) ? (h / bh) : (w / bw);
		bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bw * scaleW),
				(int) (bh * scaleW), false);
		return bitmap;
	}

	public static String getFileExt(String path) {
		File f = new File(path);
		String fileName = f.getName();
		int position = fileName.lastIndexOf('.');
		// Text after the last dot of the name, case kept: "photo.JPG" gives "JPG"; with no dot,
		// lastIndexOf is -1 and the whole name is returned.
		String ext = fileName.substring(position + 1);
		return ext;
	}

	public static String getFileName(String path) {
		File f = new File(path);
		String fileName = f.getName();
		return fileName;
	}

	public static void writeFile(String filePath, String content) {
		writeFile(filePath, content, true);
	}

	public static String convertIntToIp(int ipAddress) {
		return new StringBuilder().append(((ipAddress & 0xFF)))
				.append(".").append((ipAddress >> 8) & 0xff).append(".")
				.append((ipAddress >> 16) & 0xff).append(".")
				.append((ipAddress >> 24) & 0xff).toString();
	}

	public static Date convertIntToDate(int dateTimeStamp) {
		// Date here is java.sql.Date; 1000L keeps the seconds-to-milliseconds multiply in long.
		return new Date(dateTimeStamp * 1000L);
	}

	// 根据路径获取视频缩略图
	public static Bitmap getVideoThumbnail(String videoPath, int width,
			int height, int kind) {
		Bitmap bitmap = null;
		// 获取视频的缩略图
		bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
		// Centre-crops the frame to width by height; OPTIONS_RECYCLE_INPUT recycles the full-size
		// frame afterwards.
		bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
				ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		return bitmap;
	}

	public static Bitmap getVideoThumbnail(ContentResolver mResolver, Uri uri) {
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// Queries only the _ID column; with no rows or a null id the method returns null.
		Cursor cursor = mResolver.query(uri, new String[] { MediaStore.Video.Media._ID }, null, null, null);
		if (cursor == null || cursor.getCount() == 0) {
			return null;
		}
		cursor.moveToFirst();
		String videoId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
		if (videoId == null) {
			return null;
		}
		cursor.close();
		// Long.parseLong throws NumberFormatException if the id is not numeric.
		long videoIdLong = Long.parseLong(videoId);
		bitmap = MediaStore.Video.Thumbnails.getThumbnail(mResolver, videoIdLong,
				MediaStore.Video.Thumbnails.MICRO_KIND, options);
		return bitmap;
	}

	public static void copy(File src, File dst) throws IOException {
		// FileOutputStream creates or truncates dst, and any IOException reaches the caller, so in
		// DownloadAndSaveTask a failed copy ends in its catch without a toast.
		InputStream in = new FileInputStream(src);
		OutputStream out = new FileOutputStream(dst);
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		in.close();
		out.close();
	}

	public static void writeFile(String filePath, String content, boolean append) {
		FileWriter fileWriter;
		try {
			// append false overwrites the file; IOExceptions are printed and swallowed, so callers
			// get no failure signal.
			fileWriter = new FileWriter(filePath, append);
			fileWriter.write(content);
			fileWriter.flush();
			fileWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void writeProcessShareFile(String content) {
		// The name is concatenated directly, so GuanjiaCameraRoot must end with a path separator;
		// content is always appended.
		String filePath = IOHelper.GuanjiaCameraRoot + "psf.txt";
		FileWriter fileWriter;
		try {
			fileWriter = new FileWriter(filePath, true);
			fileWriter.write(content);
			fileWriter.flush();
			fileWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static Bitmap drawable2Bitmap(Drawable drawable) {

		Bitmap bitmap = null;
		// A BitmapDrawable yields its own backing bitmap, a nine-patch is drawn at its intrinsic
		// size into a new bitmap (RGB_565 if opaque, else ARGB_8888), and any other drawable
		// returns null.
		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else if (drawable instanceof NinePatchDrawable) {
			bitmap = Bitmap
					.createBitmap(
							drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight(),
							drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
									: Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			drawable.draw(canvas);
		}
		return bitmap;

	}

	/**
	 * 获取屏幕尺寸信息，small,medium,还是large
	 */
	public static String getScreenSize() {
		int screenWidth = DensityUtil.getScreenSize().screenWidth;
		// Buckets screenWidth: up to 480 is small, 481 to 720 medium, more is large, so 720 gives
		// medium and 1080 large.
		if (screenWidth <= 480) {
			return "small";
		} else if (screenWidth <= 720) {
			return "medium";
		} else {
			return "large";
		}
	}

	/**
	 * 获取状态栏高度——方法1
	 * */
	public static int getStatusBarHeight(Context context) {
		int statusBarHeight = 0;
		int resourceId = context.getResources().getIdentifier(
				"status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the framework has no such dimen, leaving the height 0.
		if (resourceId > 0) {
			statusBarHeight = context.getResources().getDimensionPixelSize(
					resourceId);
		}
		return statusBarHeight;
	}

	/**
	 * 获取状态栏高度——方法2
	 * */
	public static int getStatusBarHeight(Window window) {
		Rect frame = new Rect();
		// 获取窗口可见区域
		window.getDecorView().getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;

		return statusBarHeight;
	}

	/**
	 * 获取标题栏高度
	 * */
	public static int getTitleBarHeight(Window window) {
		int viewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
		int statusBarHeight = getStatusBarHeight(window);
		// getTop is relative to the content view's parent; for example, a top of 200 and a 75 px
		// status bar give 125.
		return (viewTop - statusBarHeight);
	}
}
