/*
 * Shows business areas as tappable rows under an optional title. onCreate inflates the layout and
 * finds the view references, so setArea and setTitleText work only after the dialog has been
 * created, for example by show(). Each setArea call rebuilds the rows, highlights the one whose id
 * equals currentId, and gives every row an AreaItemClickListener that holds this dialog and that
 * area.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.BusinessLocation;

import java.util.ArrayList;
import java.util.List;

/** 更换区域弹窗 */
public class DialogArea extends Dialog {

	private TextView titleView;
	private LinearLayout areaContainer;
	private String title;

	List<String> items = new ArrayList<String>();

	public DialogArea(Context context) {
		// Delegates with a null title, so the custom theme applies and the layout's own title text
		// is kept.
		this(context, null);
	}

	public DialogArea(Context context, int theme) {
		super(context, theme);
	}

	public DialogArea(Context context, String title) {
		super(context, R.style.DialogCustomTheme);
		this.title = title;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_change_area);

		areaContainer = (LinearLayout) findViewById(R.id.dialog_area_container);
		titleView = (TextView) findViewById(R.id.dialog_title_text);

		if (title != null) {
			titleView.setText(title);
		}
	}

	@SuppressLint("InflateParams")
	public void setArea(List<BusinessLocation> items, String currentId) {
		// Clearing first makes each call replace the earlier rows instead of adding to them.
		areaContainer.removeAllViews();

		for (BusinessLocation item : items) {
			View view = LayoutInflater.from(getContext()).inflate(
					R.layout.dialog_change_area_ceil, null);
			areaContainer.addView(view);

			// A null currentId highlights no row; an area with a null id throws on the comparison.
			View ceilContent = view.findViewById(R.id.ceil_content);
			TextView ceilText = (TextView) view.findViewById(R.id.ceil_text);
			// 若与当前区域ID相同，则选中
			if(item.id.equals(currentId))
				ceilText.setBackgroundColor(getContext().getResources().getColor(R.color.yellow));
			ceilText.setText(item.name);
			ceilContent.setOnClickListener(new AreaItemClickListener(this,item));
		}
	}

	OnItemClickListener itemClickListener;

	public void setOnItemClickListener(
			OnItemClickListener actionClickListener) {
		this.itemClickListener = actionClickListener;
	}

	public void setTitleText(String title) {
		titleView.setText(title);
	}

	public interface OnItemClickListener {
		void onActionClick(View view);
		void onItemClick(int position, Object item);
	}
}
