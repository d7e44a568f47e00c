/*
 * Classifies the device's current network connection using the active network reported by the
 * system ConnectivityManager.
 */
package com.branomex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

	/** 表示相应的网络不可用  */
	public static final int NETWORK_NONE = 0;
	/** 表示当前使用 Wi-Fi 网络  */
	public static final int NETWORK_WIFI = 1;
	/** 表示当前使用2G/3G 网络  */
	public static final int NETWORK_3G = 2;
	/** 表示当前有其他网络连接  */
	public static final int NETWORK_NETWORK = 3;
	
	  
	  /** 
	 * 调用系统Api获取网络状况
	 * @return NetworkInfo 当前活动网络信息，无网络时为 null
	 */
	public static NetworkInfo getLocalNetworkStatus(){
		  ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);	  
		  return connectivityManager.getActiveNetworkInfo(); 
	  }

	/**
	 * Checks in priority order: connected Wi-Fi gives NETWORK_WIFI, connected mobile gives
	 * NETWORK_3G, any other active network gives NETWORK_NETWORK, and no active network gives
	 * NETWORK_NONE.
	 */
	public static int getNetworkStatus(){
		if(hasWifi())
			return NETWORK_WIFI;
		if(has3G())
			return NETWORK_3G;
		if(hasNetwork())
			return NETWORK_NETWORK;
		return NETWORK_NONE;
	
	}
	  /**  
	 * 是否有网络连接  
	 * @return bool true->有网络连接  
	 */
	public static boolean hasNetwork(){  
		 NetworkInfo networkinfo = getLocalNetworkStatus(); 	
		 // Any active network counts, whatever its type or state.
		 return networkinfo != null; 
	  }
	
	 public static boolean has3G(){
		  NetworkInfo networkinfo =getLocalNetworkStatus(); 	
		  // Requires both the mobile type and the CONNECTED state, so a mobile network that is
		  // still connecting gives false.
		  return networkinfo != null  && networkinfo.getType() == ConnectivityManager.TYPE_MOBILE && networkinfo.getState() == NetworkInfo.State.CONNECTED;	
	  }

	  public static boolean hasWifi(){
		  NetworkInfo networkinfo = getLocalNetworkStatus(); 	
		  return networkinfo != null  && networkinfo.getType() == ConnectivityManager.TYPE_WIFI && networkinfo.getState() == NetworkInfo.State.CONNECTED;	  
	  }
	  
	  
	  
	  
	  
	  
}
