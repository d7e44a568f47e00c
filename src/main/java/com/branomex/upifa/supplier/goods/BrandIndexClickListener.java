/*
 * Jumps the brand list to the first brand whose name equals this index letter, or to the top for
 * the arrow entry.
 */
package com.branomex.upifa.supplier.goods;

import android.view.View;

final class BrandIndexClickListener implements View.OnClickListener {
	final GoodBrandActivity brandActivity;
	private final String letter;

	BrandIndexClickListener(GoodBrandActivity brandActivity, String letter) {
		this.brandActivity = brandActivity;
		this.letter = letter;
	}

	@Override
	public final void onClick(View v) {
		if(!letter.equals("↑")){
			int size = brandActivity.brands.size();
			for(int i = 0; i<size; i++){
				// The match is exact, and the first hit wins; with no match the list keeps its
				// current position.
				if(letter.equals(brandActivity.brands.get(i).name)){
					brandActivity.listView.getRefreshableView().setSelection(i);
					break;
				}
			}
		}else{
			brandActivity.listView.getRefreshableView().setSelection(0);
		}
	}
}
