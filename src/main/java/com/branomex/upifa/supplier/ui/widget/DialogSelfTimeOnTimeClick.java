/*
 * A click listener bound to one slot number. On each click it looks up the dialog's current
 * listener, so a listener set after onCreate still receives taps, and a null listener makes the
 * tap a no-op.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

public class DialogSelfTimeOnTimeClick implements View.OnClickListener {
	private int time;
	final DialogSelfTime dialog;
	
	public DialogSelfTimeOnTimeClick(DialogSelfTime dialog, int time) {
		this.dialog = dialog;
		this.time = time;
	}
	
	@Override
	public void onClick(View arg0) {
		if(dialog.onItemClickListener != null) {
			dialog.onItemClickListener.onItemClick(time);
		}
	}

}
