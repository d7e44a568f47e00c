/*
 * A support Fragment base with content scaffolding like the activity base, but built on request.
 * setContentView wraps the subclass's view in a vertical LinearLayout inside a RelativeLayout,
 * below a title from getFragmentTitle when one is given, and returns the outer layout. A receiver
 * is registered in onCreate only when getBroadcastActions returns a list, and is unregistered in
 * onDetach. Waiting and error views are built lazily in those layouts, so setContentView must run
 * first.
 */
package com.branomex.upifa.supplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.branomex.upifa.supplier.ui.widget.ErrorView;
import com.branomex.upifa.supplier.ui.widget.ErrorViewLoadErrorListener;
import com.branomex.upifa.supplier.ui.widget.WaitingView;
import com.branomex.util.SysUtil;

import java.util.List;

public class BaseFragment extends Fragment implements ErrorViewLoadErrorListener {

	/**
	 * The host activity, set in onAttach. onAttach runs before onCreate, so registration there has
	 * a context.
	 */
	public Context context;
	protected RelativeLayout rlContentLayout;
	protected LinearLayout llContentLayout;
	protected WaitingView waitingView;
	ErrorView loadErrorView;
	protected BaseFragmentReceiver broadcastListener;
	protected List<String> actions;

	protected void doBroadcastAction(Context context, String action, Intent intent) {

	}
	
	/**
	 * Null here means no receiver at all. Unlike the activity base, no fixed action is added.
	 */
	protected List<String> getBroadcastActions() {
		return null;
	}

	@Override
	public View getErrorView() {
		return null;
	}

	protected int getFragmentTitle() {
		// A layout id. Zero means no title is inflated and the content is not placed below
		// llTitle.
		return 0;
	}

	protected ErrorView getLoadErrorView() {
		return loadErrorView;
	}

	public void hideErrorView() {
		if (loadErrorView != null) {
			loadErrorView.hide();
		}
	}

	public void hideWaiting() {
		if (waitingView != null) {
			waitingView.hide();
		}
	}

	@Override
	public void onActionClicked(View retryView) {

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actions = getBroadcastActions();
		if (actions != null) {
			broadcastListener = new BaseFragmentReceiver(this);
			SysUtil.registerBroadcast(context, actions, broadcastListener);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		SysUtil.unregisterReceiver(context, this.broadcastListener);
		super.onDetach();
	}

	@Override
	public void onInitialErrorView(View errorViewHolder) {

	}

	@Override
	public void onLoadErrorClicked(View retryView) {

	}

	public ViewGroup setContentView(View view) {
		rlContentLayout = new RelativeLayout(context);
		int titleLayoutId = getFragmentTitle();
		// A non-zero id is inflated straight into the outer layout, ahead of the content.
		if (titleLayoutId != 0) {
			LayoutInflater.from(context).inflate(titleLayoutId, rlContentLayout, true);
		}
		llContentLayout = new LinearLayout(context);
		llContentLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		if (titleLayoutId != 0) {
			layoutParams.addRule(RelativeLayout.BELOW, R.id.llTitle);
		}
		rlContentLayout.addView(llContentLayout, layoutParams);
		// The caller's view fills the vertical content layout.
		llContentLayout.addView(view, layoutParams);
		return rlContentLayout;
	}

	public void showErrorView() {
		if (loadErrorView == null) {
			// Needs llContentLayout, so setContentView has to have run.
			loadErrorView = new ErrorView(context, llContentLayout, this);
		}
		loadErrorView.show();
	}

	protected void showErrorView(int messageResId) {
		showErrorView();
		loadErrorView.setErrorView(messageResId, R.drawable.main_nodata);
	}

	public void showErrorView(int messageResId, int srcId) {
		showErrorView();
		loadErrorView.setErrorView(messageResId, srcId);
	}

	protected void showWaiting() {
		showWaiting("");
	}

	protected void showWaiting(int i) {
		showWaiting(getString(i));
	}

	protected void showWaiting(String s) {
		if (waitingView == null) {
			// Built once inside the outer layout from setContentView, then reused with each new
			// message.
			waitingView = new WaitingView(context, rlContentLayout, s);
		}
		waitingView.show(s);
	}
}
