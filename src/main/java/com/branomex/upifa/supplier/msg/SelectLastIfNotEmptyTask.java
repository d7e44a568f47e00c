/*
 * Selects the last message row when run. The size check skips an empty list, where the index would
 * be -1.
 */
package com.branomex.upifa.supplier.msg;

final class SelectLastIfNotEmptyTask implements Runnable {
    final ScrollDelayClickListener outer;

    SelectLastIfNotEmptyTask(ScrollDelayClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.activity.messages.size() > 0) {
            outer.activity.listView.getRefreshableView()
                    .setSelection(outer.activity.messages.size() - 1);
        }
    }
}
