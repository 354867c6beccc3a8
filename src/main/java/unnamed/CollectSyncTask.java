/*
 * Sends the collection's product ids and update times to the server to learn which products
 * changed, then writes any returned products into the collection store. A progress indicator
 * covers the request. Every outcome, including a failed or empty reply, ends by refreshing the
 * collection view.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.brivovo.wanshida.activity.MenuCollectActivity;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class CollectSyncTask extends AsyncTask<String, Void, String> {
	/**
	 * Each element is a Map holding "productid" and "update_time" String values.
	 */
	private List items;
	final MenuCollectActivity activity;

    public CollectSyncTask(MenuCollectActivity activity, List items) {
		super();
		this.activity = activity;
		this.items = items;
	}

	protected String requestSync(String... params) {
		// Builds id/time pairs joined by commas: ids 7 and 9 with formatted times t1 and t2 give
		// 7/t1,9/t2 once the final comma is cut below.
		StringBuffer bufProdIds = new StringBuffer();
		for (int i = 0; i < items.size(); i++) {
			Map item = (Map) items.get(i);
			bufProdIds.append((String) item.get("productid") + "/");	
			bufProdIds.append(AppUtils.formatUpdateTime((String) item.get("update_time")) + ",");	
		}
		String lstIds = bufProdIds.toString();
		// drop the trailing separator
		lstIds = lstIds.substring(0, lstIds.length()-1);
			
		String url = UrlBuilder.buildShopUrl("goodsSync","dish",lstIds,"type","0");
		// This stays null if the request throws, and the empty check in handleSyncResult treats
		// that like an empty reply.
		String result = null;
		try {
			result = AppUtils.httpGet(url);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	protected void handleSyncResult(String result) {
		super.onPostExecute(result);
		AppUtils.dismissProgress();
		
		// TextUtils.isEmpty covers both null and "".
		if (TextUtils.isEmpty(result)) {
			DebugLog.logError(MenuCollectActivity.getLogTag(activity), "\u6211\u7684\u6536\u85cf\u5546\u54c1\u66f4\u65b0\uff0c\u8fd4\u56de\u6570\u636e\u4e3a\u7a7a");
	        MenuCollectActivity.refreshCollects(activity);
	        return;
	    }
		
		GoodsSyncResponse dishes = new GoodsSyncResponse(result);
		List list = dishes.getDishes();
		// An empty or missing dish list only logs and refreshes, leaving the store untouched.
		if(list != null && list.size()>0){
			//将更新的收藏数据 update to store
			DebugLog.logVerbose(MenuCollectActivity.getLogTag(activity), "\u5f00\u59cb\u66f4\u65b0\u6211\u7684\u6536\u85cf\u4fe1\u606f...");
			MenuCollectActivity.getCollectStore(activity).updateProducts(list, "collection", 2);
			//update To Current
			MenuCollectActivity.refreshCollects(activity);
		}else{
			DebugLog.logVerbose(MenuCollectActivity.getLogTag(activity), "\u66f4\u65b0\u6211\u7684\u6536\u85cf\u65f6\uff0c\u670d\u52a1\u5668\u8fd4\u56de\u7684list==null");
			//update To Current
			MenuCollectActivity.refreshCollects(activity);
		}

	}

	@Override
	protected String doInBackground(String... params) {
		return requestSync(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleSyncResult(result);
	}

	@Override
	protected void onPreExecute() {
		AppUtils.showProgress(this.activity);
		super.onPreExecute();
	}

}
