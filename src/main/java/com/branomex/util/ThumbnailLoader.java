/*
 * Fetches the image at url, decodes it subsampled toward width x height, then crops it to exactly
 * that size. The result goes back through the shared one-element arrays for a caller that watches
 * done[0].
 */
package com.branomex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Downloads an image and scales it to width x height. The caller reads the result through the
 * one-element arrays; a loaded bitmap is set before done[0], both while holding result.
 */
final class ThumbnailLoader implements Runnable {
    private final String url;
    private final int width;
    private final int height;
    private final boolean[] done;
    private final Bitmap[] result;

    ThumbnailLoader(String url, int width, int height, boolean[] done, Bitmap[] result) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.done = done;
        this.result = result;
    }
    
    @Override
    public final void run() {
        try {
            InputStream bis = new BufferedInputStream(new URL(url).openStream(), 1024);
            byte[] bytearray = Util.getBytes(bis);
            BitmapFactory.Options o = new BitmapFactory.Options();
            // First pass fills only outWidth and outHeight, with no pixels and a null bitmap, so
            // the full image is not decoded before the sample size is known.
            o.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytearray, 0, bytearray.length, o);
            o.inJustDecodeBounds = false;
            int oh = o.outHeight;
            int ow = o.outWidth;
            int h_ratio = oh / height;
            int w_ratio = ow / width;
            // Takes the smaller of the two integer ratios so neither side drops below the target.
            // For example, 1200x800 into 300x300 gives w 4 and h 2, so ratio 2 decodes about
            // 600x400. A source smaller than the target gives 0, which becomes 1.
            int ratio = w_ratio >= h_ratio ? h_ratio : w_ratio;
            if (ratio <= 0) ratio = 1;
            o.inSampleSize = ratio;
            bitmap = BitmapFactory.decodeByteArray(bytearray, 0, bytearray.length, o);
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Scales and centre-crops to exactly width x height, and with OPTIONS_RECYCLE_INPUT
            // recycles the subsampled bitmap.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            synchronized (result) {
                result[0] = bitmap;
                done[0] = true;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A bad URL or failed read still sets done[0], so a waiting caller stops, and
            // result[0] stays null.
            done[0] = true;
            result[0] = null;
        } catch (IOException e) {
            done[0] = true;
            result[0] = null;
            e.printStackTrace();
        }
    }
}
