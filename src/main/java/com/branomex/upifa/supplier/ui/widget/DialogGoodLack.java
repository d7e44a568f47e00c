/*
 * Shows a title, a bulleted list of strings and confirm/cancel buttons. The list comes from the
 * constructor or setUpgradeContent and becomes rows only once, in onCreate, so it must be set
 * before the dialog is first shown. Each row is a horizontal LinearLayout holding the bullet
 * drawable and a gray 13 dp TextView. Finally the window is stretched to the screen size.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;
import com.branomex.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/** 缺货提醒 查看升级 */
public class DialogGoodLack extends Dialog {

	private TextView titleView;
	private Button confirmButton;
	private Button cancelButton;
	private LinearLayout listContainer;
	private int padding;// 边距

	/**
	 * Starts empty. The list constructor or setUpgradeContent replaces it, possibly with null,
	 * which onCreate treats as no rows.
	 */
	List<String> items = new ArrayList<String>();

	public DialogGoodLack(Context context) {
		super(context, R.style.myDialogTheme);
	}

	public DialogGoodLack(Context context, int theme) {
		super(context, theme);
	}

	String message;

	public DialogGoodLack(Context context, List<String> list) {
		super(context, R.style.myDialogTheme);
		this.items = list;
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
		setContentView(R.layout.dialog_good_lack);
		// This is 3 dp in pixels. Each text gets twice this on the left to separate it from the
		// bullet, and once at the bottom to space the rows.
		padding = DensityUtil.dip2px(getContext(), 3);

		titleView = (TextView) findViewById(R.id.dialog_good_lack_title);
		listContainer = (LinearLayout) findViewById(R.id.dialog_good_lack_container);
		confirmButton = (Button) findViewById(R.id.dialog_good_lack_confirm);
		cancelButton = (Button) findViewById(R.id.dialog_good_lack_cancel);

		if (message != null) {
			titleView.setText(message);
		}

		// Dismissal on cancel is handled by the listener; confirm is left for callers through
		// getConfirmButton().
		cancelButton
				.setOnClickListener(new GoodLackDismissClickListener(this));

		if (items != null) {
			final int leng = items.size();
			for (int i = 0; i < leng; i++) {
				// 显示内容
				String item = items.get(i);
				LinearLayout llay = new LinearLayout(getContext());
				llay.setOrientation(LinearLayout.HORIZONTAL);
				llay.setGravity(Gravity.CENTER_VERTICAL);
				ImageView iView = new ImageView(getContext());
				iView.setImageResource(R.drawable.shape_point);
				llay.addView(iView);

				TextView textView = new TextView(getContext());
				textView.setPadding(padding * 2, 0, 0, padding);
				textView.setTextColor(getContext().getResources().getColor(
						R.color.gray));
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
				textView.setGravity(Gravity.TOP | Gravity.LEFT);
				textView.setText(item);
				llay.addView(textView);
				LinearLayout.LayoutParams lpara = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				listContainer.addView(llay, lpara);
			}
		}

		WindowManager.LayoutParams l = getWindow().getAttributes();
		l.width = DensityUtil.getScreenSize().screenWidth;
		l.height = DensityUtil.getScreenSize().screenHeight;
		getWindow().setAttributes(l);
	}

	/**
	 * Only stores the list; when called after onCreate, it changes none of the rows already shown.
	 */
	public void setUpgradeContent(List<String> contents) {
		this.items = contents;
	}
}
