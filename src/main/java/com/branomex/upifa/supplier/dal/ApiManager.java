/*
 * Builds the server URLs the app uses from one lazily created EndPoint that supplies the API, push
 * and upgrade base addresses. getServer creates the EndPoint on its first call, defaulting to
 * Release, and keeps it in the shared static endPoint. Api and ApiLogout compute their URL
 * constants in static initializers through getServer, so the host is fixed when either nested
 * class is first loaded. To use another EndPoint subclass, getServer(cls) has to run before Api or
 * ApiLogout is touched. Most subclasses return fixed addresses; Release can take all three from
 * the upifa.server system property.
 */
package com.branomex.upifa.supplier.dal;

import com.branomex.util.NetworkUtil;
import com.branomex.util.Util;

public class ApiManager {

	/**
	 * Shared by every caller and null until getServer first gets an instance; getServer never
	 * replaces it once it is set.
	 */
	public static EndPoint endPoint;
	
	public static EndPoint getServer() {
		// Uses Release only when no EndPoint exists yet; an existing one is returned unchanged
		// whatever its class.
		return getServer(Release.class);
	}
	
	/**
	 * cls matters only on the first successful call, because later calls return the cached
	 * endPoint. If getInstance returns null, endPoint stays null and the next call tries again.
	 */
	public static EndPoint getServer(Class<? extends EndPoint> cls) {
		if (endPoint == null) {
			endPoint = EndPoint.getInstance(cls);
		}
		
		return endPoint; 
	}
	
	/**
	 * Every constant below is computed once during class initialization, so later changes to
	 * endPoint do not reach these strings. Each path ends in '?' so query parameters can be
	 * appended directly.
	 */
	public static class Api {
		public final static String Ver = "/v1.6";
		
		/**
		 * Push URLs use the push address with no version segment between address and path.
		 */
		public static String getPushUrl(String api) {
			return getServer().getPushAddress() + api;
		}
		
		public static String getUpgradeUrl(String api) {
			return getServer().getUpgradeAddress() + api;
		}
		
		/**
		 * Puts the version between host and path: for "/user/feedback?" the result is getHost()
		 * followed by "/v1.6/user/feedback?".
		 */
		public static String getUrl(String api) {
			return getServer().getHost() + Ver + api;
		}
		
		/**
		 * Unlike the constants, this reads the current user on every call. When logged in with
		 * token abc and user_id 7 it returns "token=abc&provider_id=7&", whose trailing '&' lets
		 * more parameters follow. When not logged in it returns an empty string.
		 */
		public static String getToken() {
			return User.getCurrentUser().isLogin ? "token=" + User.getCurrentUser().token + "&provider_id=" + User.getCurrentUser().user_id + "&" : "";
		}
		
		//Api user
		public final static String User_Feedback = getUrl("/user/feedback?");
		public final static String User_About_Me = getUrl("/user/about_me?");
		public final static String User_Modify_Pwd = getUrl("/user/modify_pwd?");
		public final static String User_Get_Stores = getUrl("/user/get_stores?");
		public final static String User_Get_Provider_Info = getUrl("/user/get_provider_info?");
		public final static String User_Modify_User_Info = getUrl("/user/modify_user_info?");

		//Api goods
		public final static String Goods_Search = getUrl("/goods/search?");
		public final static String Goods_Detail = getUrl("/goods/detail?");
		public final static String Goods_Shelves_Detail = getUrl("/goods/shelves_detail?");
		public final static String Goods_Insert = getUrl("/goods/insert?");
		
		//Api brand
		public final static String Brand_List = getUrl("/brand/list?");

		//Api order
		public final static String Order_Detail = getUrl("/order/detail?");
		public final static String Order_List = getUrl("/order/list?");
		public final static String Order_Confirm = getUrl("/order/confirm?");
		public final static String Order_Complete = getUrl("/order/complete?");
		
		
		//Api provider
		public final static String Provider_Get_Deliver_Provider = getUrl("/provider/get_deliver_provider?");
		public final static String Provider_Get_Provider = getUrl("/provider/get_provider?");
		public final static String Provider_Get_Market = getUrl("/provider/get_market?");
		
		//Api 货源管理
		public final static String Goods_List = getUrl("/goods/list?");
		public final static String Goods_Shelves_List = getUrl("/goods/shelves_list?");
		public final static String Goods_Shelves = getUrl("/goods/shelves?");
		public final static String Goods_Update_Status = getUrl("/goods/update_status?");
		public final static String Goods_Update_Price = getUrl("/goods/update_price?");
		
		//Api 消息接口
		public final static String Message_Get_Badge = getUrl("/message/get_badge?");
		public final static String Message_Chain = getUrl("/message/chain?");
		public final static String Message_Detail = getUrl("/message/detail?");
		public final static String Message_Send = getUrl("/message/send?");
		public final static String Message_Provider_List = getUrl("/message/provider_list?");
		public final static String Message_Chain_Operate = getUrl("/message/chain_operate?");
		public final static String Message_Get_Chain_Id = getUrl("/message/get_chain_id?");
		
		//Api quotation
		public final static String Quotation_Detail = getUrl("/quotation/detail?");

		//Api Provider Category
		public final static String Category_Provider_List = getUrl("/category/provider_list?");
		public final static String Brand_Provider_List = getUrl("/brand/provider_list?"); 
		public final static String Brand_Get_Hot_Brand = getUrl("/brand/get_hot_brand?");
		public final static String Brand_Get_All_Brand = getUrl("/brand/get_all_brand?");
		
		//Api customer
		public final static String Customer_List = getUrl("/customer/list?");
		public final static String Customer_Detail = getUrl("/customer/detail?");
		public final static String Customer_Orders = getUrl("/customer/orders?");
		public final static String Customer_User_Group = getUrl("/customer/user_group?");
		public final static String Customer_Delivery_Amount = getUrl("/customer/delivery_amount?");
		
		//Api custom group
		public final static String Custom_Group_List = getUrl("/custom_group/list?");
		
		//Api delivery
		public final static String Delivery_List = getUrl("/delivery/list?");
		public final static String Delivery_Area_List = getUrl("/delivery_area/list?");
		public final static String Delivery_Area_Default_Area = getUrl("/delivery_area/default_area?");
		public final static String Delivery_Add = getUrl("/delivery/add?");
		public final static String Delivery_Delete = getUrl("/delivery/delete?");
		public final static String Delivery_Distance = getUrl("/delivery/distance?");
		public final static String Order_Change_Price = getUrl("/order/change_price?");
		public final static String Delivery_Area_Update_Group = getUrl("/delivery_area/update_group?");

		//Api coupons
		public final static String Coupons_Pre_Settle_List = getUrl("/coupons/pre_settle_list?");
		public final static String Coupons_Unsettled_List = getUrl("/coupons/unsettled_list?");
		public final static String Coupons_Settled_Batch_List = getUrl("/coupons/settled_batch_list?");
		public final static String Coupons_Apply_Settle = getUrl("/coupons/apply_settle?");
		public final static String Coupons_Settled_Batch_Detail = getUrl("/coupons/settled_batch_detail?");
		
		//Api index
		public final static String Index_Register = getPushUrl("/index/register?");

		//Api api
		public final static String Api_Get_Version = getUpgradeUrl("/api/get_version?");
		
		//Api homepage
		public final static String HomePage_Load = getUrl("/homepage/load?");

		//Api operate
		public final static String Operate_Get_Notice = getUrl("/operate/get_notice?");
		public final static String Operate_Add_Notice = getUrl("/operate/add_notice?");
		public final static String Operate_Update_Notice_Status = getUrl("/operate/update_notice_status?");
		
		//Api user
		public final static String User_Modify_Store_Name = getUrl("/user/modify_store_name?");
		public final static String User_Modify_Store_Address = getUrl("/user/modify_store_address?");	
		
	}
	
	/**
	 * Uses the same host + Ver + path formula as Api but keeps its own copy of Ver, so changing
	 * one class's version does not change the other's.
	 */
	public static class ApiLogout {
		public final static String Ver = "/v1.6";
		
		public static String getUrl(String api) {
			return getServer().getHost() + Ver + api;
		}		
		
		//Api user
		public final static String User_Login = getUrl("/user/login?");
		public final static String User_Verify_Staff = getUrl("/user/verify_user?");
		public final static String User_Check_Captcha = getUrl("/user/check_captcha?");
		public final static String User_Set_Pwd = getUrl("/user/set_pwd?");
		
		
		//Api setting
		public final static String Setting_Splash = getUrl("/setting/splash?");
		
	}

	
	/**
	 * getInstance creates subclasses through their no-argument constructors, so every subclass
	 * needs an accessible one.
	 */
	public static abstract class EndPoint {
		/**
		 * All three delays equal 60000 ms.
		 */
		public static final int Delay_3G = 1000 * 60;//60 seconds
		public static final int Delay_2G = 1000 * 60;//60 seconds
		public static final int Delay_Wifi = 1000 * 60;//60 seconds
		/**
		 * Each subclass below declares a static Host that hides this field, and its getHost
		 * returns that static value, so this default is not what getHost reports.
		 */
		public String Host = "http://api.vendor.example";
		/**
		 * Starts at Delay_3G (60000) and is overwritten by every getTolerance call.
		 */
		public int Tolerance = Delay_3G;//Default 3G
		
		/**
		 * Unit codes 0 to 4 for getTolerance; any other value falls through to the default in
		 * unitToTolerance.
		 */
		public static final int Time_MiliSecond = 0;
		public static final int Time_Second = 1;
		public static final int Time_Minute = 2;
		public static final int Time_Hour = 3;
		public static final int Time_Day = 4;
		
		// Tolerance value for the given time unit; hours and days round down to 0
		private static int unitToTolerance(int unit) {
			// This default also serves Time_MiliSecond and unknown units, e.g. unit 9 returns
			// 60000.
			int result = 1000 * 60;
			switch (unit) {
			case Time_MiliSecond: result = 1000 * 60; break;
			case Time_Second: result = 60; break;
			case Time_Minute: result = 1; break;
			case Time_Hour: result = 1/60; break;
			case Time_Day: result = 1/(60*24); break;
			default:
				break;
			}
			
			return result;
		}
		
		/**
		 * Stores the result in Tolerance as well as returning it. Every branch assigns
		 * unitToTolerance(unit), so the result depends only on unit: Time_Second gives 60 and
		 * Time_Minute gives 1.
		 */
		public int getTolerance(int unit) {
			Tolerance = unitToTolerance(unit);
			if (NetworkUtil.hasWifi()) {
				Tolerance = unitToTolerance(unit);
			}else if (NetworkUtil.has3G()) {//3G
				Tolerance = unitToTolerance(unit);
			}else if (NetworkUtil.hasNetwork()) {//2G
				Tolerance = unitToTolerance(unit);
			}
			
			return Tolerance;
		}
		
		public abstract String getPushAddress();
		public abstract String getHost();
		public abstract String getUpgradeAddress();
		
		/**
		 * Loads cls by name and calls its no-argument constructor. On any of the three caught
		 * exceptions it prints the trace and returns null, and getServer then leaves endPoint
		 * uncached.
		 */
		public static EndPoint getInstance(Class<? extends EndPoint> cls) {
			try {
				return (EndPoint)Class.forName(cls.getName()).newInstance();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			
			return null;
		}
	}
	
	public static class Release extends EndPoint {
		/**
		 * Static, so the constructor's assignment changes the value seen through every Release
		 * reference.
		 */
		public static String Host = "http://api.supply.vendor.example";
		
		public Release() {
			// Each EndPoint subclass turns on Util.Debug when it is constructed.
			Util.Debug = true;
			// When the upifa.server system property is set, it replaces the API host.
			// getPushAddress and getUpgradeAddress read the same property, so setting it points
			// all three addresses at one server.
			Host = System.getProperty("upifa.server", "http://api.supply.vendor.example");
		}

		@Override
		public String getPushAddress() {
			return System.getProperty("upifa.server", "http://push.vendor.example");
		}
		
		@Override
		public String getHost() {
			return Host;
		}

		@Override
		public String getUpgradeAddress() {
			return System.getProperty("upifa.server", "http://version.vendor.example");
		}
	}
	
	public static class DevSandbox extends EndPoint {
		/**
		 * Fixed addresses; unlike Release, this class ignores the upifa.server property.
		 */
		public static String Host = "http://dev1.api.supply.vendor-dev.example";
		
		public DevSandbox() {
			Util.Debug = true;
			Host = "http://dev1.api.supply.vendor-dev.example";
		}

		@Override
		public String getPushAddress() {
			return "http://dev1.push.vendor-dev.example";
		}
		
		@Override
		public String getHost() {
			return Host;
		}

		@Override
		public String getUpgradeAddress() {
			return "http://version.vendor.example";
		}
	}
	
	public static class DevBranch extends EndPoint {
		/**
		 * Same shape as DevSandbox, with its own fixed API and push hosts.
		 */
		public static String Host = "http://dev2.api.supply.vendor-dev.example";
		
		public DevBranch() {
			Util.Debug = true;
			Host = "http://dev2.api.supply.vendor-dev.example";
		}

		@Override
		public String getPushAddress() {
			return "http://dev2.push.vendor-dev.example";
		}
		
		@Override
		public String getHost() {
			return Host;
		}

		@Override
		public String getUpgradeAddress() {
			return "http://version.vendor.example";
		}
	}
	
	public static class Offline extends EndPoint {
		/**
		 * Fixed hosts as well; only the addresses differ from the development classes.
		 */
		public static String Host = "http://api.supply.vendor-dev.example";
		
		public Offline() {
			Util.Debug = true;
			Host = "http://api.supply.vendor-dev.example";
		}

		@Override
		public String getPushAddress() {
			return "http://push.vendor-dev.example";
		}
		
		@Override
		public String getHost() {
			return Host;
		}

		@Override
		public String getUpgradeAddress() {
			return "http://version.vendor.example";
		}
	}
	
	public static class Online extends EndPoint {
		/**
		 * Fixed hosts with the same structure as the other non-Release endpoints.
		 */
		public static String Host = "http://api.supply.test.vendor.example";
		
		public Online() {
			Util.Debug = true;
			Host = "http://api.supply.test.vendor.example";
		}

		@Override
		public String getPushAddress() {
			return "http://push.test.vendor.example";
		}
		
		@Override
		public String getHost() {
			return Host;
		}
		
		@Override
		public String getUpgradeAddress() {
			return "http://version.vendor.example";
		}

	}
	
}
