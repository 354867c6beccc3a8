/*
 * Submits a gift order off the UI thread and reports the outcome. doInBackground posts the booking
 * form to addImpGiftsOrder and returns the raw response, or null on a protocol or IO error.
 * onPostExecute treats "code":100 as success: it deducts the spent points from the current user
 * and opens the pending order list. Any other response is shown as a message.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.brivovo.wanshida.activity.GiftBookActivity;
import com.brivovo.wanshida.activity.GiftOrderListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

/**
 * 提交礼品订单服务线程
 *
 */
public class SubmitGiftOrderTask extends AsyncTask<String,Object,String>{
	
	final GiftBookActivity activity;
	
	SubmitGiftOrderTask(GiftBookActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		return requestOrder(params);
	}

	/**
	 * 请求提交兑换礼品的服务
	 * params{giftId}
	 * @return 服务器返回结果，请求失败时为null
	 */
	protected String requestOrder(String... params) {
		String responseResult = null;
		String giftId = params[0];
		try {
			List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
			paramsList.add(new BasicNameValuePair("shopid", AppConfig.shopId));
			paramsList.add(new BasicNameValuePair("uid", AppUtils.currentUser.getUserId()));
			paramsList.add(new BasicNameValuePair("giftid", giftId));
			paramsList.add(new BasicNameValuePair("giftType",GiftBookActivity.getGiftType(activity)));//礼品类型
			// The quantity comes from the "giftCount" extra the booking screen was started with,
			// not from a field on this screen.
			paramsList.add(new BasicNameValuePair("giftnumber", GiftBookActivity.getIntent2(activity).getStringExtra("giftCount")));//礼品数量
			paramsList.add(new BasicNameValuePair("typeofsend", String.valueOf(GiftBookActivity.getSendType(activity))));
			paramsList.add(new BasicNameValuePair("name", GiftBookActivity.getReceivePersonEdit(activity).getText().toString().trim()));
			paramsList.add(new BasicNameValuePair("phone", GiftBookActivity.getPhoneEdit(activity).getText().toString().trim()));
			// For send type 1, the branch id is taken from the branch list at the index stored by
			// GiftBookChoiceDialogListener; likewise, only type 2 sends the entered address, and
			// other types send empty strings.
			if(GiftBookActivity.getSendType(activity)==1){
				paramsList.add(new BasicNameValuePair("branchid", ((FilialeInfo) GiftBookActivity.getBranches(activity).get(GiftBookActivity.getSelectedBranch(activity))).branchId));
			}else{
				paramsList.add(new BasicNameValuePair("branchid", ""));
			}
			// The trimmed password is sent as the Md5Util hash made with argument 32 rather than
			// as typed.
			paramsList.add(new BasicNameValuePair("password", Md5Util.md5(GiftBookActivity.getPasswordEdit(activity).getText().toString().trim(), 32)));
			paramsList.add(new BasicNameValuePair("remark", GiftBookActivity.getRemarkEdit(activity).getText().toString().trim()));
			if(GiftBookActivity.getSendType(activity)==2){
				paramsList.add(new BasicNameValuePair("address", GiftBookActivity.getAddressEdit(activity).getText().toString().trim()));
			}else{
				paramsList.add(new BasicNameValuePair("address", ""));
			}
			
			// Both caught exceptions leave the result null, which showOrderResult reports as a
			// failed submission.
			responseResult = AppUtils.httpPost(AppConfig.baseUrl + "addImpGiftsOrder", paramsList);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return responseResult;
	}

	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
	}
	
	@Override
	protected void onPostExecute(String result) {
		showOrderResult(result);
	}

	/**
	 * 根据提交订单的返回结果提示相应的信息
	 * @param result
	 */
	protected void showOrderResult(String result) {
		super.onPostExecute(result);
		if(result!=null){
			// Success is a plain substring match for "code":100 in the raw response text.
			if(result.contains("\"code\":100")){
				//提交成功后，更新用户积分
				try{
					String allCount = GiftBookActivity.getTotalPriceView(activity).getText().toString();//消费数量
					double actualPoints = Double.parseDouble(allCount.substring(0, allCount.length()-2));
					// For example, a total of "150.0积分" with 500 points held leaves 350; the int
					// cast drops any fraction.
					int userPoints = (int) (AppUtils.currentUser.getIntegral() - actualPoints);
					AppUtils.currentUser.setIntegral(userPoints);
					DebugLog.logVerbose(GiftBookActivity.getTag(activity), "提交礼品订单成功后，在本地更新用户积分:-"+actualPoints);
					String intergralParam = "intergral="+userPoints;//设置积分
					// The new balance is also written through the activity's data helper as an
					// "intergral=<points>" string for the user id.
					GiftBookActivity.getDataHelper(activity).saveUserExtraInfo(AppUtils.currentUser.getUserId(), 0, intergralParam);
				}catch(NumberFormatException e){
					e.printStackTrace();
					DebugLog.logError(GiftBookActivity.getTag(activity), "提交礼品订单成功后，在本地更新用户积分时出现异常!!!");
				}
				AppUtils.showToast(GiftBookActivity.getSelf(activity), "提交订单成功");
				Intent intent = new Intent(GiftBookActivity.getSelf(activity),GiftOrderListActivity.class);
				intent.putExtra("orderState", "notcom");
				activity.startActivity(intent);
				activity.finish();
			}else{
				// Any other response is shown through AppUtils.showMessageFromJson, and the form
				// stays open.
				AppUtils.showMessageFromJson(result, GiftBookActivity.getSelf(activity));
			}
		}else{
			AppUtils.showToast(GiftBookActivity.getSelf(activity), "提交订单失败");
		}
	}
}
