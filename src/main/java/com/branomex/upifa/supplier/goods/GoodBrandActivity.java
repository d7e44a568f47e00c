/*
 * Shows the brands of a category as rows grouped under first-letter headings, with a tappable
 * letter index beside them. The category, the sub-category flag and the type come from the
 * launching intent. loadBrands sends one page request, guarded by the loading flag. The response
 * listener and the error listener both reset that flag and update the shared brands list, footer
 * and adapter through the package-level members here. handleData turns each page into rows of four
 * brands with letter items between them, and resetLetter rebuilds the index from those letter
 * items.
 */
package com.branomex.upifa.supplier.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pulltorefresh.library.PullToRefreshBase.Mode;
import com.pulltorefresh.library.PullToRefreshListView;
import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.GoodHelper;
import com.branomex.upifa.supplier.model.BrandItem;
import com.branomex.util.Util;
import com.branomex.volley.extend.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GoodBrandActivity extends BaseActivity {
	
	/**
	 * The random UUID gives each activity instance its own tag, so onDestroy cancels only the
	 * requests this screen started.
	 */
	final String requestTag = GoodBrandActivity.class.getSimpleName() + UUID.randomUUID();
	
	final int baseOffset = 0;
	List<BrandItem> brands = new ArrayList<BrandItem>();
	/**
	 * Set by loadBrands and cleared by both listeners. While it is true, further load calls do
	 * nothing, so only one page request is in flight at a time.
	 */
	boolean loading = false;
	/**
	 * Next page to request, starting at 1. The response listener treats page 1 as a fresh list and
	 * later pages as additions.
	 */
	int page = 1;
	int perPage = 100;
	BrandListAdapter adapter;
	PullToRefreshListView listView;
	LinearLayout footerLayout;
	LinearLayout letterContainer;
	TextView footerText;
	ProgressBar footerProgress;
	int type = 0;
	String primaryCategoryId = null;
	String subCategoryId = null;
	boolean isSubCategory = false;
		
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.good_brand);
		
		type = this.getIntent().getIntExtra("Type", 0);
		primaryCategoryId = this.getIntent().getStringExtra("PrimaryCategoryId");
		subCategoryId = this.getIntent().getStringExtra("SubCategoryId");
		isSubCategory= this.getIntent().getBooleanExtra("IsSubCategory", false);
		
		this.getTitleManager().getTvSubject().setText("全部品牌");
		letterContainer = (LinearLayout) this.findViewById(R.id.content);
		listView = (PullToRefreshListView)this.findViewById(R.id.pullToRefreshLayout);
		listView.setMode(Mode.DISABLED);
		loadBrands();
	}//end of onCreate
	
	private void loadBrands(){
		if(!loading){
			loading = true;
			// Example: page 1, primary id 12, sub-category flag set with sub id 34, type 1 gives
			// "paginate[page]=1&paginate[perPage]=100&primary_cate_id=12&sub_cate_id=34&is_shelves=1".
			String args = "paginate[page]=" + page + "&paginate[perPage]=" + perPage + "&primary_cate_id=" + primaryCategoryId;
			if(isSubCategory) args += "&sub_cate_id="+subCategoryId;
			// Both branches make the same call. Type 1 differs only by the is_shelves parameter
			// added to the query.
			if(type == 1){
				args += "&is_shelves=1";
				GoodHelper.getAllBrand(this.requestTag, args, new GoodBrandActivity$BrandResponseListener(this), new GoodBrandActivity$BrandErrorListener(this));
			}
			else
				GoodHelper.getAllBrand(this.requestTag,args, new GoodBrandActivity$BrandResponseListener(this), new GoodBrandActivity$BrandErrorListener(this));
		}
	}
	
	static void showEmptyView(GoodBrandActivity activity){
		activity.showErrorView(R.string.emptyTip, R.drawable.nodata);
	}
	
	/**
	 * Does nothing while footerLayout is null. When a footer exists, its progress bar is hidden
	 * whatever message is shown.
	 */
	static void showFooterMessage(GoodBrandActivity activity, int messageId){
		if(activity.footerLayout != null){
			// only these two messages are shown as they are, any other falls back to the default footer text
			if(messageId != R.string.loading && messageId != R.string.brands_no_more){
				// load_error is remembered as the footer text's tag before the text itself is
				// swapped for footer_load_more. For example, footer_load_success from the error
				// listener also ends up showing footer_load_more.
				if(messageId == R.string.load_error){
					activity.footerText.setTag(R.string.load_error);
				}
				messageId = R.string.footer_load_more;
			}
			String message = activity.getString(messageId);
			activity.footerProgress.setVisibility(View.GONE);
			activity.footerText.setText(message);
		}
	}
	
	/**
	 * The first call creates the adapter and attaches it to the list view. Later calls hand the
	 * list to the existing adapter and notify it.
	 */
	static void updateAdapter(GoodBrandActivity activity, List<BrandItem> list){
		if(activity.adapter == null){
			activity.adapter = new BrandListAdapter(activity, list);
			activity.listView.setAdapter(activity.adapter);
		}else{
			activity.adapter.setBrands(list);
			activity.adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Groups the brands into rows of step items and inserts a letter item (id "-1")
	 * whenever the first letter changes. The last row of the already loaded brands
	 * is filled up first when it has the same letter.
	 */
	protected List<BrandItem> handleData(List<BrandItem> data, int step){
		List<BrandItem> handledBrands = new ArrayList<BrandItem>();
		
		// The last row already in brands may be a partly filled row of the same letter. Its letter
		// and item count decide whether new items go into it first.
		BrandItem lastAppend = brands.size()>0? brands.get(brands.size() - 1):null;
		int lastAppendItemCount = lastAppend != null && lastAppend.brandItems!=null ? lastAppend.brandItems.size() : 0;
		BrandItem lastItem = lastAppendItemCount>0?lastAppend.brandItems.get(lastAppendItemCount - 1):null;
		String lastFirstCh = lastItem != null? lastItem.first_ch:null;
		
		// data must be non-empty because of get(0). The response listener only calls this with at
		// least one item.
		int size = data.size();
		String currentFirstCh = data.get(0).first_ch;
		BrandItem currentItem = new BrandItem();
		
		// newTag is false only when the first new item has the same letter as the last row and
		// that row is not a full multiple of step. Only then do items go into the existing row
		// instead of new ones.
		boolean newTag = lastFirstCh==null? true :(lastFirstCh.equals(currentFirstCh)? (lastAppendItemCount % step==0?true : false):true);
		// advance by the items consumed, a letter change stops early and resumes at that item
		int item_i;
		// The outer loop advances by item_i, the number of items the inner loop consumed. A break
		// leaves item_i at the breaking item's offset, so the next pass starts again at that item.
		// Example with step 4, empty brands and letters A,A,A,A,A,B: this yields letter A, row of
		// four A, row of one A, letter B, row of one B.
		for(int i=0;i<size;i+=item_i){
			currentItem = new BrandItem();
			
			item_i = 0;
			for(int j=i;j<(i+step) && j<size;j++,item_i++){
				BrandItem brandItem = data.get(j);
				// A new letter closes any partly built row, emits a letter item and restarts the
				// pass at this item. On the retry the item matches lastFirstCh and is placed in a
				// row.
				if(!brandItem.first_ch.equals(lastFirstCh)){
					if(currentItem.brandItems.size()>0)
						handledBrands.add(currentItem);
					
					BrandItem tagItem = new BrandItem();
					tagItem.id = "-1";
					tagItem.name = brandItem.first_ch;
					handledBrands.add(tagItem);
					lastFirstCh = brandItem.first_ch;
					newTag = true;
					break;
				}else{
					if(newTag){
						currentItem.brandItems.add(brandItem);
						// A row is emitted as soon as it holds step items. Because currentItem is
						// recreated on each outer pass, a full row is never added twice.
						if(currentItem.brandItems.size() >= step)
							handledBrands.add(currentItem);
					}else{
						// Example: the last row has 2 B items, step 4, new data B,B,B,C. Two B
						// items fill the old row to 4. The third B triggers this break and starts
						// a new row, then C adds a letter item and its own row.
						if(lastAppendItemCount >= step){//item is full
							newTag = true;
							break;
						}
						else{
							// The row already held in brands is grown in place, so it changes on
							// screen without appearing in the returned list.
							lastAppend.brandItems.add(brandItem);
							lastAppendItemCount++;
						}
					}
				}
			}
		}
		
		// Emits the final partial row. A full row was already added inside the loop.
		if(currentItem.brandItems.size()>0 && currentItem.brandItems.size() < step){
			handledBrands.add(currentItem);
		}
		
		return handledBrands;
	}
	
	@SuppressLint("InflateParams") 
	private void addLetterView(String letter){
		View letterView = LayoutInflater.from(context).inflate(R.layout.letter_list_item, null);
		final TextView textView = (TextView)letterView;
		textView.setText(letter);
		textView.setOnClickListener(new BrandIndexClickListener(this, letter));
		letterContainer.addView(letterView);
	}
	
	/**
	 * index of brand for click item
	 * @param chartArrays
	 */
	protected void resetLetter(List<BrandItem> chartArrays){
		// The index is rebuilt from the whole brands list on every page, so it lists each letter
		// item loaded so far, in list order, after a leading up-arrow entry.
		letterContainer.removeAllViews();
		addLetterView("↑");
		for(BrandItem item:chartArrays){
			if("-1".equals(item.id)){//tag item
				addLetterView(item.name);
			}
		}
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Uses the per-instance tag, so replies arriving after destruction are not delivered for
		// requests still pending.
		NetworkHelper.getInstance().cancelPendingRequests(requestTag);
	}
	
	@Override
	public void onLoadErrorClicked(View view){
		Util.LogE(requestTag, "loadDataOnError");
		// The page is unchanged after a failure, so the retry requests the same page again.
		loadBrands();
	}
}//end of class GoodBrandActivity
