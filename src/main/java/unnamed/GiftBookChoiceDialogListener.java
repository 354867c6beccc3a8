/*
 * Handles a pick in the branch-or-address list: the chosen text goes into the address field when
 * send type is 2, otherwise into the branch view.
 */
package unnamed;

import android.content.DialogInterface;

import com.brivovo.wanshida.activity.GiftBookActivity;

/**
 * 初始化礼品订单信息时，弹出选择自提分店或配送地址对话框点击事件的处理器
 *
 */
public class GiftBookChoiceDialogListener implements DialogInterface.OnClickListener{
	
	final GiftBookActivity activity;
	final String[] items;
	
	public GiftBookChoiceDialogListener(GiftBookActivity activity,
			String[] items) {
		super();
		this.activity = activity;
		this.items = items;
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(GiftBookActivity.getSendType(activity)==2){			
			GiftBookActivity.getAddressEdit(activity).setText(items[which]);//选择配送地址而不是分店地址
		}else{
			GiftBookActivity.getBranchView(activity).setText(items[which]);
		}
		// The index is stored for both send types; SubmitGiftOrderTask uses it to look up the
		// branch id when send type is 1.
		GiftBookActivity.setSelectedBranch(activity, which);
	}

}
