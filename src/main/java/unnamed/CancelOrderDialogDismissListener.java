/*
 * Closes the order detail screen's cancel dialog when clicked and leaves the order untouched. The
 * dialog is fetched from the activity on each click.
 */
package unnamed;

import android.view.View;

import com.brivovo.wanshida.activity.OrderDetailActivity;

/** 取消按钮 */
public class CancelOrderDialogDismissListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    public CancelOrderDialogDismissListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OrderDetailActivity.getCancelDialog(activity).cancel();
    }
}
