/*
 * Appends timestamped debug records to a text file, but only while DEBUG is true; otherwise every
 * writeFile call does nothing. The two short overloads fill in the default file path and tag, then
 * delegate to the three-argument writeFile. On the first logged write, a one-line device and app
 * description is appended before the record. The hasLogDeviceInfo flag tracks this as static
 * state. Each record is tag, time, network status and message, joined by divider and ended with
 * CRLF.
 */
package com.branomex.log;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.branomex.util.AppContext;
import com.branomex.util.DateUtil;
import com.branomex.util.DensityUtil;
import com.branomex.util.FileUtil;
import com.branomex.util.IOHelper;
import com.branomex.util.NetworkUtil;
import com.branomex.util.SysUtil;

public class LogFile {
	public static boolean DEBUG = false;	
	public static String dataFormat="yyyy-MM-dd : HH:mm:ss";
	public static String defaultTag = "FileLog";
	/**
	 * Separates the fields both in each record and in the device-info header line.
	 */
	public static String divider = "~|~";
	public static boolean hasLogDeviceInfo = false;
	public static String feedFile =  IOHelper.GuanjiaCameraRoot + "notif_track.txt";
	private static String buildDeviceInfo() {
		String info="";
		try {			
			info += "Hardware: "+Build.FINGERPRINT;
			info += divider + "Screen:" + DensityUtil.getScreenSize().screenWidth + "," + DensityUtil.getScreenSize().screenHeight;
			info += divider + "OS: " + android.os.Build.VERSION.RELEASE ;
			info += divider +  "DeviceId: "+SysUtil.getDeviceId();
			String packname= AppContext.getContext().getPackageName();
			PackageInfo pi=AppContext.getContext().getPackageManager().getPackageInfo(packname, 0);
			info += divider + "AppCode: " + pi.versionCode + divider + "AppName: " + pi.versionName;			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		info += "\r\n";
		return info;
	}
	
	public static void writeFile(String logInfo){
		writeFile(feedFile,defaultTag,logInfo);
	}
	public static void writeFile(String tag,String logInfo){
		writeFile(feedFile,tag,logInfo);
	}
	public static void writeFile(String filePath,String tag,String logInfo){
		try {
			if(DEBUG){
				// The flag is set before writing, so a failed header write is not retried on later
				// calls.
				if(!hasLogDeviceInfo){
					hasLogDeviceInfo = true;
					FileUtil.writeFile(filePath, buildDeviceInfo(), true);
				}
				// For example, tag "FileLog" and message "hi" give "FileLog~|~<time>~|~Network:
				// <status>~|~hi" followed by CRLF, with the time formatted by dataFormat.
				logInfo = tag + divider + DateUtil.getTimeByLong(System.currentTimeMillis(), dataFormat) + divider + "Network: " + NetworkUtil.getNetworkStatus() + divider +  logInfo + "\r\n";
				FileUtil.writeFile(filePath, logInfo, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
