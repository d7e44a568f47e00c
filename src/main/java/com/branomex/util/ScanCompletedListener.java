/*
 * Media-scan completion callback whose body is empty, so finished scans are ignored.
 */
package com.branomex.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
	@Override
	public final void onScanCompleted(String path, Uri uri) {
	}
}
