/*
 * Keeps the price inputs on the goods detail screen in step as the user types. While the
 * activity's pendingUpdate flag is false, the text goes into the watched item and into every input
 * in emptyPriceInputs. Each of those inputs has its tagged GroupItem price set and passed to
 * GoodDetailActivity.updatePrice. Once the flag is true, only the watched input's own tag is
 * updated. Unless type is 1, the paired price label is hidden while the text is blank.
 */
package com.branomex.upifa.supplier.goods;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branomex.upifa.supplier.model.GroupItem;

final class DetailPriceWatcher implements TextWatcher {
	final PriceFocusListener owner;
	private final GroupItem item;
	private final EditText editText;
	private final TextView priceView;

	DetailPriceWatcher(PriceFocusListener owner, GroupItem item, EditText editText, TextView priceView) {
		this.owner = owner;
		this.item = item;
		this.editText = editText;
		this.priceView = priceView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			if (!owner.activity.pendingUpdate) {
				item.price = s.toString();
				for (EditText editText : owner.activity.emptyPriceInputs) {
					// The input being typed in already shows s, so only its tag is refreshed.
					// Calling setText on it would feed the same text back into this watcher.
					if (editText.equals(this.editText)) {
						GroupItem temp = (GroupItem) editText.getTag();
						temp.price = s.toString();
						editText.setTag(temp);
						GoodDetailActivity.updatePrice(owner.activity, temp);
					} else {
						editText.setText(s);
						GroupItem temp = (GroupItem) editText.getTag();
						temp.price = s.toString();
						editText.setTag(temp);
						GoodDetailActivity.updatePrice(owner.activity, temp);
					}
				}
			} else {
				GroupItem temp = (GroupItem) editText.getTag();
				temp.price = s.toString();
				editText.setTag(temp);
				GoodDetailActivity.updatePrice(owner.activity, temp);
			}
			if (owner.activity.type != 1) {
				// Trimming makes whitespace-only text count as blank, so "  " hides the label.
				if ("".equals(s.toString().trim())) {
					priceView.setVisibility(View.INVISIBLE);
				} else {
					priceView.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
			// Any exception, such as a tag that is not a GroupItem, is printed and the remaining
			// steps are skipped.
			e.printStackTrace();
		}
	}
}
