/*
 * Cancel-button handler for the delete-contact confirmation; it only cancels the dialog held in
 * the adapter's confirmDialog and deletes nothing.
 */
package unnamed;

import android.view.View;

/**
 * 处理删除联系人时，取消按钮的点击事件
 */
class CancelDialogListener implements View.OnClickListener {

    final ContactAddressAdapter adapter;

    CancelDialogListener(ContactAddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.confirmDialog.cancel();
    }

}
