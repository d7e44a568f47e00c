/*
 * Passes a click on the retry view, together with that view, to the ErrorView's load-error
 * listener when one is registered.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.view.View;

final class ErrorRetryClickListener implements View.OnClickListener {
	final ErrorView errorView;

	ErrorRetryClickListener(ErrorView errorView) {
		this.errorView = errorView;
	}

	public final void onClick(View v) {
		if (errorView.loadErrorListener != null) {
			errorView.loadErrorListener.onLoadErrorClicked(v);
		}
	}
}
