/*
 * Posted to the UI thread by ImageSaveTask when saving throws a non-I/O exception; shows a 2000 ms
 * toast.
 */
package com.branomex.util;

import com.branomex.ui.widget.CustomToast;

final class SaveErrorToast implements Runnable {
    final ImageSaveTask owner;

    SaveErrorToast(ImageSaveTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CustomToast.showToast("保存图片失败，请重试",2000);
    }
}
