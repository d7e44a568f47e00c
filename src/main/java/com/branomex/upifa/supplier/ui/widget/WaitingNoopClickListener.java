/*
 * Empty click handler that WaitingView puts on its cover layer, so taps there are absorbed with no
 * effect.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class WaitingNoopClickListener
		implements View.OnClickListener {
	final WaitingView waitingView;

	WaitingNoopClickListener(WaitingView waitingView) {
		this.waitingView = waitingView;
	}

	public final void onClick(View v) {
	}
}
