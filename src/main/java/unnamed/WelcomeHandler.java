/*
 * Builds the welcome pager on the main thread each time a message arrives. It loads the welcome
 * page entries and turns each entry whose content path names an existing, decodable image file
 * into an inflated page view. It falls back to createWelcomePages when there are no entries or an
 * entry has no usable file. The pager adapter is set from the collected page views even if
 * building them threw.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.WelcomeActivity;

import java.util.ArrayList;

public class WelcomeHandler extends Handler {

	final WelcomeActivity activity;

	public WelcomeHandler(WelcomeActivity tmpActivity) {
		super();
		activity = tmpActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		WelcomeActivity.setAdList(activity, WelcomeActivity.getDataLoader(activity).loadWelcomePages());
		WelcomeActivity.setPageViews(activity, new ArrayList<View>());
		try {
			if ((WelcomeActivity.getAdList(activity) != null) && (WelcomeActivity.getAdList(activity).size() > 0)) {
				for (int i = 0; i < WelcomeActivity.getAdList(activity).size(); i++) {
					// 导入ViewPager中的list
					WelcomeActivity.setCurrentView(activity, LayoutInflater.from(activity).inflate(R.layout.welcome_item, null));

					ImageView imageView = (ImageView) WelcomeActivity.getCurrentView(activity).findViewById(R.id.welcome_item_iv);
					String contentStr = WelcomeActivity.getAdList(activity).get(i).getContent();
					// 如果图片还没有下载成功，那么退化为一张默认的
					if ((contentStr == null) || "".equals(contentStr) || !FileUtils.fileExists(contentStr)) {
						// 导入ViewPager中的list,退化策略
						WelcomeActivity.createWelcomePages(activity);
						// The fallback runs at the first unusable path and ends the loop; pages
						// added for earlier entries stay in the list.
						break;
					}

					WelcomeActivity.setLoadedBitmap(activity, BitmapFactory.decodeFile(contentStr));
					
					// 如果图片解码成功
					if (WelcomeActivity.getLoadedBitmap(activity) != null) {
						// A file that exists but fails to decode gives null, and that entry is
						// skipped without falling back.
						imageView.setImageBitmap(WelcomeActivity.getLoadedBitmap(activity));
						// 导入ViewPager中的list
						WelcomeActivity.getPageViews(activity).add(WelcomeActivity.getCurrentView(activity));
					}
				}
			} else {
				// 导入ViewPager中的list,退化策略
				WelcomeActivity.createWelcomePages(activity);
			}
		} catch (Exception e) {
			DebugLog.printDebug(e);
		}
		// 填充ViewPager的数据适配器
		WelcomeActivity.getViewPager(activity).setAdapter(new ViewPagerAdapter(activity, WelcomeActivity.getPageViews(activity)));
	}

}
