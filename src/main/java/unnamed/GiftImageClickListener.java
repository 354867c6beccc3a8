/*
 * Opens a full-screen view of a tapped gift image, passing the URL held in the ImageView's tag as
 * "imagePath"; GiftImagePagerAdapter sets that tag before attaching this listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.brivovo.wanshida.activity.GiftDetailActivity;
import com.brivovo.wanshida.custom.FullScreenImageActivity;

class  GiftImageClickListener implements View.OnClickListener
{
	final GiftImagePagerAdapter owner;
	final ImageView view;
	
	GiftImageClickListener(GiftImagePagerAdapter owner, ImageView _view)
	{
		this.owner = owner;
		view = _view;
	}
	
	@Override
	public void onClick(View v)
	{
		// While the view still counts as the default icon, which each page shows until loading
		// replaces it, the tap only logs an error.
		if (AppUtils.isDefaultIcon(GiftDetailActivity.getInstance(owner.activity), view)) {
			DebugLog.logError(GiftDetailActivity.getTag(owner.activity), "dr==null");
			return;
		}
		Intent intent = new Intent(GiftDetailActivity.getInstance(owner.activity), FullScreenImageActivity.class);
		intent.putExtra("imagePath", view.getTag().toString());
		owner.activity.startActivity(intent);
	}
}
