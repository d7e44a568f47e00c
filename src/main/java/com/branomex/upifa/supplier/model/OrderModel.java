/*
 * Holds an order list with pending counts, or a single order.
 */
package com.branomex.upifa.supplier.model;

import java.util.List;

public class OrderModel extends ModelBase {
    public int confirmNum, deliveryNum;//待确认订单数量、待发货订单数量
    public List<OrderItem> orderItems;
    public OrderItem orderItem;
}
