package com.brivovo.wanshida.tools;

import android.content.Context;
import android.util.AttributeSet;

/**
 * AutoRefreshListView with the list screens' interface: paging is reported as "no more" or
 * "more may follow", and the load-more footer can be shown or taken out.
 */
public class XListView extends AutoRefreshListView {

	public XListView(Context context) {
		super(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * noMore true hides the footer prompts and stops load-more until setFooterVisible or
	 * onRefreshComplete allows it again.
	 */
	public void onLoadMoreComplete(boolean noMore) {
		if (noMore)
			onAllLoadMoreComplete();
		else
			onLoadMoreComplete(LOADMORE_SUCCESS);
	}

	// Puts the footer back, and load-more with it.
	public void setFooterVisible() {
		canGetMore = true;
		if (getFooterViewsCount() == 0)
			addFooterView(footerView, null, false);
	}

	public void setFooterInvisible() {
		removeFooterView(footerView);
	}

	public interface IOnLoadMoreListener extends OnLoadMoreListener {
		void onLoadMore();
	}

	public interface IOnRefreshListener extends OnRefreshListener {
		void onRefresh();
	}
}
