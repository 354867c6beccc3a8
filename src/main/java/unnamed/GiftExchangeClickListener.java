/*
 * Handles the apply-for-exchange button on the gift detail screen. It refuses when stock is zero,
 * sends a logged-out user to login, and checks the quantity and the user's points. Otherwise it
 * opens the booking screen with the gift's details as Intent extras, using request code 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.GiftBookActivity;
import com.brivovo.wanshida.activity.GiftDetailActivity;
import com.brivovo.wanshida.activity.LoginActivity;

/**
 * 申请兑换按钮点击事件处理器
 *
 */
public class GiftExchangeClickListener implements View.OnClickListener{

	final GiftDetailActivity activity;
	
	public GiftExchangeClickListener(GiftDetailActivity activity) {
		super();
		this.activity = activity;
    }
	
	@Override
	public void onClick(View v) {
		// An empty stock string becomes "0", and any parse failure also yields 0; for example,
		// "abc" blocks exchange just as an empty stock does.
		String tempStore = "".equals(GiftDetailActivity.getGiftInfo(activity).getStock())?"0":GiftDetailActivity.getGiftInfo(activity).getStock();
		int store;
		try{
			store = Integer.parseInt(tempStore);
		}catch(Exception e){
			e.printStackTrace();
			store = 0;
		}
		if(store<=0){
			AppUtils.showToast(activity, "库存为0，不可兑换");
		}else{
			if(AppUtils.currentUser==null){
				Intent intent = new Intent(GiftDetailActivity.getInstance(activity), LoginActivity.class);
		    	intent.putExtra("loginType", "fromGiftDetail");
		    	activity.startActivity(intent);
			}else{
				//判断输入的兑换数量是否正确
				String giftNumber = GiftDetailActivity.getCountEdit(activity).getText().toString().trim();
				// Only an empty string or exactly "0" is rejected here; for example, "00" passes
				// this check.
				if(giftNumber.equals("") || giftNumber.equals("0")){
					AppUtils.showToast(activity, "数量必须大于0");
					return;
				}else{
					//判断该用户的积分是否足够支付该兑换单的总积分
					try{						
						String currentCount = GiftDetailActivity.getTotalCountView(activity).getText().toString();//消费数量
						// GiftPointsTextWatcher writes the total as a number followed by the
						// two-character unit, so the unit is cut off before parsing; for example,
						// "150.0积分" gives 150.0.
						double actualPoints = Double.parseDouble(currentCount.substring(0, currentCount.length()-2));
						if(AppUtils.currentUser.getIntegral()<actualPoints){//积分不够
							AppUtils.showToast(activity, "您的积分不足，无法兑换该礼品");
							return;
						}
					}catch(Exception e){
						DebugLog.logDebug(GiftDetailActivity.getTag(activity), "String--->Double 出现异常");
					}
				}
				
				DebugLog.logVerbose(GiftDetailActivity.getTag(activity), "提交礼品订单");
				Intent intent = new Intent(activity, GiftBookActivity.class);
				intent.putExtra("giftID", GiftDetailActivity.getGiftId(activity));
				intent.putExtra("giftType", GiftDetailActivity.getGiftType(activity));
				intent.putExtra("giftName", GiftDetailActivity.getGiftNameView(activity).getText().toString());
				intent.putExtra("giftIntegral", GiftDetailActivity.getIntegralView(activity).getText().toString());
				intent.putExtra("giftCount", GiftDetailActivity.getCountEdit(activity).getText().toString());
				intent.putExtra("totalPrice", GiftDetailActivity.getTotalCountView(activity).getText().toString());
				intent.putExtra("sendType", GiftDetailActivity.getSendTypeView(activity).getText().toString());
				activity.startActivityForResult(intent, 1);
			}
		}
	}
}
