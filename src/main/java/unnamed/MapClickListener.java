/*
 * Opens BaiduMapViewActivity from a branch row's map button, passing the user's position from
 * MenuFilialeInfoActivity's static fields and the shop's coordinates from the FilialeInfo at the
 * stored position.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.BaiduMapViewActivity;
import com.brivovo.wanshida.activity.MenuFilialeInfoActivity;

/**
 * 地图按钮点击事件
 * */
class MapClickListener implements View.OnClickListener {

	final FilialeInfoAdapter adapter;
	final int position;
	
	MapClickListener(FilialeInfoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, BaiduMapViewActivity.class);// 地图视图
		intent.putExtra("Activity_ID", "0");
		// The user's coordinates are read at click time, so they are whatever those static fields
		// hold then.
		intent.putExtra("MyLat", MenuFilialeInfoActivity.latitude);
		intent.putExtra("MyLng", MenuFilialeInfoActivity.longitude);
		intent.putExtra("Lat", ((FilialeInfo)adapter.items.get(position)).getShopLatitude());
		intent.putExtra("Lng", ((FilialeInfo)adapter.items.get(position)).getShopLongitude());
		adapter.context.startActivity(intent);
	}

}
