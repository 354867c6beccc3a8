/*
 * After the user confirms, clears the Sina bound flag on the current user and sends message 2 so
 * the screen refreshes and reports the unbind.
 */
package unnamed;

import com.brivovo.wanshida.activity.BindWeiboActivity;

class SinaUnbindConfirmListener implements ConfirmCallback {
    final SinaBindClickListener clickListener;
    
    SinaUnbindConfirmListener(SinaBindClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onConfirm() {
        AppUtils.currentUser.setBindSina(false); // Cancel bind
        BindWeiboActivity.getAuthHelper(clickListener.activity).sendEmptyMessage(2);
    }
}
