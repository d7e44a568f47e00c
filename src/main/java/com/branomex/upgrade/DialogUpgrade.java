/*
 * A full-screen themed dialog that lists upgrade notes, adding one TextView per string to the
 * content layout when it is created. The title, item list and numbering flag are read only in
 * onCreate, so changing them after creation changes nothing on screen. The confirm and cancel
 * buttons come from the layout, are reachable through getters after creation, and get no listeners
 * here.
 */
package com.branomex.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.util.DensityUtil;
import com.branomex.util.R;

import java.util.ArrayList;
import java.util.List;

public class DialogUpgrade extends Dialog {

	private LinearLayout contentLayout;

	private TextView titleView;
	private Button cancelButton;
	private Button confirmButton;
	/**
	 * Starts as an empty list, so the theme-only constructors show no items. A null list passed in
	 * also shows none.
	 */
	List<String> upgradeItems = new ArrayList<String>();
	boolean numbered = true;
	private int itemPadding;
	String titleText;

	public DialogUpgrade(Context context) {
		super(context, R.style.loadingDialogStyle);
	}

	public DialogUpgrade(Context context, int theme) {
		super(context, theme);
	}

	public DialogUpgrade(Context context, String title,
			List<String> upgradeItems, boolean numbered) {
		super(context, R.style.loadingDialogStyle);
		this.upgradeItems = upgradeItems;
		this.titleText = title;
		this.numbered = numbered;
	}

	public DialogUpgrade(Context context, List<String> upgradeItems) {
		super(context, R.style.loadingDialogStyle);
		this.upgradeItems = upgradeItems;
	}

	public Button getCancelButton() {
		return cancelButton;
	}

	public Button getConfirmButton() {
		return confirmButton;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_upgrade);
		// Bottom padding under each item, in pixels, from 3 dp.
		itemPadding = DensityUtil.dip2px(getContext(), 3);
		titleView = (TextView) findViewById(R.id.dialog_upgrade_title);
		contentLayout = (LinearLayout) findViewById(R.id.dialog_upgrade_content);
		confirmButton = (Button) findViewById(R.id.dialog_upgrade_ok);
		cancelButton = (Button) findViewById(R.id.dialog_upgrade_cancel);
		if (titleText != null) {
			titleView.setText(titleText);
		}
		if (upgradeItems != null) {
			TextView item;
			int count = upgradeItems.size();
			// Each string becomes a black, full-width row. With numbering on, ["Fix", "Speed"]
			// shows as "1. Fix" and "2. Speed". Without it, the strings are shown as they are.
			for (int i = 0; i < count; i++) {
				String string = upgradeItems.get(i);
				item = new TextView(getContext());
				item.setPadding(0, 0, 0, itemPadding);
				item.setTextColor(getContext().getResources().getColor(
						R.color.black));
				android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				contentLayout.addView(item, layoutParams);
				if (numbered) {
					// 有序列表
					item.setText((i + 1) + ". " + string);
				} else {
					// 无序列表
					item.setText(string);
				}
			}
		}
		// The window is sized after the content is built, to the full screen size from
		// DensityUtil.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = DensityUtil.getScreenSize().screenWidth;
		lp.height = DensityUtil.getScreenSize().screenHeight;
		getWindow().setAttributes(lp);
	}

	public void setUpgradeContent(List<String> content) {
		// Has an effect only if called before the dialog is first created.
		this.upgradeItems = content;
	}
}
