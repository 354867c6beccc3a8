/*
 * Checks a picked reservation date and, when it is allowed, writes it to the date field as
 * year/month/day.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.brivovo.wanshida.activity.MenuReserveActivity;

public class DateSetListener implements DatePickerDialog.OnDateSetListener
{

    public DateSetListener(MenuReserveActivity menureserveactivity)
    {
        super();
        activity = menureserveactivity;
    }

    public void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        // getDateState returns 1 or 2 for the two rejected cases, each with its own toast; any
        // other value accepts the date.
        int l = AppUtils.getDateState(i, j, k);
        // The picker's month j is zero-based, so the accepted text shows j + 1; e.g. j = 0 is
        // written as 1.
        if(l == 1)
            AppUtils.showToast(MenuReserveActivity.getInstance(), "\u9884\u7EA6\u65F6\u95F4\u4E0D\u80FD\u65E9\u4E8E\u5F53\u524D\u65F6\u95F4");
        else
        if(l == 2)
            AppUtils.showToast(MenuReserveActivity.getInstance(), "\u9884\u7EA6\u65F6\u95F4\u9700\u5728\u4E00\u4E2A\u6708\u4E4B\u5185");
        else
            MenuReserveActivity.getDateInput(activity).setText((new StringBuilder()).append(i).append("/").append(j + 1).append("/").append(k).toString());
    }

    final MenuReserveActivity activity;
}
