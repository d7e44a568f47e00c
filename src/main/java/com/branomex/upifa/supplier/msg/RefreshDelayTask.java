/*
 * Runnable that sleeps one second on the thread it runs on, then ends. An interrupt is printed and
 * ends the pause early.
 */
package com.branomex.upifa.supplier.msg;

final class RefreshDelayTask implements Runnable {
    final MessageRefreshListener outer;

    RefreshDelayTask(MessageRefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
