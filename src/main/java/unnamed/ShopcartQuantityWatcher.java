/*
 * Updates a row's item count and the displayed total on every keystroke in its quantity field;
 * only onTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brivovo.wanshida.activity.ShopcartScrollActivity;

public class ShopcartQuantityWatcher implements TextWatcher {

	final ShopcartScrollActivity activity;
	final View view;

	public ShopcartQuantityWatcher(ShopcartScrollActivity tmpActivity, View tmpView) {
		activity = tmpActivity;
		view = tmpView;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		DebugLog.logVerbose(ShopcartScrollActivity.getLogTag(activity), "onTextChanged:" + s);
		try {
			int tag = ((Integer) view.getTag()).intValue();
			// Empty text sets the count to 0. Text such as "1a" makes parseInt throw, the catch
			// prints the trace, and the count and total stay as they were.
			ShopcartScrollActivity.getItems(activity).get(tag).setCount(s.toString().equals("")? 0: Integer.parseInt(s.toString()));
			ShopcartScrollActivity.getTotalPriceView(activity).setText("￥" + activity.getTotalPrice());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
