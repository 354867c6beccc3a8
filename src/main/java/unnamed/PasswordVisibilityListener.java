/*
 * Switches the registration password field between plain and masked text as a check box changes.
 */
package unnamed;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.brivovo.wanshida.activity.RegistActivity;

public class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

	final RegistActivity activity;

	public PasswordVisibilityListener(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// When checked, HideReturnsTransformationMethod shows the typed characters as they
			// are.
			RegistActivity.getPasswordEdit(activity).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
			// When unchecked, PasswordTransformationMethod masks each character.
			RegistActivity.getPasswordEdit(activity).setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}

}
