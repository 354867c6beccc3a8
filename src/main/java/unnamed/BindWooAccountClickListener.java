/*
 * Click handler that opens the account-binding screen from the credit-swap screen. It builds an
 * explicit Intent for BindWooAccountActivity from the context returned by
 * CreditSwapsActivity.getSelf, then starts it from the held activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivovo.wanshida.activity.BindWooAccountActivity;
import com.brivovo.wanshida.activity.CreditSwapsActivity;

//绑定哇点账号事件
public class BindWooAccountClickListener implements View.OnClickListener {

    final CreditSwapsActivity activity;

    public BindWooAccountClickListener(CreditSwapsActivity creditSwapsActivity) {
        this.activity = creditSwapsActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(CreditSwapsActivity.getSelf(activity), BindWooAccountActivity.class);
        this.activity.startActivity(intent);
    }

}
