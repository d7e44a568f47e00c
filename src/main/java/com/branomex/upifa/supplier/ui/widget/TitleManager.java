/*
 * Finds the shared title-bar views by id and hands them out through getters. The one-argument
 * constructor searches the Activity's current content, so the context must be an Activity whose
 * layout is already set. The two-argument constructor inflates layoutId without a parent and
 * searches that new view instead. A getter returns null when its id matched no view. getHeight
 * returns a fixed 44 dp bar height converted with DensityUtil.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;
import com.branomex.util.DensityUtil;

/**
 * component title container，use for implement global navigateion bar
 * 
 */
public class TitleManager
{
	Context context;
	Activity activity;

	private ImageView ivLeft;
	private ImageView ivMiddleCenter;
	private ImageView ivRight;
	private LinearLayout llMiddle;
	private LinearLayout llRight;
	private TextView tvLeft;
	private TextView tvMiddle;
	private TextView tvRight;
	private TextView tvSubject;

	public TitleManager(Context context)
	{
		this.context = context;
		// This cast throws ClassCastException when the context is not an Activity.
		activity = (Activity) context;
		// findViewById searches the content already set on the Activity, so this constructor must
		// run after setContentView.
		ivLeft = (ImageView) activity.findViewById(R.id.iView_left);
		tvLeft = (TextView) activity.findViewById(R.id.tView_left);
		tvSubject = (TextView) activity.findViewById(R.id.tView_subject);
		llRight = (LinearLayout) activity.findViewById(R.id.lLayout_right);
		ivRight = (ImageView) activity.findViewById(R.id.iView_right);
		tvRight = (TextView) activity.findViewById(R.id.tView_right);
		llMiddle = (LinearLayout) activity.findViewById(R.id.lLayout_middle);
		ivMiddleCenter = (ImageView) activity.findViewById(R.id.iView_middle);
		tvMiddle = (TextView) activity.findViewById(R.id.tView_middle);
	}

	/**
	 * initial 
	 * @param context
	 *            interface context
	 * @param layoutId
	 *            content layout id
	 */
	public TitleManager(Context context, int layoutId)
	{
		// activity is not assigned here, so it stays null with this constructor.
		this.context = context;
		// The inflated view is attached nowhere and is not kept; only the child views found in it
		// are stored.
		View view = LayoutInflater.from(context).inflate(layoutId, null);
		this.ivLeft = (ImageView) view.findViewById(R.id.iView_left);
		this.tvLeft = (TextView) view.findViewById(R.id.tView_left);
		this.tvSubject = (TextView) view.findViewById(R.id.tView_subject);
		this.llRight = (LinearLayout) view.findViewById(R.id.lLayout_right);
		this.ivRight = (ImageView) view.findViewById(R.id.iView_right);
		this.tvRight = (TextView) view.findViewById(R.id.tView_right);
		this.llMiddle = (LinearLayout) view.findViewById(R.id.lLayout_middle);
		this.ivMiddleCenter = (ImageView) view.findViewById(R.id.iView_middle);
		this.tvMiddle = (TextView) view.findViewById(R.id.tView_middle);
	}

	public int getHeight()
	{
		// Fixed at 44 dp, whatever size the found views actually have.
		return DensityUtil.dip2px(context, 44F);
	}

	public ImageView getIvLeft()
	{
		return ivLeft;
	}

	public ImageView getIvMiddleCenter()
	{
		return ivMiddleCenter;
	}

	public ImageView getIvRight()
	{
		return ivRight;
	}

	public LinearLayout getLlMiddle()
	{
		return llMiddle;
	}

	public LinearLayout getLlRight()
	{
		return llRight;
	}

	public TextView getTvLeft()
	{
		return tvLeft;
	}

	public TextView getTvMiddle()
	{
		return tvMiddle;
	}

	public TextView getTvRight()
	{
		return tvRight;
	}

	public TextView getTvSubject()
	{
		return tvSubject;
	}
}
