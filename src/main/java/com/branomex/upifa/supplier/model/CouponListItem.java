/*
 * Plain holder filled by CouponListModel's deserializers, used both for the leading summary entry
 * and for per-order rows.
 */
package com.branomex.upifa.supplier.model;

public class CouponListItem {
    public String order_no,store_name,store_id,order_status;
    public double order_total,final_settle_amount,
            coupon_value,
        coupon_total,/* total */
        coupon_to_be/* unconfirmed */;
    public String tips,unavailableReason;
    public String notes,apply_btn_name;
    public int apply_state;
}
