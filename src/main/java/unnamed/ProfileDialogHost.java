package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.brivovo.wanshida.activity.MyselfInfoActivity;

import java.util.Calendar;

/**
 * Opens the birthday picker on the profile screen. BirthdayDateSetListener writes the chosen date
 * back into the birthday view.
 */
public class ProfileDialogHost implements View.OnClickListener {

	final MyselfInfoActivity activity;

	public ProfileDialogHost(MyselfInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The picker opens on the date shown ("yyyy-MM-dd"), or on today when it cannot be read.
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		try {
			String[] parts = MyselfInfoActivity.getBirthdayView(activity).getText().toString().split("-");
			year = Integer.parseInt(parts[0]);
			month = Integer.parseInt(parts[1]) - 1;
			day = Integer.parseInt(parts[2]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		new DatePickerDialog(activity, new BirthdayDateSetListener(this), year, month, day).show();
	}

}
