/*
 * Binds an account to the current user in the background. doInBackground hashes the password,
 * calls the BindAccount shop URL and writes the parsed result into the activity's pending fields.
 * onPostExecute reads those same fields and then either toasts and closes the screen or opens a
 * dialog. Those activity fields are the state shared between the two steps, and AsyncTask runs
 * onPostExecute only after doInBackground returns.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.brivovo.wanshida.activity.BindWooAccountActivity;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class BindWooAccountTask extends AsyncTask{
	final BindWooAccountActivity activity;

	/**
	 * Context for the progress dialog and the database helper, kept separate from the activity
	 * that holds the pending state.
	 */
	private Activity ownerActivity=null;

	public BindWooAccountTask(BindWooAccountActivity activity,Activity owner) {
		this.activity = activity;
		this.ownerActivity=owner;
	}


	/**
	 * Expects params as account, plain password and flag value, in that order. The password is
	 * hashed through Md5Util.md5 with 32, stored as pending text, and sent in that hashed form.
	 */
	protected Boolean bindAccount(String... params) {
		Boolean success = false;
		String inputAccount = params[0];
		BindWooAccountActivity.setPendingText(activity, Md5Util.md5(params[1], 32));
		String userId = params[2];
		String targetUrl = null;

		// The URL is built only when a user with a non-null id is logged in.
		if (AppUtils.currentUser != null && AppUtils.currentUser.getUserId() != null) {

			targetUrl = UrlBuilder.buildShopUrl("BindAccount", "uid", AppUtils.currentUser.getUserId(), "woo_account", inputAccount,
					"woo_password", BindWooAccountActivity.getPendingText(activity), "flag", userId);
		}
		try {
			String responseText = AppUtils.httpGet(targetUrl);
			if (responseText != null) {
				AccountBindResponse bind = new AccountBindResponse(responseText);
				BindWooAccountActivity.setPendingType(activity, bind.getResultCode());
				BindWooAccountActivity.setPendingTitle(activity, bind.getResultMessage());
				// Code 100 means bound, so the count is kept and success is set. Code 102 also
				// keeps the count but still ends on the failure path.
				if (BindWooAccountActivity.getPendingType(activity)==100) {
					BindWooAccountActivity.setDialogType(activity, bind.getCount());
					success = true;
				}else if(BindWooAccountActivity.getPendingType(activity)!=101 && BindWooAccountActivity.getPendingType(activity)==102){
					BindWooAccountActivity.setDialogType(activity, bind.getCount());
				}
			}
			System.out.println("BindWooAccountActivity"+"CODE:" + BindWooAccountActivity.getPendingType(activity)
					+ " ChangeCount:" + BindWooAccountActivity.getDialogType(activity) + " MESSAGE:"+ BindWooAccountActivity.getPendingTitle(activity));
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// On success the binding is saved through a new ShopDatabaseHelper and mirrored on
		// AppUtils.currentUser, which receives the hashed password as its stored password.
		if(success){
			DebugLog.logDebug("BindWooAccountActivity", "绑定哇点账号成功");
			BindWooAccountActivity.setWooService(activity, new ShopDatabaseHelper(ownerActivity));
			BindWooAccountActivity.getWooService(activity).saveWooBinding(1, BindWooAccountActivity.getAccount(activity),
					BindWooAccountActivity.getPassword(activity), BindWooAccountActivity.getDialogType(activity));
			AppUtils.currentUser.setBindWoo(true);
			AppUtils.currentUser.setWooUserName(BindWooAccountActivity.getAccount(activity));
			AppUtils.currentUser.setWooPassword(BindWooAccountActivity.getPendingText(activity));
		}
		return success;
	}
	protected void handleBindResult(Boolean success){
		AppUtils.dismissProgress();

		if (success) {
			Toast.makeText(activity.getApplicationContext(), BindWooAccountActivity.getPendingTitle(activity), Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			// A null message becomes "" before the dialog receives it.
			if (BindWooAccountActivity.getPendingTitle(activity) == null ) {
				BindWooAccountActivity.setPendingTitle(activity,"");
			}
			BindWooAccountActivity.openDialog(activity, BindWooAccountActivity.getPendingTitle(activity), BindWooAccountActivity.getPendingType(activity));
		}
		super.onPostExecute(success);
	}
	@Override
	protected Object doInBackground(Object[] params) {
		// Copies the params into a String[] so bindAccount can take them even when execute passed
		// a plain Object[] holding strings.
		return bindAccount(java.util.Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		handleBindResult((Boolean)result);
	}
	
	@Override
	protected void onPreExecute() {
		AppUtils.showProgress(ownerActivity);
		super.onPreExecute();
	}
}
