/*
 * Adds a full-size waiting overlay with a message to a parent view group and switches its
 * visibility. The constructor inflates the layout and gives the cover layer a no-op click handler
 * so taps stop there. It then places the overlay below the title bar, adds it to parent at once
 * and sets the message. show and hide only change visibility, and the show overloads also set the
 * text.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;

public class WaitingView
{
	private Context context;
	private View view;
	private ViewGroup parent;
	private String text;
	private TextView textView;

	public WaitingView(Context context, ViewGroup parent)
	{
		// The message defaults to an empty string.
		this(context, parent, "");
	}

	public WaitingView(Context context, ViewGroup parent, int resId)
	{
		this(context, parent, context.getString(resId));
	}

	@SuppressLint("InflateParams")
	public WaitingView(Context context, ViewGroup parent, String text)
	{
		this.context = context;
		this.parent = parent;
		this.text = text;

		// Inflated without a parent, because the layout params are given when the view is added
		// below.
		this.view = LayoutInflater.from(context).inflate(R.layout.widget_waiting, null);
		this.view.findViewById(R.id.lLayout_coverLayer).setOnClickListener(new WaitingNoopClickListener(this));
		textView = (TextView) this.view.findViewById(R.id.tView_content);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Positions the overlay below the title bar (m_title_whole). The parent must be a
		// RelativeLayout for this rule to take effect.
		layoutParams.addRule(RelativeLayout.BELOW, R.id.m_title_whole);
		this.parent.addView(this.view, layoutParams);

		this.textView.setText(this.text);
	}

	public void hide()
	{
		if (this.view != null)
			this.view.setVisibility(View.GONE);
	}

	public void show()
	{
		show(this.text);
	}

	public void show(int resId)
	{
		if (this.view != null)
		{
			this.view.setVisibility(View.VISIBLE);
			// The stored text is left unchanged here, so a later show() brings back the previous
			// message.
			this.textView.setText(this.context.getResources().getString(resId));
		}
	}

	public void show(String text)
	{
		// Stored so that a later show() with no argument repeats this message.
		this.text = text;

		if (this.view != null)
		{
			this.view.setVisibility(View.VISIBLE);
			this.textView.setText(this.text);
		}
	}
}
