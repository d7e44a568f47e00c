/*
 * Plain holder that groups an order with its goods, promotion and coupon entries for order
 * details.
 */
package com.branomex.upifa.supplier.model;

import java.util.List;

/**
 * 订单详情数据
 */
public class OrderDetailInfo {
	public int type;
	public OrderItem orderItem;
	/** 现货 */
	public GoodItem goodItem;
	/** 返点 */
	public List<PromotionItem> promotionItems;
	/** 优惠 */
	public List<CouponItem> couponItems;
}
