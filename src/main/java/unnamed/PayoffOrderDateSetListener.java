/*
 * Checks a picked reservation date and, if it is accepted, writes it into the dinner date field of
 * the order result screen.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.brivovo.wanshida.activity.PayoffOrderResultActivity;

public class PayoffOrderDateSetListener
	implements DatePickerDialog.OnDateSetListener {

	final PayoffOrderResultActivity activity;

    public PayoffOrderDateSetListener(
            PayoffOrderResultActivity payofforderresultactivity) {
        this.activity = payofforderresultactivity;
    }

    @Override
    public void onDateSet(DatePicker datepicker, int i, int j, int k) {
        // State 1 and state 2 each show a toast and leave the field unchanged; any other state is
        // accepted.
        int i1 = AppUtils.getDateState(i, j, k);
        if (i1 == 1) {
            AppUtils.showToast(PayoffOrderResultActivity.getInstance(), "\u9884\u7EA6\u65F6\u95F4\u4E0D\u80FD\u65E9\u4E8E\u5F53\u524D\u65F6\u95F4");
        } else if (i1 == 2) {
            AppUtils.showToast(PayoffOrderResultActivity.getInstance(), "\u9884\u7EA6\u65F6\u95F4\u9700\u5728\u4E00\u4E2A\u6708\u4E4B\u5185");
        } else {
        	// DatePicker months start at 0, so month index 0 is written as 1 and index 11 as 12,
        	// giving year/month/day.
        	PayoffOrderResultActivity.getDinnerDateInput(this.activity).setText((new StringBuilder()).append(i).append("/").append(j + 1)
                    .append("/").append(k).toString());
        }
    }
}
