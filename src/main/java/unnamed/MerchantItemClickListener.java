/*
 * Opens the merchant detail screen for the tapped row, passing that row's merchant under the
 * "mechant2detail" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivovo.wanshida.activity.MechantInfoDetailActivity;
import com.brivovo.wanshida.activity.MenuMechantInfoActivity;

import java.io.Serializable;

public class MerchantItemClickListener implements AdapterView.OnItemClickListener {

	final MenuMechantInfoActivity activity;

    public MerchantItemClickListener(MenuMechantInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("mechant2detail",
                (Serializable) MenuMechantInfoActivity.getMerchantList(activity).get(position));
        intent.setClass(activity,
                MechantInfoDetailActivity.class);

        activity.startActivity(intent);

    }
}
