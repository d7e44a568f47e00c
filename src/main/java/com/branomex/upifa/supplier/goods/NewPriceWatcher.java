/*
 * Spreads typing in a new-goods price input to the others. Until the activity's edited flag is
 * set, the text becomes the default price: it is written to the watched item and copied into every
 * input in priceInputs. Each of those inputs has its tagged GroupItem updated and passed to
 * GoodNewActivity.updateGroupPrice. Once edited is true, only the watched input's own tag changes.
 */
package com.branomex.upifa.supplier.goods;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.branomex.upifa.supplier.model.GroupItem;

final class NewPriceWatcher implements TextWatcher {
	final NewPriceFocusListener owner;
	private final GroupItem item;
	private final EditText editText;

	NewPriceWatcher(NewPriceFocusListener owner, GroupItem item, EditText editText) {
		super();
		this.owner = owner;
		this.item = item;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 全局默认设置的价格文本变化
		if (!owner.activity.edited) {
			item.price = s.toString();
			for (EditText editText : owner.activity.priceInputs) {
				// 当前输入框只修改其tag中的数据
				if (editText.equals(this.editText)) {
					// The focused input already shows s, so only its tag and group price are
					// refreshed.
					GroupItem temp = (GroupItem) editText.getTag();
					temp.price = s.toString();
					editText.setTag(temp);
					GoodNewActivity.updateGroupPrice(owner.activity, temp);
				} else {
					// 其他输入框同步修改文本内容和tag
					editText.setText(s);
					// Watchers are added on focus and removed on blur, so these other inputs
					// normally carry none, and setText does not loop back here.
					GroupItem temp = (GroupItem) editText.getTag();
					temp.price = s.toString();
					editText.setTag(temp);
					GoodNewActivity.updateGroupPrice(owner.activity, temp);
				}
			}
		} else {
			// 单个文本独有处理
			GroupItem temp = (GroupItem) editText.getTag();
			temp.price = s.toString();
			editText.setTag(temp);
			GoodNewActivity.updateGroupPrice(owner.activity, temp);
		}
	}
}
