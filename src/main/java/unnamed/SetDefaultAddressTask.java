/*
 * Marks one shipping address as default in local state. doInBackground only records the key and
 * reports success. onPostExecute stores the key as the activity's default address id, gives the
 * matching address addressId 1 and every other 0, and refreshes the address adapter. A progress
 * dialog is shown before the task and dismissed after.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.ContactAddressManagerActivity;

import java.util.List;

/**
 * 设置默认收货地址的方法类
 * AsyncTask<String, 任务执行过程中计算当前进度的类型(String)，onPostExecute接收返回结果类型(Boolean)>
 */
class SetDefaultAddressTask extends AsyncTask<String, String, Boolean> {
    
    /**
     * Only this adapter's activity field is used, to reach the screen's address list and adapter.
     */
    final AddressListAdapter controller;

    private String address = "";

    SetDefaultAddressTask(AddressListAdapter controller) {
        this.controller = controller;
    }

    /**只记录要设为默认的地址ID*/
    @Override
    protected Boolean doInBackground(String... infos) {

        this.address = infos[0];
        return true;
    }

    /**
     * 显示设置默认收货地址成功的提示
     */
    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        
        AppUtils.dismissProgress();
        
        if (result) {
            // This is the id SyncContactAddressTask sends as defaultAddressId.
            ContactAddressManagerActivity.setDefaultAddressId(this.controller.activity, this.address);
            
            AppUtils.showToast(controller.activity, "设置默认收货地址成功");
            
            List<ShippingAddress> addresses = ContactAddressManagerActivity.getAddresses(controller.activity);
            
            // Every address is rewritten, so after the loop only addresses whose key matched carry
            // 1, and none does if no key matched.
            for (ShippingAddress addr : addresses) {
                if (addr.getUniqueKey().equals(address)) {
                    addr.setAddressId(1);
                } else {
                    addr.setAddressId(0);
                }
            }
            
            ContactAddressManagerActivity.getAddressAdapter(controller.activity).notifyDataSetChanged();

        } else {
            AppUtils.showToast(controller.activity, "设置默认收货地址失败");
        }
    }

    /**
     * 开始设置之前，初始化进度条
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        AppUtils.showProgress(controller.activity);
    }
}
