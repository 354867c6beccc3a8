/*
 * Validates the whole reservation form and submits it when valid; otherwise it shows the returned
 * message and focuses the field the validator names.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.MenuReserveActivity;

public class SubmitReserveClickListener
        implements android.view.View.OnClickListener {

    public SubmitReserveClickListener(MenuReserveActivity menureserveactivity) {
        activity = menureserveactivity;
    }

    public void onClick(View view) {
        ItemHolder item2 = MenuReserveActivity.validateFormOf(activity);
        // The validator signals success with the text "100"; any other text is an error message.
        if (!item2.getText().equals("100")) {
            AppUtils.showToast(activity, item2.getText());
            item2.getView().requestFocus();
            return;
        } else {
            MenuReserveActivity.submitReservationOf(activity);
            return;
        }
    }

    final MenuReserveActivity activity;
}
