/*
 * Fetches a shop credits-ratio record over HTTP on a background thread and, when the response code
 * is 100, stores its two values in preferences; the UI thread then logs whether that succeeded.
 * doInBackground delegates to computeRatio, and AsyncTask hands its Boolean result to
 * onPostExecute, which casts it and passes it to showRatioResult.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivovo.wanshida.activity.AppStartActivity;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class CreditsRatioTask extends AsyncTask {
	final AppStartActivity activity;
	
    public CreditsRatioTask(AppStartActivity appstart) {
		super();
		activity = appstart;
	}

	protected Boolean computeRatio(final Object... params){
		boolean result = false;
		
    	// Without a network the task returns false at once, so no request is made and the stored
    	// values stay unchanged.
    	if (!NetworkUtils.isNetworkAvailable(AppStartActivity.instance)) {
    		return result;
    	}
    	String wooinfo = UrlBuilder.buildShopUrl("creditsWooInfo");
    	try{
			String creditsInfo = AppUtils.httpGet(wooinfo);
			final CreditsResponse woo = new CreditsResponse(creditsInfo);
			final TaskRecord creditsRatio = woo.getCredits();
			final int status = woo.getCode();
			String message = woo.getMessage();
			// Any other code still logs the message but leaves result false and the stored ratio
			// untouched.
			if (status == 100){	//访问成功
				result = true;
				//将商家哇点积分兑换比写入应用程序
				PreferenceHelper.saveCredits(AppStartActivity.instance, creditsRatio.getHeight());
				PreferenceHelper.saveWooPoints(AppStartActivity.instance, creditsRatio.getWidth());
			}
			DebugLog.logInfo(AppStartActivity.TAG, "\u5546\u5bb6\u5bf9\u8bdd\u6bd4\uff1a" + message);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	protected void showRatioResult(final Boolean success){
		if (success) {
			DebugLog.logDebug(AppStartActivity.TAG, "\u83b7\u53d6\u5546\u5bb6\u54c7\u70b9\u79ef\u5206\u5151\u6362\u6bd4\u6210\u529f");
		} else {
			DebugLog.logDebug(AppStartActivity.TAG, "\u83b7\u53d6\u5546\u5bb6\u54c7\u70b9\u79ef\u5206\u5151\u6362\u6bd4\u5931\u8d25");
		}
		super.onPostExecute(success);
	}

	@Override
	protected Object doInBackground(Object params[])
    {
        return computeRatio(params);
    }

	@Override
    protected void onPostExecute(Object obj)
    {
        showRatioResult((Boolean)obj);
    }

	@Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }
}
