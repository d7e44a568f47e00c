/*
 * Keeps DialogBuy's numberValue in step with the price text by parsing the trimmed text after each
 * edit, capping large values and using 0 for blank input.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

final class BuyPriceWatcher
		implements TextWatcher {
	final DialogBuy dialog;

	BuyPriceWatcher(DialogBuy dialog) {
		this.dialog = dialog;
	}

	public final void afterTextChanged(Editable s) {
		String str = s.toString().trim();
		try {
			if (!"".equals(str)) {
				dialog.numberValue = Double.parseDouble(str);
				// Caps at Integer.MAX_VALUE; for example, "3e9" is stored as 2147483647.0.
				if (dialog.numberValue >= Integer.MAX_VALUE) {
					dialog.numberValue = Integer.MAX_VALUE;
				}
			} else {
				dialog.numberValue = 0.0D;
			}
		} catch (Exception e) {
			// On unparsable text such as "1.2.3", numberValue keeps its previous value.
			e.printStackTrace();
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
