/*
 * Validates the gift order form when submit is clicked, testing the fields in a fixed order and
 * showing a toast for the first failure only. openExchangeDialog is called only when every check
 * passes.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.GiftBookActivity;

/**
 * 提交按钮被点击事件的处理器，主要用于判定信息完备性
 *
 */
public class GiftBookSubmitClickListener implements View.OnClickListener{
	
	final GiftBookActivity activity;

	public GiftBookSubmitClickListener(GiftBookActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The receiver name must be non-empty, at most 10 characters and free of punctuation as
		// judged by AppUtils.containsPunctuation; for example, an 11-character name stops at the
		// length check.
		if(GiftBookActivity.getReceivePersonEdit(activity).getText().toString().equals("")){
			AppUtils.showToast(GiftBookActivity.getSelf(activity), "请输入接收人");
		}else if(GiftBookActivity.getReceivePersonEdit(activity).getText().toString().length()>10){
			AppUtils.showToast(GiftBookActivity.getSelf(activity), "接收人最多输入10个字符");
		}else if(AppUtils.containsPunctuation(GiftBookActivity.getReceivePersonEdit(activity).getText().toString())){
			AppUtils.showToast(GiftBookActivity.getSelf(activity), "接收人包含非法字符");
		}else if(GiftBookActivity.getPhoneEdit(activity).getText().toString().equals("")){
			AppUtils.showToast(GiftBookActivity.getSelf(activity), "请输入手机号码");
		}else if(!AppUtils.isPhoneNumber(GiftBookActivity.getPhoneEdit(activity).getText().toString())){
			AppUtils.showToast(GiftBookActivity.getSelf(activity), "手机号格式不正确");
		}else if(GiftBookActivity.getSendType(activity)==2 && GiftBookActivity.getAddressEdit(activity).getText().toString().equals("")){
			AppUtils.showToast(GiftBookActivity.getSelf(activity), "请输入配送地址");
		}else if(GiftBookActivity.getSendType(activity)==2 && GiftBookActivity.getAddressEdit(activity).getText().toString().length()>64){
			AppUtils.showToast(GiftBookActivity.getSelf(activity), "配送地址最多输入64个字符");
		}else if(GiftBookActivity.getSendType(activity)==1 && GiftBookActivity.getBranchView(activity).getText().toString().equals("点击选择分店")){
			AppUtils.showToast(GiftBookActivity.getSelf(activity), "请选择分店名称");
		}else if(GiftBookActivity.getPasswordEdit(activity).getText().toString().equals("")){
			AppUtils.showToast(GiftBookActivity.getSelf(activity), "请输入登录密码");
		}else{
			//信息完整，弹出提示框，提交礼品兑换
			GiftBookActivity.openExchangeDialog(activity);
		}
	}

}
