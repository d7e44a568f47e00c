/*
 * Background runnable that sleeps 20 ms on its own thread, then hands ScrollByOffsetTask to
 * runOnUiThread, since views must be scrolled on the UI thread.
 */
package com.branomex.upifa.supplier.msg;

final class ScrollToBottomTask implements Runnable {
    final MessageActionActivity activity;

    ScrollToBottomTask(MessageActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        activity.runOnUiThread(new ScrollByOffsetTask(this));
    }
}
