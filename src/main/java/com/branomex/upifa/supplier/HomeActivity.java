/*
 * Drives the home screen. onCreate sizes the banner area from the screen width and requests the
 * home page, and setData lays out a model as a banner carousel, income and visitor figures, and a
 * grid of function tiles three to a row. A shared handler drives banner auto-scroll, which the
 * touch listener pauses and restarts. A one-time tutorial overlay is added to the hosting
 * NavActivity, and leaving by back button needs two presses within two seconds.
 */
package com.branomex.upifa.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshScrollView;
import com.branomex.image.cache.ImageLoader;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.dal.CommonHelper;
import com.branomex.upifa.supplier.model.HomeModel;
import com.branomex.upifa.supplier.util.SPManager;
import com.branomex.util.DensityUtil;
import com.branomex.util.MathUtil;

import java.util.List;
import java.util.UUID;

public class HomeActivity extends BaseActivity {
	/**
	 * The random suffix gives each instance its own tag, which is passed with the home page
	 * request.
	 */
	public final String TAG = "HomeActivity" + UUID.randomUUID();
	PullToRefreshScrollView scrollView;
	LinearLayout functionLayout;

	TextView todayIncome;
	TextView todayIncomeDecimal;
	TextView currentMonthIncome;
	TextView yesterdayIncome;
	TextView visitorCount;

	RelativeLayout bannerLayout;
	ViewPager bannerPager;
	BannerPagerAdapter bannerAdapter;
	LinearLayout navContainer;

	List<HomeModel.BannerItem> banners;

	/**
	 * Time of the last back press that only showed the exit toast.
	 */
	private long lastBackPressTime;
	boolean pageReady = false;
	/**
	 * Set in onResume and onPause, so the tutorial overlay is not shown while the screen is in the
	 * background.
	 */
	boolean paused = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		getTitleManager().getIvLeft().setVisibility(View.GONE);
		getTitleManager().getTvSubject().setText("首页");

		scrollView = (PullToRefreshScrollView) findViewById(R.id.fragment_home_scrollview);
		functionLayout = (LinearLayout) findViewById(R.id.fragment_home_function_layout);
		
		todayIncome = (TextView) findViewById(R.id.fragment_home_income_today);
		todayIncomeDecimal = (TextView) findViewById(R.id.fragment_home_income_decimal);
		currentMonthIncome = (TextView) findViewById(R.id.fragment_home_income_month);
		yesterdayIncome = (TextView) findViewById(R.id.fragment_home_income_yesterday);
		visitorCount = (TextView) findViewById(R.id.fragment_home_visitor_count);

		bannerLayout = (RelativeLayout) findViewById(R.id.fragment_home_banner_layout);
		bannerPager = (ViewPager) findViewById(R.id.fragment_home_banner_pager);
		navContainer = (LinearLayout) findViewById(R.id.fragment_home_banner_nav_layout);
		
		// Keeps a 720:160 width-to-height ratio; a 1080 px wide screen gives 1080 * 160 / 720 =
		// 240 px.
		int bannerHeight = DensityUtil.getScreenSize().screenWidth * 160 / 720;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
		lp.height = bannerHeight;
		bannerLayout.setLayoutParams(lp);
		
		scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
		scrollView.setOnRefreshListener(new HomeRefreshListener(this));
		String screenSizeString = "screen_size=";
		// Screens 1080 px wide or more send screen_size=large, narrower ones screen_size=small.
		if(DensityUtil.getScreenSize().screenWidth >= 1080) {
			screenSizeString += "large";
		}else {
			screenSizeString += "small";
		}

		CommonHelper.getHomePage(TAG, screenSizeString,
				new HomeResponseListener(this),
				new HomeErrorListener(this)
				);
	}
	
	/**
	 * Adds one indicator dot per banner, with the first marked current; with zero or one banner
	 * none are added, and PageSelectListener relies on that to skip highlighting.
	 */
	protected void addViewPagerNav(int navSize) {
		if (navSize > 1) {
			int margin = DensityUtil.dip2px(context, 4);
			for (int i = 0; i < navSize; i++) {
				if (i == 0) {
					ImageView iv = new ImageView(context);
					iv.setImageResource(R.drawable.icon_banner_cur);
					iv.setPadding(margin, 0, 0, margin);
					navContainer.addView(iv);
				} else {
					ImageView iv = new ImageView(context);
					iv.setImageResource(R.drawable.icon_banner_normal);
					iv.setPadding(margin, 0, 0, margin);
					navContainer.addView(iv);
				}
			}
		}
	}

	/**
	 * A null or empty list leaves the pager without an adapter, which autoScroll treats as nothing
	 * to scroll.
	 */
	protected void addViewPagerItem(List<HomeModel.BannerItem> imageList) {
		if (imageList != null && imageList.size() > 0) {
			bannerAdapter = new BannerPagerAdapter(this, imageList);
			bannerPager.setAdapter(bannerAdapter);
		}
	}

	/**
	 * Index of the page shown, shared by autoScroll and PageSelectListener.
	 */
	int currentPage = 0;
	long lastTouchTime = 0;
	Handler handler = new Handler();
	/**
	 * Advances one page every 3000 ms and wraps at the end: with 3 pages it goes 0, 1, 2, 0. It
	 * stops re-posting itself when there is at most one page.
	 */
	Runnable autoScroll = new Runnable() {
		@Override
		public void run() {
			if (bannerAdapter != null && bannerAdapter.getCount() > 1) {
				currentPage++;
				currentPage %= bannerAdapter.getCount();
				if (bannerPager != null) {
					bannerPager.setCurrentItem(currentPage, true);
				}
				handler.postDelayed(this, 3000);
			}
		}
	};

	Runnable resumeAutoScroll = new BannerStartTask(this);

	public void goTo(Class<?> cls) {
		Intent intent = new Intent(context,cls);
		startActivity(intent);
	}

	protected void setData(HomeModel model) {
		functionLayout.setVisibility(View.VISIBLE);
		// banners is assigned before the listeners are attached because the touch listener indexes
		// into it.
		if(model.banner != null && model.banner.size() > 0) {
			this.banners = model.banner;
			bannerLayout.setVisibility(View.VISIBLE);
			bannerPager.setOnPageChangeListener(new HomeActivity$PageSelectListener(this));
			bannerPager.setOnTouchListener(new HomeActivity$ViewPagerTouchListener(this));
			addViewPagerItem(model.banner);
			addViewPagerNav(model.banner.size());
			handler.post(autoScroll);
		}else {
			bannerLayout.setVisibility(View.GONE);
		}
		
		if(model.income != null) {
			// Splits the amount at the dot into a large integer part and a separate decimal part:
			// 12.5 shows as ￥12 and .5, and text without a dot shows .0 as the decimals.
			String todayIncomeString = String.valueOf(model.income.today_amount);
			int pos = todayIncomeString.indexOf(".");
			String decimalString = "";
			String integerString = "";
			if(pos >= 0){
				decimalString = todayIncomeString.substring(pos);
				integerString = todayIncomeString.substring(0,pos);
			} else {
				decimalString = ".0";
				integerString = todayIncomeString.substring(0);
			}
			todayIncome.setText("￥" + integerString);
			todayIncomeDecimal.setText(decimalString);
			currentMonthIncome.setText(MathUtil.getDoubleString(model.income.current_month_amount));
			yesterdayIncome.setText(MathUtil.getDoubleString(model.income.yesterday_amount));
		}
		
		if(model.visitor != null) {
			visitorCount.setText(model.visitor.uv_cnt + "");
		}
		
		if(model.function_module != null && model.function_module.size() > 0) {
			int count = model.function_module.size();
			// Builds rows of three: with 5 items lineCount is 2 and modCount is 2, so row 0 holds
			// items 0-2 and row 1 holds items 3-4 plus one filler.
			int lineCount = count / 3 + 1;
			int modCount = count % 3;
			for (int i = 0; i < lineCount; i++) {
				ViewGroup llLine = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.main_layout_function_line, functionLayout, false);
				for (int j = 0; j < 3; j++) {
					View view = null;
					// Every row but the last is full; the last holds only modCount items.
					if(i < lineCount - 1 || j < modCount) {
						int position = i * 3 + j;
						HomeModel.FunctionItem item = model.function_module.get(position);
						
						view = LayoutInflater.from(context).inflate(R.layout.main_layout_function_item, llLine, false);
						LinearLayout container = (LinearLayout)view.findViewById(R.id.main_layout_function_item_container);
						TextView tvNode = (TextView)view.findViewById(R.id.main_layout_function_item_title);
						ImageView ivIcon = (ImageView)view.findViewById(R.id.main_layout_function_item_icon);
						ImageView ivLabel = (ImageView)view.findViewById(R.id.main_layout_function_item_label);
						
						GradientDrawable drawable = new GradientDrawable();
						float corner = DensityUtil.dip2px(context, 2);
						drawable.setCornerRadius(corner);
						// Color.parseColor needs the # prefix, so bg_color is expected without it.
						drawable.setColor(Color.parseColor("#" + item.bg_color));
						drawable.setStroke(0, 0);
						container.setBackgroundDrawable(drawable);
						
						tvNode.setText(item.name);
						
						ImageLoader.getInstance(context).DisplayImage(item.image, ivIcon, false);
						if(item.label_image != null && !"".equals(item.label_image.trim())) {
							ivLabel.setVisibility(View.VISIBLE);
							ImageLoader.getInstance(context).DisplayImage(item.label_image, ivLabel, false);
						}
						view.setOnClickListener(new HomeActivity$FunctionClick(this, item));
					} else {
						// filler cell so the last line keeps three equal columns
						view = new View(context);
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
						lp.weight = 1;
						view.setLayoutParams(lp);
					}
					
					// Cells after the first get an 8.5 dp left margin as the gap between columns.
					if(j == 0) {
						llLine.addView(view);
					}else {
						LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
						lp.leftMargin = DensityUtil.dip2px(context, 8.5f);
						llLine.addView(view, lp);
					}
				}
				functionLayout.addView(llLine);
			}
		}
		// Rechecks the tutorial overlay now that banner visibility, which picks the overlay
		// layout, is decided.
		showLessonTip();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		paused = false;
		showLessonTip();
	}
	@Override
	public void onPause() {
		super.onPause();
		paused = true;
		// Banner callbacks are removed only when the activity is finishing; a plain pause leaves
		// them posted.
		if(isFinishing()) {
			handler.removeCallbacks(autoScroll);
			handler.removeCallbacks(resumeAutoScroll);
		}
	}

	@Override
	public void onBackPressed() {
		// A second press within 2000 ms of the toast exits; otherwise the toast is shown and the
		// time recorded.
		if ((lastBackPressTime + 2000) > System.currentTimeMillis()) {
			super.onBackPressed();
		} else {
			CustomToast.showToast(R.string.people_home_double_click_to_quit, 2000);
			lastBackPressTime = System.currentTimeMillis();
		}
	}

	private void showLessonTip() {
		// The show_lesson flag is set to false as the overlay is shown, so later calls skip it.
		if (SPManager.get("show_lesson", true)) {
			if(pageReady && !paused){
				SPManager.put("show_lesson", false);
				// Without a banner the alternate layout home_overlay_2 is used.
				if (bannerLayout.getVisibility() == View.GONE) {
					showOverlay(R.layout.home_overlay_2);
				} else {
					showOverlay(R.layout.home_overlay_1);
				}
			}
		}
	}
	
	/**
	 * Adds the overlay to the homeOverlayLayout container of the parent activity, which must be a
	 * NavActivity; clicking the overlay hands it to ViewRemoveListener.
	 */
	private void showOverlay(int layoutId){
		final ViewGroup parent = (ViewGroup) ((NavActivity) getParent()).findViewById(R.id.homeOverlayLayout);
		final View v = LayoutInflater.from(context).inflate(layoutId, parent, false);
		parent.addView(v);
		v.setOnClickListener(new ViewRemoveListener(this, parent, v));
	}
}
