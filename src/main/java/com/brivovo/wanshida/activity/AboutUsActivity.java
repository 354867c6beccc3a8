/*
 * Shows the shop's "about us" screen: it sets the top-bar title and a visible back button, then
 * either shows an error layout when there is no network or starts a ShopInfoRequest for the
 * "shopInfo" shop URL. The result goes to an AboutUsDataListener that is given this activity. The
 * static accessors take the activity as an argument and read or set its private fields, so code
 * outside the class can reach the image view, content view, ImageLoader and the shopInfo and
 * shopContent strings.
 */
package com.brivovo.wanshida.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.custom.BaseActivity;

import unnamed.AboutUsBackListener;
import unnamed.AboutUsDataListener;
import unnamed.ErrorLayoutBuilder;
import unnamed.ImageLoader;
import unnamed.NetworkUtils;
import unnamed.ShopInfoRequest;
import unnamed.UrlBuilder;

public class AboutUsActivity extends BaseActivity {

	/**
	 * Created in onCreate before the network request starts, so it already exists when the
	 * request's listener runs.
	 */
	private ImageLoader dataHolder;
	private TextView titleView, contentView;
	private Button backButton;
	private LinearLayout contentLayout;
	private ImageView aboutImage;
	private String shopInfo, shopContent;

	public static ImageView getAboutImage(AboutUsActivity self) {
		return self.aboutImage;
	}

	/**
	 * Returns the value it stored, so a caller can assign and use the value in one expression;
	 * setShopContent works the same way.
	 */
	public static String setShopInfo(AboutUsActivity self, String value) {
		self.shopInfo = value;
		return value;
	}

	public static String getShopInfo(AboutUsActivity self) {
		return self.shopInfo;
	}

	public static String setShopContent(AboutUsActivity self, String value) {
		self.shopContent = value;
		return value;
	}

	public static ImageLoader getDataHolder(AboutUsActivity self) {
		return self.dataHolder;
	}

	public static String getShopContent(AboutUsActivity self) {
		return self.shopContent;
	}

	public static TextView getContentView(AboutUsActivity self) {
		return self.contentView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		titleView = (TextView) findViewById(R.id.topbar_title_tv);
		contentLayout = (LinearLayout) findViewById(R.id.abort_us_ll);
		aboutImage = (ImageView) findViewById(R.id.about_us_image);
		contentView = (TextView) findViewById(R.id.about_us_content);
		dataHolder = new ImageLoader();

		titleView.setText(getString(R.string.more_about_us));
		backButton = (Button) findViewById(R.id.topbar_left_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new AboutUsBackListener(AboutUsActivity.this));

		// Offline path: no request is made, the error layout is built with argument 0 and added to
		// contentLayout, and the image is hidden so only the error shows.
		if (!NetworkUtils.isNetworkConnected(AboutUsActivity.this)) {
			contentLayout.addView(ErrorLayoutBuilder.buildErrorLayout(AboutUsActivity.this, 0));
			aboutImage.setVisibility(View.GONE);
		} else {
			String url = UrlBuilder.buildShopUrl("shopInfo");
			ShopInfoRequest task = new ShopInfoRequest(url, new AboutUsDataListener(AboutUsActivity.this));
			// The request's execute gets the activity itself as its argument, in addition to the
			// listener built around it.
			task.execute(AboutUsActivity.this);
		}

	}
}
