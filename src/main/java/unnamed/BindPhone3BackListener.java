/*
 * Closes the third bind-phone step when its back control is clicked, by finishing that screen.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.BindPhone3;

public class BindPhone3BackListener implements View.OnClickListener {
    final BindPhone3 phone;
    
    public BindPhone3BackListener(BindPhone3 phone) {
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        phone.finish();
    }
}
