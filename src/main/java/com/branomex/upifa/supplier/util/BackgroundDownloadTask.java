/*
 * Downloads the image at url into a file under IOHelper.GuanjiaUserSaved, named by the URL's
 * hashCode. It then records the URL in SPManager under splash_background and passes the URL and
 * file path to the manager's callback as a splash change. Any failure, including OutOfMemoryError,
 * deletes the partial file and skips both the record and the callback.
 */
package com.branomex.upifa.supplier.util;

import com.branomex.util.FileUtil;
import com.branomex.util.IOHelper;
import com.branomex.util.Util;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

final class BackgroundDownloadTask implements Runnable
{

	BackgroundDownloadTask(BackgroundManager backgroundManager, String url)
	{
		this.manager = backgroundManager;
		this.url = url;

	}

	@Override
	public final void run()
	{

		String filePath = IOHelper.GuanjiaUserSaved + url.hashCode();

		try
		{
			InputStream is = (new URL(url)).openConnection()
					.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is, 10240);
			FileOutputStream fos = new FileOutputStream(filePath);
			Util.LogE("DownloadFile", "DownloadFile to :" + filePath);
			byte[] buffer = new byte[10240];
			int end = 0;
			// The write comes before the read, so the first pass writes zero bytes. The -1 that
			// marks the end of the stream is never used as a length.
			while (end != -1)
			{
				fos.write(buffer, 0, end);
				end = bis.read(buffer, 0, 10240);
			}
			fos.close();
			Util.LogE("Splash", "downloadBackground: not equal, download end");
			SPManager.put("splash_background", url);
			manager.callback.onBackgroundChange(IBackgroundChange.CALLBACK_TYPE_SPLASH, url, filePath);
		}
		catch (OutOfMemoryError e)
		{
			e.printStackTrace();
			FileUtil.deleteFile(filePath);
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
			FileUtil.deleteFile(filePath);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			FileUtil.deleteFile(filePath);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			FileUtil.deleteFile(filePath);
		}
	}

	final BackgroundManager manager;
	private final String url;
}
