/*
 * Runs on the UI thread after ScrollToBottomTask's pause and scrolls the inner list view down by
 * 70 pixels.
 */
package com.branomex.upifa.supplier.msg;

final class ScrollByOffsetTask implements Runnable {
    final ScrollToBottomTask outer;

    ScrollByOffsetTask(ScrollToBottomTask outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.listView.getRefreshableView().scrollBy(0, 70);
    }
}
