/*
 * Requests a verification code for the number held by the second bind step and reports back
 * through that activity's handler. Message 1 carries the response text, and message 2 signals that
 * the request threw.
 */
package unnamed;

import android.os.Message;

import com.brivovo.wanshida.activity.BindPhone2;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class BindPhoneCodeRequest implements Runnable {
    final BindPhone2 phone;
    
    public BindPhoneCodeRequest(BindPhone2 phone) {
        this.phone = phone;
    }

    @Override
    public void run() {
        String url = UrlBuilder.buildShopUrl("bindPhoneOne", "number", 
                BindPhone2.getPhoneNum(phone), "uid", AppUtils.currentUser.getUserId());
        try {
            String result = AppUtils.httpGet(url);
            Message msg = BindPhone2.getSmsObserver(phone).obtainMessage(1, result);
            msg.sendToTarget();
            // Returning here keeps the failure message below from also being sent after a
            // successful request.
            return;
        } catch (ClientProtocolException cpe) {
            cpe.printStackTrace();
        } catch (IOException ie) {
            ie.printStackTrace();
        }
        BindPhone2.getSmsObserver(phone).sendEmptyMessage(2);
    }
}
