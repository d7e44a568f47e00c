/*
 * Applies the server's answer to a price-level change. On errno 0 it stores the new group on the
 * customer and takes the server's final total. It then copies each returned goods price onto the
 * matching local good, and sets the order total and the displayed amount. Otherwise it reports the
 * error. The list is redrawn afterwards in every case.
 */
package com.branomex.upifa.supplier.order;

import com.android.volley.Response;
import com.branomex.model.ReturnModel;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.GoodItem;
import com.branomex.upifa.supplier.util.BroadcastUtil;
import com.branomex.util.MathUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PriceChangeResponseListener implements Response.Listener<JSONObject> {
    final OrderDetailAdapter adapter;
    private final String groupId;
    private final String groupName;

    PriceChangeResponseListener(OrderDetailAdapter adapter, String groupId, String groupName) {
        this.adapter = adapter;
        this.groupId = groupId;
        this.groupName = groupName;
    }

    @Override
    public void onResponse(JSONObject response) {
        int errno;
        String errmsg;
        double finalTotal = 0;
        JSONArray goodsArray = null;
        // The waiting indicator is hidden before any parsing, so it goes away whatever the
        // outcome.
        adapter.activity.hideWaiting();

        try {
            // Both keys are read before errno is checked, so a missing errmsg throws and ends in
            // the generic error toast, even when errno is 0.
            errno = response.getInt("errno");
            errmsg = response.getString("errmsg");

            if (errno == 0) {
                // A JSONException after this point leaves the new group and any prices already
                // copied in place.
                adapter.activity.orderItem.user.group_id = groupId;
                adapter.activity.orderItem.user.group_name = groupName;
                CustomToast.showToast(R.string.price_change_success, 2000);
                JSONObject data = response.getJSONObject("data");
                finalTotal = data.getDouble("final_total_amount");
                goodsArray = data.getJSONArray("goods");

                for(int i = 0; i < goodsArray.length(); i++){
                    JSONObject item = goodsArray.getJSONObject(i);
                    for(GoodItem good : adapter.activity.orderItem.goodItems){
                        // Goods are matched by goods_id. A returned id with no local match is
                        // skipped, and the first match ends the inner loop.
                        if(good.goods_id.equals(item.getString("goods_id"))){

                            double newPrice = item.getDouble("goods_price");
                            // Goods marked out of stock are subtracted at the new price. Example:
                            // a final total of 100 and a marked good at a new price of 5 × 2
                            // leaves 90.
                            if(good.isCheck){
                                finalTotal = MathUtil.sub(finalTotal, MathUtil.mul(newPrice, good.goods_num));
                            }
                            good.sell_price = item.getDouble("goods_price");

                            break;

                        }
                    }
                }
                adapter.activity.orderItem.total_amount = finalTotal;
                // The coupon and promotion discounts are then taken off: for example, 90 − (10 +
                // 5) = 75.
                adapter.activity.orderItem.total_amount =
                        MathUtil.sub(adapter.activity.orderItem.total_amount, adapter.activity.couponValue
                                + adapter.activity.promotionFreeTotal);
                double total = adapter.activity.orderItem.total_amount <= 0 ? 0 : adapter.activity.orderItem.total_amount;

                adapter.activity.amountText.setText("\uffe5" + MathUtil.getDoubleString(total));

            } else {
                // NEED_RELOGIN also broadcasts a login refresh before the message is shown.
                if (errno == ReturnModel.NEED_RELOGIN) {
                    BroadcastUtil.refreshNeedLogin();
                }

                if (errmsg != null) {
                    CustomToast.showToast(errmsg, 2000);
                } else {
                    CustomToast.showToast(R.string.price_change_error, 2000);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CustomToast.showToast(R.string.price_change_error, 2000);
        }
        // The good is redrawn in every outcome so the rows reflect whatever state was applied.
        adapter.notifyDataSetChanged();
    }
}
