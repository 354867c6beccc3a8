/*
 * Polls the server for this device's system messages, refreshes a shared list with them and raises
 * a notification when one of them has sort order 0. run sends the request, parses the reply into a
 * MessageListResponse and, if its code is 100, clears ShareLists.completedItems and copies every
 * message into it. The owning PushService is stopped when run ends, whatever the outcome.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.AppStartActivity;
import com.brivovo.wanshida.service.PushService;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

public class PushMessageTask implements Runnable {
	final PushService service;
	
	public PushMessageTask(PushService service) {
		this.service = service;
	}



	@Override
	public void run() {
		int arg1 = 0;
		String message = null;
		String url = UrlBuilder.buildShopUrl("getSystemMsgListByShopid", "device_id",
				PreferenceHelper.getDeviceId(service));
		try {
			String result = AppUtils.httpGet(url);
			DebugLog.logInfo("HH", "result "	+ result);
			MessageListResponse resonse = new MessageListResponse(result);
			if (resonse.code == 100) {
				// Only the first message with sort order 0 is kept, and arg1 records that such a
				// message was found.
				for (ArticleInfo articleInfo : (List<ArticleInfo>) resonse.messages) {
					// 遍历message和number，得到数字类型为0的信息说明
					if (articleInfo.getSortOrder() == 0) {
						message = articleInfo.getContent();
						arg1 = 1;
						break;
					}
				}

				// Clearing before the refill makes the shared list match exactly this response.
				ShareLists.completedItems.clear();
				for (ArticleInfo articleInfo : (List<ArticleInfo>) resonse.messages) {
					ShareLists.completedItems.add(articleInfo);
				}
			}
			if (arg1 == 1) {
				Notification notification = new Notification();// 消息体
				notification.icon = R.drawable.icon;
				notification.tickerText = "新消息";
				notification.when = System.currentTimeMillis();
				notification.flags = Notification.FLAG_AUTO_CANCEL; // 点击通知后自动清除
				String contentText = message;
				String appName = service.getString(R.string.app_name);
				// PendingIntent 跳转动作
				Intent intent = new Intent();
				intent.setClass(service.getApplicationContext(), AppStartActivity.class);
				PendingIntent pendingIntent = PendingIntent.getActivity(service.getApplicationContext(), 0, intent, 0);

				notification.setLatestEventInfo(service.getApplicationContext(), appName,
						contentText, pendingIntent);
				// The fixed id 0 means a later notification replaces the earlier one instead of
				// stacking with it.
				PushService.getNotificationManager(service).notify(0, notification); // 发送通知
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			service.stopSelf();
		}
	}

}
