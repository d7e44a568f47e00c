/*
 * Splash screen that shows a saved background image if one is recorded and present on disk,
 * otherwise the bundled splash drawable. It then starts a background download through
 * BackgroundManager and after three seconds posts GoToLoginRunnable. The preference stores a
 * string whose hashCode names the cached image file.
 */
package com.branomex.upifa.supplier;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.branomex.upifa.supplier.util.BackgroundManager;
import com.branomex.upifa.supplier.util.IBackgroundChange;
import com.branomex.upifa.supplier.util.SPManager;
import com.branomex.util.IOHelper;
import com.branomex.util.Util;

import java.io.File;
import java.io.IOException;

public class SplashActivity extends Activity implements IBackgroundChange {
	@SuppressLint("SdCardPath")
	public static void copyDB(Context ctx) {

		try {
			File s = ctx.getDatabasePath("upifa.supplier.db");

			Util.copy(s, new File("/mnt/sdcard/upifa/upifa.supplier.db"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	ImageView splashImage;
	final String logTag = "SplashActivity";

	@Override
	public void onBackgroundChange(int action, String image, String url) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);

		IOHelper.createDefaultDirectory(this, NavActivity.Root);

		splashImage = (ImageView) findViewById(R.id.iv_splash);

		// Null means no background string has been recorded.
		String imagePath = SPManager.get("splash_background", null);
		if (imagePath != null) {
			boolean setted = false;
			// The file name is the string's hashCode under IOHelper.GuanjiaUserSaved, so the same
			// stored string always maps to the same file.
			imagePath = IOHelper.GuanjiaUserSaved
					+ String.valueOf(imagePath.hashCode());
			Util.LogE("Splash", "setImages:" + imagePath);
			File f = new File(imagePath);

			if (f.exists()) {
				Util.LogE("Splash", "setImages:" + imagePath + ", file exist");
				// Full-size, zero-margin, center-cropped layout is applied only when the saved
				// file exists.
				RelativeLayout.LayoutParams params = new LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				params.setMargins(0, 0, 0, 0);
				splashImage.setLayoutParams(params);
				splashImage.setScaleType(ScaleType.CENTER_CROP);

				// OutOfMemoryError is caught separately because it is an Error, not an Exception;
				// either failure leaves setted false so the bundled image is used.
				try {
					Bitmap image = BitmapFactory.decodeFile(imagePath);
					splashImage.setImageBitmap(image);
					setted = true;
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Falls back when the file is missing or decoding threw.
			if (!setted) {
				try {
					Bitmap image = BitmapFactory.decodeResource(getResources(),
							R.drawable.splash);
					splashImage.setImageBitmap(image);
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// Logs the null path and writes null back to the preference.
			Util.LogE("Splash", "setImages:" + imagePath + ", file exist");
			SPManager.put("splash_background", null);

			try {
				Bitmap image = BitmapFactory.decodeResource(getResources(),
						R.drawable.splash);
				splashImage.setImageBitmap(image);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The download starts whichever image was shown.
		BackgroundManager loader = new BackgroundManager(this);
		loader.downloadBackground();

		// onCreate runs on the main thread, so this handler posts there; after 3000 ms
		// GoToLoginRunnable runs with this activity.
		Handler han = new Handler();
		han.postDelayed(new GoToLoginRunnable(this), 3000);
	}
}
