/*
 * Gift detail screen that loads one gift from the server and shows its name, prices, brand, stock,
 * delivery mode, description and picture gallery. onCreate runs initViews, which reads "giftId"
 * and "giftType" from the intent and chooses a plain TextView or a WebView for the description.
 * requestGiftDetail then queues task 7 with GetDataService. The result arrives in onResult, which
 * stores the GiftDetailBean, appends its picture URLs to images and calls bindGiftInfo to fill the
 * views. For gift types other than "0", the description is HTML that scaleImages rewrites so each
 * img tag gets a 100% width and no height.
 */
package com.brivovo.wanshida.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;
import com.brivovo.wanshida.service.GetDataService;
import com.brivovo.wanshida.tools.PagerIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.DebugLog;
import unnamed.GiftDetailBean;
import unnamed.GiftDetailFinishClickListener;
import unnamed.GiftExchangeClickListener;
import unnamed.GiftDetailPageChangeListener;
import unnamed.GiftGalleryTouchListener;
import unnamed.GiftImagePagerAdapter;
import unnamed.GiftPointsTextWatcher;
import unnamed.GiftRoundIndicatorClickListener;
import unnamed.ImageLoader;
import unnamed.ResultCallback;
import unnamed.ServiceTask;

/**
 * 礼品信息页面
 * 
 * 
 */
public class GiftDetailActivity extends BaseActivity implements ResultCallback{
	/**返回按钮**/
	private Button topbar_left_btn;
	/**标题**/
	private TextView topbar_title_tv;
	/**礼品的名称**/
	private TextView gift_detail_giftname;
	/**礼品的市场价**/
	private TextView gift_detail_ori_price;
	/**礼品的积分价**/
	private TextView gift_detail_integralcount;
	/**礼品的品牌**/
	private TextView gift_detail_brandsname;
	/**礼品的库存**/
	private TextView gift_detail_stock;
	/**礼品的配送方式**/
	private TextView gift_detail_typeofsend;
	/**礼品的具体介绍**/
	private TextView gift_detail_content;
	/**礼品的换购个数**/
	private EditText gift_detail_count;
	/**礼品的总积分**/
	private TextView gift_detail_totalcount;
	/**确定**/
	private Button gift_detail_ok;					
	/**上下文**/
	private GiftDetailActivity instance;
	/**ImageLoader**/
	private ImageLoader helper;
	/**礼品ID**/
	private String giftId;
	/**礼品图片集合**/
	private List images;
	/**礼品类型*/
	private String giftType;

	private final String TAG=GiftDetailActivity.class.getSimpleName();
	/**
	 * Null until onResult receives a non-null result for task 7, so getGiftInfo returns null
	 * before then.
	 */
	private GiftDetailBean giftInfo;
	private ViewPager pager;
	private PagerIndicator indicator;
	/**
	 * With 3, the pager keeps up to three pages on each side of the current one alive.
	 */
	private int pageLimit=3;
	private RelativeLayout pagerContainer;

	private WebView webView;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		super.setContentView(R.layout.gift_detail);

		instance=GiftDetailActivity.this;
		initViews();
		requestGiftDetail();

	}

	/**
	 * 初始化界面组件
	 */
	private void initViews()
	{
		// Starts empty and is only appended to in onResult, just before bindGiftInfo reads its
		// size.
		images=new ArrayList();
		helper=new ImageLoader();
		

		topbar_left_btn=(Button)super.findViewById(R.id.topbar_left_btn);
		topbar_left_btn.setVisibility(Button.VISIBLE);
		gift_detail_ok=(Button)super.findViewById(R.id.gift_detail_ok);
		topbar_title_tv=(TextView)super.findViewById(R.id.topbar_title_tv);
		gift_detail_giftname=(TextView)super.findViewById(R.id.gift_detail_giftname);
		gift_detail_ori_price=(TextView)super.findViewById(R.id.gift_detail_ori_price);
		gift_detail_integralcount=(TextView)super.findViewById(R.id.gift_detail_integralcount);
		gift_detail_brandsname=(TextView)super.findViewById(R.id.gift_detail_brandsname);
		gift_detail_stock=(TextView)super.findViewById(R.id.gift_detail_stock);
		gift_detail_typeofsend=(TextView)super.findViewById(R.id.gift_detail_typeofsend);
		gift_detail_content=(TextView)super.findViewById(R.id.gift_detail_content);
		webView=(WebView) super.findViewById(R.id.gift_detail_content_webview);
		gift_detail_count=(EditText)super.findViewById(R.id.gift_detail_count);
		gift_detail_totalcount=(TextView)super.findViewById(R.id.gift_detail_totalcount);
		gift_detail_ok=(Button)super.findViewById(R.id.gift_detail_ok);
		pager=(ViewPager) findViewById(R.id.gift_detail_viewpager);
		// Both sides come from the screen height: the width is a third and the height a quarter,
		// so a screen height of 1200 pixels gives a 400 by 300 pager.
		pager.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.screenHeight/3,AppUtils.screenHeight/4));
		pagerContainer = (RelativeLayout)super.findViewById(R.id.pager_container);
		indicator=(PagerIndicator)super.findViewById(R.id.gift_detail_indicator);
		pager.setOffscreenPageLimit(pageLimit);
		pager.setPageMargin(super.getResources().getDimensionPixelSize(R.dimen.page_margin));

		giftId=super.getIntent().getStringExtra("giftId");
		giftType=super.getIntent().getStringExtra("giftType");
		// Exactly "0" selects the plain TextView; any other type shows the WebView, matching the
		// same test in bindGiftInfo.
		if (giftType.equals("0")){
			webView.setVisibility(View.GONE);
			gift_detail_content.setVisibility(View.VISIBLE);
		} else {
			webView.setVisibility(View.VISIBLE);
			gift_detail_content.setVisibility(View.GONE);
		}
		

		//设置完成事件
		topbar_left_btn.setOnClickListener(new GiftDetailFinishClickListener(this));
		topbar_title_tv.setText(getString(R.string.gift_detail_title));
		//为积分值注册观察
		gift_detail_count.addTextChangedListener(new GiftPointsTextWatcher(this));
		//给予“立即兑换”按钮事件
		gift_detail_ok.setOnClickListener(new GiftExchangeClickListener(this));
		indicator.setOnRoundClickListener(new GiftRoundIndicatorClickListener(this));
		pager.setOnPageChangeListener(new GiftDetailPageChangeListener(this));
		pagerContainer.setOnTouchListener(new GiftGalleryTouchListener(this));
	}

	/**
	 * 从服务器端获取礼品信息
	 */
	private void requestGiftDetail() {
		AppUtils.showProgress(this);
		// The activity passes itself to the service before queueing; it implements ResultCallback,
		// whose onResult checks for task id 7.
		GetDataService.pushActivity(this);
		Map params=new HashMap();
		params.put("giftID", giftId);
		params.put("giftType",giftType);
		// Task id 7 is the value onResult compares result[0] against.
		GetDataService.addRequest(new ServiceTask(7, params));
	}

	//数据绑定
	private void bindGiftInfo()
	{
		gift_detail_giftname.setText(giftInfo.getGiftName());
		gift_detail_integralcount.setText(giftInfo.getGiftIntegral()+"积分");
		gift_detail_ori_price.setText("市场价：￥"+giftInfo.getGiftPrice());
		// setFlags replaces the paint's flags with only the strike-through flag, which crosses out
		// the market price.
		gift_detail_ori_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		gift_detail_brandsname.setText("礼品品牌："+giftInfo.getBrand());
		gift_detail_stock.setText("库存："+giftInfo.getStock());
		// A delivery code of "1" shows pickup in store; any other code shows merchant delivery.
		gift_detail_typeofsend.setText("配送方式："+(giftInfo.getTypeOfSend().equals("1")?"到店自提":"商家配送"));
		if (giftType.equals("0")) {
			gift_detail_content.setText(giftInfo.getContent());
		} else {
			loadHtmlContent();//把html文件内容显示到webview组件上
		}

		// Before any count is entered, the total shows the same text as one item's integral.
		gift_detail_totalcount.setText(giftInfo.getGiftIntegral()+"积分");

		// With pictures, the indicator is given the image count and the adapter is attached. With
		// none, no adapter is set and the pager shows only the default icon background.
		if(images.size()>0)
		{
			indicator.setRoundCount(images.size());
			pager.setAdapter(new GiftImagePagerAdapter(this));
		}
		else
		{
			pager.setBackgroundResource(R.drawable.default_icon);
		}
		
	}

	/**
	 * 加载网页显示的内容
	 */
	private void loadHtmlContent() {
		webView.setVerticalScrollbarOverlay(true);
		WebSettings webSettings = webView.getSettings();
		webSettings.setAllowFileAccess(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSavePassword(false);
		String html = giftInfo.getContent();
		html = scaleImages(html, 100);
		DebugLog.printDebug("html:" + html);
		// With a null base URL, relative links and image paths in the HTML have no page address to
		// resolve against.
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}

	/**
	 * 将html中所有图片的宽度设为百分比并去掉高度
	 */
	private static String scaleImages(String html, int percent) {
		// Only "<IMG" and "<img" are found, since uppercase is lowered first; a mixed form such as
		// "<Img" is not.
		html=html.replace("<IMG", "<img");

		int headIndex=-1;


		// headIndex starts at -1 so the first search begins at 0. Each pass restarts one character
		// after the current tag start, which stays valid because edits only change text after that
		// point.
		while((headIndex=html.indexOf("<img", headIndex+1))!=-1)
		{
			// body runs from "<img" up to, but not including, the next '>', and tail starts at
			// that '>', so appended attributes land inside the tag.
			int tailIndex=html.indexOf(">", headIndex+1);
			String head=html.substring(0,headIndex);
			String tail=html.substring(tailIndex,html.length());
			String body=html.substring(headIndex,tailIndex);

			if(body.contains("width=\""))
			{
				// Replaces the first width value of up to five characters. Example: <IMG
				// src="a.jpg" width="320" height="240"> becomes <img src="a.jpg" width="100%" >
				// once the height is dropped below. A longer value such as width="1000px" does not
				// match and is kept.
				body=body.replaceFirst("width=\".{0,5}\"", "width=\""+percent+"%\"");
			}
			else
			{
				// Without a width attribute, one is appended just before the closing '>'.
				body=body+" width=\""+percent+"%\"";
			}

			if(body.contains("height=\""))
			{
				// Removes the first height value of up to five characters, leaving only the width
				// to size the image.
				body=body.replaceFirst("height=\".{0,5}\"","");
			}
			html=head+body+tail;
		}

		return html;
	}

	public static GiftDetailActivity getInstance(GiftDetailActivity context) {
		return context.instance;
	}

	public static String getGiftId(GiftDetailActivity context) {
		return context.giftId;
	}

	public static String getGiftType(GiftDetailActivity context) {
		return context.giftType;
	}

	public static TextView getGiftNameView(GiftDetailActivity context) {
		return context.gift_detail_giftname;
	}

	public static TextView getSendTypeView(GiftDetailActivity context) {
		return context.gift_detail_typeofsend;
	}

	public static EditText getCountEdit(GiftDetailActivity context) {
		return context.gift_detail_count;
	}

	public static TextView getIntegralView(GiftDetailActivity context) {
		return context.gift_detail_integralcount;
	}

	public static TextView getTotalCountView(GiftDetailActivity context) {
		return context.gift_detail_totalcount;
	}

	public static ViewPager getPager(GiftDetailActivity context) {
		return context.pager;
	}

	public static PagerIndicator getIndicator(GiftDetailActivity context) {
		return context.indicator;
	}

	public static RelativeLayout getPagerContainer(GiftDetailActivity context) {
		return context.pagerContainer;
	}

	public static List getImages(GiftDetailActivity context) {
		return context.images;
	}

	public static ImageLoader getHelper(GiftDetailActivity context) {
		return context.helper;
	}

	public static GiftDetailBean getGiftInfo(GiftDetailActivity context) {
		return context.giftInfo;
	}

	public static String getTag(GiftDetailActivity context) {
		return context.TAG;
	}

	@Override
	public void onResult(Object... result) {
		// Only results for request 7 are handled, matching the id sent in requestGiftDetail. The
		// progress shown there is dismissed only here.
		if((Integer)result[0]==7)
		{
			AppUtils.dismissProgress();
			// A null result leaves the views unbound, although the progress has already been
			// dismissed above.
			if(result[1]!=null)
			{
				giftInfo=(GiftDetailBean)result[1];
				if(giftInfo!=null)
				{
					// URLs are appended, not replaced, so images holds the pictures before
					// bindGiftInfo chooses between the adapter and the default background.
					if((giftInfo.getPicUrls()!=null)&&(giftInfo.getPicUrls().size()>0))
					{
						images.addAll(giftInfo.getPicUrls());
					}
					bindGiftInfo();
				}
			}
		}
	}

}
