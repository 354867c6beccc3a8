/*
 * After the user confirms, clears the QQ bound flag on the current user and sends message 2 so the
 * screen refreshes and reports the unbind.
 */
package unnamed;

import com.brivovo.wanshida.activity.BindWeiboActivity;

class QqUnbindConfirmListener implements ConfirmCallback {
    final QqBindClickListener clickListener;
    
    QqUnbindConfirmListener(QqBindClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onConfirm() {
        AppUtils.currentUser.setBindQq(false); // Cancel bind
        BindWeiboActivity.getAuthHelper(clickListener.activity).sendEmptyMessage(2);
    }
}
