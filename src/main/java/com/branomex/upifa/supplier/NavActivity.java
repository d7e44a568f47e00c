/*
 * Hosts the main tabs (home, orders, messages, profile) in a TabHost, each tab running its own
 * activity, and routes incoming intents to a tab, a chat, a web page or another activity. onCreate
 * builds the tabs, then handles the launch intent; onNewIntent reuses handleIntent for later
 * intents sent by the clear-top, single-top goTo. A receiver registered in onCreate and
 * unregistered in onDestroy requests message counts once and logs out on the need-login broadcast.
 * Badge TextViews taken from the tab indicators are updated by refreshCartTab and
 * refreshMessageTab.
 */
package com.branomex.upifa.supplier;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.branomex.gps.GPSTracker;
import com.branomex.gps.GPSTracker.OnLocationListener;
import com.branomex.upifa.supplier.auth.LoginActivity;
import com.branomex.upifa.supplier.dal.MessageHelper;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.model.MessageItem;
import com.branomex.upifa.supplier.model.PushItem;
import com.branomex.upifa.supplier.msg.MessageActionActivity;
import com.branomex.upifa.supplier.msg.SystemMessageActivity;
import com.branomex.upifa.supplier.order.OrderFragmentActivity;
import com.branomex.upifa.supplier.profile.ProfileActivity;
import com.branomex.upifa.supplier.receiver.PushReceiver;
import com.branomex.upifa.supplier.util.Action;
import com.branomex.upifa.supplier.util.UpgradeUtil;
import com.branomex.upifa.supplier.util.UsuppUtil;
import com.branomex.util.IOHelper;
import com.branomex.util.SysUtil;
import com.branomex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class NavActivity extends TabActivity implements OnTabChangeListener,
		OnLocationListener {

	/**
	 * Folder name passed to IOHelper.createDefaultDirectory here and in SplashActivity.
	 */
	public final static String Root = "usupp";
	public static final String ACTION_REFRESH_MESSAGE_TAB = "com.branomex.ustore.refresh.message.tab";
	public static final String ACTION_REFRESH_CART_TAB = "com.branomex.mstore.refresh.cart.tab";
	/**
	 * Also checked by the activity and fragment-activity receivers, which finish their activity
	 * when it arrives.
	 */
	public static final String ACTION_REFRESH_NEED_LOGIN = "com.branomex.usupp.action.refresh.need.login";
	/**
	 * Tab tags used by addTab and setCurrentTabByTag; handleIntent matches the TO extra against
	 * the home and message tags.
	 */
	private final String tagHome = "HOME";
	private final String tagMessage = "MESSAGE";
	private final String tagOrder = "ORDER";
	private final String tagGoods = "GOODS";
	private final String tagProfile = "PROFILE";
	private TabHost tabHost;
	private Context context;

	private TextView messageTabBadge;

	RefreshTabReceiver refreshTabReceiver;
	private TextView orderTabBadge;
	/**
	 * Set by RefreshTabReceiver so the message count request is sent on the first refresh
	 * broadcast only.
	 */
	boolean loginChecked = false;
	private TextView profileTabBadge;
	final String logTag = "NavActivity";

	/**
	 * Inflates one tab indicator with the title text and the drawable above it, and stores its
	 * measured height in tabIndicatorHeight. measure(0, 0) passes unspecified specs, so the height
	 * is the layout's natural height; each call overwrites it, leaving the last tab's value.
	 */
	private View createTabIndicatorView(int strId, int drawableId) {
		String title = getString(strId);

		View indicator = getLayoutInflater()
				.inflate(R.layout.tab_indicator, null);

		TextView tvTitle = (TextView) indicator.findViewById(R.id.tv_title);
		tvTitle.setText(title);

		tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
		View indicatorLayout = indicator.findViewById(R.id.indicator_layout);
		indicatorLayout.measure(0, 0);

		tabIndicatorHeight = indicatorLayout.getMeasuredHeight();

		return indicator;
	}

	private TabSpec newTab(String tag, View indicator, Intent intent) {
		return tabHost.newTabSpec(tag).setIndicator(indicator)
				.setContent(intent);
	}

	/**
	 * Intents whose FROM is PUSH_NOTIFICATION carry a PushItem under TO; all others carry a string
	 * TO: FINISH closes this activity, HOME or MESSAGE selects that tab, and any other value is
	 * started through goTo.
	 */
	private void handleIntent(Intent intent) {
		String from = intent.getStringExtra("FROM");

		if ("PUSH_NOTIFICATION".equals(from)) {
			PushItem item = intent.getParcelableExtra("TO");

			// Counted as a click even when the PushItem is missing.
			MobclickAgent.onEvent(context, "notification_click");

			if (item != null) {
				// Notify types other than 0 and 1 are ignored.
				switch (item.notify_type) {
				case 0: // chat message
					// skip if the chat with this sender is already in front
					if (MessageActionActivity.peer_id == null
							|| !MessageActionActivity.peer_id
									.equals(item.sender_id)
							|| !MessageActionActivity.isFront) {
						// Finishes any open chat screen before starting one for this sender.
						if (MessageActionActivity.messageContentActivity != null) {
							MessageActionActivity.messageContentActivity
									.finish();
						}

						// Copies the push sender and chat fields into a MessageItem passed under
						// the MessageItem extra.
						MessageItem msg = new MessageItem();
						msg.chat_id = item.chat_id;
						msg.peer_id = item.sender_id;
						msg.peer_name = item.sender_name;
						msg.type = item.chat_type;

						Intent i = new Intent(this,
								MessageActionActivity.class);
						i.putExtra("MessageItem", msg);
						startActivity(i);
					}
					break;
				case 1: // web page
					Intent i = new Intent(this, WebViewActivity.class);
					i.putExtra("url", item.url);
					startActivity(i);
					break;
				}
			}
		} else {
			String to = intent.getStringExtra("TO");

			if (to != null) {
				if (to.equals("FINISH")) {
					finish();
				} else if (to.equals(tagHome)) {
					tabHost.setCurrentTabByTag(tagHome);
				} else if (to.equals(tagMessage)) {
					tabHost.setCurrentTabByTag(tagMessage);
				} else {
					// Any other TO value is used as an activity class name.
					goTo(to, null);
				}
			}
		}
	}

	/**
	 * Brings NavActivity forward with FROM and TO extras; with CLEAR_TOP plus SINGLE_TOP an
	 * existing instance gets the intent in onNewIntent instead of being recreated, and activities
	 * above it are closed.
	 */
	public static void goTo(Context context, String from, String to) {
		Intent intent = new Intent(context, NavActivity.class);
		intent.putExtra("FROM", from);
		intent.putExtra("TO", to);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	/**
	 * Formats a badge count: 1 to 99 as the number, above 99 as "99+", and zero or negative as
	 * null, which callers take as hide the badge. For example 5 gives "5", 150 gives "99+" and 0
	 * gives null.
	 */
	public String getNumber(int num) {
		String ret = num + "";

		if (num > 99 || num <= 0) {
			ret = num > 99 ? "99+" : null;
		}

		return ret;
	}

	/**
	 * Starts an activity by class name in this context, copying the optional bundle into its
	 * extras.
	 */
	public void goTo(String to, Bundle data) {
		Intent intent = new Intent();

		if (data != null) {
			intent.putExtras(data);
		}

		intent.setClassName(context, to);
		startActivity(intent);
	}

	/**
	 * Switches to the order tab.
	 */
	public void gotoCart() {
		tabHost.setCurrentTabByTag(tagOrder);
	}

	/**
	 * Location updates are only logged.
	 */
	@Override
	public void onChanged(Location location) {
		Util.LogE("GPS", "on changed");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nav_activity);

		Util.LogE(logTag, "NavActivity onCreate");

		context = this;

		// Makes sure the app's storage folder exists before the tabs start.
		IOHelper.createDefaultDirectory(this, Root);

		Intent home = new Intent(this, HomeActivity.class);
		Intent order = new Intent(this, OrderFragmentActivity.class);
		Intent message = new Intent(this, SystemMessageActivity.class);
		Intent profile = new Intent(this, ProfileActivity.class);

		// TabActivity requires the layout to hold a TabHost with the standard tabhost id, so
		// setContentView must come first.
		tabHost = getTabHost();

		// Registered before the tabs are added, so selecting the first tab during addTab is
		// reported too.
		tabHost.setOnTabChangedListener(this);

		View v;

		v = createTabIndicatorView(R.string.tab_title_home,
				R.drawable.tab_selector_home);
		// Each indicator's message_num view is kept as that tab's badge.
		homeTabBadge = (TextView) v.findViewById(R.id.message_num);
		tabHost.addTab(newTab(tagHome, v, home));

		v = createTabIndicatorView(R.string.tab_title_cart,
				R.drawable.tab_selector_order);
		orderTabBadge = (TextView) v.findViewById(R.id.message_num);
		tabHost.addTab(newTab(tagOrder, v, order));

		v = createTabIndicatorView(R.string.tab_title_message,
				R.drawable.tab_selector_message);
		messageTabBadge = (TextView) v.findViewById(R.id.message_num);
		tabHost.addTab(newTab(tagMessage, v, message));

		v = createTabIndicatorView(R.string.tab_title_profile,
				R.drawable.tab_selector_profile);
		profileTabBadge = (TextView) v.findViewById(R.id.message_num);
		tabHost.addTab(newTab(tagProfile, v, profile));

		// Handled after the tabs exist, since TO may select a tab by tag.
		handleIntent(getIntent());

		// Push registration happens only for a logged-in user.
		if (User.isLogin()) {
			PushReceiver.registerPush(getApplicationContext());
		}

		MobclickAgent.updateOnlineConfig(this);

		// the automatic check: a newer version shows the upgrade dialog, none newer shows nothing
		UpgradeUtil.checkVersion(this);

		// The receiver handles the message-tab refresh and need-login actions and is unregistered
		// in onDestroy.
		List<String> actions = new ArrayList<String>();
		actions.add(ACTION_REFRESH_MESSAGE_TAB);
		actions.add(ACTION_REFRESH_NEED_LOGIN);
		this.refreshTabReceiver = new RefreshTabReceiver(this);
		SysUtil.registerBroadcast(this.context, actions, refreshTabReceiver);

		GPSTracker tracker = new GPSTracker(this);
		tracker.stopUsingGPS();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Uses the same context and receiver as the registration in onCreate.
		SysUtil.unregisterReceiver(this.context, this.refreshTabReceiver);

	}

	@Override
	public void onError(String error) {
		Util.LogE("GPS", "on Error");
	}

	@Override
	public void onNewIntent(Intent intent) {
		handleIntent(intent);
	}

	@Override
	public void onTabChanged(String tag) {
		// Every tab selection is logged as a tab_click event with its tag.
		Action.onEvent(context, "tab_click", tag);
		if (tagMessage.equals(tag)) {
		} else if (tagOrder.equals(tag)) {
		} else if (tagProfile.equals(tag)) {
		}
	}

	/**
	 * Shows the getNumber text on the order badge, or hides the badge when getNumber returns null.
	 */
	public void refreshCartTab(int num) {
		String number = getNumber(num);

		if (number == null) {
			orderTabBadge.setVisibility(View.GONE);
		} else {
			orderTabBadge.setVisibility(View.VISIBLE);
			orderTabBadge.setText(number);
		}
	}

	/**
	 * Same as refreshCartTab for the message badge, e.g. 120 shows "99+".
	 */
	public void refreshMessageTab(int messageNum) {
		String number = getNumber(messageNum);

		if (number == null) {
			messageTabBadge.setVisibility(View.GONE);
		} else {
			messageTabBadge.setVisibility(View.VISIBLE);
			messageTabBadge.setText(number);
		}
	}

	/**
	 * Natural height of the last indicator measured in createTabIndicatorView.
	 */
	int tabIndicatorHeight = 0;
	private TextView homeTabBadge;
	List<View> tabViews = new ArrayList<View>();

	/**
	 * Static nested class that holds the activity through an explicit field.
	 */
	public static class RefreshTabReceiver extends BroadcastReceiver {

		final NavActivity activity;

		public RefreshTabReceiver(NavActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (NavActivity.ACTION_REFRESH_MESSAGE_TAB
					.equals(intent.getAction())) {
				// Only the first message-tab broadcast requests counts; later ones are skipped
				// because loginChecked is not reset here.
				if (!activity.loginChecked) {
					activity.loginChecked = true;

					Util.LogE("WaitingLogin", "login");

					// Query string for the count request, e.g. provider_id=42 for user id 42; it
					// reads the current user without a null check.
					String params = "provider_id="
							+ User.getCurrentUser().user_id;

					MessageHelper.getMessageNum(params,
							new NavMessageCountListener(activity),
							new NavErrorListener(activity));
				}

			} else if (NavActivity.ACTION_REFRESH_NEED_LOGIN.equals(intent
					.getAction())) {
				// Logs out, opens the login screen with CLEAR_TOP and closes this activity.
				UsuppUtil.logout(context);
				Intent i = new Intent(context, LoginActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(i);
				activity.finish();
			}
		}
	}

}
