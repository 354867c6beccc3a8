/*
 * List adapter for PrivilegeDetailActivity that shows one ActivityInfo per row, reusing rows
 * through a PrivilegeDetailHolder kept in each view's tag. getView fills the text fields and
 * starts an image load through ImageLoader with a progress bar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.PrivilegeDetailActivity;

import java.util.ArrayList;

public class PrivilegeDetailAdapter extends BaseAdapter{
    private PrivilegeDetailActivity activity;
    private ArrayList items;
    private ImageLoader imageLoader;
    private LayoutInflater inflater;
    /**
     * Refers to the holder of the row most recently bound; getView reassigns it on every call.
     */
    private PrivilegeDetailHolder holder;

    public PrivilegeDetailAdapter(PrivilegeDetailActivity activity, ArrayList items){
        this.activity=activity;
        this.items=items;
        imageLoader=new ImageLoader();
        inflater=LayoutInflater.from(this.activity);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView index it without this check.
        return (items!=null)?items.size():0;
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if(convertView==null){
            // On first inflation the six child views are looked up once and cached in the holder;
            // a recycled view supplies them through getTag.
            convertView=inflater.inflate(R.layout.privilege_detail_item,null);
            holder=new PrivilegeDetailHolder(this);
            holder.image=(ImageView)convertView.findViewById(R.id.privilege_detai_item_img);
            holder.title=(TextView)convertView.findViewById(R.id.privilege_detai_item_title);
            holder.price=(TextView)convertView.findViewById(R.id.privilege_detai_item_price);
            holder.detail=(TextView)convertView.findViewById(R.id.privilege_detai_item_detail);
            holder.number=(TextView)convertView.findViewById(R.id.privilege_detai_item_number);
            holder.progress=(ProgressBar)convertView.findViewById(R.id.privilege_detai_item_progress);
            convertView.setTag(holder);
        }else{
            holder=(PrivilegeDetailHolder) convertView.getTag();
        }
        // Each field is written only when non-null, so a recycled row keeps the previous row's
        // text for a null field.
        if(((ActivityInfo)this.items.get(i)).getStock()!=null){
            holder.detail.setText(((ActivityInfo)this.items.get(i)).getStock());
        }
        if(((ActivityInfo)this.items.get(i)).getDescription()!=null){
            holder.title.setText(((ActivityInfo)this.items.get(i)).getDescription());
        }
        if(((ActivityInfo)this.items.get(i)).getPrice()!=null){
            // The price gets the ￥ prefix, e.g. a price of 25 shows as ￥25.
            holder.price.setText("￥"+((ActivityInfo)this.items.get(i)).getPrice());
        }
        if(((ActivityInfo)this.items.get(i)).getDate()!=null){
            holder.number.setText(""+((ActivityInfo)this.items.get(i)).getDate());
        }
        if(((ActivityInfo)this.items.get(i)).getTitle()!=null){
            // The image URL is AppConfig.baseUrl followed by getTitle(); it is stored as the
            // ImageView's tag and then passed to the loader with the row's progress bar.
            holder.image.setTag(AppConfig.baseUrl+((ActivityInfo)this.items.get(i)).getTitle());
            imageLoader.displayImageWithProgress(AppConfig.baseUrl+((ActivityInfo)this.items.get(i)).getTitle(),holder.progress, holder.image);
        }
        return convertView;
    }


}
