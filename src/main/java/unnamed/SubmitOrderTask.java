/*
 * Submits a reservation with a GET to the given URL off the main thread, with a progress dialog
 * shown before and dismissed after. A reply with code 100 opens the completion screen with the
 * order id and closes the reservation screen. Other replies show the server message, and no reply
 * shows a failure toast.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.brivovo.wanshida.activity.MenuReserveActivity;
import com.brivovo.wanshida.activity.ReservationCompleteActivity;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitOrderTask extends AsyncTask {

    public SubmitOrderTask(MenuReserveActivity menureserveactivity, String s) {
        super();
        activity = menureserveactivity;
        url = s;
    }

    /**
     * Returns data.orderFormID, or null when the body is not JSON or either key is missing or
     * null.
     */
    private String parseOrderId(String s) {
        String s1 = null;
        try {
            JSONObject jsonobject1 = new JSONObject(s);
            if (!jsonobject1.isNull("data")) {
                JSONObject jsonobject = jsonobject1.getJSONObject("data");
                if (!jsonobject.isNull("orderFormID")) {
                    s1 = jsonobject.getString("orderFormID");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return s1;
    }

    /**
     * The array argument is ignored because the URL comes from the constructor; network errors are
     * printed and become null.
     */
    protected String requestOrder(String as[]) {
        try {
            return AppUtils.httpGet(url);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    protected void onOrderResult(String s) {
        super.onPostExecute(s);
        AppUtils.dismissProgress();
        if (s != null) {
            // Success is detected by the literal text "code":100 in the body; the JSON is parsed
            // only for the id.
            if (s.contains("\"code\":100")) {
                String s1 = parseOrderId(s);
                AppUtils.showToast(activity, "提交预约成功");
                Intent intent = new Intent(activity, ReservationCompleteActivity.class);
                // reserve_id is null when a success reply lacks an order id.
                intent.putExtra("reserve_id", s1);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            AppUtils.showMessageFromJson(s, activity);
            return;
        }
        AppUtils.showToast(activity, "提交订单失败");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        AppUtils.showProgress(activity, "正在提交订单...");
    }

    @Override
    protected void onPostExecute(Object obj) {
        onOrderResult((String) obj);
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        return requestOrder((String[]) aobj);
    }

    final MenuReserveActivity activity;
    private String url;
}
