/*
 * Downloads the upgrade package from the manager's upgradeUrl into UpdateManager.apkPath and
 * reports to the manager's handler by message code: 1 for progress, 2 when the stream ends, 3 on
 * failure. Progress passes through the shared downloadProgress field, which UpdateHandler reads on
 * message 1. The dialog listeners stop the loop by setting downloadCancelled.
 */
package com.branomex.upifa.supplier.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class ApkDownloadTask implements Runnable
{

	ApkDownloadTask(UpdateManager updateManager)
	{
		this.manager = updateManager;
	}

	@Override
	public final void run()
	{
		try
		{
			URL r = new URL(manager.upgradeUrl);
			HttpURLConnection c = (HttpURLConnection) r.openConnection();
			c.connect();

			int length = c.getContentLength();

			InputStream is = c.getInputStream();

			File file = new File(UpdateManager.cameraRoot);
			if (!file.exists())
			{
				file.mkdir();
			}
			String apkFile = UpdateManager.apkPath;
			File ApkFile = new File(apkFile);
			FileOutputStream fos = new FileOutputStream(ApkFile);
			int count = 0;
			byte[] buffer = new byte[1024];
			do
			{
				int numRead = is.read(buffer);
				count += numRead;
				// Float division keeps the percentage from truncating to zero: 51200 of 204800
				// bytes gives 25.
				manager.downloadProgress = (int) ((float) count / length * 100);
				// Progress messages go out only in forced mode. That is the only mode in which
				// UpgradeDownloadClickListener opens the download dialog.
				if (manager.forceUpgrade)
					manager.handler.sendEmptyMessage(1);
				if (numRead <= 0)
				{
					manager.handler.sendEmptyMessage(2);
					break;
				}
				fos.write(buffer, 0, numRead);
			} while (!manager.downloadCancelled);

			fos.close();
			is.close();
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
			manager.handler.sendEmptyMessage(3);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			manager.handler.sendEmptyMessage(3);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			manager.handler.sendEmptyMessage(3);
		}
	}

	final UpdateManager manager;
}
