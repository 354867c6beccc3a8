package com.brivovo.tjrenyi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivovo.wanshida.activity.MainTabFragment;
import com.brivovo.wanshida.activity.WebViewContainerActivity;

import org.junit.Test;

/**
 * J42: the More tab shows the shop's QR code (qrc) and the banner; help, privacy, copyright and a
 * banner page open the web screen on baseUrl + the page.
 */
public class J42InfoPagesTest extends AppDriver {
	@Test
	public void opensTheInformationPages() {
		start();
		tab(4);
		String images = app.getString(R.string.url_image_head);
		View qrc = current.findViewById(R.id.more_qrc_iv);
		waitFor("QR code", () -> (images + "shop/qrc.png").equals(qrc.getTag()));

		openPage(current.findViewById(R.id.more_fragment_helpbook_ll), "帮助手册", "help.html");
		openPage(current.findViewById(R.id.more_fragment_protect_ll), "隐私保护", "privacy.html");
		openPage(current.findViewById(R.id.more_fragment_copyright_ll), "版权声明", "copyright.html");
		ViewPager banner = (ViewPager) current.findViewById(R.id.viewpager1);
		View first = banner.findViewWithTag(images + "more1.png");
		openPage((View) first.getParent(), "挖点科技", "more1.html");
	}

	/** Taps a row (after the app's rapid-click guard has passed), checks the page, and goes back. */
	private void openPage(View row, String title, String page) {
		long guard = System.currentTimeMillis() + 700;
		waitFor("a moment between taps", () -> System.currentTimeMillis() > guard);
		row.performClick();
		follow(WebViewContainerActivity.class);
		assertEquals(title, ((TextView) current.findViewById(R.id.topbar_title_tv)).getText().toString());
		WebView web = (WebView) current.findViewById(R.id.copyright_webview);
		assertEquals(app.getString(R.string.url_head) + page, shadowOf(web).getLastLoadedUrl());
		click(R.id.topbar_left_btn);
		follow(MainTabFragment.class);
	}
}
