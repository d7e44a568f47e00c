/*
 * Posted by ImageSaveTask after a successful copy and scan; the toast, shown for 2000 ms, ends
 * with the saved path.
 */
package com.branomex.util;

import com.branomex.ui.widget.CustomToast;

final class SaveSuccessToast implements Runnable {
    final ImageSaveTask owner;
    private final String path;

    SaveSuccessToast(ImageSaveTask owner, String path) {
        this.owner = owner;
        this.path=path;
    }

    @Override
    public final void run() {
        CustomToast.showToast("图片已保存于 " + path,2000);
    }
}
