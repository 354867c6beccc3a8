/*
 * Closes the first bind-phone step when its back control is clicked, by finishing that screen.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BindPhone1;

public class BindPhone1BackListener implements View.OnClickListener {
    final BindPhone1 phone;
    
    public BindPhone1BackListener(BindPhone1 phone) {
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        phone.finish();
    }
}
