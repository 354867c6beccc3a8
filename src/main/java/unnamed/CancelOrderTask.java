/*
 * Cancels the current order on the server in the background. onPreExecute shows a progress
 * indicator, and doInBackground requests cancelOrder with the user id and the order number.
 * onPostExecute hides the progress and toasts the outcome; on success it finishes the detail
 * screen with result code 16.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.OrderDetailActivity;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

/** 取消订单 */
public class CancelOrderTask extends AsyncTask<String, Integer, Boolean> {

    final OrderDetailActivity activity;

    CancelOrderTask(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String url = UrlBuilder.buildShopUrl("cancelOrder", "uid",
                AppUtils.currentUser.getUserId(), "orderID",
                OrderDetailActivity.getOrderDetail(activity).getOrderNo());
        try {
            String responseJson = AppUtils.httpGet(url);
            // Success is a plain substring match on "code":100. A null body, any other code or a
            // caught exception all end in false.
            if (responseJson != null && responseJson.contains("\"code\":100")) {
                return true;
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        AppUtils.showProgress(activity);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        AppUtils.dismissProgress();

        if (result) {
            AppUtils.showToast(activity, "取消订单成功");
            activity.setResult(16);
            activity.finish();
        } else {
            AppUtils.showToast(activity, "取消订单失败");
        }
    }
}
