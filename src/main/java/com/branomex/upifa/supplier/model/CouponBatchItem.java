package com.branomex.upifa.supplier.model;

/**
 * One settled coupon batch; an item with only all_total set is the summary row.
 */
public class CouponBatchItem {
	public String batch_id;
	/**
	 * Amounts start at 0 and strings at null until set.
	 */
	public double apply_total;
	public String apply_time;
	public int apply_status;
	public String apply_status_name;
	public double all_total;

	public CouponBatchItem() {
	}
}
