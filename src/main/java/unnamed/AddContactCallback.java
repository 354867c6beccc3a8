/*
 * Handles the reply to the add-contact request: hides the progress dialog, then on success shows a
 * toast, returns result 100 and closes the screen; otherwise it shows the server's message or a
 * failure toast.
 */
package unnamed;

import com.brivovo.wanshida.activity.AddContactAddressActivity;

public class AddContactCallback implements ResponseListener {

	final AddContactAddressActivity activity;

	public AddContactCallback(AddContactAddressActivity tmpActivity) {
		activity = tmpActivity;
	}

	@Override
	public void onResponse(int requestCode, String result) {
		AppUtils.dismissProgress();
		if (requestCode == 1) {
			// Success is a plain text match on "code":100 in the raw JSON, not a parsed field.
			if (result.contains("\"code\":100")) {
				AppUtils.showToast(AddContactAddressActivity.getInstance(), "添加联系人成功");

				activity.setResult(100);
				activity.finish();
			} else {
				AppUtils.showMessageFromJson(result, AddContactAddressActivity.getInstance());
			}
		} else {
			AppUtils.showToast(AddContactAddressActivity.getInstance(), "添加联系人失败");
		}
	}

}
