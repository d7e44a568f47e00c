/*
 * A Runnable that cancels the shared static CustomToast.toast each time it runs.
 */
package com.branomex.ui.widget;

final class ToastCancelTask implements Runnable {
    public final void run() {
        CustomToast.toast.cancel();
    }
}
