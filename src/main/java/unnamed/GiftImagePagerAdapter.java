/*
 * Supplies the gift detail pager with one ImageView per entry in the activity's image list. Each
 * page starts with the default icon, stores its full URL as its tag, loads the image through the
 * activity's helper and gets a GiftImageClickListener. The view itself serves as the page key.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.GiftDetailActivity;

/**
 * 主数据源适配器
 *
 */
public class GiftImagePagerAdapter extends PagerAdapter
{
	final GiftDetailActivity activity;
	
    public GiftImagePagerAdapter(GiftDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        ((ViewPager)container).removeView((ImageView)object);
    }

    @Override
    public int getCount()
    {
        return GiftDetailActivity.getImages(activity).size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        ImageView imgv = new ImageView(activity);       
        imgv.setImageResource(R.drawable.default_icon);
        
        String url = null;
        // Gift type "0" uses imageBaseUrl and every other type uses imageWooGiftBaseUrl, with the
        // list entry appended as the path.
        if(GiftDetailActivity.getGiftType(activity).equals("0"))
        	url = AppConfig.imageBaseUrl + (String) GiftDetailActivity.getImages(activity).get(position);
        else
        	url = AppConfig.imageWooGiftBaseUrl + (String) GiftDetailActivity.getImages(activity).get(position);
        imgv.setTag(url);
        //加载网络图像
        GiftDetailActivity.getHelper(activity).displayImage(url, imgv);
        imgv.setOnClickListener(new GiftImageClickListener(this, imgv));
        ((ViewPager)container).addView(imgv);
        return imgv;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1)
    {
        
        // This holds because instantiateItem returns the ImageView itself as the page object.
        return arg0 == arg1;
    }
}
