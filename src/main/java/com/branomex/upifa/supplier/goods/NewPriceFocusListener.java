package com.branomex.upifa.supplier.goods;

import android.view.View;
import android.widget.EditText;

import com.branomex.upifa.supplier.model.GroupItem;
import com.branomex.util.Util;

/**
 * Attaches a shared price watcher only while an input has focus, so just one input drives syncing
 * at a time.
 */
final class NewPriceFocusListener implements View.OnFocusChangeListener {
	final GoodNewActivity activity;
	private final EditText editText;
	private final GroupItem item;

	NewPriceFocusListener(GoodNewActivity activity, EditText editText, GroupItem item) {
		super();
		this.activity = activity;
		this.editText = editText;
		this.item = item;
	}

	@Override
	public void onFocusChange(View v, boolean focus) {
		Util.LogE("Log", "Focus:" + focus);
		// 失去焦点后移除文本改变监听
		if (!focus) {
			// Leaving an input with non-blank text sets edited. Later edits then update
			// only their own input instead of all of them.
			if (!"".equals(editText.getText().toString().trim())) {
				activity.edited = true;
			}
			// Removes the watcher stored on the activity, which is this input's own when it last
			// gained focus.
			editText.removeTextChangedListener(activity.priceWatcher);
		}
		// 获得焦点后的监听
		if (focus) {
			// 统一在新建商品内同步修改价格
			activity.priceWatcher = new NewPriceWatcher(this, item, editText);
			editText.addTextChangedListener(activity.priceWatcher);
		}
	}
}
