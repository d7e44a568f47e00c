/*
 * Hosts one coupon detail fragment, chosen by the Fragment intent extra. FRAGMENT_BATCH_DETAIL
 * shows the settlement-detail fragment and passes the Batch_Id extra on as an argument. Any other
 * value, a missing extra included, shows the in-progress fragment.
 */
package com.branomex.upifa.supplier.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;

public class CouponDetailActivity extends FragmentActivity{

	public static final String FRAGMENT_KEY="Fragment";

	public static final int FRAGMENT_BATCH_DETAIL=1;
	public static final int FRAGMENT_IN_PROGRESS=0;

	TextView titleView;
	ImageView backButton;
	Fragment contentFragment;
	int fragmentIndex=FRAGMENT_IN_PROGRESS;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_detail);
		titleView=(TextView) findViewById(R.id.txtActionBarTitle);
		backButton = (ImageView) findViewById(R.id.imgCloseButton);
		backButton.setOnClickListener(new CouponDetailCloseListener(this));
		//fragmentDecide
		int fragmentIndex=getIntent().getIntExtra(FRAGMENT_KEY, FRAGMENT_IN_PROGRESS);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Bundle bundle;
		if(fragmentIndex==FRAGMENT_BATCH_DETAIL){
			titleView.setText("结算明细");
			String Batch_ID=getIntent().getStringExtra("Batch_Id");
			contentFragment=new CouponPaidDetailFragment();
			bundle=new Bundle();
			// The batch id is passed on under the same key for the fragment to read from its
			// arguments.
			bundle.putString("Batch_Id", Batch_ID);
			contentFragment.setArguments(bundle);
		}
		else{
			titleView.setText("待确认代金券");
			contentFragment=new CouponUncertainFragment();
		}
		// replace removes any fragment already in the container before adding this one.
		ft.replace(R.id.coupon_fragment_container, contentFragment);
		ft.commit();
	}
}
