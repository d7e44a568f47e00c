/*
 * Posted by ImageSaveTask when the file never appears within its polling limit; shows a 2000 ms
 * toast.
 */
package com.branomex.util;

import com.branomex.ui.widget.CustomToast;

final class SaveFailedToast implements Runnable {
    final ImageSaveTask owner;

    SaveFailedToast(ImageSaveTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CustomToast.showToast("保存图片失败",2000);
    }
}
