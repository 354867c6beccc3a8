/*
 * When the email option is checked, clears the input box, swaps in the email hint and sets the
 * selected type to 0, which PasswordNextListener and SendVerifyCodeTask read to choose the email
 * path.
 */
package unnamed;

import android.widget.CompoundButton;

import com.brivovo.tjrenyi.R;
import com.brivovo.wanshida.activity.GetBackPassword1;

public class EmailTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GetBackPassword1 activity;
    
    public EmailTypeCheckListener(GetBackPassword1 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            GetBackPassword1.getInputEdit(this.activity).setText("");
            GetBackPassword1.getInputEdit(this.activity).setHint(
                    this.activity.getString(R.string.getback_password_edit_hint1));
            GetBackPassword1.setSelectedType(this.activity, 0);
        }
    }
}
