/*
 * Keeps two state machines: state drives the header and loadState drives the footer. onScroll
 * records whether the list is at its top (firstItemIndex 0) or shows its last row (loadMore).
 * onTouchEvent records a start Y once per gesture. While the finger moves, the drag distance moves
 * the header through DONE, PULL_To_REFRESH and RELEASE_To_REFRESH, and an upward drag arms
 * load-more. On release it calls onRefresh or onLoadMore. The owner must then call
 * onRefreshComplete or onLoadMoreComplete / onAllLoadMoreComplete to return to DONE.
 */
package com.brivovo.wanshida.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;

import java.util.Date;

/**
 * ListView with a pull-down header that triggers refresh and a swipe-up footer that triggers
 * load-more. Each gesture works only once its listener is set.
 */
public class AutoRefreshListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * The LOADMORE_* codes are arguments to onLoadMoreComplete; they are never stored in state or
	 * loadState.
	 */
	private static final int LOADMORE_NO_NET = 1;
    private static final int LOADMORE_NO_NEWS = 2;
    protected static final int LOADMORE_SUCCESS = 3;
    /**
     * DONE equals LOADMORE_SUCCESS in value but is used only for state and loadState.
     */
    private static final int DONE = 3;
    private static final String TAG = "AutoRefreshListView";
	private static final int LOADING = 4;
	private static final int PULL_To_REFRESH = 1;
	// listview 正在刷新状态
	private static final int REFRESHING = 2;
	// listview 释放刷新状态(释放刷新)
	private static final int RELEASE_To_REFRESH = 0;
	// 拖动距离与头部偏移的比例
	private static final int RATIO = 2;

	private RotateAnimation animation;
	private ImageView arrowImageView;

	private ProgressBar progressBar;
	private TextView tipsTextview;
	// 文本框：刷新时间
	private TextView lastUpdatedTextView;
	// 箭头复位动画
	private RotateAnimation reverseAnimation;
	// 用于保证startY的值在一个完整的touch事件中只被记录一次
	private boolean isRecored;
	/**
	 * Measured once in init. Hiding the header means a top padding of minus this height.
	 */
	private int headContentHeight;
	private int headContentWidth;
	private int startY;
	/**
	 * firstVisibleItem counts the header row, so 0 means the header slot is at the top.
	 */
	private int firstItemIndex;
	private int state;
	// 是否由松开刷新状态返回
	private boolean isBack;
	private View headView;
	/**
	 * Set in onScroll when the last row, including the footer, is on screen.
	 */
	private boolean loadMore = false;
	private OnRefreshListener refreshListener;
	private OnLoadMoreListener loadMoreListener;
	private boolean isRefreshable;

	// 最后一个Item的位置
	private int lastItemIndex;
	private LayoutInflater inflater;
	private boolean isLoadMoreable;
	protected View footerView;
	private TextView tvLoadFaild;
	private LinearLayout loLoading;
	private TextView tvLoadMore;
	/**
	 * Cleared by onAllLoadMoreComplete and set again by onRefreshComplete. While false, load-more
	 * cannot be armed and onLoadMoreComplete leaves the footer alone.
	 */
	protected boolean canGetMore = true;

	/**
	 * 0 means armed by a move and waiting for ACTION_UP; REFRESHING means the listener was called
	 * and the load is running; DONE means idle.
	 */
	private int loadState;

	private TextView tvLoad_noNet;

	public AutoRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public AutoRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Only REFRESHING and DONE set header padding here; in the two pull states onTouchEvent sets
	 * the padding from the drag distance.
	 */
	private void changeHeaderViewByState() {
		switch (state) {
		case RELEASE_To_REFRESH:
			this.arrowImageView.setVisibility(View.VISIBLE);
			this.progressBar.setVisibility(View.GONE);
			this.tipsTextview.setVisibility(View.VISIBLE);
			this.lastUpdatedTextView.setVisibility(View.VISIBLE);

			this.arrowImageView.clearAnimation();
			// The arrow turns to -180 degrees and stays there because of setFillAfter.
			this.arrowImageView.startAnimation(animation);

			this.tipsTextview.setText("松开刷新");
			Log.v(TAG, "当前状态，松开刷新");
			break;
		case PULL_To_REFRESH:

			this.progressBar.setVisibility(View.GONE);
			this.tipsTextview.setVisibility(View.VISIBLE);
			this.lastUpdatedTextView.setVisibility(View.VISIBLE);
			this.arrowImageView.clearAnimation();
			this.arrowImageView.setVisibility(View.VISIBLE);
			// 是由RELEASE_To_REFRESH状态转变来的
			if (isBack) {
				isBack = false;
				this.arrowImageView.clearAnimation();
				this.arrowImageView.startAnimation(reverseAnimation);
				this.tipsTextview.setText("下拉刷新");
			} else {
				this.tipsTextview.setText("下拉刷新");
			}
			Log.v(TAG, "当前状态，下拉刷新");
			break;

		case REFRESHING:
			this.headView.setPadding(0, 0, 0, 0);

			this.progressBar.setVisibility(View.VISIBLE);
			this.arrowImageView.clearAnimation();
			this.arrowImageView.setVisibility(View.GONE);
			this.tipsTextview.setText("正在刷新...");
			this.lastUpdatedTextView.setVisibility(View.VISIBLE);

			Log.v(TAG, "当前状态,正在刷新...");
			break;
		case DONE:
			this.headView.setPadding(0, -1 * headContentHeight, 0, 0);

			this.progressBar.setVisibility(View.GONE);
			this.arrowImageView.clearAnimation();
			// Restores the arrow image after REFRESHING hid it.
			this.arrowImageView.setImageResource(R.drawable.pull_down_arrow);
			this.tipsTextview.setText("下拉刷新");
			this.lastUpdatedTextView.setVisibility(View.VISIBLE);

			Log.v(TAG, "当前状态，done");
			break;
		}
	}

	private void init(Context context) {
		// 设置拖动背景颜色
		setCacheColorHint(context.getResources().getColor(R.color.transparent));
		inflater = LayoutInflater.from(context);
		headView = inflater.inflate(R.layout.refresh_head, null);
		this.arrowImageView = (ImageView) this.headView
				.findViewById(R.id.head_arrowImageView);
		this.arrowImageView.setMinimumWidth(70);
		this.arrowImageView.setMinimumHeight(50);
		this.progressBar = ((ProgressBar) this.headView
				.findViewById(R.id.head_progressBar));
		this.tipsTextview = ((TextView) this.headView
				.findViewById(R.id.head_tipsTextView));
		this.lastUpdatedTextView = ((TextView) this.headView
				.findViewById(R.id.head_lastUpdatedTextView));

		// The header is measured before it is attached, so its height is known in time to hide it
		// behind a negative top padding.
		measureView(this.headView);
		this.headContentHeight = this.headView.getMeasuredHeight();
		this.headContentWidth = this.headView.getMeasuredWidth();
		this.headView.setPadding(0, -1 * headContentHeight, 0, 0);
		this.headView.invalidate();

		Log.v("size", "width:" + headContentWidth + " height:"
				+ headContentHeight);
		// The last argument false makes the header not selectable. It is added here in the
		// constructor, before any adapter is set.
		addHeaderView(this.headView, null, false);

		this.footerView = inflater.inflate(R.layout.loadmore_foot, null);

		this.tvLoadMore = (TextView) this.footerView
				.findViewById(R.id.listview_footer_loadmore);
		this.tvLoadFaild = (TextView) this.footerView
				.findViewById(R.id.listview_footer_load_faild);
		this.tvLoad_noNet=(TextView)this.footerView.findViewById(R.id.listview_footer_load_noNet);
		this.loLoading=(LinearLayout)this.footerView.findViewById(R.id.listview_footer_loading);
		addFooterView(footerView, null, false);
		setOnScrollListener(this);

		// A type value of 1 is RELATIVE_TO_SELF, so the arrow turns about its own centre.
		animation = new RotateAnimation(0.0F, -180.0F, 1, 0.5F, 1, 0.5F);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(250L);
		animation.setFillAfter(true);

		reverseAnimation = new RotateAnimation(-180.0F, 0.0F, 1, 0.5F, 1, 0.5F);
		reverseAnimation.setInterpolator(new LinearInterpolator());
		reverseAnimation.setDuration(200L);
		reverseAnimation.setFillAfter(true);

		state = DONE;
		loadState = DONE;
		isRefreshable = false;
		isLoadMoreable = false;

	}

	/**
	 * Measures a view that has no parent yet. A positive layout height is passed as a fixed size.
	 * Any other height becomes a size-0 spec with mode 0, so the view reports its content height.
	 */
	private void measureView(View paramView) {
		ViewGroup.LayoutParams localLayoutParams = paramView
				.getLayoutParams();
		if (localLayoutParams == null)
			localLayoutParams = new ViewGroup.LayoutParams(-1, -2);
		int i = ViewGroup.getChildMeasureSpec(0, 0, localLayoutParams.width);
		int j = localLayoutParams.height;
		if (j > 0)
			j = View.MeasureSpec.makeMeasureSpec(j, 1073741824);
		else
			j = View.MeasureSpec.makeMeasureSpec(0, 0);
		paramView.measure(i, j);
	}

	private void onLoadMore() {
		if (this.loadMoreListener != null)
			this.loadMoreListener.onLoadMore();
	}

	private void onRefresh() {
		if (this.refreshListener != null)
			this.refreshListener.onRefresh();
	}

	/**
	 * Hides every footer part and blocks further load-more until onRefreshComplete.
	 */
	public void onAllLoadMoreComplete() {
		this.loadState = DONE;
		this.tvLoadFaild.setVisibility(View.GONE);
		this.tvLoad_noNet.setVisibility(View.GONE);
		this.tvLoadMore.setVisibility(View.GONE);
		this.loLoading.setVisibility(View.GONE);
		canGetMore =false;
	}

	/**
	 * loadState returns to DONE for any code. Footer views change only while canGetMore is true,
	 * and a code outside the three handled cases leaves them unchanged. For example,
	 * LOADMORE_NO_NET shows the no-network text and the load-more text and hides the failure text.
	 */
	public void onLoadMoreComplete(int paramInt) {
		this.loadState = DONE;
		if(canGetMore){
		switch (paramInt) {
		case LOADMORE_SUCCESS:
			this.tvLoadFaild.setVisibility(View.GONE);
			this.tvLoad_noNet.setVisibility(View.GONE);
			this.tvLoadMore.setVisibility(View.GONE);
			this.loLoading.setVisibility(View.VISIBLE);
			break;
		case LOADMORE_NO_NET:
			this.tvLoad_noNet.setVisibility(View.VISIBLE);
			this.tvLoadFaild.setVisibility(View.GONE);
			this.tvLoadMore.setVisibility(View.VISIBLE);
			this.loLoading.setVisibility(View.VISIBLE);
			break;
		case LOADMORE_NO_NEWS:
			this.tvLoadFaild.setVisibility(View.VISIBLE);
			this.tvLoadMore.setVisibility(View.VISIBLE);
			this.tvLoad_noNet.setVisibility(View.GONE);
			this.loLoading.setVisibility(View.VISIBLE);
			break;
		}
		}
	}

	// 刷新完成，恢复状态
	public void onRefreshComplete() {
		this.state = DONE;
		this.canGetMore = true;
		this.lastUpdatedTextView.setText("最近更新:" + new Date().toLocaleString());
		changeHeaderViewByState();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: first visible 5, 10 visible, total 15 gives lastItemIndex 15, which equals the
		// total, so loadMore becomes true. The total includes the header and the footer.
		this.firstItemIndex = firstVisibleItem;
		this.lastItemIndex = (firstVisibleItem + visibleItemCount);
		if (lastItemIndex == totalItemCount)
			loadMore = true;
		else
			loadMore = false;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) 
	{

	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Until a listener is set, the gesture is left entirely to ListView.
		if ((this.isRefreshable) || (this.isLoadMoreable))
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The start point is taken only when the list is at its top or bottom, and only
				// once per gesture; ACTION_UP clears isRecored.
				if (((this.firstItemIndex == 0) || (this.loadMore))
						&& (!this.isRecored)) {
					this.isRecored = true;
					this.startY = ((int) event.getY());
					Log.v(TAG, "在down时候记录当前位置‘");
				}
				break;
			case MotionEvent.ACTION_UP:
				// REFRESHING and DONE leave the header as it is. A pull short of the threshold
				// collapses it. A release past the threshold starts a refresh, unless a load-more
				// is running, in which case the header collapses instead.
				if ((state == REFRESHING) || (state == DONE))
					;
				else if ((state == PULL_To_REFRESH) || (loadState == REFRESHING)) {
					state = DONE;
					changeHeaderViewByState();
					Log.v(TAG, "由下拉刷新状态，到done状态");
				} else if (state == RELEASE_To_REFRESH) {
					state = REFRESHING;
					changeHeaderViewByState();
					onRefresh();
					Log.v(TAG, "由松开刷新状态，到done状态");
				}

				// An armed load (0) fires the listener once. loadState then stays REFRESHING until
				// a load-more completion call, so later gestures cannot fire it again.
				if (loadState == REFRESHING)
					;
				else if (loadState == 0) {
					loadState = REFRESHING;
					onLoadMore();
				}
				this.isRecored = false;
				this.isBack = false;
				break;
			case MotionEvent.ACTION_MOVE:
				int i = (int) event.getY();
				// This covers gestures whose ACTION_DOWN came before the list reached its top or
				// bottom.
				if (!isRecored && (firstItemIndex == 0 || loadMore)) {
					Log.v(TAG, "在move时候记录下位置");
					isRecored = true;
					startY = i;
				}

				if ((state != REFRESHING) && (this.isRecored)
						&& (state != LOADING)) {
					if (state == RELEASE_To_REFRESH) {
						// setSelection(0) keeps the list pinned to its top while the header is
						// dragged.
						setSelection(0);
						// Dragging back below the threshold returns to PULL_To_REFRESH; moving
						// back to or above the start point gives DONE.
						if (((i - startY) / RATIO < headContentHeight)
								&& (i - startY > 0)) {
							state = PULL_To_REFRESH;
							changeHeaderViewByState();
							Log.v(TAG, "由松开刷新状态转变到下拉刷新状态");
						} else if (i - startY <= 0) {
							state = DONE;
							changeHeaderViewByState();
							Log.v(TAG, "由松开刷新状态转变到done状态");
						}

					}

					if (state == PULL_To_REFRESH) {
						setSelection(0);
						// Example: with a 100 px header, a 200 px drag gives 200 / 2 = 100, which
						// reaches the threshold. isBack then makes a later return to
						// PULL_To_REFRESH play the reverse arrow animation.
						if ((i - startY) / RATIO >= headContentHeight) {
							state = RELEASE_To_REFRESH;
							isBack = true;
							changeHeaderViewByState();
							Log.v(TAG, "由done或者下拉刷新状态转变到松开刷新");
						} else if (i - startY <= 0) {
							state = DONE;
							changeHeaderViewByState();
							Log.v(TAG, "由DOne或者下拉刷新状态转变到done状态");
						}

					}
					// A downward drag from DONE with the list at its top starts the pull, if a
					// refresh listener is set.
					if (isRefreshable && (state == DONE) && (firstItemIndex == 0) && (i - startY > 0)) {
						state = PULL_To_REFRESH;
						changeHeaderViewByState();
					}
					// Example: a 100 px header dragged 120 px gives -100 + 60 = -40, so 60 px of
					// the header show.
					if (state == PULL_To_REFRESH)
						this.headView.setPadding(0, -1 * headContentHeight
								+ (i - startY) / RATIO, 0, 0);
					// Past the threshold the padding turns positive. Example: a 260 px drag gives
					// 130 - 100 = 30 px of space above the header.
					if (state == RELEASE_To_REFRESH)
						this.headView.setPadding(0, (i - startY) / RATIO - this.headContentHeight,0, 0);
					
					// An upward drag of more than 120 px with the footer in view only arms loading
					// and shows the load-more text. The listener is called on ACTION_UP.
					if (isLoadMoreable && ((startY - i) > 120) && (loadMore) && (state != REFRESHING) && canGetMore) {
						tvLoadFaild.setVisibility(View.GONE);
						tvLoadMore.setVisibility(View.VISIBLE);
						tvLoad_noNet.setVisibility(View.GONE);
						loLoading.setVisibility(View.GONE);
						loadState = 0;
					}
				}

				break;
			default:
				break;
			}

		// Every event still reaches ListView, so normal scrolling keeps working alongside the
		// gestures.
		return super.onTouchEvent(event);
	}

	/**
	 * This overloads ListView.setAdapter(ListAdapter) and does not override it. Only calls made
	 * with a BaseAdapter-typed argument stamp the time.
	 */
	public void setAdapter(BaseAdapter adapter) {
		this.lastUpdatedTextView.setText("最近更新:" + new Date().toLocaleString());
		super.setAdapter(adapter);
	}

	// 加载更多回调
	public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
		this.isLoadMoreable = true;
	}

	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		this.isRefreshable = true;
	}

	/**
	 * Called on ACTION_UP after an upward drag has armed loading.
	 */
	public static abstract interface OnLoadMoreListener {
		public abstract void onLoadMore();
	}

	/**
	 * Called on ACTION_UP after the header has been released past the threshold.
	 */
	public static abstract interface OnRefreshListener {
		public abstract void onRefresh();
	}
}
