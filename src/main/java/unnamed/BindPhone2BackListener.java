/*
 * Closes the second bind-phone step when its back control is clicked, by finishing that screen.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BindPhone2;

public class BindPhone2BackListener implements View.OnClickListener {
    final BindPhone2 phone;
    
    public BindPhone2BackListener(BindPhone2 phone) {
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        phone.finish();
    }
}
