/*
 * Shows a paged, two-column product listing for the class1_id and class2_id passed in the intent.
 * onCreate binds views, then queues service 3 for page pageIndex. onResult either shows a failure
 * state or appends the page's items, alternating them between the left and right columns. hasMore
 * is true only after a full page of pageSize items, and static helpers let the scroll and loading
 * listeners check it, advance pageIndex and request the next page.
 */
package com.brivovo.wanshida.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;
import com.brivovo.wanshida.tools.LazyScrollView;
import com.brivovo.wanshida.tools.WrapTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.ImageLoader;
import unnamed.ProductPoolPageHolder;
import unnamed.PoolBackClickListener;
import unnamed.PoolLoadingClickListener;
import unnamed.PoolProductClickListener;
import unnamed.PoolScrollListener;
import unnamed.ProductListPoolBean;
import unnamed.ResultCallback;
import unnamed.ServiceTask;

public class ProductListPoolActivity extends BaseActivity implements ResultCallback {
	private TextView titleView;
	private LazyScrollView scrollView;
	private RelativeLayout rootLayout;
	private LinearLayout leftColumn;
	private LinearLayout rightColumn;
	private LayoutInflater inflater;
	private int columnIndex;
	private Button backButton;
	private ImageLoader imageLoader;
	private int pageIndex = 1;
	private List pendingItems;
	private boolean hasMore;
	private int pageSize = 8;
	private String class1Id;
	private String class2Id;
	private TextView loadingText;
	private final String logTag = ProductListPoolActivity.class.getSimpleName();

	/**
	 * Asks for page pageIndex of the class1/class2 listing. Service id 3 is handled in onResult.
	 * Needs the ids that initViews reads from the intent.
	 */
	private void requestItems() {
		GetDataService.pushActivity(this);
		Map<String, String> productParams = new HashMap<String, String>();
		productParams.put("class1_id", class1Id);
		productParams.put("class2_id", class2Id);
		productParams.put("pageIndex", "" + pageIndex);
		GetDataService.addRequest(new ServiceTask(3, productParams));
	}

	/**
	 * Binds the views and reads the intent extras. onCreate calls it before requestItems.
	 */
	private void initViews() {
		backButton = (Button) findViewById(R.id.topbar_left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new PoolBackClickListener(this));
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		scrollView = (LazyScrollView) findViewById(R.id.lazyscrollview);
		scrollView.getView();
		scrollView.setOnScrollListener(new PoolScrollListener(this));
		rootLayout = (RelativeLayout) findViewById(R.id.whole_view);
		leftColumn = (LinearLayout) findViewById(R.id.layout01);
		rightColumn = (LinearLayout) findViewById(R.id.layout02);
		loadingText = (TextView) findViewById(R.id.loadtext);
		class1Id = getIntent().getStringExtra("class1_id");
		class2Id = getIntent().getStringExtra("class2_id");
		DebugLog.logVerbose(logTag, "class1_id:" + class1Id + ",class2_id:" + class2Id);
		titleView.setText(getIntent().getStringExtra("title"));
		imageLoader = new ImageLoader();
		pendingItems = new ArrayList();
		loadingText.setOnClickListener(new PoolLoadingClickListener(this));
	}

	/**
	 * add itemView to the left or right column
	 */
	public void addItemView(ProductListPoolBean bean, int columnCount, int dataIndex) {
		// Inflated with a null parent, so each item is a fresh view that is added to one column
		// below.
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.product_list_pool_item, null);
		view.setPadding(3, 3, 3, 3);
		ImageView imageView = (ImageView) view.findViewById(R.id.pool_item_img);
		WrapTextView textView = (WrapTextView) view.findViewById(R.id.pool_item_title);
		textView.setText(bean.getName());
		TextView priceTextView = (TextView) view.findViewById(R.id.pool_item_price);
		if (bean.isShowPrice()) {
			priceTextView.setVisibility(View.VISIBLE);
			priceTextView.setText("￥" + bean.getPrice());
		} else {
			priceTextView.setVisibility(View.GONE);
		}
		try {
			if (!TextUtils.isEmpty(bean.getPicUrl())) {
				// Picture paths are relative and are joined to AppConfig.imageBaseUrl; the full
				// URL is also set as the image view's tag.
				String imageUrl = AppConfig.imageBaseUrl + bean.getPicUrl();
				imageView.setTag(imageUrl);
				// The third argument is dataIndex on the first page and -1 on later pages.
				imageLoader.displayImageSized(imageUrl, imageView,
						pageIndex == 1 ? dataIndex : -1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Values other than 0 and 1 leave the view unattached, though its tag and click listener
		// are still set.
		if (columnCount == 0) {
			leftColumn.addView(view);
		} else if (columnCount == 1) {
			rightColumn.addView(view);
		}
		// dataIndex is the item's position within the current flush, which restarts at 0 for each
		// page.
		view.setTag(Integer.valueOf(dataIndex));
		view.setOnClickListener(new PoolProductClickListener(this, bean));
	}

	public static int nextPageIndex(ProductListPoolActivity activity) {
		// Post-increment: returns the current page and advances the field, e.g. it returns 1 and
		// leaves 2, so the next requestItems asks for page 2.
		return activity.pageIndex++;
	}

	private void flushPendingItems() {
		// columnIndex carries over between pages, so the alternation continues: 3 items on page 1
		// go left, right, left, and page 2 then starts on the right.
		for (int i = 0; i < pendingItems.size(); i++) {
			addItemView((ProductListPoolBean) pendingItems.get(i), columnIndex, i);
			if (++columnIndex >= 2) {
				columnIndex = 0;
			}
		}
		// Cleared after each flush so no item is added twice.
		pendingItems.clear();
	}

	@Override
	public void onResult(Object... result) {
		int message = (Integer) result[0];
		switch (message) {
		case 3:
			// Hidden for every service 3 reply, whether it succeeded or not.
			loadingText.setVisibility(View.GONE);
			int resultCode = (Integer) result[2];
			// Result codes 1 to 3 count as failure. On page 1 the root shows the no_net
			// background; on later pages paging stops with a toast.
			switch (resultCode) {
			case 1:
			case 2:
			case 3:
				if (pageIndex == 1) {
					rootLayout.setBackgroundResource(R.drawable.no_net);
				} else {
					hasMore = false;
					AppUtils.showToast(this, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
				}
				break;
			default:
				ProductPoolPageHolder holder = (ProductPoolPageHolder) result[1];
				// result[1] may be null or hold no items, and both cases fall through to hasMore =
				// false.
				if (holder != null && holder.getItems() != null && holder.getItems().size() > 0) {
					pendingItems.addAll(holder.getItems());
					flushPendingItems();
					// With pageSize 8, a page of 8 sets hasMore and breaks out of the inner switch
					// before the reset below; a page of 5 ends paging.
					if (holder.getItems().size() == pageSize) {
						hasMore = true;
						break;
					}
				}
				hasMore = false;
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_list_pool);
		initViews();
		requestItems();
	}

	public static TextView getLoadingText(ProductListPoolActivity activity) {
		return activity.loadingText;
	}

	public static boolean hasMoreItems(ProductListPoolActivity activity) {
		return activity.hasMore;
	}

	public static String getLogTag(ProductListPoolActivity activity) {
		return activity.logTag;
	}

	public static void requestItemsFor(ProductListPoolActivity activity) {
		activity.requestItems();
	}
}
