/*
 * Waits for an image file to appear, then copies it to a randomly named .jpg path, asks SysUtil to
 * scan it, and posts one of the toast runnables to the UI thread to report the outcome. The
 * context must be an Activity, because every outcome casts it to post its toast. SysUtil.isLoading
 * is cleared on each exit path, including the early return after polling gives up.
 */
package com.branomex.util;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.IOException;

final class ImageSaveTask implements Runnable {
    private final Context context;
    private final File file;
    int attempts;
    
    ImageSaveTask(Context context, File file) {
        this.context = context;
        this.file = file;
        attempts = 0;
    }
    
    @Override
    public final void run() {
        try {
            // Polls once a second and sleeps before each check, so even an existing file costs 1
            // s. Attempts 1 through 11 each sleep, and the next pass sees 11 > 10 and gives up
            // after about 11 s.
            do {
                if (attempts > 10) {
                    ((Activity)context).runOnUiThread(new SaveFailedToast(this));
                    SysUtil.isLoading = false;
                    return;
                }
                attempts++;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            } while (!file.exists());
            try {

                String path = IOHelper.GuanjiaUserSaved + Util.getRandomStringByTime() + ".jpg";
                // An IOException from the copy gets the retry toast below; any other exception
                // reaches the outer catch and the error toast.
                Util.copy(file, new File(path));

                SysUtil.scanPicture(this.context, path);

                ((Activity)context).runOnUiThread(new SaveSuccessToast(this, path));
            } catch (IOException e) {
                e.printStackTrace();
                ((Activity)context).runOnUiThread(new SaveRetryToast(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ((Activity)context).runOnUiThread(new SaveErrorToast(this));
        }
        SysUtil.isLoading = false;
    }
}
