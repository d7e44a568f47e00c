/*
 * Checks for a newer app build and runs the upgrade flow. checkUpdate sends the app name and
 * current version code to the server, along with listener objects that hold this manager. Those
 * listeners and the dialog click handlers change its fields through the static package-level
 * helpers. showUpgrade shows the release notes from appInfo and hides the cancel button for a
 * forced upgrade, and showDownload shows a progress dialog. startDownloadThread runs
 * downloadRunnable on a new thread, and installApk opens the file at apkPath with the system
 * installer.
 */
package com.branomex.upifa.supplier.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.branomex.upgrade.DialogDownload;
import com.branomex.upgrade.DialogUpgrade;
import com.branomex.upifa.supplier.dal.CommonHelper;
import com.branomex.upifa.supplier.model.AppInfo;
import com.branomex.util.IOHelper;
import com.branomex.util.Util;

import java.io.File;

public class UpdateManager  {
	
	
	final static String cameraRoot = IOHelper.GuanjiaCameraRoot;
	final static String apkPath = cameraRoot + "usupp_update.apk";
	
	
	Context context;
	Thread downloadThread;
	String upgradeUrl = "http://static.apkhost.example/apk/usupp_update.apk";
	int downloadProgress;
	DialogDownload downloadDialog;
	ProgressBar progressBar;
	boolean downloadCancelled = false;
	boolean forceUpgrade = false;
	boolean autoCheck = true;
	AppInfo appInfo;
	@SuppressLint("HandlerLeak")
	Handler handler = new UpdateHandler(this);

	
	Runnable downloadRunnable = new ApkDownloadTask(this);
	
	

	public UpdateManager(Context context) {
		this.context = context;
	}

	/**
	 * @return 当前程序的版本号
	 */
	private int getCurrentVersionCode() {
		try {
			int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			Util.LogE("CurrentVersion", "Version:" + versionCode);
			return versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Falls back to 10000 when the package can't be found, so the server gets that number
			// instead of the real version.
			return 10000;
		}
	}

	/**
	 * 安装已下载的APK
	 */
	static void installApk(UpdateManager manager) {
		File apkFile = new File(apkPath);
		if (apkFile.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
			manager.context.startActivity(intent);
		}
	}

	static void enableForceUpgrade(UpdateManager manager) {
		manager.forceUpgrade = true;
	}

	static void startDownloadThread(UpdateManager manager) {
		// Each call starts a new thread running the same Runnable instance, and the field then
		// refers only to the newest thread.
		manager.downloadThread = new Thread(manager.downloadRunnable);
		manager.downloadThread.start();
	}

	static void markDownloadCancelled(UpdateManager manager) {
		manager.downloadCancelled = true;
	}

	/**
	 * 判断是否需要更新
	 */
	public void checkUpdate() {
		this.checkUpdate(true);
	}
	
	public void checkUpdate(boolean autoCheck) {
		// Stored on the manager before the request goes out; checkUpdate() with no argument passes
		// true.
		this.autoCheck = autoCheck;
		String queryStr = "app_name=usupp" + "&version_code=" + getCurrentVersionCode();
		CommonHelper.checkNewVersion(queryStr, new AppInfoResponseListener(this), new UpdateErrorListener(this));
	}



	/**
	 * 弹出下载进度对话框
	 */
	protected void showDownload() {
		try {
			if (context == null)
				return;
			
			// The cast needs an Activity: any other Context throws ClassCastException here, which
			// the catch below takes, so no dialog appears.
			if( ((Activity)context).isFinishing() )
				return ;
			
			downloadDialog = new DialogDownload(context);
			downloadDialog.show();
			progressBar = downloadDialog.getProgressBar();
			downloadDialog.getCancelButton().setOnClickListener(new DialogDismissClickListener(this));
			downloadDialog.setOnCancelListener(new DialogDismissCancelListener(this));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 显示更新对话框
	 * 
	 * @param upgradeUrl
	 *            新版本下载地址
	 */
	public void showUpgrade(String upgradeUrl) {
		// This overload always clears forceUpgrade first, so it always shows a dialog the user can
		// cancel.
		forceUpgrade = false;
		this.upgradeUrl = upgradeUrl;
		this.showUpgrade(upgradeUrl, forceUpgrade);
	}

	public void showUpgrade(String upgradeUrl, boolean forceUpgrade) {
		try {
			if (context == null)
				return;
			
			// The same Activity cast and finishing check as in showDownload; a failure ends in the
			// catch with no dialog.
			if( ((Activity)context).isFinishing() )
				return ;
			
			this.forceUpgrade = forceUpgrade;

			this.upgradeUrl = upgradeUrl;
			DialogUpgrade upgrade = new DialogUpgrade(context);
			// If appInfo is null here, the NullPointerException is caught below and no dialog
			// appears.
			upgrade.setUpgradeContent(appInfo.notes);
			upgrade.show();
			// A forced upgrade hides the cancel button; the dialog's own cancel listener is still
			// set below.
			if (forceUpgrade) {
				upgrade.getCancelButton().setVisibility(View.GONE);
			}
			upgrade.getConfirmButton().setOnClickListener(new UpgradeDownloadClickListener(this,upgrade));
			upgrade.getCancelButton().setOnClickListener(new UpgradeCancelClickListener(this,upgrade));
			upgrade.setOnCancelListener(new UpgradeCancelListener(this));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}


}
