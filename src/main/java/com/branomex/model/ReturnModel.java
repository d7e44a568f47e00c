/*
 * Holds integer result codes that responses are compared against. Several values repeat: 30100 is
 * both CART_ITEM_NOT_MATCH and FORGET_PWD_NOT_EXIST. The meaning of a code therefore depends on
 * which request returned it.
 */
package com.branomex.model;

public class ReturnModel {
	public static final int SUCCESSFULLY = 0;
	public static final int NEED_RELOGIN = 30104;
	
	public static final int CART_ITEM_NOT_MATCH = 30100;
	public static final int CART_CHECK_GOOD_NOT_CHANGE = 30204;
	public static final int CART_CHECK_GOOD_PRICE_CHANGE = 40300;//价格变化
	public static final int CART_CHECK_USER_NO_STORES = 50100;//没有店铺
	
	public static final int FORGET_PWD_NOT_EXIST = 30100;
	public static final int FORGET_PWD_RESEND = 30102;
	public static final int SERVICE_UNAVAILABLE = 30101;
	
	public static final int AUTH_CODE_NOT_EXIST = 30130;
	public static final int AUTH_CODE_TYPE_ERROR = 30131;


}
