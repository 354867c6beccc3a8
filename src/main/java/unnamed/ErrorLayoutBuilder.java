/*
 * Builds, in code rather than from a layout resource, a full-size vertical LinearLayout holding a
 * centred picture above a grey message for a numeric error or empty-state type. Types 0 and 1 pick
 * the no-network picture and every other type the no-data one. getMessage maps the type to its
 * text, and types with no case of their own (2, 12 or negatives) fall back to the generic message.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;

/**
 * 无网络 / 加载失败 / 无数据时显示的提示视图，每次调用新建一个
 */
public class ErrorLayoutBuilder {

	/**
	 * @param type 0 无网络或超时，1 加载失败，其余为各页面的无数据提示（见 getMessage）
	 */
	public static View buildErrorLayout(Context context, int type) {
		// Sizes are written in dp and turned into pixels through density. For example, at density
		// 2.0 the 20 dp padding becomes 40 px and the 10 dp gap above the text becomes 20 px.
		float density = context.getResources().getDisplayMetrics().density;
		int padding = (int) (20 * density);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(padding, padding, padding, padding);
		layout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		ImageView image = new ImageView(context);
		image.setImageResource((type == 0 || type == 1) ? R.drawable.no_net : R.drawable.no_data);
		layout.addView(image, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		TextView text = new TextView(context);
		text.setText(getMessage(type));
		text.setTextColor(Color.GRAY);
		// The one-argument setTextSize reads 16 as sp, so the text follows the user's font scale.
		text.setTextSize(16);
		text.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		textParams.topMargin = (int) (10 * density);
		layout.addView(text, textParams);
		return layout;
	}

	private static String getMessage(int type) {
		switch (type) {
		case 0:
			return "无网络，请检查设备网络状况";
		case 1:
			return "加载失败，请稍后重试";
		case 3:
			return "暂无礼品";
		case 4:
			return "暂无优惠活动";
		case 5:
			return "暂无收藏";
		case 6:
			return "暂无推送消息";
		case 7:
			return "暂无商家资讯";
		case 8:
			return "暂无分店信息";
		case 9:
			return "暂无预约";
		case 10:
			return "没有更多订单了";
		case 11:
			return "暂无礼品订单";
		case 13:
			return "暂无留言";
		case 14:
			return "暂无联系人";
		case 15:
			return "暂无收货地址";
		default:
			return "暂无数据";
		}
	}
}
