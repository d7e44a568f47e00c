/*
 * Selects the last message row. It is posted 300 ms after a non-empty newer page has been
 * appended.
 */
package com.branomex.upifa.supplier.msg;

final class SelectLastItemTask implements Runnable {
    final ChatMessagesResponseListener outer;

    SelectLastItemTask(ChatMessagesResponseListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.listView.getRefreshableView().setSelection(outer.activity.messages.size() - 1);
    }
}
