package com.branomex.upifa.supplier.model;

import com.branomex.upifa.supplier.dal.User;

/**
 * A cart row: a number of one good from one provider for one user.
 */
public class CartItem {
	public User user;
	public GoodItem goods;
	public ProviderItem provider;
	public int goods_num;
	public boolean isAttach = false;
	public int self_time;

	/**
	 * The nested objects are created up front so callers can set their fields without null checks.
	 */
	public CartItem() {
		user = new User();
		goods = new GoodItem();
		provider = new ProviderItem();
	}
}
