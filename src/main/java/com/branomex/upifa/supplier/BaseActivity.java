/*
 * An Activity base that clears the standard content root and puts in a RelativeLayout. That layout
 * holds a title bar inflated from getTitleLayout() and, below the llTitle view, a vertical
 * LinearLayout. The overridden setContentView inflates subclass layouts into that LinearLayout, so
 * it works only after super.onCreate. onCreate also registers a receiver for the subclass's
 * actions plus one fixed action. Pause and resume are reported to MobclickAgent. Waiting, error,
 * filter and tab views are built lazily inside the content layouts. Subclasses override the empty
 * hooks to handle broadcasts and error-view actions.
 */
package com.branomex.upifa.supplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.branomex.upifa.supplier.receiver.PushReceiver;
import com.branomex.upifa.supplier.ui.widget.ErrorView;
import com.branomex.upifa.supplier.ui.widget.ErrorViewLoadErrorListener;
import com.branomex.upifa.supplier.ui.widget.FilterView;
import com.branomex.upifa.supplier.ui.widget.TabView;
import com.branomex.upifa.supplier.ui.widget.TabView.TabItem;
import com.branomex.upifa.supplier.ui.widget.TitleManager;
import com.branomex.upifa.supplier.ui.widget.WaitingView;
import com.branomex.util.SysUtil;
import com.branomex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity implements ErrorViewLoadErrorListener {
	
	/**
	 * Set to this activity in onCreate and null before then. The lazy view builders pass it on.
	 */
	public Context context;

	protected RelativeLayout rlContentLayout;

	protected LinearLayout llContentLayout;

	protected TitleManager mTitle;

	protected WaitingView waitingView;

	ErrorView loadErrorView;

	protected TabView tabView;

	public FilterView filterView;

	/**
	 * Non-null from onCreate until it is unregistered in onPause while finishing or in onDestroy,
	 * whichever comes first.
	 */
	protected BaseActivityReceiver broadcastListener;
	protected List<String> actions;
	
	/**
	 * Change this or override getTitleLayout before onCreate runs. Content is placed below the
	 * view with id llTitle.
	 */
	protected int mTitleLayout = R.layout.main_title_menu;

	protected void doBroadcastAction(Context context, String action, Intent intent) {

	}

	/**
	 * Returning null registers only the fixed action. A returned list has that action appended to
	 * it, so it must allow add.
	 */
	protected List<String> getBroadcastActions() {
		return null;
	}

	@Override
	public View getErrorView() {
		return null;
	}

	public ErrorView getLoadErrorView() {
		return loadErrorView;
	}

	protected int getTitleLayout() {
		return mTitleLayout;
	}
	
	public TitleManager getTitleManager() {
		return mTitle;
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

	protected void initTitleBar() {
		mTitle = new TitleManager(this);
		mTitle.getIvLeft().setOnClickListener(
				new ActivityFinishListener(this));
	}

	@Override
	public void onActionClicked(View retryView) {

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Util.LogE("BaseActivity", "onCreate: " + this.getClass().getName());
		context = this;
		ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
		// Clears anything already in the content root so that the custom hierarchy replaces it.
		rootView.removeAllViews();
		rlContentLayout = new RelativeLayout(this);
		rootView.addView(rlContentLayout);
		LayoutInflater.from(this).inflate(getTitleLayout(), rlContentLayout, true);
		llContentLayout = new LinearLayout(this);
		llContentLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.BELOW, R.id.llTitle);
		rlContentLayout.addView(llContentLayout, layoutParams);
		// Runs after the title layout is inflated, so the title views exist. The left icon gets an
		// ActivityFinishListener.
		initTitleBar();
		actions = getBroadcastActions();
		if (actions == null) {
			actions = new ArrayList<String>();
		}
		// This fixed action is added for every subclass, whatever getBroadcastActions returns.
		actions.add("com.branomex.usupp.action.refresh.need.login");
		broadcastListener = new BaseActivityReceiver(this);
		SysUtil.registerBroadcast(context, actions, broadcastListener);
	}

	@Override
	public void onInitialErrorView(View errorViewHolder) {

	}

	@Override
	public void onLoadErrorClicked(View retryView) {

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Unregistering here when finishing and nulling the field stops onDestroy, which checks
		// for null, from unregistering a second time.
		if (isFinishing() && this.broadcastListener != null) {
			SysUtil.unregisterReceiver(context, this.broadcastListener);
			this.broadcastListener = null;
		}
	}

	@Override
	protected void onDestroy() {
		if (this.broadcastListener != null) {
			SysUtil.unregisterReceiver(context, this.broadcastListener);
			this.broadcastListener = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		PushReceiver.registerPushRetry(this.getApplicationContext());
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflates into llContentLayout instead of replacing the window content, so the title bar
		// stays.
		LayoutInflater.from(this).inflate(layoutResID, llContentLayout, true);
	}

	public void showErrorView() {
		// Built once on first use inside llContentLayout, with this activity as its listener, then
		// reused.
		if (loadErrorView == null) {
			loadErrorView = new ErrorView(context, llContentLayout, this);
		}
		loadErrorView.show();
	}

	protected void showErrorView(int messageResId) {
		showErrorView();
		// Uses the default no-data image.
		loadErrorView.setErrorView(messageResId, R.drawable.main_nodata);
	}

	public void showErrorView(int messageResId, int srcId) {
		showErrorView();
		loadErrorView.setErrorView(messageResId, srcId);
	}

	protected FilterView showFilterView() {
		if (filterView == null) {
			filterView = new FilterView(context, llContentLayout);
		}
		return filterView;
	}

	protected TabView showTabView(TabItem[] titles) {
		if (tabView == null) {
			tabView = new TabView(context, llContentLayout, titles);
		}
		return tabView;
	}
	
	public void showWaiting() {
		// An empty message. The WaitingView is built once, so later calls pass their text to show.
		showWaiting("");
	}

	protected void showWaiting(int i) {
		showWaiting(getString(i));
	}

	public void showWaiting(String s) {
		if (waitingView == null) {
			waitingView = new WaitingView(context, rlContentLayout, s);
		}
		waitingView.show(s);
	}
}
