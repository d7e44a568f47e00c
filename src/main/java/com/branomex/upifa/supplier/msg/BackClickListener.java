/*
 * Click handler for the title bar's left icon that closes the chat screen by calling finish on its
 * MessageActionActivity.
 */
package com.branomex.upifa.supplier.msg;

import android.view.View;

/**
 * 设置标题栏左侧Button Listener
 */
final class BackClickListener implements View.OnClickListener {
    final MessageActionActivity activity;

    BackClickListener(MessageActionActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
