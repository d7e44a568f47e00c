/*
 * Shows a paged list of goods in one of three modes read from the launching intent: shelves, rest
 * or a named group. The list is filtered by a category and a brand picked from two drop-down
 * panels. Goods and brand requests return early until CategoryResponseListener sets
 * primaryCategoryId, so the category reply effectively starts them. The three need* flags record
 * which lists must be fetched again: listeners set them back on failure, and onResume, broadcasts
 * and the error-view retry act on them through loadData. Paging state (currentPage, perPage,
 * isLoadingGoods, resetPageFlag) is shared with the goods listeners.
 */
package com.branomex.upifa.supplier.goods;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.PullToRefreshBase.Mode;
import com.pulltorefresh.library.PullToRefreshListView;
import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.GoodHelper;
import com.branomex.upifa.supplier.model.BrandItem;
import com.branomex.upifa.supplier.model.CategoryItem;
import com.branomex.upifa.supplier.model.GoodItem;
import com.branomex.upifa.supplier.model.GroupItem;
import com.branomex.upifa.supplier.ui.widget.DialogGoodLack;
import com.branomex.upifa.supplier.ui.widget.FilterViewFilterItemClickListener;
import com.branomex.upifa.supplier.util.SPManager;
import com.branomex.util.NetworkUtil;
import com.branomex.util.Util;
import com.branomex.volley.extend.NetworkHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GoodsManagerActivity extends BaseActivity implements FilterViewFilterItemClickListener {

    DialogGoodLack goodLackDialog;
    View categoryPanel;
    View brandPanel;
    CategoryListAdapter categoryAdapter;
    GoodsBrandAdapter brandAdapter;
    GoodsListAdapter goodsAdapter;
    ViewGroup contentContainer;
    LinearLayout categoryContainer;
    /**
     * Primary category highlighted in the category column, and the key used to take its
     * sub-category rows from categoryMap. CategoryResponseListener replaces it with the first
     * category when a reload no longer contains it.
     */
    CategoryItem selectedCategory;
    ListView categoryListView;
    View categoryPanelBackground;
    ListView brandListView;
    PullToRefreshListView goodsListView;
    Button loadErrorActionButton;
    TextView footerText;
    ProgressBar footerProgress;
    LinearLayout footerLayout;

    /**
     * primaryCategoryId must be non-empty before goods or brands can be requested. subCategoryId
     * is sent only while isSubCategory is true, and a null brandId means no brand id is sent.
     */
    String primaryCategoryId;
    String subCategoryId;
    String brandId;
    String groupId;
    String groupName;

    /**
     * Every request from this screen carries this tag so it can be cancelled in onDestroy.
     * onCreate appends the mode, and the random part keeps two open instances apart.
     */
    String requestTag = "GoodsManagerActivity" + UUID.randomUUID();
    /**
     * Goods from all loaded pages, in page order. The response listener clears or appends to it,
     * and onActivityResult may replace it with a trimmed copy.
     */
    List<GoodItem> goodItems = new ArrayList<GoodItem>();
    double lastPrice = 0;
    int lastSelectedIndex = 0;
    final int filterTypeCategory = 0;
    final int filterTypeBrand = 1;
    final int goodsTypeShelves = 0;
    final int goodsTypeRest = 1;
    final int goodsTypeGroup = 2;
    final int filterTypeSort = 3;
    final int filterTypeOther = 4;
    int lastPosition = 0;
    int lastBrandPosition = 0;
    /**
     * Sent as sort[recommended] with every goods request.
     */
    int sortRecommended = -1;
    boolean isLoadingGoods = false;
    /**
     * A value above 1 names a page whose reply must replace the list from that page onward. A
     * value of 1 means plain appending.
     */
    int resetPageFlag = 1;
    /**
     * True until the first category reply arrives. That reply, not loadData, starts the first
     * goods and brand loads.
     */
    boolean isFirstCategoryLoad = true;
    boolean needRefreshGoods = true;
    boolean needReloadBrands = true;
    boolean needReloadCategories = true;
    boolean unusedFlag = false;

    public static final String ACTION_REFRESH_GOODS_LIST = "action_refresh_goods_list";
    public static final String ACTION_REFRESH_GOODS_LIST_CURRENT_PAGE = "action_refresh_goods_list_current_page";

    /**
     * Replaced in onCreate by the "Type" extra, which is compared with the goodsType* constants.
     * Those constants hold the same values as TYPE_SHELVES, TYPE_REST and TYPE_GROUP.
     */
    int goodsType = goodsTypeShelves;

    final int viewTypeShelves = 0;
    final int viewTypeRest = 1;
    final int viewTypeGroup = 2;
    final int viewTypeThree = 3;
    final int viewTypeFour = 4;
    final int viewTypeFive = 5;
    /**
     * Number of goods in the last non-empty page received.
     */
    int lastPageNum = 0;

    @Override
    public void doBroadcastAction(Context context, String action, Intent intent) {

        // Only shelves mode reacts, matching getBroadcastActions. Both actions force a reload of
        // goods, brands and categories without showing the waiting view.
        if (goodsType == goodsTypeShelves) {
            if (ACTION_REFRESH_GOODS_LIST.equals(action)) {
                Util.LogE("Receiver", "Refresh Message List Receiver");
                needRefreshGoods = true;
                needReloadCategories = true;
                needReloadBrands = true;
                loadData(false);
            } else if (ACTION_REFRESH_GOODS_LIST_CURRENT_PAGE.equals(action)) {
                Util.LogE("GoodsList", "LastPageNum:" + lastPageNum);
                needRefreshGoods = true;
                needReloadCategories = true;
                needReloadBrands = true;
                loadData(false);
            }
        }
    }

    @Override
    public List<String> getBroadcastActions() {
        List<String> actions = null;

        // Other modes return null and register no actions.
        if (goodsType == goodsTypeShelves) {
            actions = new ArrayList<String>();
            actions.add(ACTION_REFRESH_GOODS_LIST);
            actions.add(ACTION_REFRESH_GOODS_LIST_CURRENT_PAGE);
        }

        return actions;
    }

    List<CategoryItem> categoryItems = new ArrayList<CategoryItem>();
    List<BrandItem> brandItems = new ArrayList<BrandItem>();

    @Override
    public View getErrorView() {
        return findViewById(R.id.goodsListErrorView);
    }

    /**
     * When true, requests add the sub-category id and the category adapter highlights
     * subCategoryId instead of primaryCategoryId.
     */
    boolean isSubCategory = false;

    /**
     * Page size sent as paginate[perPage]; onActivityResult also uses it to map a list index to
     * its page.
     */
    int perPage = 15;

    /**
     * 1-based page to request next. loadGoods(true) resets it to 1, and each non-empty reply
     * advances it.
     */
    int currentPage = 1;

    /**
     * Wraps the number in an HTML font tag colored #f13a4c so it can be shown as styled text.
     */
    public String getGoodsNumber(int goodsNumber) {
        return "<font color=\"#f13a4c\">" + String.valueOf(goodsNumber) + "</ font>";
    }

    /**
     * Shortens the number using truncating integer division. For example, 999 stays "999", 2500
     * becomes "2K" and 1500000 becomes "1M". Negative values fall into the first branch unchanged.
     */
    public String getSaleNum(int saleNum) {
        String numberStr;

        if (saleNum < 1000) {
            numberStr = String.valueOf(saleNum);
        } else if (saleNum < 1000000) {
            numberStr = String.valueOf(saleNum / 1000) + "K";
        } else {
            numberStr = String.valueOf(saleNum / 1000000) + "M";
        }

        return numberStr;
    }

    /**
     * Maps codes 1 to 6 to their fixed labels. Zero and any other code give the default label.
     */
    public String getSelfTime(int selfTime) {
        String selfTimeStr = "未设置";
        switch (selfTime) {
            case 1:
                selfTimeStr = "今天上午";
                break;
            case 2:
                selfTimeStr = "今天下午";
                break;
            case 3:
                selfTimeStr = "明天上午";
                break;
            case 4:
                selfTimeStr = "明天下午";
                break;
            case 5:
                selfTimeStr = "后天上午";
                break;
            case 6:
                selfTimeStr = "后天下午";
                break;
            default:
                selfTimeStr = "未设置";
        }
        return selfTimeStr;
    }

    /**
     * Values callers put in the "Type" extra; they equal the goodsType* constants used internally.
     */
    public static final int TYPE_SHELVES = 0;
    public static final int TYPE_REST = 1;
    public static final int TYPE_GROUP = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clicks on the filter bar returned by showFilterView are delivered to onFilterItemClick.
        filterView = showFilterView();
        filterView.setOnFilterItemClick(this);
        setContentView(R.layout.activity_goods_list);
        contentContainer = (ViewGroup) findViewById(R.id.goodsListContentContainer);

        // When the extras are missing, the mode defaults to shelves and groupId and groupName stay
        // null. The mode suffix makes the request tag different for each mode.
        goodsType = getIntent().getIntExtra("Type", goodsTypeShelves);
        groupId = getIntent().getStringExtra("GroupId");
        groupName = getIntent().getStringExtra("GroupName");
        requestTag = requestTag + "_" + goodsType;

        // Group mode uses the group name as its title. Rest and shelves modes add a right-hand
        // title action with different listeners.
        if (goodsType == goodsTypeGroup) {
            getTitleManager().getTvSubject().setText(groupName);
        } else if (goodsType == goodsTypeRest) {
            getTitleManager().getTvSubject().setText("上货");
            getTitleManager().getTvRight().setVisibility(View.VISIBLE);
            getTitleManager().getTvRight().setText(R.string.add_good);
            getTitleManager().getTvRight().setOnClickListener(new AddGoodClickListener(this));
        } else {
            getTitleManager().getTvSubject().setText("商品");
            getTitleManager().getTvRight().setVisibility(View.VISIBLE);
            getTitleManager().getTvRight().setText("上货");
            getTitleManager().getTvRight().setOnClickListener(new OpenManagerClickListener(this));
        }

        goodsListView = (PullToRefreshListView) findViewById(R.id.goodsListView);
        // Pull-to-refresh is turned off; the list only loads further pages when its last row
        // becomes visible.
        goodsListView.setMode(Mode.DISABLED);
        goodsListView.setOnLastItemVisibleListener(new LoadMoreListener(this));
        goodsListView.setOnItemClickListener(new GoodItemClickListener(this));

        // All three need* flags start true, so this shows the waiting view and requests the
        // categories. Goods and brands wait for the primary category set by that reply.
        loadData(true);
    }

    /**
     * Returns without a request while no primary category is set. It asks for page 1 with 27
     * brands, a size that BrandResponseListener uses to detect a full page.
     */
    final void loadBrands() {
        if (primaryCategoryId == null || "".equals(primaryCategoryId)) {
            return;
        }

        String query = "paginate[page]=" + 1 + "&paginate[perPage]=" + 27 + "&primary_cate_id=" + primaryCategoryId;

        if (isSubCategory) {
            query += "&sub_cate_id=" + subCategoryId;
        }

        if (goodsType == goodsTypeRest) {
            query += "&is_shelves=1";
        }

        GoodHelper.getHotBrand(requestTag, query, new GoodsManagerActivity$BrandResponseListener(this),
                new GoodsManagerActivity$BrandErrorListener(this));
    }

    /**
     * Skips the call while no primary category is set or a goods request is still running; the
     * goods listeners clear isLoadingGoods. refresh restarts at page 1 and is passed to both
     * listeners. On a refresh the reply replaces the list, and a failure fills the screen instead
     * of only the footer.
     */
    void loadGoods(boolean refresh) {
        if (primaryCategoryId == null || "".equals(primaryCategoryId) || isLoadingGoods) {
            return;
        }

        isLoadingGoods = true;

        if (refresh) {
            currentPage = 1;
        }

        // A null brandId sends an empty condition[brand_id].
        String query = "condition[category_id]=" + primaryCategoryId + "&condition[brand_id]="
                + (brandId == null ? "" : brandId) + "&sort[recommended]=" + sortRecommended + "&paginate[page]="
                + currentPage + "&paginate[perPage]=" + perPage;

        if (isSubCategory) {
            query += "&condition[sub_category_id]=" + subCategoryId;
        }

        // Rest mode uses the shelves endpoint and never sends a group. Other modes add group_id
        // when a group was passed in.
        if (goodsType == goodsTypeRest) {
            GoodHelper.getShelvesGoods(requestTag, query, new GoodsManagerActivity$GoodsResponseListener(this, refresh),
                    new GoodsManagerActivity$GoodsErrorListener(this, refresh));
        } else {
            query += groupId == null ? "" : "&group_id=" + groupId;
            GoodHelper.getGoods(requestTag, query, new GoodsManagerActivity$GoodsResponseListener(this, refresh),
                    new GoodsManagerActivity$GoodsErrorListener(this, refresh));
        }
    }

    private void showBrandPanel(CheckBox cb) {
        filterView.showSelectIcon(2);
        filterView.getLastFilter().setChecked(false);
        cb.setChecked(true);
        brandPanel.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_in);
        brandListView.startAnimation(animation);
    }

    /**
     * A "-1" id is the trailing entry made by BrandResponseListener. It opens the full brand
     * screen, and the brand picked there comes back into this method through onActivityResult code
     * 5. Any other brand, including the leading null-id entry, becomes the filter and the goods
     * list restarts from page 1.
     */
    void onBrandSelected(BrandItem brandItem) {
        if ("-1".equals(brandItem.id)) {
            Intent intent = new Intent(context, GoodBrandActivity.class);
            intent.putExtra("Type", goodsType);
            intent.putExtra("PrimaryCategoryId", primaryCategoryId);
            intent.putExtra("SubCategoryId", subCategoryId);
            intent.putExtra("IsSubCategory", isSubCategory);
            startActivityForResult(intent, 5);
        } else {
            hideBrandPanel();
            filterView.getLastFilter().setText(brandItem.name);
            brandId = brandItem.id;
            currentPage = 1;
            showWaiting();
            clearGoodsList();
            loadGoods(true);
            brandAdapter.notifyDataSetChanged();
        }
    }

    void onCategorySelected(CategoryItem categoryItem) {
        hideCategoryPanel();

        // For a "全部" entry the filter header shows the parent's name, stored in showName, instead
        // of the generic label.
        if ("全部".equals(categoryItem.name)) {
            filterView.getLastFilter().setText(categoryItem.showName);
        } else {
            filterView.getLastFilter().setText(categoryItem.name);
        }

        // only reload when a different category was picked
        if ((!isSubCategory || !categoryItem.category_id.equals(subCategoryId))
                && (isSubCategory || !categoryItem.category_id.equals(primaryCategoryId))) {
            // The selection is compared with subCategoryId while a sub-category is active, and
            // with primaryCategoryId otherwise. Brands are fetched per category, so the brand
            // filter resets. parent_id becomes the primary id. A "全部" entry has parent_id equal to
            // its own id, so choosing it leaves isSubCategory false.
            filterView.getCB2().setText("全部品牌");
            primaryCategoryId = categoryItem.parent_id;
            subCategoryId = categoryItem.category_id;
            if (primaryCategoryId.equals(subCategoryId)) {
                isSubCategory = false;
            } else {
                isSubCategory = true;
            }
            brandId = null;
            currentPage = 1;
            showWaiting();
            clearGoodsList();
            loadGoods(true);
            resetBrandAdapter();
            loadBrands();
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only empties what the adapter displays; goodItems itself is cleared when the refresh reply
     * arrives.
     */
    final void clearGoodsList() {
        if (goodsAdapter != null) {
            goodsAdapter.setGoods(new ArrayList<GoodItem>());
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View initial(int position, View cb, ViewGroup filterPanel) {
        return null;
    }

    @Override
    public void onFilterItemClick(int position, View cb, View filterPanel) {
        if (position == 0) {
            if (brandPanel != null) {
                brandPanel.setVisibility(View.GONE);
            }
        } else if (position == 1) {
            if (categoryPanel != null) {
                categoryPanel.setVisibility(View.GONE);
            }
        } else {
            if (categoryPanel != null) {
                categoryPanel.setVisibility(View.GONE);
            }
            if (brandPanel != null) {
                brandPanel.setVisibility(View.GONE);
            }
        }

        if (position == 0) {
            CheckBox checkBox = (CheckBox) cb;
            if (categoryPanel == null) {
                // category panel layout and its views
                categoryPanel = LayoutInflater.from(context).inflate(R.layout.goods_category_panel, null);
                categoryContainer = (LinearLayout) categoryPanel.findViewById(R.id.home_category_panel);
                categoryListView = (ListView) categoryPanel.findViewById(R.id.good_category_brand_listview);
                categoryPanelBackground = categoryPanel.findViewById(R.id.home_category_layout);
                fillCategoryPanel();
                // Sub-category rows come from categoryMap, which CategoryResponseListener fills.
                // Before that reply arrives, the right-hand list gets no adapter.
                if (selectedCategory != null) {
                    List<CategoryItem> subCategories = categoryMap.get(selectedCategory.category_id);
                    if (subCategories != null) {
                        setCategoryAdapter(subCategories);
                    }
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                contentContainer.addView(categoryPanel, params);
                categoryPanel.setOnClickListener(new ReloadClickListener(this));
                showCategoryPanel(checkBox);
            } else if (categoryPanel.getVisibility() == View.GONE) {
                showCategoryPanel(checkBox);
                fillCategoryPanel();
                if (selectedCategory != null) {
                    List<CategoryItem> subCategories = categoryMap.get(selectedCategory.category_id);
                    if (subCategories != null) {
                        setCategoryAdapter(subCategories);
                    }
                }
            } else {
                hideCategoryPanel();
            }
        } else if (position == 1) {
            CheckBox checkBox = (CheckBox) cb;
            if (brandPanel == null) {
                // brand panel layout and its list
                brandPanel = LayoutInflater.from(context).inflate(R.layout.good_brand_filter, null);
                brandPanel.setOnClickListener(null);
                brandListView = (ListView) brandPanel.findViewById(R.id.category_brand_filter_listview);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                contentContainer.addView(brandPanel, params);
                brandPanel.setOnClickListener(new RefreshClickListener(this));
                showBrandPanel(checkBox);
                // setBrandAdapter needs brandListView, which exists only after this inflation.
                // BrandResponseListener checks brandPanel for the same reason.
                setBrandAdapter();
            } else if (brandPanel.getVisibility() == View.GONE) {
                showBrandPanel(checkBox);
                setBrandAdapter();
            } else {
                hideBrandPanel();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches only the lists whose need* flags are set, and it does not show the
        // waiting view.
        loadData(false);

        if (NetworkUtil.hasNetwork()) {
            long lastTime = SPManager.get("goodLackTime", 0L);
            if (lastTime != 0) {
                // Days are counted with truncating division, so anything under 48 hours gives at
                // most 1 and the stored list is shown. Older data, or a missing list, clears both
                // stored values. A stored time of 0 means nothing is pending.
                long days = (System.currentTimeMillis() - lastTime) / 1000 / 60 / 60 / 24;
                String goodLack = SPManager.get("goodLack", null);

                if (goodLack != null && days <= 1) {
                    showGoodLackDialog(goodLack);
                } else {
                    SPManager.put("goodLackTime", 0L);
                    SPManager.put("goodLack", null);
                }
            }
        }
    }

    /**
     * Each flag is cleared before its request is sent, so repeated calls do not send duplicates,
     * and the failure listeners set it again. Goods and brands are tried before the category
     * request but return early until a primary category exists.
     */
    private void loadData(boolean loadByManual) {
        if (loadByManual) {
            showWaiting();
        }

        if (needRefreshGoods) {
            needRefreshGoods = false;
            loadGoods(true);
        }

        if (needReloadBrands) {
            needReloadBrands = false;
            loadBrands();
        }

        if (needReloadCategories) {
            needReloadCategories = false;
            // In rest mode the category request adds is_shelves=1, the same flag loadBrands sends.
            String query = goodsType == goodsTypeRest ? "is_shelves=1" : "";
            GoodHelper.getGoodsCategory(requestTag, query, new GoodsManagerActivity$CategoryResponseListener(this),
                    new GoodsManagerActivity$CategoryErrorListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK replies are handled. The request codes match those passed to
        // startActivityForResult here and through goToDetail.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Finds the returned good and reloads only its page. Example: index 32 with
                // perPage 15 gives page 3, so the first 45 items are kept and currentPage and
                // resetPageFlag become 3. The reply then trims from index 30 before appending. A
                // good on page 1, or one not found (index stays 0), triggers a full refresh.
                String goodId = data.getStringExtra("GoodId");
                int index = 0;
                for (int i = 0; i < goodItems.size(); i++) {
                    if (goodItems.get(i).goods_id.equals(goodId)) {
                        index = i;
                        break;
                    }
                }
                int page = index / perPage + 1;
                if (page > 1) {
                    List<GoodItem> temp = new ArrayList<GoodItem>();
                    int indexMax = page * perPage;
                    for (int i = 0; i < goodItems.size(); i++) {
                        if (i < indexMax) {
                            temp.add(goodItems.get(i));
                        } else {
                            break;
                        }
                    }
                    // goodItems is replaced by the trimmed copy, and setListViewAdapter below
                    // passes the new list to the adapter.
                    goodItems = temp;
                    currentPage = page;
                    resetPageFlag = page;
                    Util.LogE("RefreshRestList", "page num:" + currentPage);
                    loadGoods(false);
                } else {
                    loadGoods(true);
                }
                setListViewAdapter(goodItems);
            } else if (requestCode == 3) {
                loadGoods(true);
            } else if (requestCode == 0) {
                // Copies the returned group price onto the matching good, both parsed as a double
                // and as the raw string. Double.parseDouble throws if the price is not a number.
                String goodId = data.getStringExtra("GoodId");
                GroupItem item = data.getParcelableExtra("GroupItem");
                for (GoodItem s : goodItems) {
                    if (s.goods_id.equals(goodId)) {
                        s.goods_price = Double.parseDouble(item.price);
                        s.basic_purchase_price = item.price;
                        break;
                    }
                }
                setListViewAdapter(goodItems);
            } else if (requestCode == 2) {
                // Like code 0, but only the parsed price is updated, and only when the returned
                // group is this screen's group.
                String goodId = data.getStringExtra("GoodId");
                GroupItem item = data.getParcelableExtra("GroupItem");
                for (GoodItem s : goodItems) {
                    if (s.goods_id.equals(goodId) && item.group_id.equals(groupId)) {
                        s.goods_price = Double.parseDouble(item.price);
                        break;
                    }
                }
                setListViewAdapter(goodItems);
            } else if (requestCode == 4) {

            } else if (requestCode == 5) {
                // A brand picked in GoodBrandActivity goes through the same path as a tap in the
                // brand panel.
                BrandItem brandItem = data.getParcelableExtra("BrandItem");
                onBrandSelected(brandItem);
            }
        }
    }

    /**
     * The caller's requestCode selects the branch in onActivityResult that applies the detail
     * screen's result.
     */
    protected void goToDetail(GoodItem goodItem, int requestCode) {

        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("GoodItem", goodItem);
        intent.putExtra("Type", goodsType);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests with this screen's tag are cancelled only in rest and group modes.
        if (goodsType != goodsTypeShelves) {
            NetworkHelper.getInstance().cancelPendingRequests(requestTag);
        }
    }

    /**
     * footerText and footerProgress exist only after the first setListViewAdapter call.
     */
    final void setFooterText(String text, boolean hideProgress) {
        if (hideProgress) {
            footerProgress.setVisibility(View.GONE);
        } else {
            footerProgress.setVisibility(View.VISIBLE);
        }
        footerText.setText(text);
    }

    // statusResId is one of the list footer status strings; all but the two end states show the default text
    final void setFooterStatus(int statusResId) {
        // Does nothing until setListViewAdapter has inflated the footer. For example,
        // footer_load_success and load_error both display footer_load_more text, and load_error
        // also tags footerText. Only loading and goods_no_more keep their own text. The spinner is
        // always hidden.
        if (footerLayout != null) {
            if (statusResId != R.string.loading && statusResId != R.string.goods_no_more) {
                if (statusResId == R.string.load_error) {
                    footerText.setTag(R.string.load_error);
                }
                statusResId = R.string.footer_load_more;
            }
            setFooterText(getString(statusResId), true);
        }
    }

    final void showEmptyView(int textResId) {
        // Reuses the error view with the empty-goods image and the given text.
        showErrorView(textResId, R.drawable.ic_load_error_good);
    }

    @Override
    public void onActionClicked(View actionButton) {
    }

    @Override
    public void onLoadErrorClicked(View action) {
        // Retrying from the error view refetches all three lists and shows the waiting view.
        needRefreshGoods = true;
        needReloadBrands = true;
        needReloadCategories = true;
        loadData(true);
    }

    /**
     * Maps each primary category id to its sub-categories, grouped into rows of three with the
     * leading "全部" entry included. CategoryResponseListener fills it, and it is read when the
     * category panel opens.
     */
    HashMap<String, List<CategoryItem>> categoryMap = new HashMap<String, List<CategoryItem>>();

    /**
     * Splits the flat list into row items of itemCountPerRow, each row holding its brands in its
     * brandItems. The rows replace this.brandItems, which setBrandAdapter then shows. Example: 10
     * brands at 4 per row give rows of 4, 4 and 2; an empty list gives no rows.
     */
    public void handleBrands(List<BrandItem> brands, int itemCountPerRow) {

        List<BrandItem> brandItems = new ArrayList<BrandItem>();

        BrandItem aBrandItems = null;

        int size = brands.size();

        for (int i = 0; i < size; i = i + itemCountPerRow) {
            aBrandItems = new BrandItem();
            for (int j = i; j < size; j++) {
                if (j < i + itemCountPerRow) {
                    if (j == i) {
                        aBrandItems.brandItems = new ArrayList<BrandItem>();
                    }
                    BrandItem brandItem = brands.get(j);
                    aBrandItems.brandItems.add(brandItem);
                } else {
                    break;
                }
            }
            brandItems.add(aBrandItems);
        }
        this.brandItems = brandItems;
    }

    /**
     * Splits categories into rows the same way as handleBrands but returns them instead of storing
     * them. Example: 7 entries at 3 per row give rows of 3, 3 and 1, each row holding its entries
     * in subItems.
     */
    public List<CategoryItem> handleCategory(List<CategoryItem> categorys, int itemCountPerRow) {

        List<CategoryItem> categoryItems = new ArrayList<CategoryItem>();

        CategoryItem aBrandItems = null;
        int size = categorys.size();

        for (int i = 0; i < size; i = i + itemCountPerRow) {
            aBrandItems = new CategoryItem();
            for (int j = i; j < size; j++) {
                if (j < i + itemCountPerRow) {
                    if (j == i) {
                        aBrandItems.subItems = new ArrayList<CategoryItem>();
                    }
                    aBrandItems.subItems.add(categorys.get(j));
                } else {
                    break;
                }
            }
            categoryItems.add(aBrandItems);
        }
        return categoryItems;
    }

    /**
     * Creates the adapter once and afterwards swaps in new rows. The highlighted id is the
     * sub-category while isSubCategory is true, otherwise the primary category.
     */
    final void setCategoryAdapter(List<CategoryItem> categoryItems) {
        if (categoryAdapter == null) {
            categoryAdapter = new CategoryListAdapter(this, categoryItems);
            categoryAdapter.setSelectedCategoryId(isSubCategory ? subCategoryId : primaryCategoryId);
            categoryListView.setAdapter(categoryAdapter);
        } else {
            categoryAdapter.setCategories(categoryItems);
            categoryAdapter.setSelectedCategoryId(isSubCategory ? subCategoryId : primaryCategoryId);
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows brandItems as last set, normally the rows from handleBrands. It needs brandListView,
     * so it works only after the brand panel has been inflated.
     */
    final void setBrandAdapter() {
        if (brandAdapter == null) {
            brandAdapter = new GoodsBrandAdapter(this, brandItems);
            brandListView.setAdapter(brandAdapter);
        } else {
            brandAdapter.setBrands(brandItems);
        }
    }

    /**
     * The first call creates the adapter and also inflates the list footer that setFooterStatus
     * and setFooterText depend on. The footer is added before setAdapter because older Android
     * versions require footer views to be added before the adapter is set.
     */
    void setListViewAdapter(List<GoodItem> goodItems) {
        Util.LogE(requestTag, "setListViewAdapter");
        if (goodsAdapter == null) {
            goodsAdapter = new GoodsListAdapter(this, goodItems);
            LayoutInflater inflater = LayoutInflater.from(context);
            View footerView = inflater.inflate(R.layout.list_footer, null);
            goodsListView.getRefreshableView().addFooterView(footerView);
            footerLayout = (LinearLayout) footerView.findViewById(R.id.listFooter);
            footerLayout.setBackgroundColor(Color.WHITE);
            footerText = (TextView) footerView.findViewById(R.id.listFooterText);
            footerProgress = (ProgressBar) footerView.findViewById(R.id.listFooterProgress);
            goodsListView.setAdapter(goodsAdapter);
        } else {
            goodsAdapter.setGoods(goodItems);
            goodsAdapter.notifyDataSetChanged();
        }
    }

    private void showCategoryPanel(CheckBox cb) {
        filterView.showSelectIcon(filterTypeCategory);
        // Unchecks the previously active filter and checks this one, then fades the category
        // background in.
        filterView.getLastFilter().setChecked(false);
        cb.setChecked(true);
        categoryPanel.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_in);
        categoryPanelBackground.startAnimation(animation);
    }

    final void hideCategoryPanel() {
        filterView.getLastFilter().setChecked(false);
        categoryPanel.setVisibility(View.GONE);
        filterView.hideSelection();
    }

    final void hideBrandPanel() {
        // Exceptions, such as brandPanel still being null, are printed and ignored, so this can be
        // called whether or not the panel was ever opened.
        try {
            filterView.getLastFilter().setChecked(false);
            brandPanel.setVisibility(View.GONE);
            filterView.hideSelection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    final void fillCategoryPanel() {
        categoryContainer.removeAllViews();

        for (CategoryItem pc : categoryItems) {
            View item = LayoutInflater.from(context).inflate(R.layout.list_goods_category_item, null);
            categoryContainer.addView(item);
            TextView category = (TextView) item.findViewById(R.id.categoryName);

            View bar = item.findViewById(R.id.categoryBar);
            category.setText(pc.name);

            if (selectedCategory != null && pc.category_id.equals(selectedCategory.category_id)) {
                pc.isSelected = true;
            } else {
                pc.isSelected = false;
            }

            if (pc.isSelected) {
                category.setTextColor(getResources().getColor(R.color.common_green));
                ((ViewGroup) bar.getParent()).setBackgroundColor(Color.WHITE);
            } else {
                category.setTextColor(0xFF939393);
                ((ViewGroup) bar.getParent()).setBackgroundColor(0xFFF1F1F1);
            }

            item.setOnClickListener(new CategoryClickListener(this, pc));
        }

        View item = LayoutInflater.from(context).inflate(R.layout.list_goods_category_item, null);
        categoryContainer.addView(item);
    }

    protected void resetBrandAdapter() {
        // Clears the brand rows so the panel stays empty until loadBrands answers. Without an
        // adapter it changes nothing, not even brandItems.
        if (brandAdapter != null) {
            brandItems.clear();
            brandAdapter.setBrands(new ArrayList<BrandItem>());
            brandAdapter.notifyDataSetChanged();
        }
    }

    protected void setLackGood(HashMap<String, String> hashMap) {
        // Sends one stock-out update per map key. Only the last key in HashMap iteration order
        // passes display=true to its response listener.
        int pos = 0;
        int size = hashMap.size();
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            if (pos == size - 1) {
                updateGoodStatusOutOfStock(entry.getKey(), true);
            } else {
                updateGoodStatusOutOfStock(entry.getKey(), false);
            }
            pos++;
        }
    }

    private void updateGoodStatusOutOfStock(final String goodId, boolean display) {
        String request = "goods_id=" + goodId + "&status=" + "stock_out";
        GoodHelper.updateGoodStatus(request, new LackGoodResponseListener(this, display), new LackGoodErrorListener(
                this));
    }


    public void showGoodLackDialog(String goodLackList) {
        // The stored string holds entries separated by the literal "!~|~!", and each entry is an
        // id and a name joined by "~|~". Entries that do not split into exactly two parts are
        // skipped. The dialog is built only once per activity, so later calls after goodLackDialog
        // is set parse the string but show nothing.
        if (goodLackList != null) {

            List<String> goodNames = new ArrayList<String>();
            final HashMap<String, String> goodNamesById = new HashMap<String, String>();
            String[] entries = goodLackList.split("!~\\|~!");
            for (String str : entries) {
                String[] strs = str.split("~\\|~");
                if (strs != null && strs.length == 2) {
                    goodNamesById.put(strs[0], strs[1]);
                    goodNames.add(strs[1]);
                }
            }
            if (goodLackDialog == null) {
                goodLackDialog = new DialogGoodLack(context, goodNames);
                goodLackDialog.show();
                goodLackDialog.getConfirmButton().setText("设为缺货");
                goodLackDialog.getConfirmButton().setOnClickListener(new LackGoodConfirmListener(this, goodNamesById));

                goodLackDialog.getCancelButton().setText("不修改");
                goodLackDialog.getCancelButton().setOnClickListener(new DismissLackDialogListener(this));
                goodLackDialog.setOnCancelListener(new LackDialogCancelListener(this));
            }
        }
    }

}
