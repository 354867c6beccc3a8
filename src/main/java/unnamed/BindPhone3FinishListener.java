/*
 * Ends the whole bind-phone flow from its last step by finishing this screen and then the first
 * two steps through their static instance fields.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BindPhone1;
import com.brivovo.wanshida.activity.BindPhone2;
import com.brivovo.wanshida.activity.BindPhone3;

public class BindPhone3FinishListener implements View.OnClickListener {
    final BindPhone3 phone;
    
    public BindPhone3FinishListener(BindPhone3 phone) {
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        phone.finish();
        BindPhone1.instance.finish();
        BindPhone2.instance.finish();
    }
}
