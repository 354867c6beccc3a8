/*
 * Keeps the gift detail total in step with the quantity field: on each edit, it multiplies the
 * per-gift points by the entered quantity and writes the product followed by "积分".
 * GiftExchangeClickListener later parses that text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivovo.wanshida.activity.GiftDetailActivity;

/**
 * 兑换数量编辑框的文字更改响应处理器
 *
 */
public class GiftPointsTextWatcher implements TextWatcher{
	
	final GiftDetailActivity activity;
	
	
	public GiftPointsTextWatcher(GiftDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		//光标移到末尾
		GiftDetailActivity.getCountEdit(activity).setSelection(GiftDetailActivity.getCountEdit(activity).getText().length());
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		try{						
			//计算积分总额
			String total = GiftDetailActivity.getIntegralView(activity).getText().toString().trim();
			// The two-character points unit is cut off before parsing; for example, "50积分" with
			// quantity "3" gives 50.0*3, shown as "150.0积分".
			double pointsTotal = Double.parseDouble(total.substring(0, total.length()-2));
			int pointsNumber;
			if(s.toString().trim().equals("")){
				// An empty quantity counts as 0, giving "0.0积分". Non-numeric text throws, is only
				// logged, and leaves the previous total shown.
				pointsNumber = 0;
			}else{
				pointsNumber = Integer.parseInt(s.toString().trim());
			}
			GiftDetailActivity.getTotalCountView(activity).setText(pointsTotal*pointsNumber+"积分");
		}catch(Exception e){
			DebugLog.logError(GiftDetailActivity.getTag(activity), "礼品详情页面，String--->int|double 异常");
		}
	}

}
