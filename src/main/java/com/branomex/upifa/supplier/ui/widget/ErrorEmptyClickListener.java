/*
 * Click handler tied to an ErrorView whose onClick has an empty body, so a click has no effect.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class ErrorEmptyClickListener implements View.OnClickListener {
	final ErrorView errorView;

	ErrorEmptyClickListener(ErrorView errorView) {
		this.errorView = errorView;
	}

	public final void onClick(View v) {
	}
}
