/*
 * Follows the splash image through two starts: the first shows the bundled drawable while the app
 * downloads the image the server names and stores its URL in a preference; a later start shows the
 * stored file. The stored file's path is the app's folder plus the URL's hashCode, so the tests
 * rebuild that path to find it. The second test mounts external storage before starting, to check
 * that the file lands under that directory.
 */
package com.branomex.upifa.supplier.auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.SplashActivity;
import com.branomex.upifa.supplier.util.SPManager;
import com.branomex.util.IOHelper;

/** Start: the splash shows R.drawable.splash, downloads the image that setting/splash names and shows the kept one next time. */
public class StartTest extends AuthTest {
	/**
	 * Reads the bitmap behind the splash ImageView; the cast throws if the view holds any drawable
	 * other than a BitmapDrawable.
	 */
	private static Bitmap shown(Activity splash) {
		return ((BitmapDrawable) ((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable()).getBitmap();
	}

	@Test
	public void splashKeepsTheServersImage() {
		Intent launcher = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
		Activity first = start(launcher);
		// sameAs compares pixels, so this holds only before any downloaded image has been kept.
		assertTrue(shown(first).sameAs(BitmapFactory.decodeResource(first.getResources(), R.drawable.splash)));

		// The URL preference is set once the image is kept, so its presence is the signal to
		// continue.
		waitFor("the splash image kept", () -> SPManager.get(SPManager.Key_Splash_Background, null) != null);
		String url = SPManager.get(SPManager.Key_Splash_Background, null);
		assertTrue(url.startsWith(server.url() + "/img/"));
		File kept = new File(IOHelper.GuanjiaUserSaved + url.hashCode());
		assertTrue(kept.length() > 0);

		Activity second = start(launcher);
		assertTrue(shown(second).sameAs(BitmapFactory.decodeFile(kept.getPath())));
		// Without this, a server image equal to the bundled one would let the check above pass
		// without proving the switch.
		assertFalse(shown(second).sameAs(shown(first)));
	}

	/** On a phone with storage mounted the app's folders are made there at the start, and the image is kept in them. */
	@Test
	public void splashKeepsTheImageOnStorage() {
		// Set before the start, since the folders are made on storage when the app starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
		waitFor("the splash image kept", () -> SPManager.get(SPManager.Key_Splash_Background, null) != null);
		File kept = new File(IOHelper.GuanjiaUserSaved + SPManager.get(SPManager.Key_Splash_Background, null).hashCode());
		assertTrue(kept.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
		assertTrue(kept.length() > 0);
	}
}
