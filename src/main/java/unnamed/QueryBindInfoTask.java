/*
 * Asks the server whether the current user has a bound account and switches the activity between
 * its bound and unbound layouts. The background step stores the credits info and message on the
 * activity and returns true for code 100, false for any other code and null on a network error.
 * The result step then reads those stored values.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.brivovo.wanshida.activity.BindWooAccountActivity;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class QueryBindInfoTask extends AsyncTask {
	final BindWooAccountActivity activity;

	public QueryBindInfoTask(BindWooAccountActivity activity) {
		this.activity = activity;
	}


	protected Boolean queryBindInfo(Object... params) {
		Boolean hasBinded = false;
		
		String queryUrl = UrlBuilder.buildShopUrl("getUserBindInfo", "uid", BindWooAccountActivity.getCurrentUser(activity).getUserId());
		try {
			String responseText = AppUtils.httpGet(queryUrl);
			CreditsResponse credit = new CreditsResponse(responseText);
			BindWooAccountActivity.setWooInfo(activity, credit.getCredits());
			int queryCode = credit.getCode();
			BindWooAccountActivity.setPendingTitle(activity, credit.getMessage());
			// For example, code 100 gives true and code 101 gives false.
			hasBinded = queryCode==100?true:false;
			
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			hasBinded = null;
		} catch (IOException e) {
			e.printStackTrace();
			hasBinded = null;
		}
		return hasBinded; 
	}
	
	protected void showBindState(Boolean result){
		
		AppUtils.dismissProgress();
		// Null means the request failed, so only the progress dialog is closed and the layouts and
		// user flags stay as they were.
		if (result == null) {
			return;
		}
		if (result) {
			DebugLog.logDebug("BindWooAccountActivity", "已绑定哇点账号");
			// The toast joins the server message, "。已绑定", the status value and "次".
			AppUtils.showToast(BindWooAccountActivity.getSelf(activity), BindWooAccountActivity.getPendingTitle(activity)+"。已绑定"+BindWooAccountActivity.getWooInfo(activity).getStatus()+"次");
			BindWooAccountActivity.getBoundAccountText(activity).setText(BindWooAccountActivity.getWooInfo(activity).getName());
			AppUtils.currentUser.setBindWoo(true);
			AppUtils.currentUser.setWooUserName(BindWooAccountActivity.getWooInfo(activity).getName());
			
			BindWooAccountActivity.getBindedLayout(activity).setVisibility(View.VISIBLE);
			BindWooAccountActivity.getBindLayout(activity).setVisibility(View.GONE);

		} else {
			DebugLog.logDebug("BindWooAccountActivity", "未绑定哇点账号");
			// The unbound branch also clears the bound flag and account name on
			// AppUtils.currentUser.
			AppUtils.currentUser.setBindWoo(false);
			AppUtils.currentUser.setWooUserName(null);
			BindWooAccountActivity.getBindedLayout(activity).setVisibility(View.GONE);
			BindWooAccountActivity.getBindLayout(activity).setVisibility(View.VISIBLE);

		}
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object[] values) {
		return queryBindInfo(values);
	}

	@Override
	protected void onPostExecute(Object result) {
		showBindState((Boolean)result);
	}
	
	@Override
	protected void onPreExecute() {
		AppUtils.showProgress(BindWooAccountActivity.getSelf(activity));
		super.onPreExecute();
	}
}
