/*
 * Dialog-choice handler that writes the chosen option into the shop field and records its index on
 * the reservation screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.brivovo.wanshida.activity.MenuReserveActivity;

public class ChoiceClickListener implements android.content.DialogInterface.OnClickListener
{

    public ChoiceClickListener(MenuReserveActivity menureserveactivity, String as[])
    {
        super();
        activity = menureserveactivity;
        options = as;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The same index i picks the shown text and is stored, so it must be within options.
        MenuReserveActivity.getShopInput(activity).setText(options[i]);
        MenuReserveActivity.setBranchIndex(activity, i);
    }

    final MenuReserveActivity activity;
    final String options[];
}
