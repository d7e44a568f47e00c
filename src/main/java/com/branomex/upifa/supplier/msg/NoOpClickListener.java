/*
 * Click handler that does nothing; it keeps the adapter that created it but never reads it.
 */
package com.branomex.upifa.supplier.msg;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;

    NoOpClickListener(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
