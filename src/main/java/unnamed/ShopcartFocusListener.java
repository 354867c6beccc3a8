/*
 * When the quantity field loses focus, a blank or "0" entry (after trimming spaces) is replaced
 * with "1". Other text, such as "00", is kept as typed.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.brivovo.wanshida.activity.ShopcartScrollActivity;

public class ShopcartFocusListener implements View.OnFocusChangeListener {

	final ShopcartScrollActivity activity;
	final EditText editText;

	public ShopcartFocusListener(ShopcartScrollActivity tmpActivity, EditText tmpEdit) {
		activity = tmpActivity;
		editText = tmpEdit;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			if ((editText.getText().toString().trim().length() == 0) || (editText.getText().toString().trim().equals("0"))) {
				editText.setText("1");
			}
		}
	}

}
