/*
 * Builds the shared screen frame for fragment activities: onCreate replaces the window content
 * with a relative layout that holds the title bar and a vertical content column below it. It then
 * registers a broadcast receiver for the subclass's actions plus the login-refresh action.
 * Subclasses call setContentView after super.onCreate so their layout lands in that column, and
 * they use the waiting, error, filter and tab views, each created on first use. The receiver is
 * released once, either on a finishing pause or on destroy.
 */
package com.branomex.upifa.supplier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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

public class BaseFragmentActivity extends FragmentActivity implements ErrorViewLoadErrorListener{
	/**
	 * Actions registered in onCreate: whatever getBroadcastActions returns, followed by the
	 * login-refresh action.
	 */
	protected List<String> actions;
	protected TitleManager mTitle;
	public Context context;
	protected LinearLayout llContentLayout;
	protected RelativeLayout rlContentLayout;
	
	/**
	 * Layout inflated as the title bar; it must contain R.id.rl_title, because the content column
	 * is placed below that id.
	 */
	protected int mTitleLayout = R.layout.title_container;
	protected FragmentActivityReceiver broadcastListener;
	protected FilterView filterView;
	public TabView tabView;
	protected WaitingView waitingView;
	ErrorView errorView;

	protected ErrorView getLoadErrorView() {
		return errorView;
	}

	/**
	 * Hook for subclasses; returning null means only the login-refresh action is registered.
	 */
	protected List<String> getBroadcastActions() {
		return null;
	}

	protected int getTitleLayout() {
		return mTitleLayout;
	}
	
	protected TitleManager getTitleManager() {
		return mTitle;
	}

	protected void initTitleBar() {
		mTitle = new TitleManager(this);
		mTitle.getIvLeft().setOnClickListener(new FragmentActivityFinishListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Util.LogE("BaseActivity", "onCreate: " + getClass().getName());
		context = this;
		// Clears the window's content root so the title-plus-column structure built below becomes
		// its only child.
		ViewGroup parent = (ViewGroup) this.findViewById(android.R.id.content);
		parent.removeAllViews();
		rlContentLayout = new RelativeLayout(this);
		parent.addView(rlContentLayout);
		LayoutInflater.from(this).inflate(getTitleLayout(), rlContentLayout, true);

		llContentLayout = new LinearLayout(this);
		llContentLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.BELOW, R.id.rl_title);
		rlContentLayout.addView(llContentLayout, lp);

		initTitleBar();
		actions = getBroadcastActions();
		if(actions == null) {
			actions = new ArrayList<String>();
		}
		// Added for every subclass, after its own actions.
		actions.add("com.branomex.usupp.action.refresh.need.login");
		
		broadcastListener = new FragmentActivityReceiver(this);
		SysUtil.registerBroadcast(context, actions, broadcastListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Unregistering here when finishing releases the receiver early; nulling the field stops
		// onDestroy from unregistering it a second time.
		if (isFinishing() && broadcastListener != null) {
			SysUtil.unregisterReceiver(context, broadcastListener);
			broadcastListener = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Covers destroys that were not preceded by a finishing pause.
		if (broadcastListener != null) {
			SysUtil.unregisterReceiver(context, broadcastListener);
			broadcastListener = null;
		}
		super.onDestroy();
	}
	
	@Override 
	protected void onResume() { 
		super.onResume();
		MobclickAgent.onResume(this);
		PushReceiver.registerPushRetry(getApplicationContext());
	}

	/**
	 * Inflates into the content column instead of replacing the window content, so the title bar
	 * built in onCreate stays; calling it before onCreate finds llContentLayout still null.
	 */
	@Override
	public void setContentView(int layoutResID) {
		LayoutInflater.from(this).inflate(layoutResID, llContentLayout, true);
	}

	protected void showWaiting() {
		showWaiting("");
	}

	/**
	 * The waiting view is created once, over rlContentLayout, with the first message; later calls
	 * reuse it and pass the new message to show.
	 */
	protected void showWaiting(String msg) {
		if (waitingView == null) {
			waitingView = new WaitingView(context, rlContentLayout, msg);
		}
		waitingView.show(msg);
	}

	protected void showWaiting(int resId) {
		showWaiting(this.getString(resId));
	}

	protected void hideWaiting() {
		if (waitingView != null) {
			waitingView.hide();
		}
	}

	/**
	 * Created once inside the content column with this activity as its listener; later calls show
	 * the same view again.
	 */
	protected void showErrorView() {
		if (errorView == null) {
			errorView = new ErrorView(context, llContentLayout, this);
		}
		errorView.show();
	}

	/**
	 * Uses R.drawable.ic_net_error as the icon.
	 */
	protected void showErrorView(int stringId) {
		showErrorView();
		errorView.setErrorView(stringId, R.drawable.ic_net_error);
	}

	protected void showErrorView(int stringId, int iconId) {
		showErrorView();
		errorView.setErrorView(stringId, iconId);
	}

	protected void hideErrorView() {
		if (errorView != null) {
			errorView.hide();
		}
	}

	/**
	 * Created only on the first call; every later call returns that same view.
	 */
	protected FilterView showFilterView() {
		if (filterView == null) {
			filterView = new FilterView(context, llContentLayout);
		}
		return filterView;
	}

	/**
	 * The tab items are used only on the first call; later calls return the existing view and
	 * ignore the argument.
	 */
	protected TabView showTabView(TabView.TabItem[] tabItems) {
		if (tabView == null) {
			tabView = new TabView(context, llContentLayout, tabItems);
		}
		return tabView;
	}

	/**
	 * Empty listener defaults that subclasses override as needed.
	 */
	@Override
	public void onLoadErrorClicked(View v) {
		
	}

	@Override
	public View getErrorView() {
		return null;
	}

	@Override
	public void onInitialErrorView(View v) {
		
	}


	/**
	 * Empty hook taking an action and its intent; subclasses override it.
	 */
	protected void doBroadcastAction(Context context, String action, Intent intent) {
		
	}

	@Override
	public void onActionClicked(View v) {
	}
}
