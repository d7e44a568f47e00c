/*
 * Posted by ImageSaveTask when copying the file throws an IOException; shows a 2000 ms toast.
 */
package com.branomex.util;

import com.branomex.ui.widget.CustomToast;

final class SaveRetryToast implements Runnable {
    final ImageSaveTask owner;

    SaveRetryToast(ImageSaveTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
       CustomToast.showToast("保存图片失败，请重试",2000);
    }
}
